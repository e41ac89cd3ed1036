/*
 * Wraps one JSON object (rawJson) as a message of type 111, with a per-field value cache, a
 * changed flag and an optional change observer. Every constructor and createFrom overload ends in
 * convertFrom, which takes a JSONObject, another ConvertibleMessage or a "{"-prefixed string. When
 * confusion is set, convertFrom maps short alias keys such as "ct" back to full names such as
 * "content". Lazily built static maps hold the name pairs and field types, and fall back to
 * RpcMessageBase for names they lack. Writers set the changed flag, refresh the cache and notify
 * the observer, while convertFrom clears the flag.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** 用于网络传输的消息 */
public class ChargeMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Shared by all instances and left null until initFieldMaps builds them. Nothing is ever put
	 * into this map, so generic-type lookups always fall through to the base class.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
	/** 属性名称表示内容 所属的FieldName */
	public final static String FIELD_CONTENT = "content";
	/** 属性名称表示内容 所属的FieldName对应的别名 */
	public final static String FIELD_CONTENT_CONFUSION = "ct";
	/******** 
	 * 类所属的消息类别
	 ********/
	public final static int TYPE = 111;

	/** 无参构造 为保证rawJson不为空 自动会调用ensureRawJson来确保rawJson不会为空 */
	public ChargeMessage() {
		super();
		// The default object holds msgType 111 and flag 4, so a message that no source replaces
		// still serializes with its type.
		ensureRawJson();	// 此处一定得调用 以确保rawJson不会为空
	}
	
	/** 构造时设置其原始json对象并根据情况做混淆转化 */
	public ChargeMessage(JSONObject jsonObj, boolean confusion) {
		this(jsonObj, confusion, false);
	}

	/** 构造时设置其原始json对象并根据情况做混淆转化 */
	public ChargeMessage(JSONObject jsonObj, boolean confusion, boolean clone) {
		// The default object is built first and convertFrom then replaces it. If the source is
		// null or unsupported, the constructor still returns a message holding only the defaults,
		// whereas createFrom returns null.
		this();
		convertFrom(jsonObj, confusion, clone);
	}
	
	/** 构造时通过复制的方法从另一个ConvertibleMessage中合并而来 */
	public ChargeMessage(ConvertibleMessage message) {
		this(message, false, false);
	}

	/** 构造时通过复制的方法从另一个ConvertibleMessage中合并而来 */
	public ChargeMessage(ConvertibleMessage message, boolean confusion) {
		this(message, confusion, false);
	}

	/** 构造时通过复制的方法从另一个ConvertibleMessage中合并而来 */
	public ChargeMessage(ConvertibleMessage message, boolean confusion, boolean clone) {
		this();
		convertFrom(message, confusion, clone);
	}
	
	/**
	 * 获取ChargeMessage中指定的对象对应的泛型类型
	 * @param field 字段名称
	 * @return 对应属性的泛型类型 如果不包含泛型则返回null
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		Class<?>[] result = null;
		if (field == null) {
			result = null;
		} else {
			// Must run before any map is read, because the maps stay null until it is called.
			initFieldMaps();	// 确保Field信息已经初始化
			result = genericTypes.get(field);
			if (result == null) {
				result = RpcMessageBase._getGenricFieldTypeStatic(field);
			}
		}
		return result;
	}
	
	/** 初始化所有的Field属性描述信息 */
	private static void initFieldMaps() {
		synchronized (ChargeMessage.class) {
			// fieldTypes serves as the "built" marker. Every reader calls this method first, so
			// the lock both prevents a double build and makes the filled maps visible to other
			// threads.
			if (fieldTypes == null) {		// 防止多线程竞争
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				// Only one field is declared here: "content" with alias "ct" and type String.
				// Every other name is resolved by the base class.
				confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
				rawNames.put(FIELD_CONTENT_CONFUSION, FIELD_CONTENT);
				fieldTypes.put(FIELD_CONTENT, String.class);	// field_name_content 对应类型
			}
		}
	}
	
	/** 从RpcJsonSource对象中获取指定属性content的内容 */
	public static String contentFrom(RpcJsonSource jsonSrc) {
		String result = null;
		if (jsonSrc == null) {
			result = null;
		} else {
			// getContentObj may rename an alias key inside the source's live object.
			JSONObject jsonObj = jsonSrc._getRpcJSONObject();
			result = getContentObj(jsonObj);
		}
		if (result == null) {
			return null;
		}
		return result;
	}

	/** 从json对象构造一个新的ChargeMessage对象
		@param jsonObj 所对应的Json对象
		@param confusion 是否为混淆对象
		@return 新生成的对象
	 */
	public static ChargeMessage createFrom(JSONObject jsonObj, boolean confusion) {
		return createFrom((Object)jsonObj, confusion, false);
	}

	/** 从json对象构造一个新的ChargeMessage对象
		@param jsonObj 所对应的Json对象
		@param confusion 是否为混淆对象,即字段名称是别名
		@param clone 是否克隆源对象
		@return 新生成的对象
	 */
	public static ChargeMessage createFrom(JSONObject jsonObj, boolean confusion, boolean clone) {
		return createFrom((Object)jsonObj, confusion, clone);
	}

	/** 从ConvertibleMessage对象构造一个新的ChargeMessage对象
	 * @param message 消息源
	 * @return 新生成的对象*/
	public static ChargeMessage createFrom(ConvertibleMessage message) {
		return createFrom((Object)message, false, false);
	}


	/** 从ConvertibleMessage对象构造一个新的ChargeMessage对象
	 * @param message 消息源
	 * @param confusion 是否为混淆对象,即字段名称是别名
	 * @return 新生成的对象*/
	public static ChargeMessage createFrom(ConvertibleMessage message, boolean confusion) {
		return createFrom((Object)message, confusion, false);
	}

	/** 从ConvertibleMessage对象构造一个新的ChargeMessage对象
	 * @param message 消息源
	 * @param confusion 是否为混淆对象,即字段名称是别名 
	 * @param clone 是否克隆源对象
	 * @return 新生成的对象*/
	public static ChargeMessage createFrom(ConvertibleMessage message, boolean confusion, boolean clone) {
		return createFrom((Object)message, confusion, clone);
	}

	/** 从特定对象构造一个新的ChargeMessage对象
		@param oriObj 源对象
		@param confusion 是否为混淆对象,即字段名称是别名
		@param clone 是否克隆源对象
		@return 新生成的对象 转化失败时返回null
	 */
	public static ChargeMessage createFrom(Object oriObj, boolean confusion, boolean clone) {
		ChargeMessage result = null;
		result = new ChargeMessage();
		// convertFrom rejects null, unsupported types, strings not starting with "{" and
		// unparsable text. For example, createFrom("[1]") returns null.
		boolean ok = result.convertFrom(oriObj, confusion, clone);	// 此处已经初始化了空对象
		if (!ok) {
			return null;
		}
		return result;
	}

	/** 从Json字符串数据构造一个新的ChargeMessage对象
		@param jsonStr 所对应的数据
		@return 新生成的对象
	 */
	public static ChargeMessage createFrom(String jsonStr) {
		return createFrom((Object)jsonStr, false, false);
	}

	/** 从Json字符串数据构造一个新的ChargeMessage对象
		@param jsonStr 所对应的数据
		@param confusion 是否为混淆对象
		@return 新生成的对象
	 */
	public static ChargeMessage createFrom(String jsonStr, boolean confusion) {
		return createFrom((Object)jsonStr, confusion, false);
	}

	/** 从Json字符串数据构造一个新的ChargeMessage对象
		@param jsonStr 所对应的数据
		@param confusion 是否为混淆对象
		@param clone 是否克隆源对象
		@return 新生成的对象
	 */
	public static ChargeMessage createFrom(String jsonStr, boolean confusion, boolean clone) {
		return createFrom((Object)jsonStr, confusion, clone);
	}

	/** 获取消息Json对象中指定属性的属性值
		@param obj 消息json对象 
		@return 属性所指配的值 */
	public static String getContent(JSONObject obj) {
		String result = null;
		result = getContentObj(obj);
		result = (result != null) ? result : null;
		return result;
	}

	/** 获取消息Json对象中指定属性的属性值
	 * @param obj 消息json对象*/
	public static String getContentObj(JSONObject obj) {
		String result = null;
		try {
			Object jsonObj = null;	// 确定对象的正确取值对象
			if (obj == null) {
				jsonObj = null;
			} else {
				// Normalizes in place: given {"ct":"hi"}, the caller's object becomes
				// {"content":"hi"} and "hi" is returned. When both keys exist, "content" wins and
				// "ct" is left untouched.
				jsonObj = obj.get(FIELD_CONTENT);	// 直接从json对象中获取content字段
				if (jsonObj == null) { // 按另外一种取值方式取值
					jsonObj = obj.get(FIELD_CONTENT_CONFUSION);		// 按兼容的另外一种方式获取
					if (jsonObj != null) {
						obj.put(FIELD_CONTENT, jsonObj);			// 重新将其放到FieldName下
						obj.remove(FIELD_CONTENT_CONFUSION);			// 取消掉原来的兼容方式
					}
				}
			}
			// Any exception from the lookup or the conversion is printed and turned into a null
			// result.
			result = (String)JsonConverter.jsonObjectToObject(jsonObj, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;	// 转化可能抛异常
		}
		return result;
	}
	
	/** 设置消息Json对象中指定属性的属性值
	 	@param value 要设置的值
		@param obj 原始json对象 
	 	@remarks 注意此方法与setContent(String)区别是不会触发变化事件 */
	public static void setContent(String value, JSONObject obj) {
		try {
			if (obj != null) {
				// Removing the alias first keeps the object from holding both names. A null value
				// deletes "content" instead of storing a JSON null.
				obj.remove(FIELD_CONTENT_CONFUSION);	// 先移除混淆属性值
				if (value == null) {
					obj.remove(FIELD_CONTENT);			// 移除对应的FieldName
				} else {
					obj.put(FIELD_CONTENT, value);		// 原样放置到相应的位置
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Set<String> _getAllFields() {
		initFieldMaps();	// 确保Field信息已经初始化
		// Builds a new set on each call. It is the union of "content" with the base class's
		// fields, and duplicates collapse.
		Set<String> result = new HashSet<String>();
		result.addAll(confusionNames.keySet());		// 本类的字段名
		result.addAll(super._getAllFields());	// 基类里的属性也要各自加进来
		return result;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean clone) {
		return (JSONObject)_getAsObject(false, clone);
	}

	@Override
	public Number _getAsNumber() {
		Number result = null;
		// _getDefalutField returns null in this class, so this returns null unless a subclass
		// names a default field.
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			result = null;	// 表示没有默认属性
		} else {
			try {
				result = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField),
						Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	/** @return 此对象所对应的json对象(返回的对象不应修改,
		  * 要获取一个对象的克隆，请使用_getAsObject(false, true)或clone方法) */
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		Object result = null;
		if (rawJson == null) {
			// On this branch the confusion flag is ignored, and the freshly created defaults are
			// returned under their full names.
			ensureRawJson();	// 如果rawJson为空则先创建
			result = clone ? rawJson.clone() : rawJson;
		} else {
			// Without confusion and clone, the live rawJson is returned, so edits to it bypass the
			// cache and the changed flag. The confusion path always builds a new top-level object,
			// whatever clone says.
			result = !confusion ? (clone ? rawJson.clone() : rawJson) : toConfusionObject(rawJson, clone);	// 避免多余拷贝创建对象
		}
		return result;
	}

	@Override
	public String _getAsString() {
		String result = null;
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			result = null;	// 表示没有默认属性
		} else {
			try {
				result = (String)JsonConverter.jsonObjectToObject(_getField(defaultField),
						String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}
	
	@Override
	public String _getConfusionName(String name) {
		initFieldMaps();	// 确保Field信息已经初始化
		String result = confusionNames.get(name);
		// May still return null. toConfusionObject then keeps the original key.
		return (result != null) ? result : super._getConfusionName(name);
	}

	@Override
	public String _getDefalutField() {
		return null;	// 没有默认属性
	}

	@Override
	public Object _getField(String field) {
		// Reads the stored key directly and skips the cache. A "ct" key that has not yet been
		// normalized is not found under "content".
		return rawJson == null ? null : rawJson.get(field);	// 没有任何缓存 直接返回
	}
	
	@Override
	public Class<?> _getFieldType(String field) {
		Class<?> result = null;
		if (field == null) {
			result = null;
		} else {
			initFieldMaps();	// 确保Field信息已经初始化
			result = fieldTypes.get(field);
			if (result == null) {
				result = super._getFieldType(field);
			}
		}
		return result;
	}
	
	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}
	
	@Override
	public JSONObject _getRawJSONObject() {
		return rawJson;	// 没有任何提取，直接返回对象，由外界处理
	}

	@Override
	public String _getRawName(String confusionName) {
		initFieldMaps();	// 确保Field信息已经初始化
		String result = rawNames.get(confusionName);
		return (result != null) ? result : super._getRawName(confusionName);
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;	// 没有任何缓存 直接返回
	}
	
	@Override
	public boolean _setField(String field, Object value) {
		// The flag is set before the conversion, so it stays true even when the write fails.
		changed = true;	// 标识此对象已经发生变化
		ensureRawJson();	// 确保rawJson不会为空
		boolean result = true;
		
		// Clearing the cached entry makes the next getter re-read rawJson.
		putCachedValue(field, null);
		
		try {
			// The value is converted using its runtime class. A null value is put as null rather
			// than removed, unlike setContent(String, JSONObject).
			Object valObj = value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false);
			rawJson.put(field, valObj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		// The observer hears only the field name, and only after a successful write.
		if (observer != null) {
			observer.onChanged(field);
		}
		
		return result;
	}

	@Override
	public ChargeMessage _setJSONObject(JSONObject jsonObj) {
		clearCache();
		// Adopts the reference as given: no alias translation, no copy, and no change to the
		// changed flag or the observer. A null here leaves getters returning defaults until a
		// writer recreates rawJson.
		rawJson = jsonObj;	// 清除缓存后直接存储
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver objectObserver) {
		observer = objectObserver;
	}
	
	@Override
	protected void ensureRawJson() {
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				// Flag 4 matches the fallback getFlag uses when no flag is stored.
				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 4);
			} catch (JSONException e) {
				e.printStackTrace();
				return ;
			}
		}
	}

	@Override
	public Object clone() {
		// Copies the top-level object through JSONObject.clone. If rawJson is null, convertFrom
		// fails and the copy holds only the defaults.
		return new ChargeMessage(this.rawJson, false, true);
	}
	
	@Override
	public ChargeMessage cloneThis() {
		return (ChargeMessage)clone();	// 克隆本对象
	}
	
	@Override
	public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
		if (obj != null) {	// 需要进行混淆代码的转化
			// Always builds a new object and ignores clone, but the values themselves are shared
			// with the source. Given {"ct":"hi","x":1}, the result is {"content":"hi","x":1} when
			// neither the base class nor this class maps "x".
			JSONObject desObj = new JSONObject();
			try {
				for (String key : obj.keySet()) {
					String desKey = this._getRawName(key);	// 默认转化
					if (desKey == null) {
						desKey = key;
					}
					desObj.put(desKey, obj.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			obj = desObj;
		}
		return obj;
	}
	
	@Override
	public boolean convertFrom(Object oriObj) {
		return convertFrom(oriObj, false, false);
	}
	
	@Override
	public boolean convertFrom(Object oriObj, boolean confusion) {
		return convertFrom(oriObj, confusion, false);
	}

	@Override
	public boolean convertFrom(Object oriObj, boolean confusion, boolean clone) {
		if (oriObj == null) {
			return false;
		}
		// Cleared before the type checks, so even a rejected input leaves hasChanged false.
		changed = false;	// 转化时不应该被视为变化
		if (oriObj instanceof JSONObject) {
			clearCache();	// 先清除所有缓存
			JSONObject jsonObj = (JSONObject)oriObj;	// obj为序列化后的json对象
			if (confusion) {
				rawJson = confusionToRawObject(jsonObj, clone);
			} else {
				rawJson = clone ? (JSONObject)jsonObj.clone() : jsonObj;
			}
		} else if (oriObj instanceof ConvertibleMessage) {
			clearCache();	// 先清除所有的缓存
			ConvertibleMessage message = (ConvertibleMessage)oriObj;
			// The confusion argument does not apply here: the source is always asked for full
			// names, with clone passed through.
			rawJson = (JSONObject)message._getAsObject(false, clone);
		} else if (oriObj instanceof String && ((String)oriObj).startsWith("{")) {
			clearCache();	// 先清除所有缓存
			JSONObject jsonObj;
			try {
				jsonObj = JSONObject.parseObject((String)oriObj);	// 字符串转化为一个json对象
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if (confusion) {
				rawJson = confusionToRawObject(jsonObj, clone);
			} else {
				rawJson = clone ? (JSONObject)jsonObj.clone() : jsonObj;
			}
		} else {
			return false;	// 不支持的源对象
		}
		return true;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		boolean succ = true;

		// With null, the message converts its own alias form back to full names. This replaces
		// rawJson with a rebuilt top-level object.
		ConvertibleMessage msgSrc = superMsg == null ? this : superMsg;	// 使用继承链传递的关系来合并
		succ = convertFrom(msgSrc._getAsObject(true), true);
		
		return succ;
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage oriObj) {
		return convertTo(oriObj, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage desObj, boolean clone) {
		if (desObj != null) {
			// Without clone, the target ends up sharing this message's live rawJson.
			return desObj.convertFrom(rawJson, false, clone);	// 直接转化JSON数据为目标对象
		}
		return false;
	}
	
	/**
	  * @return 获取消息json对象中指定属性的属性值
	  */
	public String getContent() {

				String result = null;
		if (rawJson == null) {
			result = null;
		} else {
			// A cached null cannot be told apart from a missing entry, so absent content is
			// re-read on every call.
			Object obj = getCachedValue(FIELD_CONTENT);
			if (obj != null) {
				result = (String)obj;
			} else {	// 缓存里没有 
				// May rename a stored "ct" key to "content" inside rawJson as a side effect.
				result = getContentObj(rawJson);
				putCachedValue(FIELD_CONTENT, result);
				result = (result != null) ? result : null;
			}
		}
		return result;
	}
	
	@Override
	public int getFlag() {
		int result;
		if (rawJson == null) {
			result = 4;
		} else {
			// The cache entry is cast to Integer, so it must hold an Integer. With no stored flag,
			// 4 is returned.
			Integer obj = (Integer)getCachedValue("flag");
			if (obj != null) {
				result = obj.intValue();
			} else {	// 缓存里没有 
				obj = getFlagObj(rawJson);
				putCachedValue("flag", obj);
				result = obj != null ? obj.intValue() : 4;
			}
		}
		return result;
	}

	@Override
	public int getMsgType() {
		// Returns the constant whatever msgType rawJson holds.
		return TYPE;
	}
	
	@Override
	public boolean hasChanged() {
		return changed;
	}
	
	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase message) {
		return message != null && message.getMsgType() == TYPE;	// 本身没有其它信息比较，只有类别比较
	}

	@Override
	public boolean merge(JSONObject objStorage, boolean confusion) {
		boolean result = true;
		if (objStorage == null) {
			return false;
		} else {
			// Set before the merge runs, so a failed merge still counts as a change.
			changed = true;	// 合并时一定被视为变化
			try {
				clearCache();
				
				JSONObject jsonObj = objStorage;	// json对象来源 混淆时会重新生成一份新的对象
				if (confusion) {
					// Translation builds a new object, so objStorage itself is not modified.
					jsonObj = this.confusionToRawObject(jsonObj, false);	// 不让其克隆自身
				}

				ensureRawJson();	// 确保rawJson不会为空
				/* <code> 需要注意这个地方的合并，是只把有的值合并到rawJson的对应字段中去
					  * 没有的值是不会动的(即在rawJson中对应字段没有任何值) */
				for (String key : jsonObj.keySet()) {	// 遍历Set将其中的值合并
					rawJson.put(key, jsonObj.get(key));
				}
				
				if (observer != null) {
					// A null field name signals a whole-object change rather than a single field.
					observer.onChanged(null);	// 做一次通用合并通知
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}
		return result;
	}
	
	@Override
	public boolean merge(ConvertibleMessage objStorage) {
		/* <code> 需要注意这个地方的合并，是只把有的值合并到rawJson的对应字段中去
			  * 没有的值是不会动的(即在rawJson中对应字段没有任何值) */
		if (objStorage == null) {
			return false;
		} else {
			// Takes the source in full names without a clone, so the merged values are shared with
			// it.
			return merge((JSONObject)objStorage._getAsObject(false), false);
		}
	}

	/**
	 * 设置消息Json对象中指定属性的属性值
	  * @param value 要设置指定属性的值 
	  */
	public void setContent(String value) {
		changed = true;	// 标识此对象已经发生变化
		ensureRawJson();	// 确保rawJson不会为空
		// Caching before the write lets getContent return the value without reconverting it.
		putCachedValue(FIELD_CONTENT, value);
		setContent(value, rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_CONTENT);
		}
	}
	
	@Override
	public JSONObject toConfusionObject(JSONObject obj, boolean clone) {
		if (obj != null) {	// 需要进行混淆代码的转化
			JSONObject desObj = new JSONObject();
			try {
				// Maps each key to its alias, or keeps it when no alias exists. If two keys map to
				// the same alias, the one iterated later wins.
				for (String key : obj.keySet()) {
					String desKey = this._getConfusionName(key);	// 默认转化
					if (desKey == null) {
						desKey = key;
					}
					desObj.put(desKey, obj.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			obj = desObj;
		}
		return obj;
	}

	@Override
	public String toJSONString() {
		// Always emits full field names, never aliases.
		return toString();
	}

	@Override
	public String toString() {
				// DisableCircularReferenceDetect writes repeated references out in full instead of
				// as "$ref" markers.
				return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}

}
