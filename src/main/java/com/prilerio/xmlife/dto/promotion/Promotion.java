/*
 * Wraps a fastjson JSONObject holding promotion data and exposes typed getters that parse fields
 * lazily. Each getter returns a default when no json is set. Otherwise it checks the per-instance
 * cache, and on a miss calls the matching static parse method, which converts the raw value with
 * JsonConverter and turns any exception into null. convertFrom swaps the backing json and clears
 * the cache so later getters reparse. The static metadata maps are filled once, under the class
 * lock, by initMaps; here only getElementTypes reads them, for the promotionSections list. Unless
 * cloning is requested, the backing JSONObject is the caller's own instance, and changes made to
 * it directly do not refresh fields that are already cached.
 */
package com.prilerio.xmlife.dto.promotion;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Promotion implements JsonConvertible, RpcJsonSource {
	// 字段元数据：集合元素类型、字段类型、字段名与 json 键的映射，由 initMaps 延迟填充
	private static HashMap<String, Class<?>[]> elementTypes = null;
	/**
	 * initMaps uses this map as its "already initialised" flag. Every reader reaches the maps
	 * through initMaps, which takes the lock first, so a reader never sees a half-filled map.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> jsonKeys = null;
	
	/**
	 * This may be the same JSONObject the caller passed in, when no clone was requested. Edits on
	 * either side are then shared.
	 */
	protected JSONObject json;
	/**
	 * In this class only convertFrom writes this field, and it only resets it to false.
	 */
	protected boolean dirty;
	
	/**
	 * Created on the first non-null put and owned by this instance. clone() does not copy it, so a
	 * copy reparses its fields.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	
	/**
	 * Leaves json null, so every getter returns its default until convertFrom supplies data.
	 */
	public Promotion() {
	}
	
	/**
	 * Passes convert through as the copy flag. A null json makes convertFrom return false, leaving
	 * the instance empty.
	 */
	public Promotion(JSONObject json, boolean convert, boolean clone) {
		this();
		this.convertFrom(json, convert, clone);
	}
	

	/**
	 * A null json or a missing key hands null to the converter. Any conversion exception is
	 * printed and becomes null, so a malformed value looks the same as an absent one. The other
	 * parse methods follow the same pattern.
	 */
	public static Long parseBeginTime(JSONObject json) {
		Long obj = null;
		try {
			obj = (Long)JsonConverter.convert(json == null ? null : json.get("beginTime"), Long.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * For example, "promotionSections" gives {PromotionRuleGroup.class}. A name that is not a
	 * collection field gives null. A null name returns before initMaps runs.
	 */
	public static Class<?>[] getElementTypes(String name) {
		if(name == null) return null;
		
		initMaps();
		return elementTypes.get(name);
	}
	
	
	public static Long parseEndTime(JSONObject json) {
		Long obj = null;
		try {
			obj = (Long)JsonConverter.convert(json == null ? null : json.get("endTime"), Long.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static String parseId(JSONObject json) {
		String obj = null;
		try {
			obj = (String)JsonConverter.convert(json == null ? null : json.get("id"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static String parseName(JSONObject json) {
		String obj = null;
		try {
			obj = (String)JsonConverter.convert(json == null ? null : json.get("name"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static String parseNextUpId(JSONObject json) {
		String obj = null;
		try {
			obj = (String)JsonConverter.convert(json == null ? null : json.get("nextUpId"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static String parseNextUpText(JSONObject json) {
		String obj = null;
		try {
			obj = (String)JsonConverter.convert(json == null ? null : json.get("nextUpText"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static PromotionBanner parsePromotionBanner(JSONObject json) {
		PromotionBanner obj = null;
		try {
			obj = (PromotionBanner)JsonConverter.convert(json == null ? null : json.get("promotionBanner"), PromotionBanner.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * Passes List.class together with the element types, so the converter knows to build
	 * PromotionRuleGroup elements. The cast to the generic list is unchecked.
	 */
	public static List<PromotionRuleGroup> parsePromotionSections(JSONObject json) {
		List<PromotionRuleGroup> obj = null;
		try {
			obj = (List<PromotionRuleGroup>)JsonConverter.convert(json == null ? null : json.get("promotionSections"), List.class, getElementTypes("promotionSections"), 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Boolean parseShowAllProducts(JSONObject json) {
		Boolean obj = null;
		try {
			obj = (Boolean)JsonConverter.convert(json == null ? null : json.get("showAllProducts"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Boolean parseShowCountdown(JSONObject json) {
		Boolean obj = null;
		try {
			obj = (Boolean)JsonConverter.convert(json == null ? null : json.get("showCountdown"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Boolean parseShowPromotionSection(JSONObject json) {
		Boolean obj = null;
		try {
			obj = (Boolean)JsonConverter.convert(json == null ? null : json.get("showPromotionSection"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	public static Boolean parseShowRulesCountdown(JSONObject json) {
		Boolean obj = null;
		try {
			obj = (Boolean)JsonConverter.convert(json == null ? null : json.get("showRulesCountdown"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * A non-numeric value makes the converter throw, and the catch below maps that to null.
	 */
	public static Integer parseType(JSONObject json) {
		Integer obj = null;
		try {
			obj = (Integer)JsonConverter.convert(json == null ? null : json.get("type"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	
	/**
	 * The lock is taken on every call, even after initialisation. The null check inside it makes
	 * every call after the first return at once.
	 */
	private static void initMaps() {
		synchronized(Promotion.class) {
			if(fieldTypes != null) return;
			
			elementTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			fieldNames = new HashMap<String, String>();
			jsonKeys = new HashMap<String, String>();
			
			// Field names and json keys map each name to itself, so the two maps hold the same
			// pairs.
			fieldNames.put("allowJumpDetails", "allowJumpDetails");
			fieldNames.put("beginTime", "beginTime");
			fieldNames.put("endTime", "endTime");
			fieldNames.put("fatherPromotionId", "fatherPromotionId");
			fieldNames.put("id", "id");
			fieldNames.put("limitDeliverTime", "limitDeliverTime");
			fieldNames.put("name", "name");
			fieldNames.put("nextUpId", "nextUpId");
			fieldNames.put("nextUpText", "nextUpText");
			fieldNames.put("promotionBanner", "promotionBanner");
			fieldNames.put("promotionSections", "promotionSections");
			fieldNames.put("serialNo", "serialNo");
			fieldNames.put("shopBannerTemplateId", "shopBannerTemplateId");
			fieldNames.put("shopBannerTemplateIds", "shopBannerTemplateIds");
			fieldNames.put("shopBannerTemplateName", "shopBannerTemplateName");
			fieldNames.put("shopBannerTemplateNames", "shopBannerTemplateNames");
			fieldNames.put("shopIds", "shopIds");
			fieldNames.put("shops", "shops");
			fieldNames.put("showAllProducts", "showAllProducts");
			fieldNames.put("showCountdown", "showCountdown");
			fieldNames.put("showPromotionSection", "showPromotionSection");
			fieldNames.put("showRulesCountdown", "showRulesCountdown");
			fieldNames.put("status", "status");
			fieldNames.put("type", "type");
			fieldNames.put("weight", "weight");
			
			jsonKeys.put("allowJumpDetails", "allowJumpDetails");
			jsonKeys.put("beginTime", "beginTime");
			jsonKeys.put("endTime", "endTime");
			jsonKeys.put("fatherPromotionId", "fatherPromotionId");
			jsonKeys.put("id", "id");
			jsonKeys.put("limitDeliverTime", "limitDeliverTime");
			jsonKeys.put("name", "name");
			jsonKeys.put("nextUpId", "nextUpId");
			jsonKeys.put("nextUpText", "nextUpText");
			jsonKeys.put("promotionBanner", "promotionBanner");
			jsonKeys.put("promotionSections", "promotionSections");
			jsonKeys.put("serialNo", "serialNo");
			jsonKeys.put("shopBannerTemplateId", "shopBannerTemplateId");
			jsonKeys.put("shopBannerTemplateIds", "shopBannerTemplateIds");
			jsonKeys.put("shopBannerTemplateName", "shopBannerTemplateName");
			jsonKeys.put("shopBannerTemplateNames", "shopBannerTemplateNames");
			jsonKeys.put("shopIds", "shopIds");
			jsonKeys.put("shops", "shops");
			jsonKeys.put("showAllProducts", "showAllProducts");
			jsonKeys.put("showCountdown", "showCountdown");
			jsonKeys.put("showPromotionSection", "showPromotionSection");
			jsonKeys.put("showRulesCountdown", "showRulesCountdown");
			jsonKeys.put("status", "status");
			jsonKeys.put("type", "type");
			jsonKeys.put("weight", "weight");
			
			// Scalar fields use primitive classes that match the getters' return types, such as
			// long for beginTime. Collection fields are recorded as List, and their element
			// classes go in elementTypes.
			fieldTypes.put("allowJumpDetails", boolean.class);
			fieldTypes.put("beginTime", long.class);
			fieldTypes.put("endTime", long.class);
			fieldTypes.put("fatherPromotionId", String.class);
			fieldTypes.put("id", String.class);
			fieldTypes.put("limitDeliverTime", boolean.class);
			fieldTypes.put("name", String.class);
			fieldTypes.put("nextUpId", String.class);
			fieldTypes.put("nextUpText", String.class);
			fieldTypes.put("promotionBanner", PromotionBanner.class);
			fieldTypes.put("promotionSections", List.class);
			fieldTypes.put("serialNo", String.class);
			fieldTypes.put("shopBannerTemplateId", String.class);
			fieldTypes.put("shopBannerTemplateIds", List.class);
			fieldTypes.put("shopBannerTemplateName", String.class);
			fieldTypes.put("shopBannerTemplateNames", List.class);
			fieldTypes.put("shopIds", List.class);
			fieldTypes.put("shops", List.class);
			fieldTypes.put("showAllProducts", boolean.class);
			fieldTypes.put("showCountdown", boolean.class);
			fieldTypes.put("showPromotionSection", boolean.class);
			fieldTypes.put("showRulesCountdown", boolean.class);
			fieldTypes.put("status", int.class);
			fieldTypes.put("type", int.class);
			fieldTypes.put("weight", int.class);
			
			// Only the five List-typed fields have element types. Lookups for any other name
			// return null.
			elementTypes.put("promotionSections", new Class<?>[] {PromotionRuleGroup.class});
			elementTypes.put("shopBannerTemplateIds", new Class<?>[] {String.class});
			elementTypes.put("shopBannerTemplateNames", new Class<?>[] {String.class});
			elementTypes.put("shopIds", new Class<?>[] {String.class});
			elementTypes.put("shops", new Class<?>[] {Shop.class});
		}
	}
	
	/**
	 * 返回 Promotion 的内部 json 对象，不克隆。
	 * @param bCompatible true: 经 cloneIfNeeded 返回；false: 直接返回。两种情况都返回 json 对象本身。
	 * @return Promotion 的内部 json 对象；如果 json 对象为空，则先创建空的 json 对象。
	 */
	@Override
	public Object _getAsObject(boolean bCompatible) {
		return _getAsObject(bCompatible, false);
	}
	
	/**
	 * 根据传入参数，返回 Promotion 的内部 json 对象或其克隆。
	 * @param bCompatible true: 经 cloneIfNeeded 处理；false: 直接处理 json 对象。
	 * @param bClone true: 返回 json 对象的克隆，false 则返回 json 对象本身。
	 * @return Promotion 的内部 json 对象；如果 json 对象为空，则先创建空的 json 对象。
	 */
	@Override
	public Object _getAsObject(boolean bCompatible, boolean bClone) {
		Object result = null;
		// In this branch ensureJson stores a new empty object in the instance, so even a read call
		// gives the instance a json. bCompatible plays no part here.
		if(json == null) {
			this.ensureJson();
			result = (bClone ? json.clone() : json);
		}
		else {
			// Because json is non-null here, cloneIfNeeded gives the same result as the direct
			// branch. bCompatible therefore does not change what is returned.
			result = (!bCompatible ? (bClone ? json.clone() : json) : this.cloneIfNeeded(json, bClone));
		}
		
		return result;
	}
	
	/**
	 * 获取 Promotion 的默认字段。
	 * @return 没有默认字段，返回 null。
	 */
	@Override
	public String _getDefalutField() {
		return null;
	}
	
	/**
	 * 获取 Promotion 的内部 json 对象
	 * @return Promotion 的内部 json 对象
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Unlike _getAsObject, this does not create a json, so it returns null on a fresh
		// instance.
		return json;
	}
	
	/**
	 * 返回 Promotion 的 beginTime 属性值
	 * @return beginTime 属性的 long 值，没有时为 0
	 */
	public long getBeginTime() {
		long result = 0;
		// With no json there is nothing to parse, so the default 0 comes back without touching the
		// cache.
		if(json == null) return result;
		
		Long obj = (Long)this.getCached("beginTime");
		if(obj != null) {
			result = obj.longValue();
		}
		else {
			obj = Promotion.parseBeginTime(json);
			// putCached discards null, so a missing or malformed beginTime is reparsed on every
			// call. For example, {"beginTime":1000} is cached and returns 1000, while an absent
			// key returns 0 each time.
			this.putCached("beginTime", obj);
			result = (obj != null ? obj.longValue() : 0);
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
		// A null input comes back as null whatever the clone flag is.
		return (originalJson != null ? (clone ? originalJson.clone() : originalJson) : originalJson);
	}
	
	/**
	 * 将字段名和字段的值，放入缓存中；值为 null 时从缓存中移除。
	 * @param name 字段名。
	 * @param value 字段的值。
	 */
	protected void putCached(String name, Object value) {
		// The map is built only when there is a value to store. Removing a key from a cache that
		// does not exist needs no action.
		if(cache == null) {
			if(value == null) return;
			cache = new ConcurrentHashMap<String, Object>();
		}
		
		// ConcurrentHashMap rejects null values, so a null result removes the entry instead of
		// storing it.
		if(value != null) {
			cache.put(name, value);
		}
		else {
			cache.remove(name);
		}
	}
	
	/**
	 * 返回 Promotion 的 endTime 属性值
	 * @return endTime 属性的 long 值，没有时为 0
	 */
	public long getEndTime() {
		long result = 0;
		if(json == null) return result;
		
		Long obj = (Long)this.getCached("endTime");
		if(obj != null) {
			result = obj.longValue();
		}
		else {
			obj = Promotion.parseEndTime(json);
			this.putCached("endTime", obj);
			result = (obj != null ? obj.longValue() : 0);
		}
		
		return result;
	}
	
	
	/**
	 * 根据传入参数，返回原有 json 对象或其克隆
	 * @param originalJson 原有的 json 对象。
	 * @param clone 是否克隆。
	 * @return 原有的 json 对象或其克隆。
	 */
	public JSONObject copyIfNeeded(JSONObject originalJson, boolean clone) {
		// Behaves exactly like cloneIfNeeded.
		return (originalJson != null ? (clone ? originalJson.clone() : originalJson) : originalJson);
	}
	
	/**
	 * 根据字段的名称，返回缓存中已经转换好的字段值。
	 * @param name 需要获取的字段名称。
	 * @return 字段的值，如果字段已经被缓存，则直接返回缓存的值，否则返回 null。
	 */
	protected Object getCached(String name) {
		// Returns null both for fields never parsed and for fields whose parse gave null. Getters
		// treat both cases as a miss.
		return (cache == null ? null : cache.get(name));
	}
	
	/**
	 * 返回 Promotion 的 id 属性值
	 * @return id 属性的 String 值
	 */
	public String getId() {
		String result = null;
		if(json == null) return result;
		
		String obj = (String)this.getCached("id");
		if(obj != null) {
			result = obj;
		}
		else {
			obj = Promotion.parseId(json);
			this.putCached("id", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	
	/**
	 * 复制当前 Promotion，内部 json 对象被克隆。
	 * @return Promotion 的克隆
	 */
	@Override
	public Object clone() {
		// Uses copy=false and clone=true, so the copy gets its own JSONObject and an empty cache.
		// If json is null, convertFrom returns false and the copy has no json either.
		Promotion obj = new Promotion(json, false, true);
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
		// The single flag becomes copy, and clone is fixed at false. Neither branch of the
		// three-argument form then clones, so the source object is used as it is.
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
		// A null source leaves json, the cache and dirty unchanged.
		if(source == null) return false;
		
		// dirty is reset even when the source type is unsupported and false is returned. In that
		// case json and the cache stay unchanged.
		dirty = false;
		if(source instanceof JSONObject) {
			// The cache is cleared before json is replaced, so no getter returns a value parsed
			// from the previous json.
			this.clearCache();
			
			JSONObject sourceJson = (JSONObject)source;
			if(copy) {
				// For a non-null source, copyIfNeeded and the else branch give the same result:
				// the source itself or its clone.
				json = copyIfNeeded(sourceJson, clone);
			}
			else {
				json = (clone ? sourceJson.clone() : sourceJson);
			}
			
			return true;
		}
		
		if(source instanceof JsonConvertible) {
			this.clearCache();
			
			// The source is asked for its own json with bCompatible false. A source with no json
			// creates an empty one inside itself first. The copy flag is ignored in this branch,
			// and the result is cast to JSONObject.
			json = (JSONObject)((JsonConvertible)source)._getAsObject(false, clone);
			return true;
		}
		
		// Only a leading "{" is checked, with no trimming, so " {...}" or "[...]" falls through to
		// false.
		if((source instanceof String) && ((String)source).startsWith("{")) {
			// The cache is cleared before parsing. If parseObject throws on malformed text, the
			// exception propagates with json unchanged and the cache already emptied.
			this.clearCache();
			
			// The parsed object is new, so cloning it only makes a second private copy.
			JSONObject sourceJson = JSONObject.parseObject((String)source);
			if(copy) {
				json = copyIfNeeded(sourceJson, clone);
			}
			else {
				json = (clone ? sourceJson.clone() : sourceJson);
			}
			
			return true;
		}
		
		// Reached for any other non-null type, such as an Integer. The current json is kept.
		return false;
	}
	
	/**
	 * 返回 Promotion 的 name 属性值
	 * @return name 属性的 String 值
	 */
	public String getName() {
		String result = null;
		if(json == null) return result;
		
		String obj = (String)this.getCached("name");
		if(obj != null) {
			result = obj;
		}
		else {
			// A null name is not cached, so an absent name is looked up again on each call.
			obj = Promotion.parseName(json);
			this.putCached("name", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	/**
	 * 返回 Promotion 的 nextUpId 属性值
	 * @return nextUpId 属性的 String 值
	 */
	public String getNextUpId() {
		String result = null;
		if(json == null) return result;
		
		String obj = (String)this.getCached("nextUpId");
		if(obj != null) {
			result = obj;
		}
		else {
			// The same lazy path as getId: the value is parsed from the "nextUpId" key on the
			// first call and cached when non-null.
			obj = Promotion.parseNextUpId(json);
			this.putCached("nextUpId", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	/**
	 * 返回 Promotion 的 nextUpText 属性值
	 * @return nextUpText 属性的 String 值
	 */
	public String getNextUpText() {
		String result = null;
		if(json == null) return result;
		
		String obj = (String)this.getCached("nextUpText");
		if(obj != null) {
			result = obj;
		}
		else {
			// A null result from parseNextUpText leaves the cache entry absent.
			obj = Promotion.parseNextUpText(json);
			this.putCached("nextUpText", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	/**
	 * 返回 Promotion 的 promotionBanner 属性值
	 * @return promotionBanner 属性的 PromotionBanner 值
	 */
	public PromotionBanner getPromotionBanner() {
		PromotionBanner result = null;
		if(json == null) return result;
		
		PromotionBanner obj = (PromotionBanner)this.getCached("promotionBanner");
		if(obj != null) {
			result = obj;
		}
		else {
			// The PromotionBanner is built by JsonConverter from the nested value and cached.
			// Later calls return that same instance until convertFrom clears the cache.
			obj = Promotion.parsePromotionBanner(json);
			this.putCached("promotionBanner", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	/**
	 * 返回 Promotion 的 promotionSections 属性值
	 * @return promotionSections 属性的 List 值
	 */
	public List<PromotionRuleGroup> getPromotionSections() {
		List<PromotionRuleGroup> result = null;
		if(json == null) return result;
		
		// The raw List from the cache is assigned to the generic result without a check.
		List obj = (List)this.getCached("promotionSections");
		if(obj != null) {
			result = obj;
		}
		else {
			obj = Promotion.parsePromotionSections(json);
			// The parsed list is cached, so every later call returns the same list instance.
			this.putCached("promotionSections", obj);
			result = (obj != null ? obj : null);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 Promotion 的 showAllProducts 属性值
	 * @return showAllProducts 属性的 boolean 值，没有时为 false
	 */
	public boolean isShowAllProducts() {
		// A missing, null or unconvertible showAllProducts all read as false.
		boolean result = false;
		if(json == null) return result;
		
		Boolean obj = (Boolean)this.getCached("showAllProducts");
		if(obj != null) {
			result = obj.booleanValue();
		}
		else {
			obj = Promotion.parseShowAllProducts(json);
			this.putCached("showAllProducts", obj);
			result = (obj != null ? obj.booleanValue() : false);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 Promotion 的 showCountdown 属性值
	 * @return showCountdown 属性的 boolean 值，没有时为 false
	 */
	public boolean isShowCountdown() {
		boolean result = false;
		if(json == null) return result;
		
		Boolean obj = (Boolean)this.getCached("showCountdown");
		if(obj != null) {
			result = obj.booleanValue();
		}
		else {
			// As with the other flags, only a non-null Boolean is cached.
			obj = Promotion.parseShowCountdown(json);
			this.putCached("showCountdown", obj);
			result = (obj != null ? obj.booleanValue() : false);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 Promotion 的 showPromotionSection 属性值
	 * @return showPromotionSection 属性的 boolean 值，没有时为 false
	 */
	public boolean isShowPromotionSection() {
		boolean result = false;
		if(json == null) return result;
		
		Boolean obj = (Boolean)this.getCached("showPromotionSection");
		if(obj != null) {
			result = obj.booleanValue();
		}
		else {
			// A false value is cached just like true, because only null is kept out of the cache.
			obj = Promotion.parseShowPromotionSection(json);
			this.putCached("showPromotionSection", obj);
			result = (obj != null ? obj.booleanValue() : false);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 Promotion 的 showRulesCountdown 属性值
	 * @return showRulesCountdown 属性的 boolean 值，没有时为 false
	 */
	public boolean isShowRulesCountdown() {
		boolean result = false;
		if(json == null) return result;
		
		Boolean obj = (Boolean)this.getCached("showRulesCountdown");
		if(obj != null) {
			result = obj.booleanValue();
		}
		else {
			// Parsed from the "showRulesCountdown" key. A null result is not stored, so the next
			// call parses again.
			obj = Promotion.parseShowRulesCountdown(json);
			this.putCached("showRulesCountdown", obj);
			result = (obj != null ? obj.booleanValue() : false);
		}
		
		return result;
	}
	
	
	/**
	 * 返回 Promotion 的 type 属性值
	 * @return type 属性的 int 值，没有时为 0
	 */
	public int getType() {
		// A stored type of 0 cannot be told apart from a missing one, because both return 0.
		int result = 0;
		if(json == null) return result;
		
		Integer obj = (Integer)this.getCached("type");
		if(obj != null) {
			result = obj.intValue();
		}
		else {
			// The json number is converted to an Integer. Any failure returns null, which reads as
			// 0 below.
			obj = Promotion.parseType(json);
			this.putCached("type", obj);
			result = (obj != null ? obj.intValue() : 0);
		}
		
		return result;
	}
	
	
	/**
	 * 确保 Promotion 的内部 json 对象的可用性
	 */
	protected void ensureJson() {
		// Called by _getAsObject so that it always has an object to return or clone.
		if(json == null) json = new JSONObject();
	}
	
	/**
	 * 清除缓存
	 */
	protected void clearCache() {
		// Empties the existing map rather than dropping it, so later puts reuse the same instance.
		if(cache != null) cache.clear();
	}
	
	@Override
	public String toString() {
		// An empty instance prints as an empty JSON object rather than "null".
		if(json == null) return "{}";
		// DisableCircularReferenceDetect makes fastjson write repeated references in full instead
		// of as "$ref" paths.
		return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}
}
