/*
 * Wraps one JSONObject holding a message record and offers typed read-only getters for its amount,
 * content, createTime, destinationType, refId and refIdType keys. The constructor or convertFrom
 * loads data; either call replaces the wrapped json and empties the per-instance extras cache.
 * Each getter converts its key through the matching static extract method and keeps any non-null
 * result in extras. _getAsObject, _getRpcJSONObject and toString hand the json back out, either by
 * reference or as a clone.
 */
package com.prilerio.xmlife.dto.payment;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息
 */
public class MessageDto implements JsonConvertible, RpcJsonSource {

	public MessageDto() {
		Class<Hack> c = Hack.class;
	}

	public MessageDto(JSONObject json, boolean copy, boolean completeCopy) {
		this();
		this.convertFrom(json, copy, completeCopy);
		Class<Hack> c = Hack.class;
	}

	private static HashMap<String, Class<?>[]> paramTypesCache = null;

	private static HashMap<String, Class<?>> classCache = null;

	private static HashMap<String, String> nameCache = null;

	private static HashMap<String, String> aliasCache = null;

	protected JSONObject json;
	protected boolean dirty;
	/**
	 * Cache of converted getter values, keyed by JSON key name. It is created on the first
	 * non-null put and emptied whenever convertFrom accepts new input, so edits made directly to
	 * json are not seen until then.
	 */
	private ConcurrentHashMap<String, Object> extras = null;

