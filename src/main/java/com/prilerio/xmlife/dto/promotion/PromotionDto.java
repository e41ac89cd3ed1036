/*
 * Wraps a JSONObject describing a promotion and reads its ruleId, promotionId, ruleName,
 * displayedPrice, startTime, endTime, effectType and crazyBuyingSoldRate keys through typed
 * getters. Each getter checks json, then the extras cache, then calls its static extract method
 * and caches a non-null result. convertFrom replaces json and empties that cache. String getters
 * and getCrazyBuyingSoldRate return null for a missing value, while the int and long getters
 * return 0.
 */
package com.prilerio.xmlife.dto.promotion;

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
 * 活动促销信息
 */
public class PromotionDto implements JsonConvertible, RpcJsonSource {

	public PromotionDto() {
		Class<Hack> c = Hack.class;
	}

	public PromotionDto(JSONObject json, boolean copy, boolean completeCopy) {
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
	 * Per-instance cache of converted values by key. It is lazily created, never holds null and is
	 * cleared on each accepted convertFrom; direct edits to json are not reflected until then.
	 */
	private ConcurrentHashMap<String, Object> extras = null;

	/**
	 * @return the ruleId
	 */
	public static String extractRuleId(JSONObject json) {
		try {
			// A null json becomes a null argument to the converter, and the result is cast to
			// String. Any failure, including a wrong cast, is printed and returned as null.
			return (String) JsonConverter.convert(json == null ? null : json.get("ruleId"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the promotionId
	 */
	public static String extractPromotionId(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("promotionId"), String.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the ruleName
	 */
	public static String extractRuleName(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("ruleName"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the displayedPrice
	 */
	public static Integer extractDisplayedPrice(JSONObject json) {
		try {
			// Same pattern with an Integer cast; the caller decides what a null result means.
			return (Integer) JsonConverter.convert(json == null ? null : json.get("displayedPrice"), Integer.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the startTime
	 */
	public static Long extractStartTime(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("startTime"), Long.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the endTime
	 */
	public static Long extractEndTime(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("endTime"), Long.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the effectType
	 */
	public static String extractEffectType(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("effectType"), String.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the crazyBuyingSoldRate
	 */
	public static Integer extractCrazyBuyingSoldRate(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("crazyBuyingSoldRate"),
					Integer.class, null, 0, false);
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
		// ensureJson stores the new empty object, so later non-cloned reads return the same
		// instance the caller received.
		if (json == null) {
			this.ensureJson();
			if (deepClone) {
				return json.clone();
			} else {
				return json;
			}
		}
		// For non-null json both branches depend only on deepClone.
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
		// Not guarded by ensureJson, so this is null before any data is loaded.
		return json;
	}

	/**
	 * @return the crazyBuyingSoldRate
	 */
	public Integer getCrazyBuyingSoldRate() {
		// Stays a nullable Integer, so a missing rate is distinguishable from 0, unlike
		// getDisplayedPrice.
		if (json == null) {
			return null;
		}
		Integer temp = (Integer) getExtra("crazyBuyingSoldRate");
		if (temp != null) {
			return temp;
		}
		temp = extractCrazyBuyingSoldRate(this.json);
		putExtra("crazyBuyingSoldRate", temp);
		return temp != null ? temp : null;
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
		// Null values remove the key because ConcurrentHashMap cannot store null; a null first
		// value does not allocate the map.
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
	 * @return the displayedPrice
	 */
	public int getDisplayedPrice() {
		// For {"displayedPrice":1999} the first call extracts and caches 1999, and later calls
		// skip extraction. A missing or unconvertible value returns 0 and is re-extracted each
		// call because null is not cached.
		if (json == null) {
			return 0;
		}
		Integer temp = (Integer) getExtra("displayedPrice");
		if (temp != null) {
			return temp;
		}
		temp = extractDisplayedPrice(this.json);
		putExtra("displayedPrice", temp);
		return temp == null ? 0 : temp;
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
	 * @return the effectType
	 */
	public String getEffectType() {
		if (json == null) {
			return null;
		}
		String temp = (String) getExtra("effectType");
		if (temp != null) {
			return temp;
		}
		temp = extractEffectType(this.json);
		putExtra("effectType", temp);
		return temp != null ? temp : null;
	}

	/***
	 * 以内部json的复制创建新对象
	 */
	@Override
	public Object clone() {
		// Routed through convertFrom with deepCopy true, so the new object holds a clone; null
		// json stays null in the copy.
		return new PromotionDto(this.json, false, true);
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
		// Set before type checks, so any non-null input, accepted or not, clears dirty.
		this.dirty = false;
		if (obj instanceof JSONObject) {
			this.clearExtras();
			JSONObject inputJson = (JSONObject) obj;
			// Either branch stores a clone only when deepCopy is true, otherwise the caller's
			// object itself.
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
			// Input must start with '{' exactly; other strings return false and leave json and
			// extras untouched.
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
	 * @return the endTime
	 */
	public long getEndTime() {
		// A result of 0 covers no json, a missing key and a failed conversion alike.
		if (json == null) {
			return 0L;
		}
		Long temp = (Long) getExtra("endTime");
		if (temp != null) {
			return temp;
		}
		temp = extractEndTime(this.json);
		putExtra("endTime", temp);
		return temp == null ? 0L : temp;
	}

	/**
	 * @return the promotionId
	 */
	public String getPromotionId() {
		if (json == null) {
			return null;
		}
		String temp = (String) getExtra("promotionId");
		if (temp != null) {
			return temp;
		}
		temp = extractPromotionId(this.json);
		putExtra("promotionId", temp);
		return temp != null ? temp : null;
	}

	/**
	 * @return the ruleId
	 */
	public String getRuleId() {
		if (json == null) {
			return null;
		}
		String temp = (String) getExtra("ruleId");
		if (temp != null) {
			return temp;
		}
		temp = extractRuleId(this.json);
		putExtra("ruleId", temp);
		return temp != null ? temp : null;
	}

	/**
	 * @return the ruleName
	 */
	public String getRuleName() {
		if (json == null) {
			return null;
		}
		String temp = (String) getExtra("ruleName");
		if (temp != null) {
			return temp;
		}
		temp = extractRuleName(this.json);
		putExtra("ruleName", temp);
		return temp != null ? temp : null;
	}

	/**
	 * @return the startTime
	 */
	public long getStartTime() {
		if (json == null) {
			return 0L;
		}
		Long temp = (Long) getExtra("startTime");
		if (temp != null) {
			return temp;
		}
		temp = extractStartTime(this.json);
		putExtra("startTime", temp);
		return temp == null ? 0L : temp;
	}

	protected void ensureJson() {
		// Only _getAsObject triggers this lazy creation; getters and _getRpcJSONObject leave json
		// null.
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
		// Reference detection is disabled, so objects reachable twice are serialized twice rather
		// than as reference markers.
		return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
