/*
 * Wraps a fastjson JSONObject holding an int under "money" and a long under "payTime", and gives
 * typed getters and setters over it. Instances come from createFrom or convertFrom, fed a
 * JSONObject, a JSON string starting with "{", or another ConvertibleMessage. The JSONObject is
 * adopted by reference, or cloned when shallowCopy is true. Instance getters read through a
 * per-instance extras map that caches parsed values, while setters, _setField, merge and
 * conversions drop or overwrite that cache, update the changed flag and notify an optional
 * ChangeObserver. Static tables of field names and types are built lazily under a lock on the
 * class, and static helpers read and write the same keys on any JSONObject.
 */
package com.prilerio.xmlife.dto.supershopper;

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

public class SuperShopperPay implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/** 返回值 */
	public final static String FIELD_MONEY = "money";
	/**
	 * Equal to FIELD_MONEY, so the confusion name and the raw name of this field are the same key,
	 * and ensureInitialized maps "money" to itself in both tables.
	 */
	public final static String FIELD_MONEY_CONFUSION = FIELD_MONEY;

	/** 返回值 */
	public final static String FIELD_PAYTIME = "payTime";
	public final static String FIELD_PAYTIME_CONFUSION = FIELD_PAYTIME;

	/**
	 * 生成class用的内部数据结构
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	/**
	 * Acts as the initialized flag: ensureInitialized fills all four tables only while this is
	 * null. ensureInitialized adds no entries to fieldGenericTypes, so generic lookups return null
	 * for both fields.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Backing store for both fields; null until a conversion, _setJSONObject or ensureJsonObject
	 * sets it, and possibly the caller's own instance when shallowCopy is false.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by the setters, _setField and merge; reset to false by every convertFrom call that
	 * gets a non-null argument.
	 */
	protected boolean changed;
	protected ChangeObserver observer;

	/**
	 * Lazily created cache of parsed field values keyed by field name. ConcurrentHashMap rejects
	 * null values, which is why putExtra removes the key instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> extras = null;

	/**
	 * 构造方法，普通情况请使用createFrom
	 */
	public SuperShopperPay() {
	}

	/**
	 * 构造方法，从jsonobject构造，普通情况请使用createFrom
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是混淆对象
	 */
	public SuperShopperPay(final JSONObject json, final boolean confusion) {
		this(json, confusion, false);
	}

	/**
	 * 构造方法，从jsonobject构造，普通情况请使用createFrom
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是混淆对象
	 * @param shallowCopy
	 *            浅复制
	 */
	public SuperShopperPay(final JSONObject json, final boolean confusion, boolean shallowCopy) {
		this();
		// The boolean result is ignored, so a null json leaves the instance with a null jsonObject
		// instead of failing.
		convertFrom(json, confusion, shallowCopy);
	}

	/**
	 * 构造方法，从源对象构造，普通情况请使用createFrom
	 * 
	 * @param obj
	 *            源对象
	 */
	public SuperShopperPay(ConvertibleMessage obj) {
		this(obj, false, false);
	}

	/**
	 * 构造方法，从源对象构造，普通情况请使用createFrom
	 * 
	 * @param obj
	 *            源对象
	 * @param confusion
	 *            是混淆对象
	 */
	public SuperShopperPay(ConvertibleMessage obj, boolean confusion) {
		this(obj, confusion, false);
	}

	/**
	 * 构造方法，从源对象构造，普通情况请使用createFrom
	 * 
	 * @param obj
	 *            源对象
	 * @param confusion
	 *            是混淆对象
	 * @param shallowCopy
	 *            浅复制
	 */
	public SuperShopperPay(ConvertibleMessage obj, boolean confusion, boolean shallowCopy) {
		this();
		convertFrom(obj, confusion, shallowCopy);
	}

	/**
	 * 获取函数的泛型参数，仅供内部使用
	 * 
	 * @param field
	 *            属性名
	 * @return 类
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		}

		// Must come before the get, since the tables stay null until the first initialization.
		ensureInitialized();
		return fieldGenericTypes.get(field);
	}

	/** 确保初始化，生成class用的各种数据结构 */
	private static void ensureInitialized() {
		// Locking on the class makes concurrent first callers build the tables once; every call
		// still takes the lock, even after the tables exist.
		synchronized (SuperShopperPay.class) {
			if (fieldTypes == null) {
				fieldGenericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_MONEY, FIELD_MONEY_CONFUSION);
				confusionNames.put(FIELD_PAYTIME, FIELD_PAYTIME_CONFUSION);

				rawNames.put(FIELD_MONEY, FIELD_MONEY);
				rawNames.put(FIELD_PAYTIME, FIELD_PAYTIME);

				// Primitive classes are registered, so _getFieldType("money") yields int.class,
				// not Integer.class.
				fieldTypes.put(FIELD_MONEY, int.class);
				fieldTypes.put(FIELD_PAYTIME, long.class);

			}
		}
	}

	/**
	 * 从json构造对象
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是否混淆对象
	 */
	public static SuperShopperPay createFrom(JSONObject json, boolean confusion) {
		// The cast to Object selects the general createFrom(Object, boolean, boolean) overload
		// instead of calling this one again.
		return createFrom((Object) json, confusion, false);
	}

	/**
	 * 从json构造对象
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是否混淆对象
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 */
	public static SuperShopperPay createFrom(JSONObject json, boolean confusion, boolean shallowCopy) {
		return createFrom((Object) json, confusion, shallowCopy);
	}

	/**
	 * 从source构造对象
	 * 
	 * @param source
	 *            可转换的对象
	 */
	public static SuperShopperPay createFrom(ConvertibleMessage source) {
		return createFrom((Object) source, false, false);
	}

	/**
	 * 从source构造对象
	 * 
	 * @param source
	 *            可转换的对象
	 * @param confusion
	 *            是否混淆对象
	 */
	public static SuperShopperPay createFrom(ConvertibleMessage source, boolean confusion) {
		return createFrom((Object) source, confusion, false);
	}

	/**
	 * 从source构造对象
	 * 
	 * @param source
	 *            可转换的对象
	 * @param confusion
	 *            是否混淆对象
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 */
	public static SuperShopperPay createFrom(ConvertibleMessage source, boolean confusion, boolean shallowCopy) {
		return createFrom((Object) source, confusion, shallowCopy);
	}

	/**
	 * 从source构造对象
	 * 
	 * @param source
	 *            可被转换为json的对象
	 * @param confusion
	 *            是否需要进行混淆表示
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 */
	public static SuperShopperPay createFrom(Object source, boolean confusion, boolean shallowCopy) {
		SuperShopperPay ins;
		ins = new SuperShopperPay();
		// Returns null instead of a half-built instance when the source is null, unparsable, a
		// string not starting with "{", or a type other than JSONObject, ConvertibleMessage or
		// String.
		if (ins.convertFrom(source, confusion, shallowCopy) == false) {
			return null;
		}

		return ins;
	}

	/**
	 * 从json构造对象
	 * 
	 * @param jsonstring
	 *            json串
	 */
	public static SuperShopperPay createFrom(String jsonstring) {
		return createFrom((Object) jsonstring, false, false);
	}

	/**
	 * 从json构造对象
	 * 
	 * @param jsonstring
	 *            json串
	 * @param confusion
	 *            是否需要进行混淆表示
	 */
	public static SuperShopperPay createFrom(String jsonstring, boolean confusion) {
		return createFrom((Object) jsonstring, confusion, false);
	}

	/**
	 * 从json构造对象
	 * 
	 * @param jsonstring
	 *            json串
	 * @param confusion
	 *            是否需要进行混淆表示
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 */
	public static SuperShopperPay createFrom(String jsonstring, boolean confusion, boolean shallowCopy) {
		return createFrom((Object) jsonstring, confusion, shallowCopy);
	}

	/**
	 * 返回值
	 * 
	 */
	public static int getMoney(JSONObject json) {
		Integer ret = getMoneyObj(json);
		// A missing key, a null json and a value that fails conversion all give 0, so use
		// getMoneyObj to tell 0 apart from absence.
		return ret != null ? ret.intValue() : 0;
	}

	/**
	 * 获取数据域成员
	 * 
	 * @param json
	 *            json串
	 */
	public static Integer getMoneyObj(JSONObject json) {
		Integer ret = null;

		try {
			String field = FIELD_MONEY;
			// A null json counts as a missing value, not an error.
			Object obj = json == null ? null : json.get(field);
			try {
				// Any exception from the conversion is printed and turned into null, so callers
				// never see it.
				ret = (Integer) JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	/**
	 * 返回值
	 * 
	 */
	public static long getPayTime(JSONObject json) {
		Long ret = getPayTimeObj(json);
		// Same rule as getMoney: absent or unconvertible values give 0L.
		return ret != null ? ret.longValue() : 0;
	}

	/**
	 * 获取数据域成员
	 * 
	 * @param json
	 *            json串
	 */
	public static Long getPayTimeObj(JSONObject json) {
		Long ret = null;

		try {
			String field = FIELD_PAYTIME;
			Object obj = json == null ? null : json.get(field);
			try {
				ret = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	/**
	 * 返回值
	 * 
	 */
	public static int moneyFrom(RpcJsonSource obj) {
		// Reads the source's rpc JSONObject; for a SuperShopperPay that is its raw jsonObject, and
		// a null one yields 0.
		Integer ret = obj == null ? null : SuperShopperPay.getMoneyObj(obj._getRpcJSONObject());
		return ret != null ? ret.intValue() : 0;
	}

	/**
	 * 返回值
	 * 
	 */
	public static long payTimeFrom(RpcJsonSource obj) {
		Long ret = obj == null ? null : SuperShopperPay.getPayTimeObj(obj._getRpcJSONObject());
		return ret != null ? ret.longValue() : 0;
	}

	/**
	 * 返回值
	 * 
	 */
	public static void setMoney(int supershopperpay, JSONObject json) {
		// A null json is silently ignored. Otherwise supershopperpay replaces any existing "money"
		// entry. An instance wrapping this json keeps its cached extras, so its getMoney can still
		// return the earlier cached value.
		if (json != null) {
			try {
				String field = FIELD_MONEY;
				json.put(field, supershopperpay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 返回值
	 * 
	 */
	public static void setPayTime(long supershopperpay, JSONObject json) {
		// Same contract as the int setter: a null json does nothing and an existing "payTime"
		// entry is replaced.
		if (json != null) {
			try {
				String field = FIELD_PAYTIME;
				json.put(field, supershopperpay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilerio.generic.convert.ConvertibleMessage#_getAllFields()
	 */
	@Override
	public Set<String> _getAllFields() {
		ensureInitialized();
		// Returns the key view of the shared static table, holding exactly "money" and "payTime".
		return confusionNames.keySet();
	}

	/**
	 * 以JsonObject方式返回。
	 * 
	 * @return JsonObject实例，未必是拷贝，需要修改请使用JsonUtils系列方法修改
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	/**
	 * 以JsonObject方式返回。
	 * 
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 * @return JsonObject实例，未必是拷贝，需要修改请使用JsonUtils系列方法修改
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean shallowCopy) {
		// The cast holds because _getAsObject only returns jsonObject, a clone of it, or
		// toConfusionObject's result.
		return (JSONObject) _getAsObject(false, shallowCopy);
	}

	/**
	 * 以数字的方式返回。如果不是数字类型则尝试转型.
	 * 
	 * @return 数字
	 */
	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method returns null here.
		String field = _getDefalutField();
		Number ret;

		if (field == null) {
			ret = null;
		} else {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}

		return ret;
	}

	/**
	 * 以根对象方式返回。
	 * 
	 * @return JsonObject实例，未必是拷贝，需要修改请使用JsonUtils系列方法修改
	 */
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	/**
	 * 以根对象方式返回。
	 * 
	 * @param confusion
	 *            是否混淆对象名称
	 * @return JsonObject实例，未必是拷贝，需要修改请使用JsonUtils系列方法修改
	 */
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	/**
	 * * 以根对象方式返回。
	 * 
	 * @param confusion
	 *            是否混淆对象名称
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 * @return JsonObject实例，未必是拷贝，需要修改请使用JsonUtils系列方法修改
	 */
	@Override
	public Object _getAsObject(boolean confusion, boolean shallowCopy) {
		Object ret;

		// A null jsonObject is replaced by an empty one first, so this call changes state and
		// never returns null; confusion is not consulted in this branch.
		if (jsonObject == null) {
			ensureJsonObject();
			ret = shallowCopy ? jsonObject.clone() : jsonObject;
		} else if (confusion == false) {
			ret = shallowCopy ? jsonObject.clone() : jsonObject;
		} else {
			// toConfusionObject renames nothing, so this is the same object or a clone of it.
			ret = toConfusionObject(jsonObject, shallowCopy);
		}

		return ret;
	}

	/**
	 * 以字符串方式返回。如果不是字符串类型则尝试转型
	 * 
	 * @return 字符串
	 */
	@Override
	public String _getAsString() {
		// As with _getAsNumber, the default field is null here, so the result is null.
		String field = _getDefalutField();
		String ret;

		if (field == null) {
			ret = null;
		} else {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}

		return ret;
	}

	/**
	 * 返回混淆名字的内部名字，仅供内部使用
	 */
	public String _getConfusionName(String name) {
		ensureInitialized();
		String ret = confusionNames.get(name);
		return ret == null ? null : ret;
	}

	/**
	 * 返回主元素名称，可用于toString等，可能为null
	 * 
	 * @return 主元素名称
	 */
	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * 获取元素的值
	 * 
	 * @param field
	 *            其他元素
	 */
	@Override
	public Object _getField(String field) {
		// Reads jsonObject directly and bypasses the extras cache; returns null when there is no
		// object or no such key.
		return jsonObject == null ? null : jsonObject.get(field);
	}

	/**
	 * 获取元素 的类型
	 * 
	 * @param field
	 *            其他元素
	 */
	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		}

		ensureInitialized();
		// Names other than the two registered fields give null.
		return fieldTypes.get(field);
	}

	/**
	 * 获取函数的泛型参数
	 * 
	 * @param field
	 *            属性名
	 * @return 类
	 */
	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	/**
	 * 获取原始json数据，仅供内部使用
	 * 
	 */
	public JSONObject _getRawJSONObject() {
		// Returns the live object, not a copy; edits made through it skip the extras cache, the
		// changed flag and the observer.
		return jsonObject;
	}

	/**
	 * 返回混淆名字的内部名字，仅供内部使用
	 */
	public String _getRawName(String name) {
		ensureInitialized();
		String ret = rawNames.get(name);
		return ret == null ? null : ret;
	}

	/**
	 * 返回用原来json对象
	 * 
	 * @return 以rpc jsonobject方式返回
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * 设置元素值
	 * 
	 * @param field
	 *            属性
	 * @param newValue
	 *            值
	 */
	@Override
	public boolean _setField(String field, Object newValue) {
		// The order matters: mark changed, make sure a JSONObject exists, and drop the cached
		// value so the typed getter parses again. If conversion throws, changed stays true and the
		// cache entry stays dropped, but the json is unchanged, false is returned and no observer
		// fires.
		changed = true;
		ensureJsonObject();
		putExtra(field, null);
		try {
			// A null newValue stores a JSON null under the key; any other value is converted by
			// JsonConverter using its runtime class.
			jsonObject.put(field, newValue == null ? null : JsonConverter.objectToJSONObject(newValue, newValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(field);
		}

		return true;
	}

	/**
	 * 以Json对象赋值
	 * 
	 * @param newValueRoot
	 * @return 当前对象
	 */
	public SuperShopperPay _setJSONObject(JSONObject newValueRoot) {
		// Extras are cleared, so getMoney and getPayTime read the new object; the changed flag is
		// left as it is.
		this.clearExtras();
		// Taken by reference and may be null, in which case both getters return 0.
		this.jsonObject = newValueRoot;
		return this;
	}

	/**
	 * 设置元素观察者
	 * 
	 * @param observer
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * 获取扩展区域的值
	 * 
	 * @param key
	 *            索引
	 * @return 从扩展区域获取的内容
	 */
	protected Object getExtra(String key) {
		return extras == null ? null : extras.get(key);
	}

	/**
	 * 确保有 jsonobject对象
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * 设置扩展区域数据
	 * 
	 * @param key
	 *            索引
	 * @param value
	 *            扩展区域内容
	 */
	protected void putExtra(String key, Object value) {
		// Removing from a cache that was never created allocates nothing.
		if (extras == null) {
			if (value == null) {
				return;
			}

			extras = new ConcurrentHashMap<String, Object>();
		}

		if (value != null) {
			extras.put(key, value);
		} else {
			extras.remove(key);
		}
	}

	/** 清除扩展区域的数据 */
	protected void clearExtras() {
		if (extras != null) {
			extras.clear();
		}
	}

	/**
	 * 克隆类信息，不拷贝数据，实现浅复制。
	 * 
	 * @return 克隆的对象
	 */
	@Override
	public Object clone() {
		// Builds a fresh instance through the shallowCopy constructor, so it gets
		// jsonObject.clone() instead of the same JSONObject. Extras, changed and observer are not
		// carried over, and a null jsonObject leaves the copy empty.
		return new SuperShopperPay(jsonObject, false, true);
	}

	/**
	 * 克隆类信息，不拷贝数据，实现浅复制。
	 * 
	 * @return 克隆的对象
	 */
	public SuperShopperPay cloneThis() {
		return (SuperShopperPay) clone();
	}

	/**
	 * 将源数据转换为原始数据
	 * 
	 * @param object
	 *            源数据
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 * @return 原始数据
	 */
	public JSONObject confusionToRawObject(JSONObject object, boolean shallowCopy) {
		// A null object is returned as is; otherwise the same object or its clone, with no keys
		// renamed.
		return object != null ? shallowCopy ? object.clone() : object : object;
	}

	/**
	 * 从object中构造
	 * 
	 * @param obj
	 *            ConvertibleMessage或者JsonObject
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	/**
	 * 从object中构造
	 * 
	 * @param obj
	 *            ConvertibleMessage或者JsonObject
	 * @param confusion
	 *            obj是混淆表示时，为true
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertFrom(Object obj, boolean confusion) {
		return convertFrom(obj, confusion, false);
	}

	/**
	 * 从object中构造
	 * 
	 * @param obj
	 *            ConvertibleMessage或者JsonObject
	 * @param confusion
	 *            obj是混淆表示时，为true
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertFrom(Object obj, boolean confusion, boolean shallowCopy) {
		// A null argument is rejected before changed is reset, so the instance is left untouched.
		if (obj == null) {
			return false;
		}

		// The flag is cleared before the type checks, so even an unsupported type such as an
		// Integer clears it while the old json and extras stay.
		changed = false;

		if (obj instanceof JSONObject) {
			clearExtras();
			JSONObject source = (JSONObject) obj;

			if (confusion) {
				jsonObject = confusionToRawObject(source, shallowCopy);
			} else {
				jsonObject = shallowCopy ? source.clone() : source;
			}

			return true;
		} else if (obj instanceof ConvertibleMessage) {
			clearExtras();
			// Takes the source's plain representation; with shallowCopy false both messages then
			// share one JSONObject, and later writes through either one show in the other.
			JSONObject source = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, shallowCopy);
			jsonObject = source;
			return true;
		} else if (obj instanceof String) {
			// 当为字符串时，如果字符串内容是以"{"开头的认为他是序列化后的json
			if (((String) obj).startsWith("{")) {
				// Extras are cleared before parsing, so the cache is empty even if parsing fails.
				clearExtras();
				JSONObject source;
				try {
					// A string with spaces before "{" never reaches here and gets false. A parse
					// failure returns false and leaves the previous jsonObject in place.
					source = JSONObject.parseObject((String) obj);
				} catch (JSONException e) {
					e.printStackTrace();
					return false;
				}

				if (confusion) {
					jsonObject = confusionToRawObject(source, shallowCopy);
				} else {
					// The parsed object is owned by this instance alone, so shallowCopy only adds
					// one more copy here.
					jsonObject = shallowCopy ? source.clone() : source;
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * 从超类中构造本对象的父类
	 * 
	 * @param parent
	 *            父类对象
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage parent) {
		if (parent == null) {
			// With a null parent the object converts from itself. _getAsObject(true) returns the
			// same jsonObject, or a new empty one if it was null, and convertFrom with confusion
			// true keeps that object. The net effect is cleared extras and changed reset to false.
			parent = this;
		}

		return convertFrom(parent._getAsObject(true), true);
	}

	/**
	 * 转换成指定的对象
	 * 
	 * @param obj
	 *            目标对象
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}

	/**
	 * 转换成指定的对象
	 * 
	 * @param obj
	 *            目标对象
	 * @param shallowCopy
	 *            true时，不对属性进行重建
	 * @return true可以处理，false无法处理本对象
	 */
	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean shallowCopy) {
		// Hands over the raw jsonObject, so with shallowCopy false the target shares it; a
		// SuperShopperPay target returns false when jsonObject is null.
		return obj != null ? obj.convertFrom(jsonObject, false, shallowCopy) : false;
	}

	/**
	 * 返回值
	 * 
	 */
	public int getMoney() {
		int ret;

		if (jsonObject == null) {
			ret = 0;
		} else {
			// Cache first: after one parse, later calls return the cached Integer, so edits made
			// straight to the raw JSONObject are not seen until the cache is cleared.
			Integer cacheRet = (Integer) getExtra(FIELD_MONEY);

			if (cacheRet != null) {
				ret = cacheRet;
			} else {
				Integer retObj = SuperShopperPay.getMoneyObj(jsonObject);
				// A null result removes the key instead of caching it, so a missing or bad value
				// is parsed again on every call.
				putExtra(FIELD_MONEY, retObj);
				ret = retObj != null ? retObj.intValue() : 0;
			}
		}

		return ret;
	}

	/**
	 * 返回值
	 * 
	 */
	public long getPayTime() {
		long ret;

		if (jsonObject == null) {
			ret = 0;
		} else {
			Long cacheRet = (Long) getExtra(FIELD_PAYTIME);

			if (cacheRet != null) {
				ret = cacheRet;
			} else {
				Long retObj = SuperShopperPay.getPayTimeObj(jsonObject);
				putExtra(FIELD_PAYTIME, retObj);
				ret = retObj != null ? retObj.longValue() : 0;
			}
		}

		return ret;
	}

	/**
	 * 是否被改变过
	 * 
	 * @return 改变过返回true，否则返回false
	 */
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * 合并json对象到本对象。注意，本对象会修改为原本对象+newvalue的结果
	 * 
	 * @param newvalue
	 *            新值
	 * @param confusion
	 *            是混淆对象
	 * @return true合并成功，false合并失败
	 */
	public boolean merge(JSONObject newvalue, boolean confusion) {
		if (newvalue == null) {
			return false;
		}

		// Set before the try block, so it stays true even when the merge fails.
		changed = true;
		try {
			clearExtras();
			newvalue = confusion ? confusionToRawObject(newvalue, false) : newvalue;
			ensureJsonObject();

			// Keys are overwritten one by one and others are kept: {"money":5,"payTime":100}
			// merged with {"money":7} gives {"money":7,"payTime":100}. Values go in as they are,
			// without JsonConverter.
			for (String field : newvalue.keySet()) {
				jsonObject.put(field, newvalue.get(field));
			}

			if (observer != null) {
				// A null field name tells the observer that any number of fields may have changed.
				observer.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 合并新数据。本对象会修改为原本对象+newvalue的结果
	 * 
	 * @param newvalue
	 *            新值
	 * @return true合并成功，false合并失败
	 */
	@Override
	public boolean merge(ConvertibleMessage newvalue) {
		// The other message's JSONObject is read without a copy, so its values are shared by
		// reference with this one.
		return newvalue == null ? false : merge((JSONObject) newvalue._getAsObject(false), false);
	}

	/**
	 * 设置返回值
	 * 
	 */
	public void setMoney(int supershopperpay) {
		changed = true;
		ensureJsonObject();
		// Cache and json are both written, so getMoney returns the new value without parsing
		// again.
		putExtra(FIELD_MONEY, Integer.valueOf(supershopperpay));
		setMoney(supershopperpay, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_MONEY);
		}
	}

	/**
	 * 设置返回值
	 * 
	 */
	public void setPayTime(long supershopperpay) {
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_PAYTIME, Long.valueOf(supershopperpay));
		setPayTime(supershopperpay, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_PAYTIME);
		}
	}

	/**
	 * 返回混淆后的json对象
	 * 
	 * @param object
	 *            源json
	 * @param shallowCopy
	 *            true保留混淆对象和原本对象数据指向相同地址，false时对象为真正clone
	 * @return 混淆表示的json对象
	 */
	public JSONObject toConfusionObject(JSONObject object, boolean shallowCopy) {
		// Like confusionToRawObject, returns null, the same object, or its clone, with no keys
		// renamed.
		return object != null ? shallowCopy ? object.clone() : object : object;
	}

	/**
	 * Json映射字符串
	 * 
	 * @return 字符串表示
	 */
	public String toJSONString() {
		return toString();
	}

	/**
	 * Json映射字符串
	 * 
	 * @return 字符串表示
	 */
	@Override
	public String toString() {
		// With a null jsonObject this gives "{}". DisableCircularReferenceDetect writes repeated
		// references out in full instead of as "$ref" entries.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				SerializerFeature.DisableCircularReferenceDetect);
	}

}