	/**
	 * @return the amount
	 */
	public static Integer extractAmount(JSONObject json) {
		// Passes null to the converter when json is null and casts whatever comes back. Any
		// exception, including a failed cast, is printed and turned into null; every extract
		// method follows this pattern for its own key and type.
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("amount"), Integer.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the content
	 */
	public static String extractContent(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("content"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the createTime
	 */
	public static Long extractCreateTime(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("createTime"), Long.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the destinationType
	 */
	public static Integer extractDestinationType(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("destinationType"), Integer.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the refId
	 */
	public static Long extractRefId(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("refId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the refIdType
	 */
	public static Integer extractRefIdType(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("refIdType"), Integer.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将内部json返回给外部使用
	 * 
	 * @param defaultToReference
	 *        为true时经cloneIfNeeded返回
	 */
	@Override
	public Object _getAsObject(boolean defaultToReference) {
		return _getAsObject(defaultToReference, false);
	}

	/**
	 * 将内部json返回给外部使用
	 * 
	 * @param defaultToReference
	 *        为true时经cloneIfNeeded返回
	 * @param deepClone
	 *        是否复制
	 */
	@Override
	public Object _getAsObject(boolean defaultToReference, boolean deepClone) {
		// With no json yet, an empty JSONObject is created and stored first, so a non-cloned
		// result is this instance's own object.
		if (json == null) {
			this.ensureJson();
			if (deepClone) {
				return json.clone();
			} else {
				return json;
			}
		}
		// For a non-null json both branches give the same result: json itself, or a clone when
		// deepClone is true.
		if (defaultToReference) {
			return cloneIfNeeded(json, deepClone);
		} else {
			if (deepClone) {
				return json.clone();
			} else {
				return json;
			}
		}
	}

	/**
	 * 返回数据默认展示对象
	 */
	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * 返回可以直接用于发起RPC请求的JSON对象
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Unlike _getAsObject this does not create json, so it returns null until data is loaded.
		return json;
	}

	/**
	 * @return the amount
	 */
	public int getAmount() {
		// The cache is checked first. For {"amount":500}, the first call extracts 500 and stores
		// it, and later calls return the cached 500. A missing or unconvertible key yields 0 and,
		// since null is never cached, is extracted again on every call.
		if (json == null) {
			return 0;
		}
		Integer temp = (Integer) getExtra("amount");
		if (temp != null) {
			return temp;
		}
		temp = extractAmount(this.json);
		putExtra("amount", temp);
		return temp == null ? 0 : temp;
	}

	/**
	 * 根据需要克隆一个子JSONObject
	 */
	public JSONObject cloneIfNeeded(JSONObject json, boolean cloneFlag) {
		if (json == null) {
			return json;
		}
		if (cloneFlag) {
			return json.clone();
		}
		return json;
	}

	protected Object getExtra(String name) {
		return extras == null ? null : extras.get(name);
	}

	protected void putExtra(String name, Object val) {
		// ConcurrentHashMap rejects null values, so a null removes the key instead, and the map is
		// only allocated once a non-null value arrives.
		if (extras == null) {
			if (val == null) {
				return;
			}
			extras = new ConcurrentHashMap<String, Object>();
		}
		if (val != null) {
			extras.put(name, val);
		} else {
			extras.remove(name);
		}
	}

	/**
	 * 根据需要克隆传入的JSONObject
	 */
	public JSONObject cloneIfNeededCopy(JSONObject json, boolean cloneFlag) {
		if (json == null) {
			return json;
		}
		if (cloneFlag) {
			return json.clone();
		}
		return json;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		if (json == null) {
			return null;
		}
		String temp = (String) getExtra("content");
		if (temp != null) {
			return temp;
		}
		temp = extractContent(this.json);
		putExtra("content", temp);
		return temp != null ? temp : null;
	}

	/**
	 * @return the createTime
	 */
	public long getCreateTime() {
		if (json == null) {
			return 0L;
		}
		Long temp = (Long) getExtra("createTime");
		if (temp != null) {
			return temp;
		}
		temp = extractCreateTime(this.json);
		putExtra("createTime", temp);
		return temp == null ? 0L : temp;
	}

	/***
	 * 以内部json的复制创建新对象
	 */
	@Override
	public Object clone() {
		// Goes through convertFrom with deepCopy true, so the copy holds a clone of json; a null
		// json leaves the copy with null json.
		return new MessageDto(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object obj, boolean fromClone) {
		return convertFrom(obj, fromClone, false);
	}

	/**
	 * 传入的对象可以为JSONObject、JsonConvertible对象或JSON字符串
	 * 
	 * @param obj
	 *        参数对象
	 * @param fromClone
	 *        传入json是否为copy
	 * @param deepCopy
	 *        是否复制
	 */
	@Override
	public boolean convertFrom(Object obj, boolean fromClone, boolean deepCopy) {
		// Null input is rejected before any state changes, but any other input resets dirty even
		// if it is then rejected.
		if (obj == null) {
			return false;
		}
		this.dirty = false;
		if (obj instanceof JSONObject) {
			this.clearExtras();
			JSONObject inputJson = (JSONObject) obj;
			// Both paths end the same way: a clone when deepCopy is true, otherwise the caller's
			// own object.
			if (fromClone) {
				this.json = cloneIfNeededCopy(inputJson, deepCopy);
			} else {
				if (deepCopy) {
					this.json = inputJson.clone();
				} else {
					this.json = inputJson;
				}
			}
			return true;
		}
		if (obj instanceof JsonConvertible) {
			this.clearExtras();
			// 些处使用默认转换对象
			this.json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, deepCopy);
			return true;
		}
		if (obj instanceof String) {
			String objStr = (String) obj;
			// Only text whose first character is a brace is parsed. For example, " {}" with a
			// leading space returns false and keeps the current json and cache; malformed JSON
			// makes parseObject throw.
			if (objStr.startsWith("{")) {
				this.clearExtras();
				JSONObject inputJson = JSONObject.parseObject(objStr);
				if (fromClone) {
					this.json = cloneIfNeededCopy(inputJson, deepCopy);
				} else {
					if (deepCopy) {
						this.json = inputJson.clone();
					} else {
						this.json = inputJson;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the destinationType
	 */
	public int getDestinationType() {
		if (json == null) {
			return 0;
		}
		Integer temp = (Integer) getExtra("destinationType");
		if (temp != null) {
			return temp;
		}
		temp = extractDestinationType(this.json);
		putExtra("destinationType", temp);
		return temp == null ? 0 : temp;
	}

	/**
	 * @return the refId
	 */
	public long getRefId() {
		if (json == null) {
			return 0L;
		}
		Long temp = (Long) getExtra("refId");
		if (temp != null) {
			return temp;
		}
		temp = extractRefId(this.json);
		putExtra("refId", temp);
		return temp == null ? 0L : temp;
	}

	/**
	 * @return the refIdType
	 */
	public int getRefIdType() {
		if (json == null) {
			return 0;
		}
		Integer temp = (Integer) getExtra("refIdType");
		if (temp != null) {
			return temp;
		}
		temp = extractRefIdType(this.json);
		putExtra("refIdType", temp);
		return temp == null ? 0 : temp;
	}

	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
		}
	}

	protected void clearExtras() {
		if (this.extras != null) {
			this.extras.clear();
		}
	}

	@Override
	public String toString() {
		if (json == null) {
			return "{}";
		}
		// DisableCircularReferenceDetect writes a repeated object in full at each place instead of
		// as a reference marker.
		return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
