/*
 * Wraps a JSONObject holding three settings (a check key, an interval and a level) and reads them
 * through typed getters that cache each converted value. Keys may arrive in short form ("k", "i",
 * "l") or long form. The static tables built by initKeyMaps translate between the two forms, and
 * mapKeysToShort and mapKeysToLong rewrite whole objects. The static getters also rename a short
 * key to its long one inside the object they read. convertFrom replaces data and clears the value
 * cache, so the getters re-read the new object.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 设置对象 
 * 
 */
public class SettingsData implements JsonConvertible, RpcJsonSource {
    

	//JSON对象
	protected JSONObject data;
	//缓存对象集合
	private ConcurrentHashMap<String, Object> valueCache = null;
	//是否已更新
	protected boolean dirty;


	@Override
	public Object _getAsObject(boolean shortKey) {
		// Shares the underlying object rather than cloning it.
		return _getAsObject(shortKey, false);
	}

	@Override
	public Object _getAsObject(boolean shortKey, boolean cloneData) {
		//获取缓存对象
		if(data == null) {
			// With no data yet, an empty object is created and kept, so this call has a side
			// effect; key mapping is skipped because there are no keys to map.
			ensureData();
			return cloneData ? data.clone() : data;
		} else {
			// With shortKey the result is always a new top-level object built by mapKeysToShort,
			// whatever cloneData says, though nested values are the same references. Without
			// shortKey the stored object itself is returned unless cloneData asks for a copy.
			return shortKey ? mapKeysToShort(data, cloneData) : (cloneData ? data.clone() : data);
		}
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		// Returns the live object, or null before any data is set, so edits made by the caller
		// change this instance's data.
		return data;
	}

