package com.prilerio.xmlife.dto.promotion;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps a fastjson JSONObject. Typed getters convert a field on first read and cache the result
 * per instance. Unless cloned, the json is shared with whoever supplied it, so later outside edits
 * to a cached field are not seen until the cache is cleared.
 */
public class PromotionBanner implements JsonConvertible, RpcJsonSource {
	private static HashMap<String, Class<?>[]> elementTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> jsonKeys = null;
	
	protected JSONObject json;
	protected boolean dirty;
	
	private ConcurrentHashMap<String, Object> cache = null;
	
	public PromotionBanner() {
	}
	
	/**
	 * convert is passed on as the copy flag.
	 */
	public PromotionBanner(JSONObject json, boolean convert, boolean clone) {
		this();
		this.convertFrom(json, convert, clone);
	}
	

	/**
	 * Returns null when json is null, the key is absent, or conversion throws. The exception is
	 * printed and never rethrown.
	 */
	public static Integer parseHeight(JSONObject json) {
		Integer obj = null;
		try {
			obj = (Integer)JsonConverter.convert(json == null ? null : json.get("height"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static String parseImageId(JSONObject json) {
		String obj = null;
		try {
			obj = (String)JsonConverter.convert(json == null ? null : json.get("imageId"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Boolean parseIsVisible(JSONObject json) {
		Boolean obj = null;
		try {
			obj = (Boolean)JsonConverter.convert(json == null ? null : json.get("isVisible"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Integer parseWidth(JSONObject json) {
		Integer obj = null;
		try {
			obj = (Integer)JsonConverter.convert(json == null ? null : json.get("width"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * 返回 PromotionBanner 的内部 json 对象，不克隆。
	 * @param bCompatible true: 经 cloneIfNeeded 返回；false: 直接返回。两种情况都返回 json 对象本身。
	 * @return PromotionBanner 的内部 json 对象；如果 json 对象为空，则先创建空的 json 对象。
	 */
	@Override
	public Object _getAsObject(boolean bCompatible) {
		return _getAsObject(bCompatible, false);
	}
	
	/**
	 * 根据传入参数，返回 PromotionBanner 的内部 json 对象或其克隆。
	 * @param bCompatible true: 经 cloneIfNeeded 处理；false: 直接处理 json 对象。
	 * @param bClone true: 返回 json 对象的克隆，false 则返回 json 对象本身。
	 * @return PromotionBanner 的内部 json 对象；如果 json 对象为空，则先创建空的 json 对象。
	 */
	@Override
	public Object _getAsObject(boolean bCompatible, boolean bClone) {
		Object result = null;
		if(json == null) {
			this.ensureJson();
			// When json was null, a new empty object is created and stored, and bCompatible has no
			// effect.
			result = (bClone ? json.clone() : json);
		}
		else {
			result = (!bCompatible ? (bClone ? json.clone() : json) : this.cloneIfNeeded(json, bClone));
		}
		
		return result;
	}
	
	/**
	 * 获取 PromotionBanner 的默认字段。
	 * @return 没有默认字段，返回 null。
	 */
	@Override
	public String _getDefalutField() {
		return null;
	}
	
	/**
	 * 获取 PromotionBanner 的内部 json 对象
	 * @return PromotionBanner 的内部 json 对象
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Unlike _getAsObject, this returns null when no json has been set.
		return json;
	}
	
	/**
	 * 返回 PromotionBanner 的 height 属性值
	 * @return height 属性的 int 值，没有时为 0
	 */
	public int getHeight() {
		// A missing or unconvertible height reads as 0, the same as a stored 0.
		int result = 0;
		if(json == null) return result;
		
		Integer obj = (Integer)this.getCached("height");
		// A null from the cache means "not cached". Since putCached drops nulls, a missing or
		// unconvertible field is parsed again on every call.
		if(obj != null) {
			result = obj.intValue();
		}
		else {
			obj = PromotionBanner.parseHeight(json);
			this.putCached("height", obj);
			result = (obj != null ? obj.intValue() : 0);
		}
		
		return result;
	}
	
	
	/**
	 * 根据传入参数，返回原有 json 对象或其克隆
	 * @param originalJson 原有的 json 对象。
	 * @param clone 是否克隆。
	 * @return 原有的 json 对象或其克隆。
	 */
	public JSONObject cloneIfNeeded(JSONObject originalJson, boolean clone) {
		return (originalJson != null ? (clone ? originalJson.clone() : originalJson) : originalJson);
	}
	
	/**
	 * 根据字段的名称，返回缓存中已经转换好的字段值。
	 * @param name 需要获取的字段名称。
	 * @return 字段的值，如果字段已经被缓存，则直接返回缓存的值，否则返回 null。
	 */
	protected Object getCached(String name) {
		return (cache == null ? null : cache.get(name));
	}
	
	/**
	 * 将字段名和字段的值，放入缓存中；值为 null 时从缓存中移除。
	 * @param name 字段名。
	 * @param value 字段的值。
	 */
	protected void putCached(String name, Object value) {
		if(cache == null) {
			// No map is allocated just to record an absent value.
			if(value == null) return;
			cache = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null) {
			cache.put(name, value);
		}
		else {
			cache.remove(name);
		}
	}
	
	
	/**
	 * 根据传入参数，返回原有 json 对象或其克隆
	 * @param originalJson 原有的 json 对象。
	 * @param clone 是否克隆。
	 * @return 原有的 json 对象或其克隆。
	 */
	public JSONObject copyIfNeeded(JSONObject originalJson, boolean clone) {
		return (originalJson != null ? (clone ? originalJson.clone() : originalJson) : originalJson);
	}
	
	/**
	 * 返回 PromotionBanner 的 imageId 属性值
	 * @return imageId 属性的 String 值
	 */
	public String getImageId() {
		String result = null;
		if(json == null) return result;
		
		String obj = (String)this.getCached("imageId");
		if(obj != null) {
			result = obj;
		}
		else {
			obj = PromotionBanner.parseImageId(json);
			this.putCached("imageId", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 PromotionBanner 的 isVisible 属性值
	 * @return isVisible 属性的 boolean 值，没有时为 false
	 */
	public boolean isVisible() {
		boolean result = false;
		if(json == null) return result;
		
		Boolean obj = (Boolean)this.getCached("isVisible");
		if(obj != null) {
			result = obj.booleanValue();
		}
		else {
			obj = PromotionBanner.parseIsVisible(json);
			this.putCached("isVisible", obj);
			result = (obj != null ? obj.booleanValue() : false);
		}
		
		return result;
	}
	
	
	/**
	 * 复制当前 PromotionBanner，内部 json 对象被克隆。
	 * @return PromotionBanner 的克隆
	 */
	@Override
	public Object clone() {
		// The copy gets a cloned json and an empty cache, so its getters parse again on first
		// read.
		PromotionBanner obj = new PromotionBanner(json, false, true);
		return obj;
	}
	
	
	/**
	 * 将传入的参数转换为 json 对象，并返回是否成功。
	 * @param source 需要转换的对象，可以是 JSONObject 对象、JsonConvertible 对象或者是以 "{" 开头的 String，其它类型的对象或 null 将导致转换失败。
	 * @param clone 作为 copy 参数传入；不克隆。
	 * @return 是否转换成功。
	 */
	@Override
	public boolean convertFrom(Object source, boolean clone) {
		return convertFrom(source, clone, false);
	}
	
	/**
	 * 将传入的参数转换为 json 对象，并返回是否成功。
	 * @param source 需要转换的对象，可以是 JSONObject 对象、JsonConvertible 对象或者是以 "{" 开头的 String，其它类型的对象或 null 将导致转换失败。
	 * @param copy true: 经 copyIfNeeded 处理；false: 直接使用源对象（或其克隆）。
	 * @param clone 是否克隆。
	 * @return 是否转换成功。
	 */
	@Override
	public boolean convertFrom(Object source, boolean copy, boolean clone) {
		if(source == null) return false;
		
		// dirty is cleared for any non-null source, even one that is then rejected and leaves json
		// unchanged.
		dirty = false;
		if(source instanceof JSONObject) {
			// The cache is cleared before json is replaced, so no getter can return a value parsed
			// from the previous object.
			this.clearCache();
			
			JSONObject sourceJson = (JSONObject)source;
			if(copy) {
				// For a given clone flag both branches give the same result, so copy does not
				// change the outcome.
				json = copyIfNeeded(sourceJson, clone);
			}
			else {
				json = (clone ? sourceJson.clone() : sourceJson);
			}
			
			return true;
		}
		
		if(source instanceof JsonConvertible) {
			this.clearCache();
			
			// copy is ignored here. The source's own json, or a clone of it, becomes this object's
			// json.
			json = (JSONObject)((JsonConvertible)source)._getAsObject(false, clone);
			return true;
		}
		
		// Only text whose first character is "{" is parsed, so leading whitespace makes this
		// return false. A parse error propagates after the cache has been cleared, with json left
		// as before.
		if((source instanceof String) && ((String)source).startsWith("{")) {
			this.clearCache();
			
			JSONObject sourceJson = JSONObject.parseObject((String)source);
			if(copy) {
				json = copyIfNeeded(sourceJson, clone);
			}
			else {
				json = (clone ? sourceJson.clone() : sourceJson);
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * 返回 PromotionBanner 的 width 属性值
	 * @return width 属性的 int 值，没有时为 0
	 */
	public int getWidth() {
		int result = 0;
		if(json == null) return result;
		
		Integer obj = (Integer)this.getCached("width");
		if(obj != null) {
			result = obj.intValue();
		}
		else {
			obj = PromotionBanner.parseWidth(json);
			this.putCached("width", obj);
			result = (obj != null ? obj.intValue() : 0);
		}
		
		return result;
	}
	
	
	/**
	 * 确保 PromotionBanner 的内部 json 对象的可用性
	 */
	protected void ensureJson() {
		if(json == null) json = new JSONObject();
	}
	
	/**
	 * 清除缓存
	 */
	protected void clearCache() {
		if(cache != null) cache.clear();
	}
	
	@Override
	public String toString() {
		// A null json prints "{}" without creating one. Repeated references are written out in
		// full rather than as "$ref" markers.
		if(json == null) return "{}";
		return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}
}
