/*
 * Wraps a fastjson JSONObject that holds a code and a name, read and written through typed getters
 * and setters. A getter parses its field through JsonConverter on first read and keeps the result
 * in a per-instance ConcurrentHashMap. A setter writes both the cache and the JSON and then tells
 * changeListener, when one is set, which field changed. convertFrom swaps in new JSON and clears
 * the cache, so values cached from the old JSON are dropped. With immutable set the DTO holds its
 * own clone; otherwise it shares the caller's JSONObject.
 */
package com.prilerio.xmlife.dto.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CodeNameDto implements JsonConvertible, RpcJsonSource  {
	private static HashMap<String,Class<?>[]> typeCache = null;
	private static HashMap<String,Class<?>> fieldTypeCache = null;
	private static HashMap<String,String> fieldNames = null;
	private static HashMap<String,String> fieldNameAliases = null;

	protected JSONObject json;
	/**
	 * Set to true by every setter. Reset to false whenever convertFrom gets a non-null source,
	 * even one it then rejects.
	 */
	protected boolean modified;
	
	protected StringHandler changeListener;

	/**
	 * Created lazily on the first non-null value, so a DTO that is never read holds no map; keys
	 * are field names.
	 */
	private ConcurrentHashMap<String,Object> valueCache = null;

	public CodeNameDto() {
	}
	
	/**
	 * 从数据转换<br>
	 * @param o
	 * @param readonly	是否只读
	 */
	public CodeNameDto(JSONObject o, boolean readonly, boolean immutable) {
		convertFrom(o, readonly, immutable);
	}
	
	
	/**
	 * 从源数据值转换<br>
	 * @param obj
	 * @return CodeNameDto的实例，不合适的源数据值返回null
	 */
	public static CodeNameDto newFrom(Object obj, boolean readonly, boolean immutable) {
		CodeNameDto dto = new CodeNameDto();
		// Returns null when the source is null, is text that does not start with '{' or fails to
		// parse, or is of any other unsupported type.
		return dto.convertFrom(obj, readonly, immutable) ? dto : null;
	}

	
	/**
	 * 从源数据代码成员data.code<br>
	 * @param obj
	 * @return
	 */
    public static java.lang.Integer parseCode(JSONObject obj) {
		try {
			Object src = null;
			if(obj != null) {
				src = obj.get("code");
			}

			// A missing key or a null object passes null into the converter; any exception is
			// printed and yields null.
			return (java.lang.Integer) JsonConverter.convert(src, java.lang.Integer.class   ,(Class<?>[]) null, 0, false);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
    
	/**
	 * 设置源JSONObject对象的代码成员<br>
	 * @param code
	 * @param obj
	 */
	public static void putCode(int code, JSONObject obj) {
		if(obj == null) return;
		
		try {
			obj.put("code",  code);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 从源数据名称成员data.name<br>
	 * @param obj
	 * @return
	 */
    public static java.lang.String parseName(JSONObject obj) {
		try {
			Object src = null;
			if(obj != null) {
				src = obj.get("name");
			}

			return (java.lang.String) JsonConverter.convert(src, java.lang.String.class   ,(Class<?>[]) null, 0, false);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
    
	/**
	 * 设置源JSONObject对象的名称成员<br>
	 * @param name
	 * @param obj
	 */
	public static void putName(String name, JSONObject obj) {
		if(obj == null) return;
		
		try {
			// A null name removes the key instead of storing a JSON null, so afterwards the key is
			// absent.
			if(name == null) {
				obj.remove("name");
			} else {
				obj.put("name",  name);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}


    /**
     * 将通用JSONString的spec值转换为CodeNameDto类型对象<br>
     * 
     * @param spec
     * @return
     */
    public static CodeNameDto fromJson(String spec) {
    	return newFrom(spec, false, false);
    }

	@Override
	public boolean convertFrom(Object src, boolean readonly) {
		return convertFrom(src, readonly, false);
	}
    
	/**
	 * 这里直接转换json<br>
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

		// With immutable true both branches clone the source, and with false both keep the
		// caller's object, so readonly does not change the result here.
		if(src instanceof JSONObject) {
			clearCache();
			JSONObject o = (JSONObject) src;
			if(readonly) json = cloneJsonIfRequested(o, immutable);
			else json = immutable ? o.clone() : o;
			return true;
		} else if(src instanceof JsonConvertible) {
			clearCache();
			json = (JSONObject) ((JsonConvertible)src)._getAsObject(false, immutable);
			return true;
		} else if(src instanceof String && ((String)src).startsWith("{")) {
			clearCache();
			JSONObject json;
			try {
				json = JSONObject.parseObject((String)src);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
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
		// A DTO with no JSON gets an empty object first, so callers never receive null; otherwise
		// immutable alone decides between a clone and the live object.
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
	 * 获取代码<br>
	 * 
	 * @return
	 */
	public int  getCode()  {
		if(json == null) return 0;

		Object value = getCached("code");
		// A missing code caches nothing, so the parse repeats on each call and 0 is returned; a
		// stored 0 and an absent code look the same.
		if(value == null) {
			value  = parseCode(json);
			putCached("code", value);
		}
   	    
		return value == null ? 0 : (Integer) value ;
 	}

	/**
	 * 设置属性code<br>
	 *
	 * @param v
	 */
	public void setCode(int v) {
		modified = true;
		ensureJson();
		
		// Example: setCode(3) caches Integer 3 and writes code 3 into the JSON, so the next
		// getCode returns 3 from the cache without parsing.
		putCached("code", v);
		putCode(v, json);
		
		if(changeListener != null) changeListener.handle("code");
	}
    
	/**
	 * 获取名称<br>
	 * 
	 * @return
	 */
	public String  getName()  {
		if(json == null) return null;

		Object value = getCached("name");
		if(value == null) {
			value  = parseName(json);
			putCached("name", value);
			if(value == null) return null;
		}
   	    
		return (String) value ;
 	}

	/**
	 * 设置属性name，该属性为名称<br>
	 *
	 * @param v
	 */
	public void setName(String v) {
		modified = true;
		ensureJson();
		
		putCached("name", v);
		putName(v, json);
		
		if(changeListener != null) changeListener.handle("name");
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
		if(valueCache == null) {
			// When there is no map yet, a null value has nothing to remove, so no map is created.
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
		// DisableCircularReferenceDetect makes fastjson write a repeated object in full rather
		// than as a $ref reference.
		return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}
	
	public String toJsonString() {
		return toString();
	}

	@Override
	public Object clone() {
		// The copy gets a clone of the JSON. If json is null, convertFrom rejects it and the copy
		// holds no JSON either.
		return new CodeNameDto(json, false, true);
	}
}