	/**
	 * 获取校验码值
	 * @param jsonObject JSON对象
	 * @return 校验码值
	 */
	public static String getCheckKey(JSONObject jsonObject) {
		try {
			//字段值
			Object fieldValue = null;
			if(jsonObject != null) {
				// The long key wins, and the short key is read only when the long one is missing.
				// For example, {"k":"abc"} is rewritten in place to {"checkKey":"abc"}, and "abc"
				// is converted and returned. Any exception is printed and gives null.
				fieldValue = jsonObject.get("checkKey");
				if(fieldValue == null) {
					fieldValue = jsonObject.get("k");
					if(fieldValue != null) {
						jsonObject.put("checkKey", fieldValue);
						//删除节点
						jsonObject.remove("k");
					}
				}
			}
			//返回校验码
			return (String) JsonConverter.convert(fieldValue, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 获取间隔值
	 * @param jsonObject JSON对象
	 * @return 间隔值
	 */
	public static Integer getInterval(JSONObject jsonObject) {
		try {
			//字段值
			Object fieldValue = null;
			if(jsonObject != null) {
				// Same lookup and in-place rename as for the check key: {"i":30} becomes
				// {"interval":30} before the value is converted to Integer.
				fieldValue = jsonObject.get("interval");
				if(fieldValue == null) {
					fieldValue = jsonObject.get("i");
					if(fieldValue != null) {
						jsonObject.put("interval", fieldValue);
						//删除节点
						jsonObject.remove("i");
					}
				}
			}
			//返回间隔
			return (Integer) JsonConverter.convert(fieldValue, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 获取级别值
	 * @param jsonObject JSON对象
	 * @return 级别值
	 */
	public static Integer getLevel(JSONObject jsonObject) {
		try {
			//字段值
			Object fieldValue = null;
			if(jsonObject != null) {
				// Same pattern, moving "l" to "level".
				fieldValue = jsonObject.get("level");
				if(fieldValue == null) {
					fieldValue = jsonObject.get("l");
					if(fieldValue != null) {
						jsonObject.put("level", fieldValue);
						//删除节点
						jsonObject.remove("l");
					}
				}
			}
			//返回级别
			return (Integer) JsonConverter.convert(fieldValue, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 设置对象
	 */
	public SettingsData() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 设置对象
	 * @param jsonObject JSON对象
	 * @param toLongKey true为长Key true为拥有更见详细的键集合
	 * @param cloneData true为克隆数据
	 */
	public SettingsData(JSONObject jsonObject, boolean toLongKey, boolean cloneData) {
		// this() runs first, then convertFrom. A null jsonObject makes convertFrom return false
		// and leaves data null, so the getters then give null or 0.
		this();
		convertFrom(jsonObject, toLongKey, cloneData);
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 已缓存的对象集合
	 */
	private static HashMap<String, Class<?>[]> paramTypes = null;

	/**
	 * 	字段类型集合
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;

	/**
	 * 短Key集合
	 */
	private static HashMap<String, String> shortKeys = null;

	/**
	 * 长Key集合
	 */
	private static HashMap<String, String> longKeys = null;

	/**
	 * 初始化键集合
	 */
	private static void initKeyMaps() {
		// Locks on the class and tests fieldTypes, so the four tables are built once even with
		// concurrent first callers. shortKeys and longKeys are exact inverses, and a new setting
		// needs an entry in both maps plus one in fieldTypes. paramTypes is left empty.
		synchronized (SettingsData.class) {
			if(fieldTypes == null) {
				paramTypes = new HashMap<String,Class<?>[]>();
				fieldTypes = new HashMap<String,Class<?>>();
				shortKeys = new HashMap<String,String>();
				longKeys = new HashMap<String,String>();
				shortKeys.put("checkKey", "k");
				shortKeys.put("interval", "i");
				shortKeys.put("level", "l");

				longKeys.put("i", "interval");
				longKeys.put("k", "checkKey");
				longKeys.put("l", "level");

				fieldTypes.put("checkKey", String.class);
				fieldTypes.put("interval", int.class);
				fieldTypes.put("level", int.class);
			}
		}
	}	

	/**
	 * 将Java对象数据将键映射成短key
	 * @param jsonObject 不映射的对象
	 * @param cloneData true为克隆数据
	 * @return 映射后的对象
	 */
	public JSONObject mapKeysToShort(JSONObject jsonObject, boolean cloneData) {
		if(jsonObject == null) {
			return jsonObject;
		}
		//遍历对象map
		JSONObject newObject = new JSONObject();
		try {
			//获取迭代器
			Iterator<String> it = jsonObject.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				// Keys without a short form keep their name: "level" becomes "l", while "name" is
				// copied as "name".
				String shortKey = toShortKey(key);
				if(shortKey == null) {
					shortKey = key;
				}
				newObject.put(shortKey, jsonObject.get(key));
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return newObject;
	}

	/**
	 * 转成短key
	 * @param key 所要转的key
	 * @return 短key
	 */
	public String toShortKey(String key) {
		// Makes sure the tables exist before the lookup; this takes the class lock on every call.
		SettingsData.initKeyMaps();
		String shortKey = shortKeys.get(key);
		return shortKey != null ? shortKey : null;
	}

	/**
	 * 存值
	 * @param fieldName 字段名称
	 * @param fieldValue 字段值
	 */
	protected void putCached(String fieldName, Object fieldValue) {
		if(valueCache == null) {
			// The map is created lazily and only for a non-null value, so storing null into a
			// cache that does not exist yet does nothing.
			if(fieldValue == null) return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		boolean reloadNeeded = fieldValue != null;
		if(reloadNeeded) {
			valueCache.put(fieldName, fieldValue);
		} else {
			// ConcurrentHashMap does not accept null values, so a null value removes the entry
			// instead of storing it.
			valueCache.remove(fieldName);
		}
	}

	/**
	 * 取值
	 * @param fieldName 字段名称
	 * @return 字段值
	 */
	protected Object getCached(String fieldName) {
		return valueCache == null ? null : valueCache.get(fieldName);
	}

	/**
	 * 获取 校验码值
	 * @return 校验码值
	 */
	public String getCheckKey() {
		//判断为空值
		if (data == null) {
			return null;
		} else {
			//缓存字段名
			String cachedFieldName = "checkKey";
			//缓存字段值
			Object cached = getCached(cachedFieldName);
			// Null results are never cached, so a missing check key is looked up in data again on
			// every call.
			if(cached != null) {
				return (String)cached;
			} else {
				//获取字段值
				String fieldValue = getCheckKey(data);
				// getCheckKey(data) may also rename "k" to "checkKey" inside data before the value
				// is cached.
				putCached(cachedFieldName, fieldValue);
				return fieldValue != null ? fieldValue : null;
			}
		}
	}

	/**
	 * 获取 间隔值
	 *  @return 间隔值
	 */
	public int getInterval() {
		//判断为空值
		if (data == null) {
			// Both missing data and a missing or unconvertible interval give 0.
			return 0;
		} else {
			//缓存字段值
			Object cached = getCached("interval");
			if(cached != null) {
				//返回缓存字段值
				return ((Integer)cached).intValue();
			} else {
				//获取字段值
				Integer fieldValue = getInterval(data);
				putCached("interval", fieldValue);
				//返回结果
				return fieldValue != null ? fieldValue.intValue() : 0;
			}
		}
	}
	

	/**
	 * 将对象的短key映射成长key
	 * @param jsonObject 被映射的对象
	 * @param cloneData true为克隆数据
	 * @return 映射后的map
	 */
	public JSONObject mapKeysToLong(JSONObject jsonObject, boolean cloneData) {
		if(jsonObject == null) {
			return jsonObject;
		}
		//遍历对象map
		JSONObject newObject = new JSONObject();
		try {
			//获取迭代器
			Iterator<String> it = jsonObject.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				String longKey = toLongKey(key);
				// Unknown keys keep their name: "i" becomes "interval", and "interval" itself
				// stays "interval".
				if(longKey == null) {
					longKey = key;
				}
				newObject.put(longKey, jsonObject.get(key));
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return newObject;
	}
	

	/**
	 * 转成长key
	 * @param key 要转的key
	 * @return long key
	 */
	public String toLongKey(String key) {
		SettingsData.initKeyMaps();
		String longKey = longKeys.get(key);
		return longKey != null ? longKey : null;
	}

	/**
	 * 获取 级别值
	 * @return 级别值
	 */
	public int getLevel() {
		//判断为空值
		if (data == null) {
			return 0;
		} else {
			//缓存字段值
			Object cached = getCached("level");
			if(cached != null) {
				//返回缓存字段值
				return ((Integer)cached).intValue();
			} else {
				//获取字段值
				Integer fieldValue = getLevel(data);
				putCached("level", fieldValue);
				//返回结果
				return fieldValue != null ? fieldValue.intValue() : 0;
			}
		}
	}
	

	/**
	 * 确保JSON对象正确
	 */
	protected void ensureData() {
		if(data == null) {
			data = new JSONObject();
		}
	}

	/**
	 *清空 数据缓存
	 */
	protected void clearCache() {
		if(valueCache != null) {
			valueCache.clear();
		}
	}

	@Override
	public Object clone() {
		// Copies through convertFrom with cloneData, so the copy owns a separate top-level object.
		// The value cache is not carried over, and null data gives a copy whose data is also null.
		return new SettingsData(data, false, true);
	}

	@Override
	public boolean convertFrom(Object object, boolean toLongKey) {
		return convertFrom(object, toLongKey, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean toLongKey, boolean cloneData) {
		//判断为不正确值
		if (object == null) {
			return false;
		} else {
			//标识是否已更新
			dirty = false;
			if(object instanceof JSONObject) {
				//清空数据缓存
				clearCache();
				JSONObject map = (JSONObject)object;
				if(toLongKey) {
					//设置数据
					this.data = mapKeysToLong(map, cloneData);
				} else {
					// Without cloneData the instance keeps the caller's object, so later edits on
					// either side are seen by both. The cache was cleared first, so no stale
					// values survive.
					this.data = cloneData ? map.clone() : map;
				}
				return true;
			} else if(object instanceof JsonConvertible) {
				clearCache();
				//转成JSON对象
				data = (JSONObject) ((JsonConvertible)object)._getAsObject(false, cloneData);
				return true;
			} else if (object instanceof String) {
				// Only text whose first character is "{" is parsed. Other strings, including ones
				// with leading whitespace, fall through to false and leave data and cache as they
				// were. Malformed JSON after "{" makes fastjson throw, after the cache has already
				// been cleared.
				String s = (String) object;
				//判断是否以{开头
				if (s.startsWith("{")) {
					//清空数据缓存
					clearCache();
					//JSON对象
					JSONObject jsonObject = JSONObject.parseObject(s);
					if (toLongKey) {
						//设置数据
						data = mapKeysToLong(jsonObject, cloneData);
					}else {
						//设置数据
						data = cloneData ? jsonObject.clone(): jsonObject;
					}
					return true;
				} 
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
		// as "$ref" references.
		return data == null ? "{}" : JSON
				.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
	}

}
