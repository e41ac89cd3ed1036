/*
 * Wraps a message of type 107 around the inherited json object, with typed access to content,
 * dealId, dealStatus and hidden. Each getter checks getCached first. Otherwise it calls the
 * matching static extractor, which reads the long key from json and converts it with
 * JsonConverter; the result is stored with putCache, and a null becomes a default. convertFrom
 * replaces json and calls clearCache, so values read before a replacement are not reused
 * afterwards. The alias maps built by initMaps map six keys to themselves; toShortKeys and
 * toLongKeys delegate to Message2.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

/**
 * 消息类型为107的消息，包含content、dealId、dealStatus、hidden等字段
 * 
 */
public class DealMessage extends Message2 implements JsonConvertible, RpcJsonSource {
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
	
	public DealMessage() {
		super();
		// json starts with msgType 107 and flag 4.
		ensureJson();
	}

	public DealMessage(JSONObject inJson, boolean convertKey, boolean cloneRequired) {
		this();
		// A non-null inJson fully replaces the defaults; a null one leaves them.
		convertFrom(inJson, convertKey, cloneRequired);
	}

	/**
	 * 将数据还原为DealMessage对象
	 * 
	 * @param inData 为JSONObject、JsonConvertible或JSON字符串
	 * @param convertKey 若为true则将缩写key转换为完整key
	 * @param cloneRequired 若为true则对数据进行拷贝
	 * @return 以转换的对象，失败则返回null
	 */
	public static DealMessage fromObject(Object inData, boolean convertKey, boolean cloneRequired) {
		DealMessage outData = new DealMessage();
		// Null is returned for null input, a type convertFrom does not accept, or a String whose
		// first character is not '{'.
		return outData.convertFrom(inData, convertKey, cloneRequired) ? outData : null;
	}

	/**
	 * 将Json对象字符串还原为DealMessage对象
	 * 
	 * @param jsonStr
	 *            为字符串
	 * @return 如果成功则返回还原后的对象。失败则返回null
	 */
	public static DealMessage fromJson(String jsonStr) {
		// No key conversion and no copy: the parsed object becomes json directly.
		return fromObject(jsonStr, false, false);
	}

