/*
 * Wraps a message of type 125 around the inherited json object, with one declared field, dealId,
 * whose short and long names are the same. Construction runs ensureJson and then convertFrom,
 * which replaces json and calls clearCache. getFlag checks getCached, then reads through readFlag
 * and stores the result with putCache. Key lookups try the static maps built by initKeyMaps under
 * the class lock and fall back to Message2, while whole-object renaming in toShortKeys and
 * toLongKeys is left to Message2.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

/**
 * 消息类型为125的消息，包含dealId字段
 * 
 */
public class DealIdMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	/**
	 * 参数类型表
	 */
	private static HashMap<String, Class<?>[]> argTypes = null;
	/**
	 * 字段对应的数据类型
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * 从完整字段名映射到简写
	 */
	private static HashMap<String, String> keyToAlias = null;
	/**
	 * 简写字段到完整字段的映射。
	 */
	private static HashMap<String, String> aliasToKey = null;
	
	public DealIdMessage() {
		super();
		// After this call json holds msgType 125 and flag 4.
		ensureJson();
	}

	public DealIdMessage(JSONObject inJson, boolean convertKey, boolean cloneRequired) {
		this();
		// A null inJson is rejected by convertFrom, which leaves the defaults in place. Any other
		// JSONObject replaces them completely.
		convertFrom(inJson, convertKey, cloneRequired);
	}

	/**
	 * 初始化静态的字段数据对应表
	 */
	private static void initKeyMaps() {
		synchronized (DealIdMessage.class) {
			// The null check on fieldTypes guards all four maps, so they are built together once.
			if (fieldTypes == null) {
				// 初始化各种数据对应关系
				argTypes = new HashMap<String, Class<?>[]>();// 参数类型数组
				fieldTypes = new HashMap<String, Class<?>>();// 字段对应的数据类型
				keyToAlias = new HashMap<String, String>();// 完整字段到简写的映射
				aliasToKey = new HashMap<String, String>();// 简写到完整字段的映射

				// 建立 Key 和 别名对应
				keyToAlias.put("dealId", "dealId");
				aliasToKey.put("dealId", "dealId");
				fieldTypes.put("dealId", long.class);
			}
		}
	}

    /* (non-Javadoc)
	 * @see com.prilerio.generic.convert.JsonConvertible#_getAsObject(boolean)
	 */
	
	@Override
    public Object _getAsObject(boolean isShortKey) {
        return _getAsObject(isShortKey, false);
    }

	/**
	 * 当前对象转换为JSONObject，或负责对象的完全拷贝
	 * @param isShortKey 若为true则对key进行缩写映射
	 * @param cloneRequired 若为true则强制copy
	 * @return 返回对应的JSONObject
	 */
	
    @Override
    public Object _getAsObject(boolean isShortKey, boolean cloneRequired) {
        Object v = this.json;
        if (v == null) {
            // A missing json is rebuilt with defaults and returned in long-key form, even when
            // isShortKey is true.
            this.ensureJson();
            v = cloneRequired ? this.json.clone() : this.json;
        } else if (isShortKey) {
            v = toShortKeys(this.json, cloneRequired);// 长字段自动生成短字段
        } else if (cloneRequired) {
            v = this.json.clone();
        }
        return v;
    }

	
	@Override
	public String _getDefalutField() {
		return null;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	/**
	 * 将DealIdMessage对象转化为json对象, 字段名为缩写。
	 * @param from 原始的json对象，字段名必须为完整的长字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为缩写
	 */
	
	@Override
	public JSONObject toShortKeys(JSONObject from, boolean cloneRequired) {
		// Renaming the whole object is delegated to Message2; a null from is returned as is.
		if (from != null) return super.toShortKeys(from, cloneRequired);
		return from;
	}
	
	@Override
	public String toShortKey(String key) {
		initKeyMaps();
		String result = keyToAlias.get(key);

		// 如果没找到就调用父类的方法
		if (result == null)
			result = super.toShortKey(key);

		return result;
	}

	
	@Override
	public boolean copyFrom(JsonConvertible from) {
		Object tmp = null;
		if (from == null) {
			// A null argument makes the object re-read its own data.
			from = this;
		}
		tmp = from._getAsObject(true);
		// The short form is converted back with shortKey true, so the keys pass through
		// toLongKeys.
		return convertFrom(tmp, true);
	}

	/**
	 * 取出缓存的flag字段
	 */
	
	@Override
	public int getFlag() {
		if (this.json == null) {
			return 4;
		}
		Integer result = (Integer) this.getCached("flag");
		if (result != null) {
			return result;
		} else {
			result = readFlag(json);// 调用父类的方法
			this.putCache("flag", result);
			// A null from readFlag is stored as is, and the caller gets 4, the same value
			// ensureJson writes.
			return result == null ? 4 : result;
		}
	}

	/**
	 * 将DealIdMessage对象缩写字段转化为完整长字段
	 * @param from 原始的json对象，字段名必须为缩写字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为长字段
	 */
	
	@Override
	public JSONObject toLongKeys(JSONObject from, boolean cloneRequired) {
		// A null from is returned as is; everything else goes to Message2.
		if (from != null) return super.toLongKeys(from, cloneRequired);
		return from;
	}
	
	@Override
	public String toLongKey(String key) {
		initKeyMaps();
		String result = aliasToKey.get(key);

		// 如果没找到就调用父类的方法
		if (result == null)
			result = super.toLongKey(key);

		return result;
	}

	/**
	 * 完整拷贝下json作为参数新建一个对象。
	 */
	
	@Override
	public Object clone() {
		// Copying goes through JSONObject.clone() with no key conversion.
		return new DealIdMessage(json, false, true);
	}

	@Override
	public boolean convertFrom(Object inData, boolean shortKey) {
		return this.convertFrom(inData, shortKey, false);
	}

	@Override
	public boolean convertFrom(Object inData, boolean shortKey, boolean cloneRequired) {
		if (inData == null) {
			return false;
		} else {
			// dirty is cleared before the type checks, so it also resets when the method returns
			// false.
			this.dirty = false;
			if (inData instanceof JSONObject) {
				// 清空缓存数据
				this.clearCache();
				JSONObject inputJson = (JSONObject) inData;
				if (shortKey) {
					json = this.toLongKeys(inputJson, cloneRequired);
				} else {
					// Without cloneRequired, json becomes the caller's own object, so changes on
					// either side are shared.
					json = cloneRequired ? inputJson.clone() : inputJson;
				}
				return true;
			} else if (inData instanceof JsonConvertible) {
				// 清空缓存数据
				this.clearCache();
				JsonConvertible inputBean = (JsonConvertible) inData;
				// On this branch shortKey has no effect; the source supplies long keys itself.
				JSONObject inputJson = (JSONObject) inputBean._getAsObject(false, cloneRequired);
				json = inputJson;

				return true;
			} else if (inData instanceof String && ((String) inData).startsWith("{")) {
				// 清空缓存数据
				this.clearCache();
				// Only text starting with '{' gets here. A parse failure is thrown to the caller.
				JSONObject inputJson = JSONObject.parseObject((String) inData);
				if (shortKey) {
					json = this.toLongKeys(inputJson, cloneRequired);
				} else {
					json = cloneRequired ? inputJson.clone() : inputJson;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public int getMsgType() {
		return 125;
	}

	/**
	 * 确保这个数据对象里面至少有json对象
	 */
	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				// This must agree with getMsgType, which also reports 125.
				json.put("msgType", 125);
				// 标志位缺省为4
				json.put("flag", 4);
			} catch (JSONException e) {
				// 忽略问题
				e.printStackTrace();
			}
		}
	}

	@Override
	public String toJsonString() {
		return toString();
	}

	
	@Override
	public String toString() {
		// A null json prints as {}. Otherwise fastjson writes repeated references in full rather
		// than as $ref.
		String jsonString = this.json == null ? "{}"
				: JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
		return jsonString;
	}
}
