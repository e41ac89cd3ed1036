/*
 * Wraps a message of type 111 around the inherited fastjson json object, whose one custom field is
 * content, written in short form as ct. Objects come from the constructors or from
 * fromObject/fromJson, and all of them go through convertFrom, which replaces json and calls
 * clearCache. getContent and getFlag check getCached first and store what they read with putCache.
 * toShortKeys and toLongKeys rename keys through static alias maps that initMaps fills lazily
 * under the class lock, and fall back to Message2 for any key they don't map.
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
 * 消息类型为111的消息，包含content字段
 * 
 */
public class ContentMessage2 extends Message2 implements JsonConvertible, RpcJsonSource {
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
	
	/**
	 * ensureJson runs after super(), so json holds msgType 111 and flag 4 before any other method
	 * is called.
	 */
	public ContentMessage2() {
		super();
		ensureJson();
	}

	/**
	 * When inJson is non-null the defaults from this() are replaced as a whole, not merged with
	 * it. When inJson is null, convertFrom returns false and the defaults stay.
	 */
	public ContentMessage2(JSONObject inJson, boolean convertKey, boolean cloneRequired) {
		this();
		convertFrom(inJson, convertKey, cloneRequired);
	}

	/**
	 * 将数据还原为ContentMessage2对象
	 * 
	 * @param inData 为JSONObject、JsonConvertible或JSON字符串
	 * @param convertKey 若为true则将缩写key转换为完整key
	 * @param cloneRequired 若为true则对数据进行拷贝
	 * @return 以转换的对象，失败则返回null
	 */
	public static ContentMessage2 fromObject(Object inData, boolean convertKey, boolean cloneRequired) {
		// A null result means convertFrom rejected the input: null, an unsupported type, or a
		// String not starting with '{' (a leading space counts).
		ContentMessage2 outData = new ContentMessage2();
		return outData.convertFrom(inData, convertKey, cloneRequired) ? outData : null;
	}

	/**
	 * 将Json对象字符串还原为ContentMessage2对象
	 * 
	 * @param jsonStr
	 *            为字符串
	 * @return 如果成功则返回还原后的对象。失败则返回null
	 */
	public static ContentMessage2 fromJson(String jsonStr) {
		// No key conversion happens here, so {"ct":"hi"} keeps ct in json. getContent still finds
		// it through the fallback in extractContent.
		return fromObject(jsonStr, false, false);
	}