	/**
	 * 从JSONObject中提取content字段， 并实行类型转换
	 */
	public static String extractContent(JSONObject json) {
		String content = null;
		try {
			// Only the long key is read, and json is not modified.
			content = (String) JsonConverter.convert(json == null ? null : json.get("content"), String.class, null, 0, false);
		} catch (Exception e) {
			// TODO 异常截获，可以区分不同的异常记录不同的提示语和日志。
			e.printStackTrace();
		}
		return content;
	}
	/**
	 * 从JSONObject中提取dealId字段， 并实行类型转换
	 */
	public static Long extractDealId(JSONObject json) {
		Long dealId = null;
		try {
			// A failed conversion or a failed cast to Long is printed, and null is returned.
			dealId = (Long) JsonConverter.convert(json == null ? null : json.get("dealId"), Long.class, null, 0, false);
		} catch (Exception e) {
			// TODO 异常截获，可以区分不同的异常记录不同的提示语和日志。
			e.printStackTrace();
		}
		return dealId;
	}
	/**
	 * 从JSONObject中提取dealStatus字段， 并实行类型转换
	 */
	public static Integer extractDealStatus(JSONObject json) {
		Integer dealStatus = null;
		try {
			// Errors are handled the same way: printed, with null as the result.
			dealStatus = (Integer) JsonConverter.convert(json == null ? null : json.get("dealStatus"), Integer.class, null, 0, false);
		} catch (Exception e) {
			// TODO 异常截获，可以区分不同的异常记录不同的提示语和日志。
			e.printStackTrace();
		}
		return dealStatus;
	}
	/**
	 * 从JSONObject中提取hidden字段， 并实行类型转换
	 */
	public static Boolean extractHidden(JSONObject json) {
		Boolean hidden = null;
		try {
			// A value that cannot be made a Boolean yields null, which isHidden turns into false.
			hidden = (Boolean) JsonConverter.convert(json == null ? null : json.get("hidden"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			// TODO 异常截获，可以区分不同的异常记录不同的提示语和日志。
			e.printStackTrace();
		}
		return hidden;
	}

	/**
	 * 初始化静态的字段数据对应表
	 */
	private static void initMaps() {
		synchronized (DealMessage.class) {
			// All four maps are built together once under the class lock, with fieldTypes as the
			// marker.
			if (fieldTypes == null) {
				// 初始化各种数据对应关系
				argTypes = new HashMap<String, Class<?>[]>();// 参数类型数组
				fieldTypes = new HashMap<String, Class<?>>();// 字段对应的数据类型
				keyToAlias = new HashMap<String, String>();// 完整字段到简写的映射
				aliasToKey = new HashMap<String, String>();// 简写到完整字段的映射

				// 建立 Key 和 别名对应
				keyToAlias.put("content", "content");
				keyToAlias.put("dealId", "dealId");
				keyToAlias.put("dealStatus", "dealStatus");
				keyToAlias.put("hidden", "hidden");
				keyToAlias.put("mPoint", "mPoint");
				keyToAlias.put("shopId", "shopId");
				aliasToKey.put("content", "content");
				aliasToKey.put("dealId", "dealId");
				aliasToKey.put("dealStatus", "dealStatus");
				aliasToKey.put("hidden", "hidden");
				aliasToKey.put("mPoint", "mPoint");
				aliasToKey.put("shopId", "shopId");
				fieldTypes.put("content", String.class);
				fieldTypes.put("dealId", long.class);
				fieldTypes.put("dealStatus", int.class);
				fieldTypes.put("hidden", boolean.class);
				fieldTypes.put("mPoint", int.class);
				fieldTypes.put("shopId", String.class);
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
            // With null json, ensureJson supplies the defaults, which are returned without short
            // keys.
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
	 * 将DealMessage对象转化为json对象, 字段名为缩写。
	 * @param from 原始的json对象，字段名必须为完整的长字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为缩写
	 */
	
	@Override
	public JSONObject toShortKeys(JSONObject from, boolean cloneRequired) {
		// Whole-object renaming is left to Message2; null passes through.
		if (from != null) return super.toShortKeys(from, cloneRequired);
		return from;
	}
	
	@Override
	public String toShortKey(String key) {
		initMaps();
		// This class's map is checked first, and only misses reach Message2.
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
			// A null source means this object copies from itself.
			from = this;
		}
		tmp = from._getAsObject(true);
		// The short-key form is turned back into long keys by convertFrom with shortKey true.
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
			// A null from readFlag is stored, and 4 is returned in its place.
			result = readFlag(json);// 调用父类的方法
			this.putCache("flag", result);
			return result == null ? 4 : result;
		}
	}

	/**
	 * 将DealMessage对象缩写字段转化为完整长字段
	 * @param from 原始的json对象，字段名必须为缩写字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为长字段
	 */
	
	@Override
	public JSONObject toLongKeys(JSONObject from, boolean cloneRequired) {
		// Delegates to Message2; a null input comes back as null.
		if (from != null) return super.toLongKeys(from, cloneRequired);
		return from;
	}
	
	@Override
	public String toLongKey(String key) {
		initMaps();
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
		// The new message takes JSONObject.clone() of json, with no key conversion.
		return new DealMessage(json, false, true);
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
			// The dirty flag is reset even if the input is then rejected.
			this.dirty = false;
			if (inData instanceof JSONObject) {
				// 清空缓存数据
				this.clearCache();
				JSONObject inputJson = (JSONObject) inData;
				if (shortKey) {
					json = this.toLongKeys(inputJson, cloneRequired);
				} else {
					// Without a clone, the caller's JSONObject and this message share the same
					// data.
					json = cloneRequired ? inputJson.clone() : inputJson;
				}
				return true;
			} else if (inData instanceof JsonConvertible) {
				// 清空缓存数据
				this.clearCache();
				JsonConvertible inputBean = (JsonConvertible) inData;
				// The source gives its long-key form, so shortKey does not matter here.
				JSONObject inputJson = (JSONObject) inputBean._getAsObject(false, cloneRequired);
				json = inputJson;

				return true;
			} else if (inData instanceof String && ((String) inData).startsWith("{")) {
				// 清空缓存数据
				this.clearCache();
				// Parse errors from JSONObject.parseObject are not caught and reach the caller.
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
		return 107;
	}

	/**
	 * 确保这个数据对象里面至少有json对象
	 */
	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				// Written only into a new object; an existing json is never given these defaults.
				json.put("msgType", 107);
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

	/**
	 * 取出缓存的content字段
	 */
	public String getContent() {
		if (this.json == null) {
			return null;
		}
		String result = (String) this.getCached("content");
		if (result != null) {
			return result;
		} else {
			// extractContent reads the content key only; a value stored under another name is not
			// found.
			result = extractContent(json);
			this.putCache("content", result);
			return result == null ? null : result;
		}
	}

    /*-----------自定义字段------------*/
	/**
	 * 返回dealId字段
	 */
	public long getDealId() {
		if (this.json == null) {
			return 0L;
		}
		Long result = (Long) this.getCached("dealId");
		if (result != null) {
			return result;
		} else {
			// 0L is returned when extraction yields null, so a missing or unconvertible dealId
			// looks the same as 0.
			result = extractDealId(json);
			this.putCache("dealId", result);
			return result == null ? 0L : result;
		}
	}

	/**
	 * 返回dealStatus字段
	 */
	public int getDealStatus() {
		if (this.json == null) {
			return 0;
		}
		Integer result = (Integer) this.getCached("dealStatus");
		if (result != null) {
			return result;
		} else {
			// A null result is stored, and 0 is returned instead.
			result = extractDealStatus(json);
			this.putCache("dealStatus", result);
			return result == null ? 0 : result;
		}
	}

	/**
	 * 返回hidden字段
	 */
	public boolean isHidden() {
		if (this.json == null) {
			return false;
		}
		Boolean result = (Boolean) this.getCached("hidden");
		if (result != null) {
			return result;
		} else {
			// A null result is stored, and false is returned instead.
			result = extractHidden(json);
			this.putCache("hidden", result);
			return result == null ? false : result;
		}
	}

	
	@Override
	public String toString() {
		// A null json gives {}. fastjson writes shared references in full instead of as $ref.
		String jsonString = this.json == null ? "{}"
				: JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
		return jsonString;
	}
}
