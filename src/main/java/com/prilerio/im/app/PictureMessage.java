/*
 * Holds a picture message as a fastjson JSONObject (rawJson) and exposes its height, width and
 * resource fields through getters and setters that read and write that object directly. Each of
 * the three fields has a raw name and a short confusion name; static maps built once by
 * initFieldMaps translate between them, and toConfusionObject and confusionToRawObject rename
 * whole objects key by key. Instances are filled by the constructors, createFrom or convertFrom,
 * which adopt, clone or parse a JSON object. Getters cache what they read. Setters, merge and
 * _setField mark the object changed and notify an optional observer. Static helpers perform the
 * same reads and writes on any JSONObject.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片消息对象。<br />
 * 【业务消息】 
 */
public class PictureMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	
	/** 图片高度。类型:int，数值。 */
	public static final String FIELD_HEIGHT = "height";
	/** 图片高度字段（混淆）。 */
	public static final String FIELD_HEIGHT_CONFUSION = "hi";
	/** 资源地址。类型:String。 */
	public static final String FIELD_RESOURCE = "resource";
	/** 资源地址字段（混淆）。 */
	public static final String FIELD_RESOURCE_CONFUSION = "re";
	/** 图片宽度。类型:int，数值。 */
	public static final String FIELD_WIDTH = "width";
	/** 图片宽度字段（混淆）。 */
	public static final String FIELD_WIDTH_CONFUSION = "wd";
	/** 图片消息的类型值。 */
	public static final int TYPE = 100;
	
	/**
	 * Generic type arrays per raw field name, consulted before falling back to RpcMessageBase;
	 * built lazily by initFieldMaps.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * Raw field name to Java type (height and width map to int, resource to String); its being
	 * non-null marks the maps as built.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Raw field name to its confusion name, used by _getConfusionName when writing confusion-form
	 * objects.
	 */
	private static HashMap<String, String> confusionNames = null;
	
	/**
	 * Confusion name to raw field name, the exact reverse of confusionNames, used by _getRawName
	 * when reading confusion-form input.
	 */
	private static HashMap<String, String> rawNames = null;
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(JSONObject in, boolean isConfusionObject) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, false);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(JSONObject in, boolean isConfusionObject, boolean isClone) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, isClone);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(ConvertibleMessage in) {
		return (PictureMessage)createFrom((Object)in, false, false);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @param isConfusionObject 待转换的对象(及子对象)是否为混淆名称模式
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(ConvertibleMessage in, boolean isConfusionObject) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, false);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @param isConfusionObject 待转换的对象(及子对象)是否为混淆名称模式
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(ConvertibleMessage in, boolean isConfusionObject, boolean isClone) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, isClone);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式
	 * @param in 待转换的消息对象
	 * @param isConfusionObject 待转换的对象(及子对象)是否为混淆名称模式
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(Object in, boolean isConfusionObject, boolean isClone) {
		// Returns null when convertFrom rejects the input: a null, a type other than JSONObject,
		// ConvertibleMessage or String, or a string not starting with "{". A malformed string that
		// does start with "{" makes the fastjson parser throw instead.
		PictureMessage newOne = new PictureMessage();
		return newOne.convertFrom(in, isConfusionObject, isClone) ? newOne : null;
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(String in) {
		return (PictureMessage)createFrom((Object)in, false, false);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @param isConfusionObject 待转换的对象(及子对象)是否为混淆名称模式
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(String in, boolean isConfusionObject) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, false);
	}
	
	/**
	 * 将消息对象转换为内部静态变量类型格式 
	 * @param in 待转换的消息对象
	 * @param isConfusionObject 待转换的对象(及子对象)是否为混淆名称模式
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 * @return 转换后的对象
	 */
	public static PictureMessage createFrom(String in, boolean isConfusionObject, boolean isClone) {
		return (PictureMessage)createFrom((Object)in, isConfusionObject, isClone);
	}
	
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		
		if(fieldName == null)
			return null;
		
		// The maps are static and created on first use, so every lookup must pass through
		// initFieldMaps before reading them.
		initFieldMaps();
		
		Class<?>[] gType = genericFieldTypes.get(fieldName);
		
		// Names without an entry of their own defer to the base message's generic type table.
		if(gType == null)
			gType = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
		
		return gType;
	}
	
	private static void initFieldMaps() {
		
		// Every call takes the class lock, so no caller can read the maps while another thread is
		// still filling them; the null check on fieldTypes runs inside that same lock and so also
		// serves as the built-once guard.
		synchronized(PictureMessage.class) {
			
			if(fieldTypes != null)
				return;
			
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			
			fieldTypes = new HashMap<String, Class<?>>();
			
			confusionNames = new HashMap<String, String>();
			
			rawNames = new HashMap<String, String>();
			
			confusionNames.put(FIELD_HEIGHT, FIELD_HEIGHT_CONFUSION);
			confusionNames.put(FIELD_RESOURCE, FIELD_RESOURCE_CONFUSION);
			confusionNames.put(FIELD_WIDTH, FIELD_WIDTH_CONFUSION);
			
			rawNames.put(FIELD_HEIGHT_CONFUSION, FIELD_HEIGHT);
			rawNames.put(FIELD_RESOURCE_CONFUSION, FIELD_RESOURCE);
			rawNames.put(FIELD_WIDTH_CONFUSION, FIELD_WIDTH);
			
			fieldTypes.put(FIELD_HEIGHT, int.class);
			fieldTypes.put(FIELD_RESOURCE, String.class);
			fieldTypes.put(FIELD_WIDTH, int.class);
		}
	}
	
	public static int getHeight(JSONObject origin) {
		Integer heightObj = getHeightObj(origin);
		// An absent height, or one that cannot be converted to Integer, reads as 0.
		return heightObj != null ? heightObj : 0;
	}

	public static Integer getHeightObj(JSONObject origin) {
		try {
			Object obj;
			// A null origin still goes through the converter with a null value, so the result is
			// whatever JsonConverter yields for null.
			if (origin == null)
				obj = null;
			else {
				obj = origin.get(FIELD_HEIGHT);
				// Only when the raw key is missing is the confusion key tried, and a hit renames
				// the entry inside origin itself. Example: {"hi":40} becomes {"height":40} and 40
				// is returned, so later reads and writes see only the raw name.
				if(obj == null) {
					obj = origin.get(FIELD_HEIGHT_CONFUSION);
					if(obj != null) {
						origin.put(FIELD_HEIGHT, obj);
						origin.remove(FIELD_HEIGHT_CONFUSION);
					}
				}
			}
			// Any conversion failure is printed and turned into a null return rather than thrown.
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String getResource(JSONObject origin) {
		String resourceObj = getResourceObj(origin);
		return resourceObj != null ? resourceObj : null;
	}

	public static String getResourceObj(JSONObject origin) {
		try {
			Object obj;
			if (origin == null)
				obj = null;
			else {
				// Same fallback as for height: the raw key wins, and a value found only under the
				// confusion key is moved to the raw key in origin.
				obj = origin.get(FIELD_RESOURCE);
				if(obj == null) {
					obj = origin.get(FIELD_RESOURCE_CONFUSION);
					if(obj != null) {
						origin.put(FIELD_RESOURCE, obj);
						origin.remove(FIELD_RESOURCE_CONFUSION);
					}
				}
			}
			return (String)JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static int getWidth(JSONObject origin) {
		Integer widthObj = getWidthObj(origin);
		return widthObj != null ? widthObj : 0;
	}

	public static Integer getWidthObj(JSONObject origin) {
		try {
			Object obj;
			if (origin == null)
				obj = null;
			else {
				// Same fallback as for height: a value found only under the confusion key is moved
				// to the raw key in origin.
				obj = origin.get(FIELD_WIDTH);
				if(obj == null) {
					obj = origin.get(FIELD_WIDTH_CONFUSION);
					if(obj != null) {
						origin.put(FIELD_WIDTH, obj);
						origin.remove(FIELD_WIDTH_CONFUSION);
					}
				}
			}
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static int heightFrom(RpcJsonSource msg) {
		// The lookup runs on the object returned by _getRpcJSONObject, so a confusion-named height
		// there is renamed in place; a null message reads as 0.
		Integer height = msg == null ? null : getHeightObj(msg._getRpcJSONObject());
		return height != null ? height.intValue() : 0;
	}
	
	public static String resourceFrom(RpcJsonSource msg) {
		// A null message, or a message without a resource, yields null.
		String resource = msg == null ? null : getResourceObj(msg._getRpcJSONObject());
		return resource != null ? resource : null;
	}
	
	public static void setHeight(int height, JSONObject origin) {
		try {
			if (origin != null) {
				// The confusion key is dropped first so the object never holds the same field
				// under both names.
				origin.remove(FIELD_HEIGHT_CONFUSION);
				origin.put(FIELD_HEIGHT, height);
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	public static void setResource(String resource, JSONObject origin) {
		try {
			if (origin != null) {
				origin.remove(FIELD_RESOURCE_CONFUSION);
				// A null resource removes the raw key entirely rather than storing a JSON null.
				if(resource == null)
					origin.remove(FIELD_RESOURCE);
				else
					origin.put(FIELD_RESOURCE, resource);
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	public static void setWidth(int width, JSONObject origin) {
		try {
			if (origin != null) {
				// As with height, the confusion key is removed before the raw key is written.
				origin.remove(FIELD_WIDTH_CONFUSION);
				origin.put(FIELD_WIDTH, width);
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	public static int widthFrom(RpcJsonSource msg) {
		// A null message, or a missing or unconvertible width, yields 0.
		Integer width = msg == null ? null : getWidthObj(msg._getRpcJSONObject());
		return width != null ? width.intValue() : 0;
	}
	
	/**
	 * 构造器。
	 */
	public PictureMessage() {
		
		// Every instance starts with a default JSON object holding msgType and flag, so rawJson is
		// non-null after construction.
		ensureRawJson();
	}
	
	/**
	 * 构造器。
	 * @param origin 使用JSONObject构造对象。
	 * @param isConfusionObject origin是否为混淆名称模式。
	 */
	public PictureMessage(JSONObject origin, boolean isConfusionObject) {
		
		this(origin, isConfusionObject, false);
	}
	
	/**
	 * 构造器。
	 * @param origin 使用JSONObject构造对象。
	 * @param isConfusionObject origin是否为混淆名称模式。
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 */
	public PictureMessage(JSONObject origin, boolean isConfusionObject, boolean isClone) {
		
		this();
		// The boolean from convertFrom is ignored; if origin is null the instance keeps the
		// default object created by this().
		convertFrom((Object)origin, isConfusionObject, isClone);
	}
	
	/**
	 * 构造器。
	 * @param origin 使用消息对象构造对象。
	 */
	public PictureMessage(ConvertibleMessage origin) {
		
		this(origin, false, false);
	}
	
	/**
	 * 构造器。
	 * @param origin 使用消息对象构造对象。
	 * @param isConfusionObject origin是否为混淆名称模式。
	 */
	public PictureMessage(ConvertibleMessage origin, boolean isConfusionObject) {
		
		this(origin, isConfusionObject, false);
	}
	
	/**
	 * 构造器。
	 * @param origin 使用消息对象构造对象。
	 * @param isConfusionObject origin是否为混淆名称模式。
	 * @param isClone 如果待转换的消息对象是一个JSON对象，并且是消息内部对象的直接引用
	 *                则isClone用来表示是否clone一份该对象再使用。isClone不影响field为JSON结构的对象中的子对象。
	 */
	public PictureMessage(ConvertibleMessage origin, boolean isConfusionObject, boolean isClone) {
		
		this();
		// If origin is null or unsupported, the object built by this() is kept and no error is
		// reported.
		convertFrom((Object)origin, isConfusionObject, isClone);
	}
	
	
	
	@Override

	public Set<String> _getAllFields() {
		
		initFieldMaps();
		
		HashSet<String> names = new HashSet<String>();
		// The result is a fresh set holding the three raw names of this class plus whatever the
		// base class declares, so callers may modify it freely.
		names.addAll(confusionNames.keySet());
		names.addAll(super._getAllFields());
		
		return names;
	}
	
	@Override
	public JSONObject _getAsJsonObject() {
		
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(boolean isClone) {
		
		return (JSONObject)_getAsObject(false, isClone);
	}

	@Override
	public Number _getAsNumber() {
		
		// _getDefalutField returns null in this class, so this method returns null without reading
		// any field.
		String field = _getDefalutField();
		if(field == null)
			return null;
		
		try {
			return (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public Object _getAsObject() {
		
		return _getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean isConfusionObject) {
		
		return _getAsObject(isConfusionObject, false);
	}
	
	@Override
	public Object _getAsObject(boolean isConfusionObject, boolean isClone) {
		
		Object data = null;
		
		// rawJson can be null after _setJSONObject(null); the default object is then created and
		// returned, without confusion renaming.
		if(rawJson == null) {//说明数据对象为空，可能没有初始化
			
			ensureRawJson();
		
			data = isClone ? rawJson.clone() : rawJson;
		}
		else
			data = isConfusionObject ? toConfusionObject(rawJson, isClone) : (isClone ? rawJson.clone() : rawJson);
		
		return data;
	}

	@Override
	public String _getAsString() {
		
		// With no default field in this class, this returns null before any conversion.
		String field = _getDefalutField();
		if(field == null)
			return null;
		
		try {
			return (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public String _getConfusionName(String fieldName) {
		
		initFieldMaps();
		
		String confusionName = confusionNames.get(fieldName);
		// Names this class does not rename are passed to the base class.
		if(confusionName == null)
			confusionName = super._getConfusionName(fieldName);
		
		return confusionName;
	}
	
	@Override
	public String _getDefalutField() {
		return null;
	}
	
	@Override
	public Object _getField(String fieldName) {
		
		// Returns the stored value as is, with no type conversion and no use of the cache.
		return rawJson == null ? null : rawJson.get(fieldName);
	}
	
	@Override
	public Class<?> _getFieldType(String fieldName) {
		
		// A null name returns null before the maps are built.
		if(fieldName == null)
			return null;
		
		initFieldMaps();
		
		Class<?> clazz = fieldTypes.get(fieldName);
		
		// Fields unknown here, such as those declared by the base class, are typed by
		// RpcMessageBase.
		return clazz == null ? super._getFieldType(fieldName) : clazz;
	}
	
	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		
		return _getGenricFieldTypeStatic(fieldName);
	}
	
	@Override
	public JSONObject _getRawJSONObject() {
		
		// The live object, not a copy, so writes through it bypass the changed flag, the cache and
		// the observer.
		return rawJson;
	}
	
	@Override
	public String _getRawName(String fieldConfusionName) {
		
		initFieldMaps();
		
		// The variable holds the raw name found for the given confusion name; unknown names go to
		// the base class.
		String confusionName = rawNames.get(fieldConfusionName);
		
		return confusionName == null ? super._getRawName(fieldConfusionName) : confusionName;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		
		// Returns the same live object as _getRawJSONObject; the static heightFrom, resourceFrom
		// and widthFrom read through it.
		return rawJson;
	}
	
	@Override
	public boolean _setField(String fieldName, Object fieldValue) {
		
		changed = true;
		
		ensureRawJson();
		
		// Clears the cached value so the next getter reads the freshly stored one from rawJson.
		putCachedValue(fieldName, null);
		
		// A null fieldValue is stored as null. changed is already set and the
		// cache entry cleared, even when conversion fails and false is returned.
		try{
			rawJson.put(fieldName,
					fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
		}catch(JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		if(observer != null)
			observer.onChanged(fieldName);
		
		return true;
	}
	
	@Override
	public PictureMessage _setJSONObject(JSONObject origin) {
		
		// The object is swapped in with the cache cleared, without setting changed.
		clearCache();
		rawJson = origin;
		
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		
		this.observer = observer;
	}
	
	
	
	@Override
	protected void ensureRawJson() {
		
		if(rawJson == null) {
			
			rawJson = new JSONObject();
			
			try{
				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 12);
			}catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public Object clone() {
		
		// Builds a new message from a clone of rawJson through the constructor, so the copy starts
		// with changed false and no observer.
		return new PictureMessage(rawJson, false, true);
	}
	
	/**
	 * 克隆当前对象。
	 */
	@Override
	public PictureMessage cloneThis() {
		
		return (PictureMessage)clone();
	}
	
	@Override
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean isClone) {
		
		if(confusionObject != null) {
			
			// A new object is always built, so isClone is not consulted here; the values
			// themselves are carried over as the same references.
			JSONObject newObj = new JSONObject();
			
			try{
				
				for(String key : confusionObject.keySet()) {
					
					String confusionName = _getRawName(key);
					// Keys with no known raw name, from this class or the base class, keep their
					// original key.
					newObj.put(confusionName == null ? key : confusionName, confusionObject.get(key));
				}
			}catch(JSONException e) {
				e.printStackTrace();
			}
			
			confusionObject = newObj;
		}
		
		return confusionObject;
	}
	
	@Override
	public boolean convertFrom(Object origin) {
		return convertFrom(origin, false, false);
	}

	@Override
	public boolean convertFrom(Object origin, boolean isConfusionObject) {
		return convertFrom(origin, isConfusionObject, false);
	}

	@Override
	public boolean convertFrom(Object origin, boolean isConfusionObject, boolean isClone) {

		if(origin == null)
			return false;
		
		// Converting resets changed because the message now reflects its source rather than local
		// edits.
		changed = false;
		
		if(origin instanceof JSONObject) {

			clearCache();
			
			JSONObject originJson = (JSONObject)origin;
			// Confusion-form input is renamed into a new object; plain input is adopted by
			// reference unless isClone asks for a copy.
			if(isConfusionObject)
				rawJson = confusionToRawObject(originJson, isClone);
			else
				rawJson = isClone ? (JSONObject)originJson.clone() : originJson;
			
			return true;
		}
		else if(origin instanceof ConvertibleMessage) {

			clearCache();
			
			// Takes the other message's raw-form object; if that message's object is shared, this
			// message shares it too unless isClone is set.
			rawJson = (JSONObject)((ConvertibleMessage)origin)._getAsObject(false, isClone);
			
			return true;
		}
		else if(origin instanceof String && ((String)origin).startsWith("{")) {
			
			clearCache();
			
			JSONObject originJson = JSONObject.parseObject((String)origin);
			if(isConfusionObject)
				rawJson = confusionToRawObject(originJson, isClone);
			else
				rawJson = isClone ? (JSONObject)originJson.clone() : originJson;
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		
		// Round-trips through confusion form: {"height":40} is written as {"hi":40} by the source
		// and read back as {"height":40}. A null argument makes the message convert from its own
		// object.
		return convertFrom((superMsg == null ? this : superMsg)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage destine) {
		
		return convertTo(destine, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage destine, boolean isClone) {
		
		// Hands over the live rawJson; with isClone false both messages end up sharing one JSON
		// object.
		return destine == null ? false : destine.convertFrom(rawJson, false, isClone);
	}

	@Override
	public int getFlag() {
		
		// 12 matches the flag value written by ensureRawJson for a new object.
		if(rawJson == null)
			return 12;
		
		Integer cacheFlag = (Integer)getCachedValue("flag");
		if(cacheFlag != null) {
			return cacheFlag.intValue();
		} else {
			// Read through the inherited getFlagObj; a missing flag is cached as null and reported
			// as 12.
			Integer flag = getFlagObj(rawJson);
			
			putCachedValue("flag", flag);
			
			if(flag != null) {
				return flag.intValue();
			} else {
				return 12;
			}
		}
	}

	/** 
	 * 获取图片高度。 
	 * @return 图片高度。 
	 */
	public int getHeight() {
		
		int value = 0;
		
		if(rawJson == null)
			return value;
		
		// A cached null counts as a miss, so an absent height is read from rawJson again on every
		// call.
		Integer cacheInt = (Integer)getCachedValue(FIELD_HEIGHT);
		if(cacheInt != null)
			return cacheInt;
		
		// The read may rename a confusion-named height inside rawJson to its raw name.
		Integer jValue = getHeightObj(rawJson);
		
		putCachedValue(FIELD_HEIGHT, jValue);
		
		value = jValue != null ? jValue : 0;
		
		return value;
	}
	
	@Override
	public int getMsgType() {
		return TYPE;
	}
	
	/** 
	 * 获取资源地址。 
	 * @return 资源地址。 
	 */
	public String getResource() {
		
		String value = null;
		
		if(rawJson == null)
			return value;
		
		// A cached null is treated as a miss, so an absent resource is looked up again each time.
		String cacheData = (String)getCachedValue(FIELD_RESOURCE);
		if(cacheData != null)
			return cacheData;
		
		value = getResourceObj(rawJson);
		
		putCachedValue(FIELD_RESOURCE, value);
		
		return value != null ? value : null;
		
	}
	
	/** 
	 * 获取图片宽度。 
	 * @return 图片宽度。 
	 */
	public int getWidth() {
		
		int value = 0;
		
		if(rawJson == null)
			return value;
		
		// As with height, a cached null is a miss and the width is re-read from rawJson.
		Integer cacheInt = (Integer)getCachedValue(FIELD_WIDTH);
		if(cacheInt != null)
			return cacheInt;
		
		Integer jValue = getWidthObj(rawJson);
		
		putCachedValue(FIELD_WIDTH, jValue);
		
		value = jValue != null ? jValue : 0;
		
		return value;
	}
	
	@Override
	public boolean hasChanged() {
		
		return changed;
	}
	
	public boolean isThisKind(int msgType) {
		// True only for the value 100 held in TYPE.
		return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase msg) {
		// Compares against the other message's reported type, so a null message is simply not of
		// this kind.
		return msg != null && msg.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject updateFields, boolean isConfusionObject) {
		
		if(updateFields == null)
			return false;
		
		// changed is set before the merge runs, so it stays true even if the merge fails with a
		// JSONException.
		changed = true;
		
		try{
			
			clearCache();
			
			// Confusion-form updates are renamed first, so {"wd":50} updates the raw key width.
			JSONObject srcObj = isConfusionObject ? confusionToRawObject(updateFields, false) : updateFields;
			
			ensureRawJson();
			// Incoming keys overwrite existing ones, including with null values; keys absent from
			// the update are left untouched.
			for(String key : srcObj.keySet())
				rawJson.put(key, srcObj.get(key));
			
			if(observer != null)
				observer.onChanged(null);
			
			return true;
		}catch(JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean merge(ConvertibleMessage msg) {
		
		// Merges the other message's raw-form object, so its keys, including msgType and flag,
		// overwrite this message's values.
		return msg == null ? false : merge((JSONObject)msg._getAsObject(false), false);
	}
	
	/** 
	 * 设置图片高度。 
	 * @param height 图片高度。 
	 */
	public void setHeight(int height) {
		
		changed = true;
		
		ensureRawJson();
		
		// The new value is cached before it is written, so getHeight returns it without re-reading
		// rawJson.
		putCachedValue(FIELD_HEIGHT, height);
		
		setHeight(height, rawJson);
		
		if(observer != null)
			observer.onChanged(FIELD_HEIGHT);
		
	}
	
	/** 
	 * 设置资源地址。 
	 * @param resource 资源地址。 
	 */
	public void setResource(String resource) {
		
		changed = true;
		
		ensureRawJson();
		
		// Caching a null resource leaves getResource to re-read rawJson, where the key has been
		// removed, so it still returns null.
		putCachedValue(FIELD_RESOURCE, resource);
		
		setResource(resource, rawJson);
		
		if(observer != null)
			observer.onChanged(FIELD_RESOURCE);
		
	}
	
	/** 
	 * 设置图片宽度。 
	 * @param width 图片宽度。 
	 */
	public void setWidth(int width) {
		
		changed = true;
		
		ensureRawJson();
		
		// Cached first so getWidth returns the new value straight from the cache.
		putCachedValue(FIELD_WIDTH, width);
		
		setWidth(width, rawJson);
		
		if(observer != null)
			observer.onChanged(FIELD_WIDTH);

	}
	
	@Override
	public JSONObject toConfusionObject(JSONObject rawObject, boolean isClone) {
		
		if(rawObject != null) {
			
			JSONObject newObj = new JSONObject();
			
			try{
				
				// Keys with no confusion name, in this class or the base class, are copied under
				// their raw key.
				for(String key : rawObject.keySet()) {
					
					String confusionName = _getConfusionName(key);
					newObj.put(confusionName == null ? key : confusionName, rawObject.get(key));
				}
			}catch(JSONException e) {
				e.printStackTrace();
			}
			
			rawObject = newObj;
		}
		
		return rawObject;
	}
	
	
	@Override
	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		
		// DisableCircularReferenceDetect writes shared sub-objects out in full each time rather
		// than as fastjson reference markers.
		return rawJson == null ?
				"{}" :
				JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}
	
}