	/**
	 * 从JSONObject中提取content字段， 并实行类型转换
	 */
	public static String extractContent(JSONObject json) {
		String content = null;
		try {
			Object v;
			if (json == null) {
				v = null;
			} else {
				v = json.get("content");
				// 若没找到则取简写字段
				if (v == null) {
					v = json.get("ct");
					if (v != null) {
						// The short key is renamed inside the passed object, so the caller's
						// JSONObject changes: {"ct":"hi"} becomes {"content":"hi"} and "hi" is
						// returned.
						json.put("content", v);
						json.remove("ct");
					}
				}
			}
			// Any exception from the conversion or the cast is printed and swallowed, and null is
			// returned.
			content = (String) JsonConverter.convert(v, String.class, null, 0, false);
		} catch (Exception e) {
			// TODO 异常截获，可以区分不同的异常记录不同的提示语和日志。
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 初始化静态的字段数据对应表
	 */
	private static void initMaps() {
		synchronized (ContentMessage2.class) {
			// fieldTypes serves as the initialization marker, so all four maps are created
			// together once, before any lookup reads them.
			if (fieldTypes == null) {
				// 初始化各种数据对应关系
				argTypes = new HashMap<String, Class<?>[]>();// 参数类型数组
				fieldTypes = new HashMap<String, Class<?>>();// 字段对应的数据类型
				keyToAlias = new HashMap<String, String>();// 完整字段到简写的映射
				aliasToKey = new HashMap<String, String>();// 简写到完整字段的映射

				// 建立 Key 和 别名对应
				keyToAlias.put("content", "ct");
				// The reverse entry must mirror the forward one, or a trip through toShortKeys and
				// then toLongKeys would leave ct instead of content.
				aliasToKey.put("ct", "content");
				fieldTypes.put("content", String.class);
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
        // With null json, the default from ensureJson is returned without shortening. Otherwise
        // short keys always yield a new object, and long keys are copied only when cloneRequired
        // is set.
        Object v = this.json;
        if (v == null) {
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
		// This is the live json reference, not a copy, so the caller can change this message's
		// data directly.
		return json;
	}

	/**
	 * 将ContentMessage2对象转化为json对象, 字段名为缩写。
	 * @param from 原始的json对象，字段名必须为完整的长字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为缩写
	 */
	
	@Override
	public JSONObject toShortKeys(JSONObject from, boolean cloneRequired) {
		if (from != null) {
			// A new top-level object is built whatever cloneRequired says, but its values are the
			// same references as in from. For example, {"content":"hi","flag":4} gives ct for
			// content, while flag keeps its name unless Message2 gives an alias.
			JSONObject to = new JSONObject();
			try {
				for (String k : from.keySet()) {
					String key = this.toShortKey(k);
					if (key == null) {
						key = k;
					}
					to.put(key, from.get(k));
				}
			} catch (JSONException e) {
				// After a JSONException, the partly filled object is still returned.
				e.printStackTrace();
			}
			from = to;
		}
		return from;
	}
	
	@Override
	public String toShortKey(String key) {
		initMaps();
		// This class's alias is used first. Only keys it doesn't map reach Message2.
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
			// A null argument makes the object re-read its own data through the short-key round
			// trip.
			from = this;
		}
		tmp = from._getAsObject(true);
		// The short form is mapped back with this class's aliasToKey, so json ends up as a new
		// top-level object.
		return convertFrom(tmp, true);
	}

	/**
	 * 取出缓存的flag字段
	 */
	
	@Override
	public int getFlag() {
		if (this.json == null) {
			// 4 is the same default flag that ensureJson writes.
			return 4;
		}
		Integer result = (Integer) this.getCached("flag");
		if (result != null) {
			return result;
		} else {
			result = readFlag(json);// 调用父类的方法
			this.putCache("flag", result);
			// When readFlag yields null, that null is stored, and 4 is returned in its place.
			return result == null ? 4 : result;
		}
	}

	/**
	 * 将ContentMessage2对象缩写字段转化为完整长字段
	 * @param from 原始的json对象，字段名必须为缩写字段
	 * @param cloneRequired 是否强制Clone数据
	 * @return 转化好的JSONObject，字段为长字段
	 */
	
	@Override
	public JSONObject toLongKeys(JSONObject from, boolean cloneRequired) {
		if (from != null) {
			JSONObject to = new JSONObject();
			try {
				for (String k : from.keySet()) {
					String key = this.toLongKey(k);
					if (key == null) {
						key = k;
					}
					// This mirrors toShortKeys with toLongKey. Keys with no mapping keep their
					// name, so {"ct":"hi"} becomes {"content":"hi"}.
					to.put(key, from.get(k));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			from = to;
		}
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
		// The copy comes from JSONObject.clone() with no key conversion. If json were null,
		// convertFrom would reject it and the new object would keep its own defaults.
		return new ContentMessage2(json, false, true);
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
			// dirty is reset before the type checks, so it is cleared even when the input is then
			// rejected.
			this.dirty = false;
			// JSONObject is tested before JsonConvertible, so a value that is both is taken as raw
			// JSON.
			if (inData instanceof JSONObject) {
				// 清空缓存数据
				this.clearCache();
				JSONObject inputJson = (JSONObject) inData;
				if (shortKey) {
					json = this.toLongKeys(inputJson, cloneRequired);
				} else {
					// Without cloneRequired, the caller's object is shared, and later changes on
					// either side show in both.
					json = cloneRequired ? inputJson.clone() : inputJson;
				}
				return true;
			} else if (inData instanceof JsonConvertible) {
				// 清空缓存数据
				this.clearCache();
				JsonConvertible inputBean = (JsonConvertible) inData;
				// shortKey is ignored on this branch: the source gives its long-key form, copied
				// only when cloneRequired is set.
				JSONObject inputJson = (JSONObject) inputBean._getAsObject(false, cloneRequired);
				json = inputJson;

				return true;
			} else if (inData instanceof String && ((String) inData).startsWith("{")) {
				// 清空缓存数据
				this.clearCache();
				// Parse errors from fastjson are not caught here; they reach the caller.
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
		return 111;
	}

	/**
	 * 确保这个数据对象里面至少有json对象
	 */
	@Override
	protected void ensureJson() {
		// Only a null json gets defaults. An existing object is left untouched, even if it lacks
		// msgType or flag.
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				json.put("msgType", 111);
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
			// Extraction may rename ct to content inside json before the result is stored with
			// putCache.
			result = extractContent(json);
			this.putCache("content", result);
			return result == null ? null : result;
		}
	}

	
	@Override
	public String toString() {
		String jsonString = this.json == null ? "{}"
				: JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
		return jsonString;
	}
}
