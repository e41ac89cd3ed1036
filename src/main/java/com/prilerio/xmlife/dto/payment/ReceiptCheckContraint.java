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

/**
 * 核销规则
 */
public class ReceiptCheckContraint implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/** 余额 */
	public static final String FIELD_BALANCE = "balance";
	/** 余额混淆字段名 */
	public static final String FIELD_BALANCE_CONFUSION = "balance";
	/** 门槛 */
	public static final String FIELD_LOWERBOUND = "lowerBound";
	/** 门槛混淆字段名 */
	public static final String FIELD_LOWERBOUND_CONFUSION = "lowerBound";
	/** 核销上限 */
	public static final String FIELD_UPPERBOUND = "upperBound";
	/** 核销上限混淆字段名 */
	public static final String FIELD_UPPERBOUND_CONFUSION = "upperBound";
	/** 泛型映射 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	/** 字段类型映射 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/** 混淆名称映射 */
	private static HashMap<String, String> confusionNames = null;
	/** 真实名称映射 */
	private static HashMap<String, String> rawNames = null;
	/**
	 * This is the single backing store for all fields. The typed getters and setters read from and
	 * write to it by field name.
	 */
	protected JSONObject rawObject;
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Created lazily on the first non-null write. It holds the typed values read from rawObject,
	 * keyed by field name.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	/**
	 * 构造函数
	 */
	public ReceiptCheckContraint() {
	}
	/**
	 * 构造函数
	 * @param rawObject 入参
	 * @param confusion 是否混淆
	 */
	public ReceiptCheckContraint(JSONObject rawObject, boolean confusion) {
		this(rawObject, confusion, false);
	}
	
	/**
	 * 构造函数
	 * @param rawObject 入参
	 * @param confusion 是否混淆
	 * @param copy 是否复制rawObject
	 */
	public ReceiptCheckContraint(JSONObject rawObject, boolean confusion, boolean copy) {
		// The result of convertFrom is ignored. Unsupported input leaves rawObject null, and the
		// getters then return 0.
		this();
		this.convertFrom(rawObject, confusion, copy);
	}	
	/**
	 * 构造函数
	 * @param value 入参
	 */
	public ReceiptCheckContraint(ConvertibleMessage value) {
		this(value, false, false);
	}
	
	/**
	 * 构造函数
	 * @param value 入参
	 * @param confusion 是否混淆
	 */
	public ReceiptCheckContraint(ConvertibleMessage value, boolean confusion) {		
		this(value, confusion, false);
	}
	
	/**
	 * 构造函数
	 * @param value 入参
	 * @param confusion 是否混淆
	 * @param copy 是否复制rawObject
	 */
	public ReceiptCheckContraint(ConvertibleMessage value, boolean confusion, boolean copy) {		
		this();
		this.convertFrom(value, confusion, copy);
	}
	
	/**
	 * 返回字段泛型类型
	 * 
	 * @param confusionName 字段的混淆名称
	 * @return 泛型类型数组，如果不是泛型字段，返回null
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String confusionName) {
		 Class<?>[] obj = null;
		 if(confusionName == null) {
			 return obj;
		 }
		 initMaps();
		 obj = genericTypes.get(confusionName);
		return obj;
	}
	
	/**
	 * 从一个继承对象转化出余额
	 * @param obj 入参
	 * @return 余额
	 */
	public static int balanceFrom(RpcJsonSource obj) {
		// A null source, a missing field and an unconvertible value all give 0. Use getBalanceObj
		// to tell these apart from a real 0.
		Integer ret = (obj == null ? null : getBalanceObj(obj._getRpcJSONObject()));
		if(ret == null) return 0;
		return ret;
	}

	/**
	 * 初始化相关的映射表
	 *
	 */
	private static void initMaps() {
		// The null check on fieldTypes runs under the class lock, so the four maps are built
		// exactly once even with concurrent first callers.
		synchronized(ReceiptCheckContraint.class) {
			if(fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				// Every confusion name equals its raw name, so both maps map each field name to
				// itself.
				confusionNames.put(FIELD_BALANCE, FIELD_BALANCE_CONFUSION);
				confusionNames.put(FIELD_LOWERBOUND, FIELD_LOWERBOUND_CONFUSION);
				confusionNames.put(FIELD_UPPERBOUND, FIELD_UPPERBOUND_CONFUSION);
				rawNames.put(FIELD_BALANCE_CONFUSION, FIELD_BALANCE);
				rawNames.put(FIELD_LOWERBOUND_CONFUSION, FIELD_LOWERBOUND);
				rawNames.put(FIELD_UPPERBOUND_CONFUSION, FIELD_UPPERBOUND);
				fieldTypes.put(FIELD_BALANCE, int.class);
				fieldTypes.put(FIELD_LOWERBOUND, int.class);
				fieldTypes.put(FIELD_UPPERBOUND, int.class);
			}
		}
	}
	
	/**
	 * 根据 JSONObject 创建实例
	 * @param rawObject 混淆前对象
	 * @param confusion 是否混淆
	 * @return 实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(JSONObject rawObject, boolean confusion) {
		return createFrom(rawObject, confusion, false);
	}
	
	/**
	 * 根据 JSONObject 创建实例
	 * @param rawObject 混淆前对象
	 * @param confusion 是否混淆
	 * @param copy 是否复制rawObject
	 * @return 实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(JSONObject rawObject, boolean confusion, boolean copy) {
		return createFrom((Object)rawObject, confusion, copy);
	}

	/**
	 * 根据其它 Object 创建实例
	 * 
	 * @param obj 混淆前对象
	 * @return  实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(ConvertibleMessage obj) {
		return createFrom(obj, false, false);
	}
	
	/**
	 * 根据其它 Object 创建实例
	 * 
	 * @param obj 混淆前对象
	 * @param confusion 是否混淆
	 * @return  实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(ConvertibleMessage obj, boolean confusion) {
		return createFrom(obj, confusion, false);
	}	
	
	/**
	 * 根据其它 Object 创建实例
	 * 
	 * @param obj 混淆前对象
	 * @param confusion 是否混淆
	 * @param copy 是否复制rawObject
	 * @return  实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(ConvertibleMessage obj, boolean confusion, boolean copy) {
		return createFrom((Object)obj, confusion, copy);
	}		
	
	/**
	 * 根据其它 Object 创建实例
	 * 
	 * @param obj 混淆前对象
	 * @param confusion 是否混淆
	 * @param copy 是否复制rawObject
	 * @return  实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(Object obj, boolean confusion, boolean copy) {
		// Unlike the constructors, this returns null when convertFrom rejects the input.
		ReceiptCheckContraint ret = new ReceiptCheckContraint();
		return ret.convertFrom(obj, confusion, copy) ? ret : null;
	}
	
	/**
	 * 根据json串来构造对象
	 * @param rawString json串
	 * @return 实例，创建失败返回 null
	 */
	public static ReceiptCheckContraint createFrom(String rawString) {
		return createFrom(rawString, false);
	}
	
	public static ReceiptCheckContraint createFrom(String rawString, boolean confusion) {
		return createFrom(rawString, confusion, false);
	}
	
	public static ReceiptCheckContraint createFrom(String rawString, boolean confusion, boolean copy) {
		return createFrom((Object)rawString, confusion, copy);
	}
	
	/**
	 * 获取余额
	 * @param jsonObj json对象
	 * @return 余额
	 */
	public static int getBalance(JSONObject jsonObj) {
		Integer ret = getBalanceObj(jsonObj);
		if(ret == null) return 0;
		return ret;
	}

	/**
	 * 获取余额
	 * @param jsonObj json对象
	 * @return 余额,基本类型的包装类
	 */
	public static Integer getBalanceObj(JSONObject jsonObj) {
		Integer ret = null;
		try {
			// Conversion failures are printed and turn into null rather than propagating.
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_BALANCE), Integer.class, null, 0, false);
		} catch(Exception e) {e.printStackTrace();}
		return ret;
	}
	
	/**
	 * 获取门槛
	 * @param jsonObj json对象
	 * @return 门槛
	 */
	public static int getLowerBound(JSONObject jsonObj) {
		Integer ret = getLowerBoundObj(jsonObj);
		if(ret == null) return 0;
		return ret;
	}

	/**
	 * 获取门槛
	 * @param jsonObj json对象
	 * @return 门槛,基本类型的包装类
	 */
	public static Integer getLowerBoundObj(JSONObject jsonObj) {
		Integer ret = null;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_LOWERBOUND), Integer.class, null, 0, false);
		} catch(Exception e) {e.printStackTrace();}
		return ret;
	}
	
	/**
	 * 获取核销上限
	 * @param jsonObj json对象
	 * @return 核销上限
	 */
	public static int getUpperBound(JSONObject jsonObj) {
		Integer ret = getUpperBoundObj(jsonObj);
		if(ret == null) return 0;
		return ret;
	}

	/**
	 * 获取核销上限
	 * @param jsonObj json对象
	 * @return 核销上限,基本类型的包装类
	 */
	public static Integer getUpperBoundObj(JSONObject jsonObj) {
		Integer ret = null;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_UPPERBOUND), Integer.class, null, 0, false);
		} catch(Exception e) {e.printStackTrace();}
		return ret;
	}
		
	/**
	 * 从一个继承对象转化出门槛
	 * @param obj 入参
	 * @return 门槛
	 */
	public static int lowerBoundFrom(RpcJsonSource obj) {
		Integer ret = (obj == null ? null : getLowerBoundObj(obj._getRpcJSONObject()));
		if(ret == null) return 0;
		return ret;
	}
	
	/**
	 * 设置余额
	 * @param val 余额
	 * @param jsonObj json对象
	 */
	public static void setBalance(int val, JSONObject jsonObj) {
		try {
			if(jsonObj != null) {
				jsonObj.put(FIELD_BALANCE, val);
			}
		} catch(Exception e) {e.printStackTrace();}
	}

	/**
	 * 设置门槛
	 * @param val 门槛
	 * @param jsonObj json对象
	 */
	public static void setLowerBound(int val, JSONObject jsonObj) {
		try {
			if(jsonObj != null) {
				jsonObj.put(FIELD_LOWERBOUND, val);
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * 设置核销上限
	 * @param val 核销上限
	 * @param jsonObj json对象
	 */
	public static void setUpperBound(int val, JSONObject jsonObj) {
		try {
			if(jsonObj != null) {
				jsonObj.put(FIELD_UPPERBOUND, val);
			}
		} catch(Exception e) {e.printStackTrace();}
	}
		
	/**
	 * 从一个继承对象转化出核销上限
	 * @param obj 入参
	 * @return  核销上限
	 */
	public static int upperBoundFrom(RpcJsonSource obj) {
		Integer ret = (obj == null ? null : getUpperBoundObj(obj._getRpcJSONObject()));
		if(ret == null) return 0;
		return ret;
	}
	
	/**
	 * 获取所有字段的名字
	 * 
	 * @return 所有字段的名字
	 */
	@Override
	public Set<String> _getAllFields() {
    	initMaps();
		// This returns the live key set of a static map shared by all instances, so callers must
		// not modify it.
		return confusionNames.keySet();
	}

	/**
	 * 返回 JSON 对象
	 * 
	 * @return JSON 对象
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}
	
	/**	 
	 * 返回 JSON 对象
	 * 
	 * @param copy 是否复制对象
	 * @return JSON 对象
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean copy) {
		return (JSONObject) _getAsObject(false, copy);
	}
	
	/**
	 * 返回默认的 Number 对象
	 * 
	 * @return 默认的 Number 对象，如果没有默认字段，返回null
	 */
	@Override
	public Number _getAsNumber() {
		// Always null here because _getDefalutField returns null.
		Number obj = null;
		String fieldName = this._getDefalutField();
		if(fieldName == null) return obj;
		try {
			Object fieldValue = this._getField(fieldName);
			Class<?> confusionType = Number.class;
			obj = (Number) JsonConverter.jsonObjectToObject(fieldValue, confusionType, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	
	/**
	 * 返回对象
	 *
	 * @return 对象
	 */
	@Override
	public Object _getAsObject() {
		return this._getAsObject(false, false);
	}
	
	/**
	 * 根据 confusion 返回混淆或者混淆之前的对象
	 *
     * @param confusion 是否混淆
	 * @return 对象
	 */
	@Override
	public Object _getAsObject(boolean confusion) {
		return this._getAsObject(confusion, false);
	}	
	
	/**
	 * 返回对象
	 * @param confusion 是否混淆
	 * @param copy 是否复制对象
	 * @return 对象
	 */
	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		// Reading an object with no backing JSONObject creates and keeps an empty one. That means
		// this read changes the instance's state.
		if(rawObject == null) {
			this.ensureJsonObject();
			return copy ? rawObject.clone() : rawObject;
		}
		if(!confusion) {
			return copy ? rawObject.clone() : rawObject;
		}
		return toConfusionObject(rawObject, copy);
	}
	
	/**
	 * 返回默认的String对象
	 * 
	 * @return 默认的String对象，如果没有默认字段，返回null
	 */
	@Override
	public String _getAsString() {
		String obj = null;
		String fieldName = this._getDefalutField();
		if(fieldName == null) return obj;
		try {
			Object fieldValue = this._getField(fieldName);
			Class<?> confusionType = String.class;
			obj = (String) JsonConverter.jsonObjectToObject(fieldValue, confusionType, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * 获取给定的真实字段名之后对应的混淆字段名
	 * 
	 * @param rawName 真实字段名
	 * @return 混淆字段名，不存在返回 null
	 */
	public String _getConfusionName(String rawName) {
    	initMaps();
    	String ret = confusionNames.get(rawName);
    	return (ret == null ? null : ret);
	}

	/**
	 * 获取默认的字段，每一个类的默认字段最多只有一个
	 * 
	 * @return 该对象对应的默认字段
	 */
	@Override
	public String _getDefalutField() {
		// With no default field, _getAsNumber and _getAsString on this type always return null.
		return null;
	}	

	/**	 
	 * 返回给定字段的值，如果不存在，返回 null
	 * 
	 * @param confusionName 字段的混淆名称
	 * @return 字段的值
	 */
	@Override
	public Object _getField(String confusionName) {
		return (rawObject == null ? null : rawObject.get(confusionName));
	}
	
	/**
	 * 返回字段类型
	 * 
	 * @param confusionName 字段的混淆名称
	 * @return 字段类型
	 */
	@Override
	public Class<?> _getFieldType(String confusionName) {
		Class<?> ret = null;
		if(confusionName == null) return ret;
		initMaps();
		ret = fieldTypes.get(confusionName);
		return ret;
	}	

	/**
	 * 返回字段泛型类型
	 * 
	 * @param confusionName 字段的混淆名称
	 * @return 泛型类型数组，如果不是泛型字段，返回null
	 */
	@Override
	public Class<?>[] _getGenricFieldType(String confusionName) {
		 return _getGenricFieldTypeStatic(confusionName);
	}
	/**
	 * 返回混淆之前的对象
	 * @return 混淆之前的对象
	 */
	public JSONObject _getRawJSONObject() {
		return this.rawObject;
	}

	/**
	 * 获取给定的混淆字段名之后对应的真实字段名
	 * 
	 * @param confusionName 混淆字段名
	 * @return 真实字段名，不存在返回 null
	 */
	public String _getRawName(String confusionName) {
    	initMaps();
    	String ret = rawNames.get(confusionName);
    	return (ret == null ? null : ret);
	}
	
	/**	 
	 * 获取原始JSONOBject对象
	 * @return JSONObject
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return rawObject;
	}
	/**	 
	 * 设置给定字段的值
	 * 
	 * @param confusionName 字段的混淆名称
	 * @param value 需要设置的值，不能为null
	 * @return 是否成功
	 */
	@Override
	public boolean _setField(String confusionName, Object value) {
		// changed is set before the write is attempted. value must not be null, because
		// value.getClass() is called on it.
		changed = true;
		this.ensureJsonObject();
		// Drops the stale typed value, so the next getter re-reads it from the JSONObject.
		this.putCachedValue(confusionName, null);
		boolean ret = true;
		try {
			rawObject.put(confusionName, 
								JsonConverter.objectToJSONObject(value, value.getClass(), false)
						);
		} catch(JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(this.observer != null) {
			this.observer.onChanged(confusionName);
		}
		return ret;
	}	
	
	/**
	 * 设置 JSONObject
	 * @param rawObject JSONObject
     * @return ReceiptCheckContraint
	 */
	public ReceiptCheckContraint _setJSONObject(JSONObject rawObject) {
		// Stores the reference without copying it and clears the cache. The changed flag is left as
		// it is.
		this.clearCache();
		this.rawObject = rawObject;
		return this;
	}
	
	/**
	 * 设置当前对象的修改通知对象
	 * 
	 * @param observer null 表示清除以前设置的
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCachedValue(String confusionName) {
		return cache == null ? null : cache.get(confusionName);
	}
	
	// 确保是 JSonObject
	protected void ensureJsonObject() {
		if(this.rawObject == null) {
			this.rawObject = new JSONObject();
		}
	}
	
	/**
	 * A null value removes the entry. The map is created only when there is a non-null value to
	 * store.
	 */
	protected void putCachedValue(String confusionName, Object value) {
		if(this.cache == null) {
			if(value == null) return ;
			this.cache = new ConcurrentHashMap<String, Object>();
		}
		if(value != null) {
			cache.put(confusionName, value);
		} else {
			cache.remove(confusionName);
		}
	}

	protected void clearCache() {
		if(cache != null) cache.clear();
	}
	/**
	 * 克隆当前对象
	 * 
	 * @return 克隆的对象
	 */
	@Override
    public Object clone() {
		// copy is true, so the clone does not share this JSONObject. The observer, cache and
		// changed flag are not carried over. A null rawObject gives a clone whose rawObject is
		// also null.
		return new ReceiptCheckContraint(this.rawObject, false, true);
    }
    
    /**
     * 返回对应的 ReceiptCheckContraint 的克隆对象
     * @return ReceiptCheckContraint 对象
     */
    public ReceiptCheckContraint cloneThis() {
    	return (ReceiptCheckContraint) clone();
    }
    /**
     * With confusion names equal to raw names, this only optionally copies. It does not rename any
     * keys.
     */
    public JSONObject confusionToRawObject(JSONObject obj, boolean copy) {
    	if(obj == null) return obj;
		return (copy) ? obj.clone() : obj;
    }
	/**
	 * 转换混淆之前的对象
	 * @param obj 混淆之前对象
	 * @return 是否成功
	 */
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}
	
	/**
	 * 转换混淆之前的对象
	 * @param obj 混淆之前对象
	 * @param confusion 是否混淆
	 * @return 是否成功
	 */
	@Override
	public boolean convertFrom(Object obj, boolean confusion) {
		return convertFrom(obj, confusion, false);
	}	
	
	/**
	 * 转换混淆之前的对象
	 * @param obj 混淆之前对象
	 * @param confusion 是否混淆
	 * @param copy 是否复制
	 * @return 是否成功
	 */
	@Override
	public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
		// Null input returns false and leaves the current state untouched. Every accepted input
		// resets changed to false and drops all cached field values.
		if(obj == null) return false;
		this.changed = false;
		if(obj instanceof JSONObject) {
			this.clearCache();
			JSONObject rawObject = (JSONObject) obj;
			if(confusion) {
				this.rawObject = confusionToRawObject(rawObject, copy);
			} else {
				this.rawObject = (copy) ? rawObject.clone() : rawObject;
			}
		} else if(obj instanceof ConvertibleMessage) {
			this.clearCache();
			// The other message's JSONObject is taken as is unless copy is set, so the two objects
			// share it.
			this.rawObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, copy);
		} else if(obj instanceof String && ((String) obj).startsWith("{")) {
			this.clearCache();
			JSONObject rawObject;
			try {
				rawObject = JSONObject.parseObject((String) obj);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if(confusion) {
				this.rawObject = confusionToRawObject(rawObject, copy);
			} else {
				this.rawObject = (copy) ? rawObject.clone() : rawObject;
			}
		} else {
			return false;
		}
		return true;
	}	
		
	/**
	 * 从父类对象进行相应转换
	 * @param obj 入参，为null时使用当前对象
	 * @return 是否成功
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage obj) {
		if(obj == null) obj = this;
		// A null argument re-reads this object's own data through the confusion path.
		return this.convertFrom(obj._getAsObject(true), true);
	}
	
	/**
	 * 把转换成混淆之前的对象
	 * @param obj 混淆之前对象
	 * @return 是否成功
	 */
	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return this.convertTo(obj, false);
	}
	
	/**
	 * 把转换成混淆之前的对象
	 * @param obj 混淆之前对象
	 * @param copy 是否复制
	 * @return 是否成功
	 */
	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean copy) {
		// Without copy, the target ends up holding this same JSONObject, so later writes through
		// either object show in both. A null rawObject makes the target's convertFrom return
		// false.
		return (obj == null ? false : obj.convertFrom(this.rawObject, false, copy));
	}
	
	public int getBalance() {
		if(this.rawObject == null) {
			return 0;
		}
		// The cache is only cleared by convertFrom, merge, _setField and _setJSONObject. A value
		// cached here can therefore outlive a direct write to the JSONObject. A
		// missing or unconvertible balance yields null, which is never cached, so it returns 0 and
		// is re-read on every call.
		Integer ret = (Integer) this.getCachedValue("balance");
		if(ret != null) return ret;
		ret = getBalanceObj(this.rawObject);
    	this.putCachedValue("balance", ret);
		return (ret == null ? 0 : ret);	
	}	
	
	
	public int getLowerBound() {
		if(this.rawObject == null) {
			return 0;
		}
		Integer ret = (Integer) this.getCachedValue("lowerBound");
		if(ret != null) return ret;
		ret = getLowerBoundObj(this.rawObject);
    	this.putCachedValue("lowerBound", ret);
		return (ret == null ? 0 : ret);	
	}	
	
	
	public int getUpperBound() {
		if(this.rawObject == null) {
			return 0;
		}
		Integer ret = (Integer) this.getCachedValue("upperBound");
		if(ret != null) return ret;
		ret = getUpperBoundObj(this.rawObject);
    	this.putCachedValue("upperBound", ret);
		return (ret == null ? 0 : ret);	
	}	
	
	
	/**
	 *  查询对象是否被更改了
	 * 
	 * @return 如果被更改，返回true
	 */
	public boolean hasChanged() {
		return changed;
	}
	
	/**
	 * 合并其它对象
	 * @param rawObject 入参
	 * @param confusion 是否混淆
	 * @return 是否成功
	 */
	public boolean merge(JSONObject rawObject, boolean confusion) {
		// Only top-level keys are merged. Incoming keys overwrite existing ones and their values
		// are stored without copying. The cache is cleared first so the getters re-read the merged
		// values.
		if(rawObject == null) return false;
		this.changed = true;
		try {
			this.clearCache();
			if(confusion) rawObject = this.confusionToRawObject(rawObject, false);
			this.ensureJsonObject();
			for(String fieldname : rawObject.keySet()) {
				this.rawObject.put(fieldname, rawObject.get(fieldname));
			}
			if(this.observer != null) {
				// A null field name tells the observer that several fields may have changed at
				// once.
				this.observer.onChanged(null);
			}
		} catch(JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}	
	
	@Override
	public boolean merge(ConvertibleMessage obj) {
		if(obj == null) return false;
		// Calling _getAsObject on the other message creates an empty JSONObject inside it if it
		// had none.
		return this.merge((JSONObject) obj._getAsObject(false), false);
	}
	public void setBalance(int val) {
		this.changed = true;
    	// The JSONObject must exist before the static setter runs, because that setter skips a
    	// null target.
    	this.ensureJsonObject();
    	// The cache is updated along with the JSON field, so getBalance returns val without
    	// converting it again.
    	this.putCachedValue("balance", val);
		setBalance(val, this.rawObject);
		if(this.observer != null) {
			this.observer.onChanged("balance");
		}
	}
	
	public void setLowerBound(int val) {
		this.changed = true;
    	this.ensureJsonObject();
    	this.putCachedValue("lowerBound", val);
		setLowerBound(val, this.rawObject);
		if(this.observer != null) {
			this.observer.onChanged("lowerBound");
		}
	}
	
	public void setUpperBound(int val) {
		this.changed = true;
    	this.ensureJsonObject();
    	this.putCachedValue("upperBound", val);
		setUpperBound(val, this.rawObject);
		if(this.observer != null) {
			this.observer.onChanged("upperBound");
		}
	}
	
 	/**
 	 * Same pass-through as confusionToRawObject, so a "confused" object has the same keys as the
 	 * raw one.
 	 */
 	public JSONObject toConfusionObject(JSONObject obj, boolean copy) {
    	if(obj == null) return obj;
		return (copy) ? obj.clone() : obj;
    }
	/**
	 * 转化成 Json String
	 * @return json String
	 */	
 	public String toJSONString() {
 		return this.toString();
 	}
	/**
	 * 返回对象的 Json String
	 * @return Json String
	 */
	@Override
	public String toString() {
 		// A null rawObject prints as "{}". DisableCircularReferenceDetect writes repeated
 		// references out in full rather than as fastjson "$ref" placeholders.
 		return (rawObject == null ? "{}" : JSON.toJSONString(rawObject, SerializerFeature.DisableCircularReferenceDetect));
	}
}
