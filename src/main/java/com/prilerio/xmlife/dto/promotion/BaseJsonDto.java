/*
 * Holds one JSONObject and implements the JsonConvertible and RpcJsonSource contract around it
 * without any typed getters. convertFrom or the three-argument constructor sets json. _getAsObject
 * and _getRpcJSONObject hand it out by reference or as a clone, and toString serializes it.
 */
package com.prilerio.xmlife.dto.promotion;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class BaseJsonDto implements JsonConvertible, RpcJsonSource {

	public BaseJsonDto() {
		Class<Hack> c = Hack.class;
	}

	/**
	 * copy maps to fromClone and completeCopy to deepCopy. convertFrom's boolean result is
	 * ignored, so null or unsupported input leaves json null.
	 */
	public BaseJsonDto(JSONObject json, boolean copy, boolean completeCopy) {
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
	private ConcurrentHashMap<String, Object> extras = null;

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
		if (json == null) {
			// Creates and stores an empty JSONObject so the caller gets, or clones, this
			// instance's own object rather than null.
			this.ensureJson();
			if (deepClone) {
				return json.clone();
			} else {
				return json;
			}
		}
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
		// Returns null when nothing has been loaded, because ensureJson is not called here.
		return json;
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

	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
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

	protected void clearExtras() {
		if (this.extras != null) {
			this.extras.clear();
		}
	}

	/***
	 * 以内部json的复制创建新对象
	 */
	@Override
	public Object clone() {
		// Always builds a plain BaseJsonDto, even on a subclass instance, holding a clone of json
		// or null json if none was loaded.
		return new BaseJsonDto(this.json, false, true);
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
		if (obj == null) {
			return false;
		}
		// dirty is reset before the type checks, so even rejected non-null input clears it.
		this.dirty = false;
		if (obj instanceof JSONObject) {
			this.clearExtras();
			JSONObject inputJson = (JSONObject) obj;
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
		// A source without json has an empty one created inside it, which this instance then
		// shares unless deepCopy is set.
		if (obj instanceof JsonConvertible) {
			this.clearExtras();
			// 些处使用默认转换对象
			this.json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, deepCopy);
			return true;
		}
		if (obj instanceof String) {
			String objStr = (String) obj;
			// Requires '{' as the very first character, so leading whitespace or a JSON array
			// returns false; a malformed object makes parseObject throw.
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

	@Override
	public String toString() {
		if (json == null) {
			return "{}";
		}
		// Circular-reference detection is off, so shared sub-objects are written out in full each
		// time.
		return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
