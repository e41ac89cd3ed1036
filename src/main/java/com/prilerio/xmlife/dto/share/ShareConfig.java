/*
 * Wraps a fastjson JSONObject holding four share settings (content, icon, shareModel, title) and
 * offers typed reads and writes over it. Static helpers read or write one key on any JSONObject
 * and catch and print conversion errors. Instance getters and setters go through those helpers
 * against the backing object mObj, keeping read values in a per-instance cache that is created
 * lazily. convertFrom, the constructors and createFrom fill mObj from a JSONObject, another
 * JsonConvertible or a JSON text; setters, _setField and merge mark the instance changed and
 * notify an optional observer. Static name and type tables are built once, on first use, under a
 * class lock.
 */
package com.prilerio.xmlife.dto.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShareConfig implements JsonConvertible, RpcJsonSource {

	private static final boolean mHasConfusionField = false;

	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_CONTENT_CONFUSION = "content";

	public static final String FIELD_ICON = "icon";
	public static final String FIELD_ICON_CONFUSION = "icon";

	public static final String FIELD_SHAREMODEL = "shareModel";
	public static final String FIELD_SHAREMODEL_CONFUSION = "shareModel";

	public static final String FIELD_TITLE = "title";
	public static final String FIELD_TITLE_CONFUSION = "title";

	/**
	 * Static lookup tables shared by every instance and left null until checkAndInitial fills all
	 * four together; the generic-type table gets no entries there, so its lookups return null.
	 */
	private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;
	private static HashMap<String, Class<?>> mFieldTypeMap = null;
	private static HashMap<String, String> mFieldToConfusionMap = null;
	private static HashMap<String, String> mConfusionToFieldMap = null;

	/**
	 * Backing JSON data, null until a convert, setter or checkAndCreate supplies one; built
	 * without clone, it is the caller's own object.
	 */
	protected JSONObject mObj;
	protected StringHandler mObserver;
	/**
	 * Set by setters, _setField and a non-null merge, and reset only by convertFrom after a
	 * non-null source; _setJSONObject leaves it alone.
	 */
	protected boolean mChanged;
	/**
	 * Decoded field values keyed by field name, created on the first non-null put and cleared
	 * whenever mObj is swapped or merged into.
	 */
	private ConcurrentHashMap<String, Object> mValueCache = null;

	public ShareConfig() {
	}

	public ShareConfig(JsonConvertible obj) {
		this(obj, false);
	}

	public ShareConfig(JsonConvertible obj, boolean isConfusion) {
		this(obj, isConfusion, false);
	}

	/**
	 * When convertFrom rejects obj, the instance is left with a null mObj rather than failing.
	 */
	public ShareConfig(JsonConvertible obj, boolean isConfusion, boolean clone) {
		this();
		convertFrom(obj, isConfusion, clone);
	}

	public ShareConfig(JSONObject obj, boolean isConfusion) {
		this(obj, isConfusion, false);
	}

	public ShareConfig(JSONObject obj, boolean isConfusion, boolean clone) {
		this();
		convertFrom(obj, isConfusion, clone);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String key) {
		if (key == null)
			return null;
		checkAndInitial();
		return mGenricFieldTypeMap.get(key);
	}

	/**
	 * All four maps are assigned inside the same lock and only mFieldTypeMap is tested, so the
	 * tables are built once per class; each raw name maps to the same string both ways, so
	 * _getConfusionName and _getRawName return their argument for the four fields and null
	 * otherwise.
	 */
	private static void checkAndInitial() {
		synchronized (ShareConfig.class) {
			if (mFieldTypeMap == null) {
				mGenricFieldTypeMap = new HashMap<String, Class<?>[]>();
				mFieldTypeMap = new HashMap<String, Class<?>>();
				mFieldToConfusionMap = new HashMap<String, String>();
				mConfusionToFieldMap = new HashMap<String, String>();

				mFieldToConfusionMap.put(FIELD_CONTENT, FIELD_CONTENT);
				mFieldToConfusionMap.put(FIELD_ICON, FIELD_ICON);
				mFieldToConfusionMap.put(FIELD_SHAREMODEL, FIELD_SHAREMODEL);
				mFieldToConfusionMap.put(FIELD_TITLE, FIELD_TITLE);
				mConfusionToFieldMap.put(FIELD_CONTENT_CONFUSION, FIELD_CONTENT);
				mConfusionToFieldMap.put(FIELD_ICON_CONFUSION, FIELD_ICON);
				mConfusionToFieldMap.put(FIELD_SHAREMODEL_CONFUSION, FIELD_SHAREMODEL);
				mConfusionToFieldMap.put(FIELD_TITLE_CONFUSION, FIELD_TITLE);

				mFieldTypeMap.put(FIELD_CONTENT, String.class);
				mFieldTypeMap.put(FIELD_ICON, String.class);
				// shareModel is recorded as primitive int, matching getShareModel, which gives 0
				// when the key is missing.
				mFieldTypeMap.put(FIELD_SHAREMODEL, int.class);
				mFieldTypeMap.put(FIELD_TITLE, String.class);
			}
		}
	}

	public static String contentFrom(RpcJsonSource src) {
		String result = null;
		result = src == null ? null : getContentObj(src._getRpcJSONObject());
		return result == null ? null : result;
	}

	public static ShareConfig createFrom(JsonConvertible src) {
		return createFrom(src, false, false);
	}

	public static ShareConfig createFrom(JsonConvertible src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfig createFrom(JsonConvertible src, boolean isConfusion, boolean clone) {
		return createFrom((Object) src, isConfusion, clone);
	}

	public static ShareConfig createFrom(JSONObject src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfig createFrom(JSONObject src, boolean isConfusion, boolean clone) {
		return createFrom((Object) src, isConfusion, clone);
	}

	/**
	 * Returns null instead of an empty instance when the source is null, of an unhandled type, or
	 * a string not starting with "{"; for example createFrom("[1]") yields null.
	 */
	public static ShareConfig createFrom(Object src, boolean isConfusion, boolean clone) {
		ShareConfig result = new ShareConfig();
		boolean isSuccess = result.convertFrom(src, isConfusion, clone);
		return isSuccess ? result : null;
	}

	public static ShareConfig createFrom(String src) {
		return createFrom(src, false);
	}

	public static ShareConfig createFrom(String src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfig createFrom(String src, boolean isConfusion, boolean clone) {
		return createFrom((Object) src, isConfusion, clone);
	}

	public static String getContent(JSONObject src) {
		String result = null;
		result = getContentObj(src);
		return result == null ? null : result;
	}

	/**
	 * A null src or missing key passes null to the converter; any exception it throws is printed
	 * and null returned, so callers cannot tell a bad value from an absent one.
	 */
	public static String getContentObj(JSONObject src) {
		String result = null;
		try {
			result = (String) JsonConverter.convert(src == null ? null : src.get(FIELD_CONTENT),
			        String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getIcon(JSONObject src) {
		String result = null;
		result = getIconObj(src);
		return result == null ? null : result;
	}

	public static String getIconObj(JSONObject src) {
		String result = null;
		try {
			result = (String) JsonConverter.convert(src == null ? null : src.get(FIELD_ICON),
			        String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Unboxes with 0 as the fallback, so a stored 0 and a missing or unconvertible value look the
	 * same.
	 */
	public static int getShareModel(JSONObject src) {
		int result = 0;
		Integer t = getShareModelObj(src);
		if (t != null)
			result = t.intValue();
		return result;
	}

	public static Integer getShareModelObj(JSONObject src) {
		Integer result = null;
		try {
			result = (Integer) JsonConverter.convert(src == null ? null : src.get(FIELD_SHAREMODEL),
			        Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getTitle(JSONObject src) {
		String result = null;
		result = getTitleObj(src);
		return result == null ? null : result;
	}

	public static String getTitleObj(JSONObject src) {
		String result = null;
		try {
			result = (String) JsonConverter.convert(src == null ? null : src.get(FIELD_TITLE),
			        String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String iconFrom(RpcJsonSource src) {
		String result = null;
		result = src == null ? null : getIconObj(src._getRpcJSONObject());
		return result == null ? null : result;
	}

	/**
	 * A null value removes the key instead of storing a JSON null, so later reads see it as
	 * absent; a null target is ignored.
	 */
	public static void setContent(String src, JSONObject target) {
		try {
			if (target != null) {
				if (src == null)
					target.remove(FIELD_CONTENT);
				else
					target.put(FIELD_CONTENT, src);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIcon(String src, JSONObject target) {
		try {
			if (target != null) {
				if (src == null)
					target.remove(FIELD_ICON);
				else
					target.put(FIELD_ICON, src);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the string setters there is no removal path, since an int cannot be null.
	 */
	public static void setShareModel(int src, JSONObject target) {
		try {
			if (target != null)
				target.put(FIELD_SHAREMODEL, src);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTitle(String src, JSONObject target) {
		try {
			if (target != null) {
				if (src == null)
					target.remove(FIELD_TITLE);
				else
					target.put(FIELD_TITLE, src);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null source, a missing key and a failed conversion all come back as 0.
	 */
	public static int shareModelFrom(RpcJsonSource src) {
		Integer result = null;
		result = src == null ? null : getShareModelObj(src._getRpcJSONObject());
		return result == null ? 0 : result.intValue();
	}

	public static String titleFrom(RpcJsonSource src) {
		String result = null;
		result = src == null ? null : getTitleObj(src._getRpcJSONObject());
		return result == null ? null : result;
	}

	protected void _clearCache() {
		if (mValueCache != null)
			mValueCache.clear();
	}

	public Set<String> _getAllFields() {
		checkAndInitial();
		return mFieldToConfusionMap.keySet();
	}

	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	public JSONObject _getAsJsonObject(boolean clone) {
		return (JSONObject) _getAsObject(false, clone);
	}

	/**
	 * With _getDefalutField returning null here, both _getAsNumber and _getAsString stop before
	 * reading any field and return null.
	 */
	public Number _getAsNumber() {
		Number result = null;
		String field = _getDefalutField();
		if (field == null)
			return null;
		Object obj = _getField(field);
		try {
			result = (Number) JsonConverter.convert(obj, Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}

	/**
	 * A null mObj is first replaced by a fresh empty object, which is stored and returned even
	 * when isConfusion is set; otherwise the isConfusion path goes through toConfusionObject,
	 * which here only clones or passes through.
	 */
	public Object _getAsObject(boolean isConfusion, boolean clone) {
		Object result = null;
		if (mObj == null) {
			checkAndCreate();
			result = clone ? mObj.clone() : mObj;
		} else if (!isConfusion) {
			result = clone ? mObj.clone() : mObj;
		} else {
			result = toConfusionObject(mObj, clone);
		}
		return result;
	}

	public String _getAsString() {
		String result = null;
		String field = _getDefalutField();
		if (field == null)
			return null;
		Object obj = _getField(field);
		try {
			result = (String) JsonConverter.convert(obj, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String _getConfusionName(String rawName) {
		checkAndInitial();
		String result = mFieldToConfusionMap.get(rawName);
		return result == null ? null : result;
	}

	public String _getDefalutField() {
		return null;
	}

	public Object _getField(String key) {
		return mObj == null ? null : mObj.get(key);
	}

	public Class<?> _getFieldType(String key) {
		if (key == null)
			return null;
		checkAndInitial();
		return mFieldTypeMap.get(key);
	}

	protected Object _getFromCache(String key) {
		return mValueCache == null ? null : mValueCache.get(key);
	}

	public Class<?>[] _getGenricFieldType(String key) {
		return _getGenricFieldTypeStatic(key);
	}

	public JSONObject _getRawJSONObject() {
		return mObj;
	}

	public String _getRawName(String confusionName) {
		checkAndInitial();
		String result = mConfusionToFieldMap.get(confusionName);
		return result == null ? null : result;
	}

	public JSONObject _getRpcJSONObject() {
		return mObj;
	}

	/**
	 * The cache entry for key is dropped before the write so the next typed getter reads the
	 * stored value again; on JSONException the method returns false with mChanged already set and
	 * no observer call.
	 */
	public boolean _setField(String key, Object value) {
		mChanged = true;
		checkAndCreate();
		_setToCache(key, null);
		try {
			mObj.put(key, value == null ? null : JsonConverter.convertToType(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (mObserver != null)
			mObserver.handle(key);
		return true;
	}

	/**
	 * Replaces the backing object and clears mValueCache without changing mChanged.
	 */
	public ShareConfig _setJSONObject(JSONObject obj) {
		_clearCache();
		mObj = obj;
		return this;
	}

	public void _setObjectObserver(StringHandler observer) {
		mObserver = observer;
	}

	/**
	 * A null value removes the entry, so null results are never cached and the map is not
	 * allocated just to hold nothing.
	 */
	protected void _setToCache(String key, Object v) {
		if (mValueCache == null) {
			if (v == null)
				return;
			mValueCache = new ConcurrentHashMap<String, Object>();
		}
		if (v != null)
			mValueCache.put(key, v);
		else
			mValueCache.remove(key);
	}

	protected void checkAndCreate() {
		if (mObj == null)
			mObj = new JSONObject();
	}

	/**
	 * Copies through the JSONObject constructor with clone set; cache, observer and mChanged are
	 * not carried over, and a null mObj gives a copy whose mObj is also null.
	 */
	@Override
	public Object clone() {
		return new ShareConfig(mObj, false, true);
	}

	public ShareConfig cloneThis() {
		return (ShareConfig) clone();
	}

	/**
	 * Field names equal their raw names here, so this returns obj itself or its clone.
	 */
	public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
		return obj == null ? null : (clone ? obj.clone() : obj);
	}

	public boolean convertFrom(Object src) {
		return convertFrom(src, false, false);
	}

	public boolean convertFrom(Object src, boolean isConfusion) {
		return convertFrom(src, isConfusion, false);
	}

	public boolean convertFrom(Object src, boolean isConfusion, boolean clone) {
		boolean result = false;
		if (src == null)
			return false;
		// mChanged is reset only past the null check, so convertFrom(null) keeps the previous flag
		// and mObj; a string not starting with "{" also keeps mObj but clears the flag.
		mChanged = result = false;
		if (src instanceof JSONObject) {
			_clearCache();
			JSONObject src1 = (JSONObject) src;
			if (isConfusion)
				mObj = confusionToRawObject(src1, clone);
			else
				mObj = (clone ? src1.clone() : src1);
			result = true;
		} else if (src instanceof JsonConvertible) {
			_clearCache();
			// Requires the source's _getAsObject to return a JSONObject; any other type makes this
			// cast throw.
			mObj = (JSONObject) ((JsonConvertible) src)._getAsObject(false, clone);
			result = true;
		} else if (src instanceof String) {
			// Only text whose first character is "{" is parsed, so leading whitespace or an array
			// returns false without touching mObj or the cache.
			if (((String) src).startsWith("{")) {
				_clearCache();
				JSONObject src1 = JSONObject.parseObject((String) src);
				if (isConfusion)
					mObj = confusionToRawObject(src1, clone);
				else
					mObj = (clone ? src1.clone() : src1);
				result = true;
			}
		}
		return result;
	}

	/**
	 * With a null src the instance re-reads its own data; on an instance with no data,
	 * _getAsObject(true) first creates an empty mObj.
	 */
	public boolean convertFromSuper(JsonConvertible src) {
		return convertFrom((src == null ? this : src)._getAsObject(true), true);
	}

	public boolean convertTo(JsonConvertible src) {
		return convertTo(src, false);
	}

	/**
	 * Hands over mObj as a raw object; without clone both instances then share the same
	 * JSONObject.
	 */
	public boolean convertTo(JsonConvertible src, boolean clone) {
		return src == null ? false : src.convertFrom(mObj, false, clone);
	}

	/**
	 * A cache hit skips conversion: after setContent("Hi") the next getContent returns "Hi" from
	 * the cache, while a missing key is re-read on every call because null is never cached.
	 */
	public String getContent() {
		String result = null;
		if (mObj == null)
			return null;
		result = (String) _getFromCache(FIELD_CONTENT);
		if (result == null) {
			result = getContentObj(mObj);
			_setToCache(FIELD_CONTENT, result);
		}
		return result == null ? null : result;
	}

	public String getIcon() {
		String result = null;
		if (mObj == null)
			return null;
		result = (String) _getFromCache(FIELD_ICON);
		if (result == null) {
			result = getIconObj(mObj);
			_setToCache(FIELD_ICON, result);
		}
		return result == null ? null : result;
	}

	/**
	 * Cached values for this key are Integer because setShareModel stores the boxed int, so the
	 * cast holds.
	 */
	public int getShareModel() {
		Integer result = null;
		if (mObj == null)
			return 0;
		result = (Integer) _getFromCache(FIELD_SHAREMODEL);
		if (result == null) {
			result = getShareModelObj(mObj);
			_setToCache(FIELD_SHAREMODEL, result);
		}
		return result == null ? 0 : result.intValue();
	}

	public String getTitle() {
		String result = null;
		if (mObj == null)
			return null;
		result = (String) _getFromCache(FIELD_TITLE);
		if (result == null) {
			result = getTitleObj(mObj);
			_setToCache(FIELD_TITLE, result);
		}
		return result == null ? null : result;
	}

	public boolean hasChanged() {
		return mChanged;
	}

	/**
	 * Every key of src overwrites the same-named entry in mObj while other entries stay; the cache
	 * is cleared first because any cached field may be replaced.
	 */
	public boolean merge(JSONObject src, boolean isConfusion) {
		boolean result = false;
		if (src == null)
			return false;
		mChanged = true;
		try {
			_clearCache();
			// Keys come from the possibly converted object while values are read from src itself,
			// which matches because the conversion here returns src unchanged.
			Iterator<String> iter = (isConfusion ? confusionToRawObject(src, false) : src).keySet().iterator();
			checkAndCreate();
			while (iter.hasNext()) {
				String key = iter.next();
				mObj.put(key, src.get(key));
			}
			// A null key tells the observer that several fields may have changed at once.
			if (mObserver != null)
				mObserver.handle(null);
			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean merge(JsonConvertible src) {
		return src == null ? false : merge((JSONObject) src._getAsObject(false), false);
	}

	/**
	 * The cache is written before the JSON so getContent returns v at once; a null v drops both
	 * the cache entry and the JSON key.
	 */
	public void setContent(String v) {
		mChanged = true;
		checkAndCreate();
		_setToCache(FIELD_CONTENT, v);
		setContent(v, mObj);
		if (mObserver != null)
			mObserver.handle(FIELD_CONTENT);
	}

	public void setIcon(String v) {
		mChanged = true;
		checkAndCreate();
		_setToCache(FIELD_ICON, v);
		setIcon(v, mObj);
		if (mObserver != null)
			mObserver.handle(FIELD_ICON);
	}

	public void setShareModel(int v) {
		mChanged = true;
		checkAndCreate();
		_setToCache(FIELD_SHAREMODEL, v);
		setShareModel(v, mObj);
		if (mObserver != null)
			mObserver.handle(FIELD_SHAREMODEL);
	}

	public void setTitle(String v) {
		mChanged = true;
		checkAndCreate();
		_setToCache(FIELD_TITLE, v);
		setTitle(v, mObj);
		if (mObserver != null)
			mObserver.handle(FIELD_TITLE);
	}

	public JSONObject toConfusionObject(JSONObject value, boolean clone) {
		return value == null ? null : (clone ? value.clone() : value);
	}

	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write a repeated object in full each time
		// instead of a "$ref" reference; a null mObj prints as "{}" without creating one.
		return mObj == null ? "{}" : JSON.toJSONString(mObj,
		        new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

}
