/*
 * Wraps a fastjson JSONObject as a typed message with four values: loadOfflineInterval,
 * pingInterval, pipeKey and returnCode. It converts each value between its full key name and a
 * short confusion name. Static helpers read and write these values on a bare JSONObject, and the
 * instance getters and setters run them on the shared rawJson container. Along the way they keep a
 * per-key value cache and the changed flag in step and notify an optional observer. The static
 * name and type maps are filled once, under the class lock, by initFieldMaps, which every lookup
 * calls first; names this class does not map go to RpcMessageBase. Data comes in through the
 * constructors, createFrom and convertFrom, and goes out through _getAsObject, toConfusionObject
 * and toString.
 */
package com.prilerio.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A new instance already holds a container with msgType 5 and flag 1, added by ensureRawJson in
 * the no-argument constructor; every other constructor calls that one first, so a failed
 * conversion still leaves that default container.
 */
public class PipeInitedMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	//本模块独有的定义：
	/**
	 * （非混淆）字段名：loadOfflineInterval（int）（即，loadOfflineInterval字段的JSON名称）。
	 */
	public static final String FIELD_LOADOFFLINEINTERVAL = "loadOfflineInterval";
	/**
	 * （混淆后）字段名：li（int）（即，loadOfflineInterval字段的混淆后的JSON名称）。
	 */
	public static final String FIELD_LOADOFFLINEINTERVAL_CONFUSION = "li";
	/**
	 * （非混淆）字段名：pingInterval（int）（即，pingInterval字段的JSON名称）。
	 */
	public static final String FIELD_PINGINTERVAL = "pingInterval";
	/**
	 * （混淆后）字段名：pi（int）（即，pingInterval字段的混淆后的JSON名称）。
	 */
	public static final String FIELD_PINGINTERVAL_CONFUSION = "pi";
	/**
	 * （非混淆）字段名：pipeKey（String）（即，pipeKey字段的JSON名称）。
	 */
	public static final String FIELD_PIPEKEY = "pipeKey";
	/**
	 * （混淆后）字段名：pk（String）（即，pipeKey字段的混淆后的JSON名称）。
	 */
	public static final String FIELD_PIPEKEY_CONFUSION = "pk";
	/**
	 * （非混淆）字段名：returnCode（int）（即，returnCode字段的JSON名称）。
	 */
	public static final String FIELD_RETURNCODE = "returnCode";
	/**
	 * （混淆后）字段名：rc（int）（即，returnCode字段的混淆后的JSON名称）。
	 */
	public static final String FIELD_RETURNCODE_CONFUSION = "rc";
	
	//缓存的变量类型的映射表：
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * fieldTypes doubles as the lazy-initialization gate: initFieldMaps creates and fills all four
	 * maps only while it is null, so the maps stay null until the first lookup and are filled only
	 * once.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;

	//缓存的变量名称映射表：
	private static HashMap<String, String> confusionNames = null;
	/**
	 * rawNames is filled as the exact inverse of confusionNames, so a name mapped through both
	 * comes back unchanged, e.g. "pipeKey" to "pk" and back to "pipeKey".
	 */
	private static HashMap<String, String> rawNames = null;

	//对象的默认操作类型：
	/**
	 * 本类默认处理的消息的类型，即PipeInitedMessage的消息类型值。
	 */
	public static final int TYPE = 5;

	/**
	 * 构造函数。
	 */
	public PipeInitedMessage() {
		//构造一个JSON类型的基本属性容器：
		ensureRawJson();
	}
	/**
	 * 构造函数。
	 */
	public PipeInitedMessage(final JSONObject json, final boolean confusion) {
		// asClone is false, so when confusion is false the given JSONObject itself becomes the
		// container, and later changes through either reference are seen by both.
		this(json, confusion, false);
	}
	/**
	 * 构造函数。
	 */
	public PipeInitedMessage(final JSONObject json, final boolean confusion,
		final boolean asClone) {
		//构造一个JSON类型的基本属性容器：
		this();
		//转换目标对象：
		convertFrom(json, confusion, asClone);
	}

	/**
	 * 构造函数。
	 */
	public PipeInitedMessage(final ConvertibleMessage json) {
		// convertFrom asks the source for _getAsObject(false, false); for a PipeInitedMessage
		// source with a container, that is its own rawJson, so both messages share one container.
		this(json, false, false);
	}
	/**
	 * 构造函数。
	 */
	public PipeInitedMessage(final ConvertibleMessage json, final boolean confusion) {
		// confusion is passed on, but the ConvertibleMessage branch of convertFrom does not read
		// it and always takes the source's full-name form.
		this(json, confusion, false);
	}
	/**
	 * 构造函数。
	 */
	public PipeInitedMessage(final ConvertibleMessage json, final boolean confusion,
		final boolean asClone) {
		//构造一个JSON类型的基本属性容器：
		this();
		//转换目标对象：
		convertFrom(json, confusion, asClone);
	}

	/**
	 * 返回指定字段的泛型类型数组（如果不是集合类型的字段就返回null；如果找不到该字段也返回null）。
	 * @param key 字段名称（不支持混淆字段名称）。
	 * @return 返回字段的泛型类型数组，如果字段不是集合类型，就返回null。
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final String key) {
		// A null key returns before the maps are loaded.
		if (key == null) {
			return null;
		}
		//添加默认的字段的泛型类型：
		initFieldMaps();
		//如果当前字段在集合，就直接返回：
		Class<?>[] result = genericFieldTypes.get(key);
		//如果是空，就去找父类：
		if (result == null) {
			// Nothing is put into genericFieldTypes in this class, so every non-null key ends up
			// in the base class lookup.
			result = RpcMessageBase._getGenricFieldTypeStatic(key);
		}
		//给出最终的结果：
		return result;
	}

	/**
	 * 载入缺省的字段类型信息。
	 */
	private static void initFieldMaps() {
		//每次创建或者清除变量映射表之前，我们都需要加锁：
		synchronized (PipeInitedMessage.class) {
			//对于类缺省可处理的字段，我们需要初始化变量映射表：
			if (fieldTypes == null) {
				//初始化存储对象：
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				// The maps are created and filled while the class lock is held, so a caller
				// entering initFieldMaps waits until filling is done and then sees fieldTypes
				// non-null.
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				//添加默认的字段名称映射关系：
				confusionNames.put(FIELD_LOADOFFLINEINTERVAL, FIELD_LOADOFFLINEINTERVAL_CONFUSION);
				confusionNames.put(FIELD_PINGINTERVAL, FIELD_PINGINTERVAL_CONFUSION);
				confusionNames.put(FIELD_PIPEKEY, FIELD_PIPEKEY_CONFUSION);
				confusionNames.put(FIELD_RETURNCODE, FIELD_RETURNCODE_CONFUSION);

				//再次添加反向映射关系：
				rawNames.put(FIELD_LOADOFFLINEINTERVAL_CONFUSION, FIELD_LOADOFFLINEINTERVAL);
				rawNames.put(FIELD_PINGINTERVAL_CONFUSION, FIELD_PINGINTERVAL);
				rawNames.put(FIELD_PIPEKEY_CONFUSION, FIELD_PIPEKEY);
				rawNames.put(FIELD_RETURNCODE_CONFUSION, FIELD_RETURNCODE);

				//添加默认的字段的数据类型映射关系：
				fieldTypes.put(FIELD_LOADOFFLINEINTERVAL, int.class);
				fieldTypes.put(FIELD_PINGINTERVAL, int.class);
				fieldTypes.put(FIELD_PIPEKEY, String.class);
				fieldTypes.put(FIELD_RETURNCODE, int.class);
			}
		}
	}

	/**
	 * 使用指定的JSON数据源创建对象。
	 * @param json JSON对象数据源。
	 * @param confusion 指示数据源是否是混淆后的对象。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final JSONObject json, final boolean confusion) {
		// The cast to Object selects the three-argument Object overload instead of recursing into
		// a JSONObject overload.
		return (PipeInitedMessage) PipeInitedMessage.createFrom((Object) json, confusion, false);
	}
	/**
	 * 使用指定的JSON数据源创建对象。
	 * @param json JSON对象数据源。
	 * @param confusion 指示数据源是否是混淆后的对象。
	 * @param asClone 是否立刻使用克隆模式保存到对象里面。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final JSONObject json, final boolean confusion,
		final boolean asClone) {
		return (PipeInitedMessage) PipeInitedMessage.createFrom((Object) json, confusion, asClone);
	}
	/**
	 * 使用指定的对象数据源创建对象。
	 * @param json 对象数据源。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final ConvertibleMessage json) {
		return (PipeInitedMessage) PipeInitedMessage.createFrom((Object) json, false, false);
	}
	/**
	 * 使用指定的对象数据源创建对象。
	 * @param json 对象数据源。
	 * @param confusion 指示数据源是否是混淆后的对象。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final ConvertibleMessage json, final boolean confusion) {
		return (PipeInitedMessage) PipeInitedMessage.createFrom((Object) json, confusion, false);
	}
	/**
	 * 使用指定的对象数据源创建对象。
	 * @param json 对象数据源。
	 * @param confusion 指示数据源是否是混淆后的对象。
	 * @param asClone 是否立刻使用克隆模式保存到对象里面。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final ConvertibleMessage json, final boolean confusion,
		final boolean asClone) {
		return (PipeInitedMessage) PipeInitedMessage.createFrom((Object) json, confusion, asClone);
	}
	/**
	 * 使用指定的数据源创建对象。
	 * @param json 数据源，可以是JSONObject、String或者可转换的消息对象。
	 * @param confusion 指示本对象是否是混淆对象。
	 * @param asClone 是否立刻使用克隆模式保存到对象里面。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final Object json,
		final boolean confusion, final boolean asClone) {
		//创建一个对象，并且从指定的数据源复制数据：
		final PipeInitedMessage result = new PipeInitedMessage();
		// convertFrom returns false for an unsupported source type or a string that does not start
		// with '{' or fails to parse; the new object is then discarded and null returned.
		if (result.convertFrom(json, confusion, asClone)) {
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * 使用指定的JSON字符串创建对象。
	 * @param json JSON格式的字符串。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final String json) {
		// With confusion false the keys are kept as given: "{\"pi\":3}" stores key "pi", and the
		// getters still find it through their short-name fallback.
		return createFrom(json, false, false);
	}
	/**
	 * 使用指定的JSON字符串创建对象。
	 * @param json JSON格式的字符串。
	 * @param confusion 指示json字符串是否是混淆后的字符串。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final String json, final boolean confusion) {
		return createFrom(json, confusion, false);
	}
	/**
	 * 使用指定的JSON字符串创建对象。
	 * @param json JSON格式的字符串。
	 * @param confusion 指示json字符串是否是混淆后的字符串。
	 * @param asClone 是否立刻使用克隆模式保存到对象里面。
	 * @return 返回产生的对象，转换失败时返回null。
	 */
	public static PipeInitedMessage createFrom(final String json,
		final boolean confusion, final boolean asClone) {
		//创建一个对象，并且从指定的数据源复制数据：
		final PipeInitedMessage result = new PipeInitedMessage();
		// A string such as " {}" (leading space) or "[]" fails the '{' check in convertFrom, so
		// null is returned.
		if (result.convertFrom(json, confusion, asClone)) {
			return result;
		}
		else {
			return null;
		}
	}
	
	//静态工具方法区域：
	/**
	 * 虚拟字段：loadOfflineInterval，获取指定对象的loadOfflineInterval字段值。
	 * @return 返回字段值。
	 */
	public static int getLoadOfflineInterval(final JSONObject _this) {
		//必须从字段的Object表示读取，否则我们无法区分默认值0即不存在和实际值0：
		final Integer obj = getLoadOfflineIntervalObj(_this);
		//我们自动处理默认值。
		return obj == null ? 0 : obj;
	}
	/**
	 * 虚拟字段：loadOfflineInterval，获取指定对象的loadOfflineInterval字段的Object值表示。
	 * @return 返回原始字段值，可能为null。
	 */
	public static Integer getLoadOfflineIntervalObj(final JSONObject _this) {
		// result stays null when _this is null, the key is absent or conversion throws, which lets
		// callers tell a missing value from 0.
		Integer result = null;
		try {
			Object _temp = null;
			if (_this != null) {
				// The full name is checked first, and the short key is read only when the full one
				// is absent or null; it is then moved, so {"li":10} becomes
				// {"loadOfflineInterval":10} and 10 is returned, which means this getter changes
				// its argument.
				_temp = _this.get(FIELD_LOADOFFLINEINTERVAL);
				if (_temp == null) {
					//兼容混淆字段名，并将其改写为原始字段名：
					_temp = _this.get(FIELD_LOADOFFLINEINTERVAL_CONFUSION);
					if (_temp != null) {
						_this.put(FIELD_LOADOFFLINEINTERVAL, _temp);
						_this.remove(FIELD_LOADOFFLINEINTERVAL_CONFUSION);
					}
				}
			}
			// With _this null, _temp stays null here; any exception from the conversion or the
			// Integer cast is printed, and null is returned.
			result = (Integer) JsonConverter.jsonObjectToObject(_temp, Integer.class, null, 0, false);
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
		//返回最终的处理结果：
		return result;
	}
	/**
	 * 设置指定对象的loadOfflineInterval字段值。
	 */
	public static void setLoadOfflineInterval(final int loadOfflineInterval,
		final JSONObject _this) {
		// A null target is ignored silently.
		if (_this != null) {
			try {
				// The short key is dropped first so the object never holds two keys for the same
				// field after a set.
				_this.remove(FIELD_LOADOFFLINEINTERVAL_CONFUSION);
				//设置字段的值：
				_this.put(FIELD_LOADOFFLINEINTERVAL, loadOfflineInterval);
			}
			catch (final Exception ex) {
				//出错了，我们只能打印消息：
				ex.printStackTrace();
			}
		}
	}
	/**
	 * 虚拟字段：pingInterval，获取指定对象的pingInterval字段值。
	 * @return 返回字段值。
	 */
	public static int getPingInterval(final JSONObject _this) {
		//必须从字段的Object表示读取，否则我们无法区分默认值0即不存在和实际值0：
		final Integer obj = getPingIntervalObj(_this);
		//我们自动处理默认值。
		return obj == null ? 0 : obj;
	}
	/**
	 * 虚拟字段：pingInterval，获取指定对象的pingInterval字段的Object值表示。
	 * @return 返回原始字段值，可能为null。
	 */
	public static Integer getPingIntervalObj(final JSONObject _this) {
		Integer result = null;
		try {
			Object _temp = null;
			if (_this != null) {
				// Same full-then-short lookup as loadOfflineInterval, migrating "pi" to
				// "pingInterval" in the given object.
				_temp = _this.get(FIELD_PINGINTERVAL);
				if (_temp == null) {
					//兼容混淆字段名，并将其改写为原始字段名：
					_temp = _this.get(FIELD_PINGINTERVAL_CONFUSION);
					if (_temp != null) {
						_this.put(FIELD_PINGINTERVAL, _temp);
						_this.remove(FIELD_PINGINTERVAL_CONFUSION);
					}
				}
			}
			result = (Integer) JsonConverter.jsonObjectToObject(_temp, Integer.class, null, 0, false);
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
		//返回最终的处理结果：
		return result;
	}
	/**
	 * 设置指定对象的pingInterval字段值。
	 */
	public static void setPingInterval(final int pingInterval,
		final JSONObject _this) {
		if (_this != null) {
			try {
				_this.remove(FIELD_PINGINTERVAL_CONFUSION);
				//设置字段的值：
				_this.put(FIELD_PINGINTERVAL, pingInterval);
			}
			catch (final Exception ex) {
				//出错了，我们只能打印消息：
				ex.printStackTrace();
			}
		}
	}
	/**
	 * 虚拟字段：pipeKey，获取指定对象的pipeKey字段值。
	 * @return 返回字段值。
	 */
	public static String getPipeKey(final JSONObject _this) {
		// No default is substituted here: absence and conversion failure both give null.
		final String obj = getPipeKeyObj(_this);
		//我们自动处理默认值。
		return obj == null ? null : obj;
	}
	/**
	 * 虚拟字段：pipeKey，获取指定对象的pipeKey字段的Object值表示。
	 * @return 返回原始字段值，可能为null。
	 */
	public static String getPipeKeyObj(final JSONObject _this) {
		String result = null;
		try {
			Object _temp = null;
			if (_this != null) {
				// Same lookup order, migrating "pk" to "pipeKey" in the given object.
				_temp = _this.get(FIELD_PIPEKEY);
				if (_temp == null) {
					//兼容混淆字段名，并将其改写为原始字段名：
					_temp = _this.get(FIELD_PIPEKEY_CONFUSION);
					if (_temp != null) {
						_this.put(FIELD_PIPEKEY, _temp);
						_this.remove(FIELD_PIPEKEY_CONFUSION);
					}
				}
			}
			result = (String) JsonConverter.jsonObjectToObject(_temp, String.class, null, 0, false);
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
		//返回最终的处理结果：
		return result;
	}
	/**
	 * 设置指定对象的pipeKey字段值。
	 */
	public static void setPipeKey(final String pipeKey,
		final JSONObject _this) {
		if (_this != null) {
			try {
				_this.remove(FIELD_PIPEKEY_CONFUSION);
				//设置字段的值：
				if (pipeKey == null) {
					// A null pipeKey removes the key instead of storing a JSON null, so later
					// reads treat it as absent.
					_this.remove(FIELD_PIPEKEY);
				}
				else {
					_this.put(FIELD_PIPEKEY, pipeKey);
				}
			}
			catch (final Exception ex) {
				//出错了，我们只能打印消息：
				ex.printStackTrace();
			}
		}
	}
	/**
	 * 虚拟字段：returnCode，获取指定对象的returnCode字段值。
	 * @return 返回字段值。
	 */
	public static int getReturnCode(final JSONObject _this) {
		//必须从字段的Object表示读取，否则我们无法区分默认值0即不存在和实际值0：
		final Integer obj = getReturnCodeObj(_this);
		//我们自动处理默认值。
		return obj == null ? 0 : obj;
	}
	/**
	 * 虚拟字段：returnCode，获取指定对象的returnCode字段的Object值表示。
	 * @return 返回原始字段值，可能为null。
	 */
	public static Integer getReturnCodeObj(final JSONObject _this) {
		Integer result = null;
		try {
			Object _temp = null;
			if (_this != null) {
				// Same lookup order, migrating "rc" to "returnCode" in the given object.
				_temp = _this.get(FIELD_RETURNCODE);
				if (_temp == null) {
					//兼容混淆字段名，并将其改写为原始字段名：
					_temp = _this.get(FIELD_RETURNCODE_CONFUSION);
					if (_temp != null) {
						_this.put(FIELD_RETURNCODE, _temp);
						_this.remove(FIELD_RETURNCODE_CONFUSION);
					}
				}
			}
			result = (Integer) JsonConverter.jsonObjectToObject(_temp, Integer.class, null, 0, false);
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
		//返回最终的处理结果：
		return result;
	}
	/**
	 * 设置指定对象的returnCode字段值。
	 */
	public static void setReturnCode(final int returnCode,
		final JSONObject _this) {
		if (_this != null) {
			try {
				_this.remove(FIELD_RETURNCODE_CONFUSION);
				//设置字段的值：
				_this.put(FIELD_RETURNCODE, returnCode);
			}
			catch (final Exception ex) {
				//出错了，我们只能打印消息：
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 虚构字段：loadOfflineInterval，获取loadOfflineInterval字段值（如果转型失败，返回默认值）。
	 */
	public static int loadOfflineIntervalFrom(final RpcJsonSource _this) {
		// Reads through the source's _getRpcJSONObject, which for a PipeInitedMessage is its live
		// rawJson, so a short key there is rewritten in place; a null source and a missing field
		// both give 0.
		final Integer obj = _this == null ? null : getLoadOfflineIntervalObj(_this._getRpcJSONObject());
		//直接返回结果，但是使用默认值替代null结果：
		return obj == null ? 0 : obj;
	}
	/**
	 * 虚构字段：pingInterval，获取pingInterval字段值（如果转型失败，返回默认值）。
	 */
	public static int pingIntervalFrom(final RpcJsonSource _this) {
		final Integer obj = _this == null ? null : getPingIntervalObj(_this._getRpcJSONObject());
		//直接返回结果，但是使用默认值替代null结果：
		return obj == null ? 0 : obj;
	}
	/**
	 * 虚构字段：pipeKey，获取pipeKey字段值（如果转型失败，返回null）。
	 */
	public static String pipeKeyFrom(final RpcJsonSource _this) {
		// Null source, missing key and conversion failure all give null.
		final String obj = _this == null ? null : getPipeKeyObj(_this._getRpcJSONObject());
		return obj == null ? null : (String) obj;
	}
	/**
	 * 虚构字段：returnCode，获取returnCode字段值（如果转型失败，返回默认值）。
	 */
	public static int returnCodeFrom(final RpcJsonSource _this) {
		final Integer obj = _this == null ? null : getReturnCodeObj(_this._getRpcJSONObject());
		//直接返回结果，但是使用默认值替代null结果：
		return obj == null ? 0 : obj;
	}

	/**
	 * 返回本类所有可以操作的字段名称。
	 */
	@Override
	public Set<String> _getAllFields() {
		//使用子类自身的机制处理默认字段（这个步骤必须放在第一步，保证字段映射表被正常加载）：
		initFieldMaps();
		//添加默认的变量：
		final Set<String> all = new HashSet<String>();
		//添加子类自己的缺省字段名称：
		all.addAll(confusionNames.keySet());
		//添加父类的名称列表：
		all.addAll(super._getAllFields());
		//给出最终的结果：
		return all;
	}

	/**
	 * 返回本对象的原始JSONObject格式（不进行混淆）。
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		// Returns the live container, not a copy, so edits to the result change this message.
		return _getAsJsonObject(false);
	}

	/**
	 * 返回本对象的原始JSONObject格式（不进行混淆），可以指定是否返回其克隆的结果。
	 */
	@Override
	public JSONObject _getAsJsonObject(final boolean asClone) {
		// The cast holds because with confusion false _getAsObject yields rawJson or its clone.
		return (JSONObject) _getAsObject(false, asClone);
	}

	/**
	 * 对于本类而言，本方法永远返回null。
	 * @return 本方法永远返回null。
	 */
	@Override
	public java.lang.Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this returns null at the first check;
		// the lookup below runs only in a subclass that overrides it.
		final String key = _getDefalutField();
		//处理错误情况：
		if (key == null) {
			return null;
		}
		else {
			//获取字段存储在JSONObject结构体中的值：
			try {
				final Object _temp = _getField(key);
				final Object obj = JsonConverter.jsonObjectToObject(_temp, java.lang.Number.class, null, 0, false);
				//给出最后的结果：
				return (java.lang.Number) obj;
			}
			catch (final Exception ex) {
				ex.printStackTrace();
			}
			//出现了异常的情况，返回null：
			return null;
		}
	}

	/**
	 * 返回本对象的原始JSONObject格式或者其克隆的结果。
	 */
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	/**
	 * 返回本对象的JSONObject格式或者其克隆的结果，但是如果指定的混淆模式不同于本对象的内部存储方式，就会自动转换对象用于返回。
	 */
	@Override
	public Object _getAsObject(final boolean confusion) {
		return _getAsObject(confusion, false);
	}

	/**
	 * 返回本对象所指定的混淆值模式的JSONObject对象或者其克隆。
	 */
	@Override
	public Object _getAsObject(final boolean confusion, final boolean clone) {
		// With no container, ensureRawJson first builds the default {"msgType":5,"flag":1}, and
		// that object is returned in full-name form even when confusion is true.
		Object result = null;
		if (this.rawJson == null) {
			ensureRawJson();
			if (clone) {
				result = rawJson.clone(); 
			}
			else {
				result = rawJson;
			}
		}
		else {
			// With confusion true, toConfusionObject builds a new object on each call, so the
			// clone flag has no effect on that path.
			if (!confusion) {
				if (clone) {
					result = rawJson.clone();
				}
				else {
					result = rawJson;
				}
			}
			else {
				//使用混淆字段构造JSON对象：
				result = toConfusionObject(rawJson, clone);
			}
		}
		//给出最终的结果：
		return result;
	}

	/**
	 * 对于本类而言，本方法永远返回null。
	 * @return 本方法永远返回null。
	 */
	@Override
	public String _getAsString() {
		// Returns null at the first check for the same reason as _getAsNumber.
		final String key = _getDefalutField();
		//处理错误情况：
		if (key == null) {
			return null;
		}
		else {
			//获取字段存储在JSONObject结构体中的值：
			try {
				final Object _temp = _getField(key);
				final Object obj = JsonConverter.jsonObjectToObject(_temp, String.class, null, 0, false);
				//给出最后的结果：
				return (String) obj;
			}
			catch (final Exception ex) {
				ex.printStackTrace();
			}
			//出现了异常的情况，返回null：
			return null;
		}
	}

	/**
	 * 根据字段的原始名称，返回字段的混淆名称（本类未定义时交给父类处理）。
	 */
	@Override
	public String _getConfusionName(final String rawName) {
		//使用子类自身的机制处理默认字段（这个步骤必须放在第一步，保证字段映射表被正常加载）：
		initFieldMaps();

		//看本类是否定义了该字段的混淆名称：
		final String newKey = confusionNames.get(rawName);
		//如果本类处理该字段，就使用子类的处理机制：
		if (newKey != null) {
			return newKey;
		}
		//使用父类的处理机制：
		else {
			// Names this class does not map, such as "msgType" or "flag", are resolved by the base
			// class.
			return super._getConfusionName(rawName);
		}
	}

	/**
	 * 本类没有默认字段，所以永远返回null。
	 * @return 本方法永远返回null。
	 */
	@Override
	public String _getDefalutField() {
		// Returning null makes _getAsNumber and _getAsString return null.
		return null;
	}

	/**
	 * 返回指定字段在内部JSONObject中存储的值（没有存储容器时返回null）。
	 */
	@Override
	public Object _getField(final String key) {
		// This does not create a container and looks the key up exactly as given, with no
		// short-name fallback.
		return rawJson == null ? null : rawJson.get(key);
	}

	/**
	 * 返回指定字段名称的字段数据类型，如果字段不存在，就返回null。
	 */
	@Override
	public Class<?> _getFieldType(final String key) {
		if (key == null) {
			return null;
		}
		//添加默认的字段的数据类型：
		initFieldMaps();
		//如果当前字段在集合，就直接返回：
		Class<?> result = fieldTypes.get(key);
		//如果是空，就去找父类：
		if (result == null) {
			// Keys outside the four local ones fall back to the base class; for example "pipeKey"
			// gives String.class from the local map.
			result = super._getFieldType(key);
		}
		//给出最终的结果：
		return result;
	}

	/**
	 * 返回指定的字段的集合类型的字段元素的泛型类型数组（如果不是集合类型的字段就返回null；如果找不到该字段也返回null）。
	 */
	@Override
	public Class<?>[] _getGenricFieldType(final String key) {
		// The instance form uses the same static lookup, so the answer does not depend on this
		// object's data.
		return _getGenricFieldTypeStatic(key);
	}

	/**
	 * 返回当前对象内部的JSONObject字段存储结构。
	 */
	@Override
	public JSONObject _getRawJSONObject() {
		// Can be null after _setJSONObject(null).
		return this.rawJson;
	}

	/**
	 * 根据字段的混淆名称，返回字段的原始名称。
	 */
	@Override
	public String _getRawName(final String confusionName) {
		//使用子类自身的机制处理默认字段（这个步骤必须放在第一步，保证字段映射表被正常加载）：
		initFieldMaps();

		//看本类是否定义了该字段的原始名称：
		final String newKey = rawNames.get(confusionName);
		//如果本类处理该字段，就使用子类的处理机制：
		if (newKey != null) {
			return newKey;
		}
		//使用父类的处理机制：
		else {
			// Short names this class does not define are resolved by the base class.
			return super._getRawName(confusionName);
		}
	}

	/**
	 * 本方法永远返回非混淆的原始名称模式的JSONObject对象。
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Returns the stored container as is, without converting key names; the static From
		// helpers read through this.
		return rawJson;
	}

	/**
	 * 设置指定字段的值。
	 */
	@Override
	public boolean _setField(final String key, final Object value) {
		//设置值改变的标志：
		changed = true;
		//请我们首先创建json对象：
		ensureRawJson();
		//清除当前的缓存对象：
		putCachedValue(key, null);
		//保存用户设置的内容:
		try {
			// A null value is stored as null. Only JSONException is caught, and changed stays
			// true when it is.
			rawJson.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		}
		catch (final JSONException ex) {
			// Returns false without notifying the observer; the cached value for key has already
			// been cleared by then.
			ex.printStackTrace();
			return false;
		}
		//看是否需要回调对象通知方法：
		if (observer != null) {
			// The observer receives the key exactly as passed in, full or short.
			observer.onChanged(key);
		}
		return true;
	}

	/**
	 * 强制设置本对象内部支持的JSONObject存储容器。
	 */
	@Override
	public PipeInitedMessage _setJSONObject(final JSONObject json) {
		// The cache is cleared first so getters cannot return values from the previous container;
		// null is accepted, and getters then return defaults until a setter calls ensureRawJson
		// again; changed is left as it was.
		clearCache();
		this.rawJson = json;
		return this;
	}

	/**
	 * 设置当前属性发生变化的回调函数。
	 */
	@Override
	public void _setObjectObserver(final ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * 保证当前的基本属性容器JSONObject存在。
	 */
	@Override
	protected void ensureRawJson() {
		//给定的属性容器不能为null：
		if (rawJson == null) {
			// Runs only when there is no container, so msgType and flag in an existing container
			// are never overwritten; a fresh one is {"msgType":5,"flag":1}.
			rawJson = new JSONObject();
			//添加必要的默认字段：
			try {
				//设置消息类型：
				rawJson.put("msgType", TYPE);
				//设置消息标志：
				rawJson.put("flag", 1);
			}
			catch (final JSONException ex) {
				// The exception is only printed; the container is kept even if a default field is
				// missing.
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * 克隆创建一个新对象。
	 */
	@Override
	public Object clone() {
		//构造一个新对象：
		return new PipeInitedMessage(this.rawJson, false, true);
	}
	/**
	 * 克隆创建一个新对象。
	 */
	@Override
	public PipeInitedMessage cloneThis() {
		//构造一个新对象：
		return (PipeInitedMessage) this.clone();
	}

	/**
	 * 将指定的混淆JSON对象，转换为非混淆的JSON对象。本方法只转换最外层的字段对象映射，转换后，即便是集合对象和对象类型的对象，其内部的原始字段映射也不会被替换。
	 */
	@Override
	public JSONObject confusionToRawObject(final JSONObject confusionObject, final boolean asClone) {
		// A null input is returned as null.
		JSONObject newObject = confusionObject;
		if (confusionObject != null) {
			// A new object is built even when asClone is false, so the result never shares the
			// input map; values, including nested objects, are copied by reference.
			newObject = new JSONObject();

			try {
				for (final Object key : confusionObject.keySet()) {
					// For example {"pk":"a","x":1} becomes {"pipeKey":"a","x":1} when neither this
					// class nor the base class maps "x".
					String newKey = this._getRawName(key.toString());
					if (newKey == null) {
						newKey = key.toString();
					}
					newObject.put(newKey, confusionObject.get(key));
				}
			}
			catch (final JSONException ex) {
				// An exception in the loop leaves a partly filled result, which is still returned.
				ex.printStackTrace();
			}
		}

		//给出最终的执行结果：
		return newObject;
	}

	/**
	 * 根据源对象的类型自动进行选择转换的操作，如果不支持转换就返回false，否则返回true。
	 * 源对象按非混淆格式处理，不进行克隆。
	 * @param src 源对象为JSONObject、String或者可转换的消息对象。
	 */
	@Override
	public boolean convertFrom(final Object src) {
		return convertFrom(src, false, false);
	}

	/**
	 * 根据源对象的类型自动进行选择转换的操作，如果不支持转换就返回false，否则返回true。
	 * @param src 源对象为JSONObject、String或者可转换的消息对象。
	 * @param confusion 实际的源对象表示json对象是否是混淆后的对象结构，如果这个参数是true，就已经经过混淆操作了。
	 */
	@Override
	public boolean convertFrom(final Object src, final boolean confusion) {
		return convertFrom(src, confusion, false);
	}

	/**
	 * 根据源对象的类型自动进行选择转换的操作，如果不支持转换就返回false，否则返回true。
	 * 转换的规则是：如果源对象是JSONObject，就直接（或按混淆名称转换后）作为存储容器；
	 * 如果源对象是可转换的消息对象，就使用其非混淆的JSONObject；
	 * 如果源对象是以“{”开头的String对象，就解析为JSONObject后按JSONObject处理。
	 * @param src 源对象为JSONObject、String或者可转换的消息对象。
	 * @param confusion 实际的源对象表示json对象是否是混淆后的对象结构，如果这个参数是true，就已经经过混淆操作了。
	 * @param asClone 是否使用源对象的克隆进行存储。
	 */
	@Override
	public boolean convertFrom(final Object src, final boolean confusion,
		final boolean asClone) {
		// A null source returns false and leaves changed, the cache and the container untouched.
		if (src == null) {
			return false;
		}

		//操作业务逻辑：
		changed = false;
		// changed has already been reset at this point, so an unsupported source type also clears
		// it before false is returned.
		if (src instanceof JSONObject) {
			clearCache();
			if (confusion) {
				// asClone has no effect here because confusionToRawObject always builds a new
				// object.
				rawJson = confusionToRawObject((JSONObject) src, asClone);
			}
			else {
				// With asClone false the caller's JSONObject becomes the container itself.
				rawJson = asClone ? (JSONObject) ((JSONObject) src).clone() : (JSONObject) src;
			}
			return true;
		}
		else if (src instanceof ConvertibleMessage) {
			clearCache();
			// Takes the source's full-name form; confusion is not consulted on this path.
			rawJson = (JSONObject) ((ConvertibleMessage) src)._getAsObject(false, asClone);
			return true;
		}
		else if (src instanceof String && ((String) src).startsWith("{")) {
			// Only strings starting with '{' reach here; a parse failure returns false before
			// clearCache, so the previous container and cache are kept.
			final JSONObject json;
			try {
				json = JSONObject.parseObject((String) src);
			}
			catch (final JSONException ex) {
				ex.printStackTrace();
				return false;
			}
			clearCache();
			if (confusion) {
				rawJson = confusionToRawObject(json, asClone);
			}
			else {
				rawJson = asClone ? (JSONObject) json.clone() : json;
			}
			return true;
		}
		// Any other type, e.g. an Integer or "[1]", is rejected.
		return false;
	}

	/**
	 * 使用指定信息源的混淆形式填充当前对象。
	 * @param srcMsg 原始信息源对象，如果为null就使用当前对象自己。
	 */
	@Override
	public boolean convertFromSuper(final ConvertibleMessage srcMsg) {
		// With null, this object's short-name form is built and converted back, so rawJson is
		// replaced by a new object with the same top-level values.
		return convertFrom((srcMsg == null ? this : srcMsg)._getAsObject(true), true);
	}

	/**
	 * 将本对象转换为目标对象数据填充。
	 */
	@Override
	public boolean convertTo(final ConvertibleMessage dest) {
		return convertTo(dest, false);
	}
	/**
	 * 将本对象转换为目标对象数据填充。
	 */
	@Override
	public boolean convertTo(final ConvertibleMessage dest, final boolean asClone) {
		// With asClone false, a JSON-based destination stores this rawJson itself, so both
		// messages share one container.
		return dest == null ? false : dest.convertFrom(rawJson, false, asClone);
	}

	/**
	 * 获取本消息的消息标志值（默认为1）。
	 */
	@Override
	public int getFlag() {
		// Without a container the default flag 1 is returned without touching the cache.
		if (rawJson == null) {
			return 1;
		}
		//尝试直接读取对象缓存：
		final Integer _temp = (Integer) getCachedValue("flag");
		// Only non-null cached values are hits, so an absent flag is read from the JSON again on
		// every call.
		if (_temp != null) {
			return _temp;
		}
		final Integer obj = RpcMessageBase.getFlagObj(rawJson);
		//我们自动处理默认值。
		putCachedValue("flag", obj);
		return obj == null ? 1 : obj;
	}

	/**
	 * 虚拟字段：loadOfflineInterval，获取loadOfflineInterval字段值。
	 * @return 返回字段值，如果没有配置loadOfflineInterval字段，就返回0。
	 */
	public int getLoadOfflineInterval() {
		//如果没有指定对象，就直接返回默认值：
		if (rawJson == null) {
			// No container gives the default without creating one.
			return 0;
		}
		//尝试直接读取对象缓存：
		final Integer _temp = (Integer) getCachedValue(FIELD_LOADOFFLINEINTERVAL);
		// A cached null is not a hit, so a missing value is looked up and cached again on each
		// call.
		if (_temp != null) {
			return _temp;
		}
		Integer obj = null;
		// The static helper may move a short "li" key to its full name inside rawJson.
		obj = getLoadOfflineIntervalObj(rawJson);
		//我们自动处理默认值。
		putCachedValue(FIELD_LOADOFFLINEINTERVAL, obj);
		return obj == null ? 0 : obj;
	}

	/**
	 * 显式地获取当前的消息类型。
	 */
	@Override
	public int getMsgType() {
		// Returns the constant, not the "msgType" value stored in the container.
		return TYPE;
	}

	/**
	 * 虚拟字段：pingInterval，获取pingInterval字段值。
	 * @return 返回字段值，如果没有配置pingInterval字段，就返回0。
	 */
	public int getPingInterval() {
		//如果没有指定对象，就直接返回默认值：
		if (rawJson == null) {
			return 0;
		}
		//尝试直接读取对象缓存：
		final Integer _temp = (Integer) getCachedValue(FIELD_PINGINTERVAL);
		if (_temp != null) {
			return _temp;
		}
		Integer obj = null;
		// May move a short "pi" key to its full name inside rawJson.
		obj = getPingIntervalObj(rawJson);
		//我们自动处理默认值。
		putCachedValue(FIELD_PINGINTERVAL, obj);
		return obj == null ? 0 : obj;
	}

	/**
	 * 虚拟字段：pipeKey，获取pipeKey字段值。
	 * @return 返回字段值，如果没有配置pipeKey字段，就返回null。
	 */
	public String getPipeKey() {
		//如果没有指定对象，就直接返回默认值：
		if (rawJson == null) {
			return null;
		}
		//尝试直接读取对象缓存：
		final String _temp = (String) getCachedValue(FIELD_PIPEKEY);
		// A missing pipeKey caches null, which never counts as a hit, so it is re-read on each
		// call.
		if (_temp != null) {
			return _temp;
		}
		String obj = null;
		obj = getPipeKeyObj(rawJson);
		//我们自动处理默认值。
		putCachedValue(FIELD_PIPEKEY, obj);
		return obj == null ? null : obj;
	}

	/**
	 * 虚拟字段：returnCode，获取returnCode字段值。
	 * @return 返回字段值，如果没有配置returnCode字段，就返回0。
	 */
	public int getReturnCode() {
		//如果没有指定对象，就直接返回默认值：
		if (rawJson == null) {
			return 0;
		}
		//尝试直接读取对象缓存：
		final Integer _temp = (Integer) getCachedValue(FIELD_RETURNCODE);
		if (_temp != null) {
			return _temp;
		}
		Integer obj = null;
		// May move a short "rc" key to its full name inside rawJson.
		obj = getReturnCodeObj(rawJson);
		//我们自动处理默认值。
		putCachedValue(FIELD_RETURNCODE, obj);
		return obj == null ? 0 : obj;
	}

	/**
	 * 返回是否本对象的值发生了变化。
	 */
	@Override
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * 判断指定的消息类型（整数类型的数值）是否是本类处理的类型。
	 */
	public boolean isThisKind(final int msgType) {
		return msgType == TYPE;
	}

	/**
	 * 判断指定的消息（RpcMessageBase）是否是本类处理的类型。
	 */
	public boolean isThisKind(final RpcMessageBase msg) {
		// For any PipeInitedMessage argument this is true, because getMsgType returns the
		// constant.
		return msg == null ? false : msg.getMsgType() == TYPE;
	}

	/**
	 * 将指定JSON对象的全部字段合并到当前对象中。
	 * @param json 要合并的JSON对象。
	 * @param confusion 指示json对象是否是混淆后的对象。
	 */
	@Override
	public boolean merge(final JSONObject json, final boolean confusion) {
		// A null source returns false with changed left unchanged.
		if (json == null) {
			return false;
		}

		//操作业务逻辑：
		changed = true;
		try {
			//首先清空本对象的缓存数据：
			clearCache();

			//首先转换为原始模式：
			JSONObject rawJson = json;
			// The local rawJson hides the field; the converted copy is new, while the unconverted
			// input is only read.
			if (confusion) {
				rawJson = confusionToRawObject(json, false);
			}

			//请我们首先创建json对象：
			ensureRawJson();

			//用户设置的内容和默认值的merge：
			for (final String e : rawJson.keySet()) {
				// Keys from the input overwrite existing ones and all other keys stay, e.g.
				// {"msgType":5,"flag":1,"pingInterval":30} merged with {"pi":60} and confusion
				// true gives pingInterval 60.
				this.rawJson.put(e, rawJson.get(e));
			}

			//看是否需要回调对象通知方法：
			if (observer != null) {
				// onChanged(null) signals that any number of keys may have changed.
				observer.onChanged(null);
			}
			//处理成功：
			return true;
		}
		catch (final JSONException ex) {
			// A failure can leave some keys merged, and changed stays true.
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * 将指定信息源的非混淆JSON数据合并到当前对象中。
	 * @param src 原始信息源对象，为null时返回false。
	 */
	@Override
	public boolean merge(final ConvertibleMessage src) {
		// Takes the source's full-name container without cloning, so values are inserted by
		// reference.
		return src == null ? false : merge((JSONObject) src._getAsObject(false), false);
	}

	/**
	 * 设置loadOfflineInterval字段的值。<br>
	 */
	public void setLoadOfflineInterval(final int loadOfflineInterval) {
		//设置值改变的标志：
		changed = true;
		//请我们首先创建json对象：
		ensureRawJson();
		//更新缓存：
		putCachedValue(FIELD_LOADOFFLINEINTERVAL, loadOfflineInterval);
		//进行字段的设置：
		setLoadOfflineInterval(loadOfflineInterval, rawJson);
		//看是否需要回调对象通知方法：
		if (observer != null) {
			// The cache is updated before the JSON, so an observer reading the getter during this
			// call gets the new value.
			observer.onChanged(FIELD_LOADOFFLINEINTERVAL);
		}
	}

	/**
	 * 设置pingInterval字段的值。<br>
	 */
	public void setPingInterval(final int pingInterval) {
		//设置值改变的标志：
		changed = true;
		//请我们首先创建json对象：
		ensureRawJson();
		//更新缓存：
		putCachedValue(FIELD_PINGINTERVAL, pingInterval);
		//进行字段的设置：
		setPingInterval(pingInterval, rawJson);
		//看是否需要回调对象通知方法：
		if (observer != null) {
			// Same order: flag, container, cache, JSON write (which drops "pi"), then
			// notification.
			observer.onChanged(FIELD_PINGINTERVAL);
		}
	}

	/**
	 * 设置pipeKey字段的值。<br>
	 */
	public void setPipeKey(final String pipeKey) {
		//设置值改变的标志：
		changed = true;
		//请我们首先创建json对象：
		ensureRawJson();
		//更新缓存：
		putCachedValue(FIELD_PIPEKEY, pipeKey);
		//进行字段的设置：
		setPipeKey(pipeKey, rawJson);
		//看是否需要回调对象通知方法：
		if (observer != null) {
			// A null pipeKey is cached as null and removes the key, so the next getter re-reads
			// and finds nothing.
			observer.onChanged(FIELD_PIPEKEY);
		}
	}

	/**
	 * 设置returnCode字段的值。<br>
	 */
	public void setReturnCode(final int returnCode) {
		//设置值改变的标志：
		changed = true;
		//请我们首先创建json对象：
		ensureRawJson();
		//更新缓存：
		putCachedValue(FIELD_RETURNCODE, returnCode);
		//进行字段的设置：
		setReturnCode(returnCode, rawJson);
		//看是否需要回调对象通知方法：
		if (observer != null) {
			// Same order as the other setters; the JSON write drops any "rc" key.
			observer.onChanged(FIELD_RETURNCODE);
		}
	}

	/**
	 * 使用混淆后的字符串名称，而不是原始的字段名称，将指定对象转换为混淆后的JSONObject对象。本方法只转换最外层的字段名称。
	 */
	@Override
	public JSONObject toConfusionObject(final JSONObject rawObject, final boolean asClone) {
		// A null input is returned as null; otherwise a new object is always built, so asClone
		// makes no difference.
		JSONObject newObject = rawObject;
		if (rawObject != null) {
			//一定是一个新的JSON对象：
			newObject = new JSONObject();

			try {
				for (final Object key : rawObject.keySet()) {
					// For example {"pingInterval":30} becomes {"pi":30}; keys with no mapping in
					// either class keep their names.
					String newKey = this._getConfusionName(key.toString());
					if (newKey == null) {
						newKey = key.toString();
					}
					newObject.put(newKey, rawObject.get(key));
				}
			}
			catch (final JSONException ex) {
				// An exception in the loop leaves a partly filled result, which is still returned.
				ex.printStackTrace();
			}
		}

		//给出最终的执行结果：
		return newObject;
	}
	
	/**
	 * 返回本对象的JSON字符串结果。
	 */
	@Override
	public String toJSONString() {
		// Same text as toString, i.e. the full-name container, not the short-name form.
		return this.toString();
	}

	/**
	 * 返回本对象的JSON字符串结果。
	 */
	@Override
	public String toString() {
		//如果当前对象的原始数据结构是null，就返回空集合的JSON字符串标准表示：
		return this.rawJson == null ? "{}" : JSON.toJSONString(this.rawJson,
			SerializerFeature.DisableCircularReferenceDetect);
	}
}
