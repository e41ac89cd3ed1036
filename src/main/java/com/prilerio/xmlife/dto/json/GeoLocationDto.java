/*
 * Read-only wrapper over a fastjson JSONObject with a latitude, a longitude and a list of
 * LocationDto entries. Each getter parses its field through JsonConverter and caches a non-null
 * result per instance until convertFrom loads new JSON. The list conversion needs its element
 * type, which comes from static metadata built once under a class lock the first time typesFor
 * runs. With immutable set the DTO holds its own clone; otherwise it shares the caller's
 * JSONObject.
 */
package com.prilerio.xmlife.dto.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GeoLocationDto implements JsonConvertible, RpcJsonSource  {
	/**
	 * Maps a field name to the element types of its collection; only locationList has an entry.
	 */
	private static HashMap<String,Class<?>[]> fieldArgTypes = null;
	private static HashMap<String,Class<?>> fieldTypes = null;
	private static HashMap<String,String> fieldNames = null;
	private static HashMap<String,String> fieldNameAliases = null;

	protected JSONObject json;
	protected boolean modified;
	

	private ConcurrentHashMap<String,Object> valueCache = null;

	public GeoLocationDto() {
	}
	
	/**
	 * 从数据转换<br>
	 * @param o
	 * @param readonly	是否只读
	 */
	public GeoLocationDto(JSONObject o, boolean readonly, boolean immutable) {
		convertFrom(o, readonly, immutable);
	}

	
	/**
	 * 从源数据纬度成员data.lat<br>
	 * @param obj
	 * @return
	 */
    public static java.lang.Double parseLat(JSONObject obj) {
		try {
			Object src = null;
			if(obj != null) {
				src = obj.get("lat");
			}

			return (java.lang.Double) JsonConverter.convert(src, java.lang.Double.class   ,(Class<?>[]) null, 0, false);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}

	/**
	 * 从源数据经度成员data.lng<br>
	 * @param obj
	 * @return
	 */
    public static java.lang.Double parseLng(JSONObject obj) {
		try {
			Object src = null;
			if(obj != null) {
				src = obj.get("lng");
			}

			return (java.lang.Double) JsonConverter.convert(src, java.lang.Double.class   ,(Class<?>[]) null, 0, false);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}

	/**
	 * 从源数据位置成员data.locationList<br>
	 * @param obj
	 * @return
	 */
    @SuppressWarnings("unchecked") 
    public static java.util.List<LocationDto> parseLocationList(JSONObject obj) {
		try {
			Object src = null;
			if(obj != null) {
				src = obj.get("locationList");
			}

			// typesFor tells the converter that the list's elements are LocationDto.
			return (java.util.List<LocationDto>) JsonConverter.convert(src, java.util.List.class   , typesFor("locationList"), 0, false);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}

	/**
	 * 获取字段对应的泛型参数类型<br>
	 * @param v
	 * @return
	 */
	public static Class<?>[] typesFor(String v) {
		// A null name returns null before touching the metadata; unknown names, and lat or lng,
		// also give null.
		if(v == null) return null;
		initMetadata();
		return fieldArgTypes.get(v);
	}

	/**
	 * 初始化元信息<br>
	 */
	private static void initMetadata() {
		// The null check and all the puts sit inside one lock, with fieldTypes as the flag, so the
		// maps are filled once and any caller that passes through the lock sees them complete.
		synchronized(GeoLocationDto.class) {
			if(fieldTypes == null) {
				fieldArgTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String,Class<?>>();
				fieldNames = new  HashMap<String,String>();
				fieldNameAliases = new  HashMap<String,String>();
				
				// 名称映射
				fieldNames.put("lat", "lat");
				fieldNames.put("lng", "lng");
				fieldNames.put("locationList", "locationList");	

				//别名映射
				fieldNameAliases.put("lat", "lat");
				fieldNameAliases.put("lng", "lng");
				fieldNameAliases.put("locationList", "locationList");	

				// Java类型映射
				fieldTypes.put("lat", double.class );	
				fieldTypes.put("lng", double.class );	
				fieldTypes.put("locationList", List.class );
			 

				//数组元素类型或者集合的泛型参数类型映射
				fieldArgTypes.put("locationList", new Class<?>[] {LocationDto.class} );
			}
		}
	}

	@Override
	public boolean convertFrom(Object src, boolean readonly) {
		return convertFrom(src, readonly, false);
	}
	
	/**
	 * 从源数据值转换<br>
	 * 
	 * @param src
	 *            转换来的json
	 * @param readonly
	 *            转换后是否只读
	 * @param immutable	是否不改变当前数据, 如果是，那么将复制到本地json
	 * @return 转换成功返回true
	 */
	@Override
	public boolean convertFrom(Object src, boolean readonly, boolean immutable) {
		if(src == null) return false;
		modified = false;

		if(src instanceof JSONObject) {
			clearCache();
			JSONObject o = (JSONObject) src;
			// Whatever readonly says, immutable true clones the source and false keeps the
			// caller's object.
			if(readonly) json = cloneJsonIfRequested(o, immutable);
			else json = immutable ? o.clone() : o;
			return true;
		} else if(src instanceof JsonConvertible) {
			clearCache();
			json = (JSONObject) ((JsonConvertible)src)._getAsObject(false, immutable);
			return true;
		} else if(src instanceof String && ((String)src).startsWith("{")) {
			clearCache();
			// Unlike the JSONObject branch, a parse error here is not caught, so malformed text
			// that starts with '{' throws to the caller instead of returning false.
			JSONObject json = JSONObject.parseObject((String)src);
			if(readonly) this.json = cloneJsonIfRequested(json, immutable);
			else this.json = immutable ? json.clone() : json;
			return true;
		} else return false;
	}
	
	/**
	 * 如果mutable则克隆json，否则返回本身<br>
	 * 
	 * @param src
	 * @return
	 */
	public JSONObject cloneJsonIfRequested(JSONObject src, boolean mutable) {
		return src == null ? null : (mutable ? src.clone() : src);
	}
	
	
	/**
	 * 如果mutable则克隆json，否则返回本身<br>
	 * 
	 * @param src
	 * @return
	 */
	public JSONObject copyJsonIfRequested(JSONObject src, boolean mutable) {
		return src == null ? null : (mutable ? src.clone() : src);
	}

	
	@Override
	public Object _getAsObject(boolean readonly) {
		return _getAsObject(readonly, false);
	}
	
	@Override
	public Object _getAsObject(boolean readonly, boolean immutable) {
		// A DTO with no JSON gets an empty object first, so a non-null object is always returned;
		// immutable then decides between a clone and the live one.
		if(json == null) ensureJson();
		else {
			return readonly ? copyJsonIfRequested(json, immutable) : (immutable ? json.clone() : json);
		}
		return immutable ? json.clone() : json;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}
	
	/**
	 * 获取内部的JSON对象<br>
	 * @return
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}
	
	

	/**
	 * 获取纬度<br>
	 * 
	 * @return
	 */
	public double  getLat()  {
		// Returns 0 when there is no JSON or no lat value, so a real 0.0 and a missing value
		// cannot be told apart.
		if(json == null) return 0;

		Object value = getCached("lat");
		// A null parse result caches nothing, so a missing field is parsed again on every call.
		if(value == null) {
			value  = parseLat(json);
			putCached("lat", value);
		}
   	    
		return value == null ? 0 : (Double) value ;
 	}
    
	/**
	 * 获取经度<br>
	 * 
	 * @return
	 */
	public double  getLng()  {
		if(json == null) return 0;

		Object value = getCached("lng");
		if(value == null) {
			value  = parseLng(json);
			putCached("lng", value);
		}
   	    
		return value == null ? 0 : (Double) value ;
 	}
    
	/**
	 * 获取位置列表<br>
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<LocationDto>  getLocationList()  {
		if(json == null) return null;

		Object value = getCached("locationList");
		// The parsed list is cached and returned as is, so a caller that edits it changes what
		// later calls return.
		if(value == null) {
			value  = parseLocationList(json);
			putCached("locationList", value);
			if(value == null) return null;
		}
   	    
		return (List<LocationDto>) value ;
 	}


	/**
	 * 从值缓存区获取值<br>
	 * @param name
	 * @return
	 */
	protected Object getCached(String name) {
		return (valueCache == null) ? null : valueCache.get(name);
	}
	
	/**
	 * 设置或者删除缓存后的值<br>
	 * @param name
	 * @param value	null表示要删除这个值
	 */
	protected void putCached(String name, Object value) {
		// When there is no map yet, a null value needs no removal, so the map is made only for a
		// real value.
		if(valueCache == null) {
			if(value == null) return;
			else valueCache = new ConcurrentHashMap<String, Object>();
		}
		if(value != null) valueCache.put(name, value);
		else valueCache.remove(name);
	}

	/**
	 * 清除值缓存<br>
	 */
	protected void clearCache() {
		if(valueCache != null) valueCache.clear();
	}
	
	protected void ensureJson() {
		if(json == null) json = new JSONObject();
	}
	
	@Override
	public String toString() {
		if(json == null) return "{}";
		// DisableCircularReferenceDetect writes repeated objects in full rather than as $ref
		// references.
		return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}

	@Override
	public Object clone() {
		// The copy holds a clone of the JSON, or no JSON at all when this one has none.
		return new GeoLocationDto(json, false, true);
	}
}
