/*
 * Wraps a city and a residential district stored in one fastjson JSONObject under the keys "city"
 * and "district", and converts that data to and from other messages, JSON text and typed objects.
 * The instance getters turn the stored JSON into City and ResidentalDistrict objects through
 * JsonConverter and keep the results in a per-instance cache. The setters write through to the
 * JSON, refresh the cache, set the changed flag and notify an optional ChangeObserver. The static
 * helpers do the same reads and writes on a bare JSONObject. The createFrom factories build an
 * empty instance and fill it through convertFrom. Each raw field name equals its alternate name,
 * so the name-mapping steps only hand the object back or clone it.
 */
package com.prilerio.xmlife.dto.area;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 小区相关
 * */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})  
public class CityAndDistrict implements ConvertibleMessage,RpcJsonSource,Serializable,Cloneable
{
	public CityAndDistrict(){
	}
	
	public CityAndDistrict(JSONObject jsonObject,boolean confusion){
		this(jsonObject,confusion,false);
	}
	
	public CityAndDistrict(JSONObject jsonObject,boolean confusion,boolean clone){
		this();
		convertFrom(jsonObject,confusion,clone);
	}
	
	public CityAndDistrict(ConvertibleMessage obj){
		this(obj,false,false);
	}
	
	public CityAndDistrict(ConvertibleMessage obj,boolean confusion){
		this(obj,confusion,false);
	}
	
	public CityAndDistrict(ConvertibleMessage obj,boolean confusion,boolean clone){
		this();
		convertFrom(obj,confusion,clone);
	}
	
	///////////////////////////////////////////////// 
	static public final String FIELD_CITY = "city";
	// The alternate name holds the same text as the raw name, so both name maps send "city" to
	// "city".
	static public final String FIELD_CITY_CONFUSION = "city";
	static public final String FIELD_DISTRICT = "district";
	static public final String FIELD_DISTRICT_CONFUSION = "district";
	
	
	/////////////////////////////////////////////////
	private static HashMap<String,Class<?>[]> genericFieldTypes = null;
	// These static maps are filled once by initStaticMaps and then shared by every instance;
	// genericFieldTypes stays empty because neither field is a collection or map.
	private static HashMap<String,Class<?>> fieldTypes = null;
	private static HashMap<String,String> confusionNames = null;
	private static HashMap<String,String> rawNames = null;
	// The backing store; it may be null until a setter, merge or _getAsObject creates an empty one
	// through ensureJsonObject.
	protected JSONObject jsonObject;
	protected boolean changed;
	protected ChangeObserver changeObserver;
	// Holds parsed field objects keyed by raw field name; created only when a non-null value is
	// first stored.
	private ConcurrentHashMap<String,Object> cache = null;
	/**
	 * 获取某字段的泛型类型(仅用于Collection、Map类型)
	 * */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
		// A null name returns null before the maps are built.
		if(fieldName == null){
			return null;  
		}
		initStaticMaps();
		return genericFieldTypes.get(fieldName);
	}

	private static void initStaticMaps(){
		// Locking on the class object and testing fieldTypes inside the lock means concurrent
		// first callers build the maps only once.
		synchronized(CityAndDistrict.class){
			if(fieldTypes == null){
				genericFieldTypes = new HashMap<String,Class<?>[]>();
				fieldTypes = new HashMap<String,Class<?>>();
				confusionNames = new HashMap<String,String>();
				rawNames = new HashMap<String,String>();
				confusionNames.put(FIELD_CITY, FIELD_CITY_CONFUSION);
				confusionNames.put(FIELD_DISTRICT, FIELD_DISTRICT_CONFUSION);
				rawNames.put(FIELD_CITY, FIELD_CITY);
				rawNames.put(FIELD_DISTRICT, FIELD_DISTRICT);
				fieldTypes.put(FIELD_CITY, City.class);
				fieldTypes.put(FIELD_DISTRICT, ResidentalDistrict.class);
			}
		}
	}
	
	public static City cityFrom(RpcJsonSource rpcJsonSource){
		if(rpcJsonSource == null){
			return (City)null;
		}
		// Reads the source's JSON through the RPC interface, so any RpcJsonSource, not only this
		// class, can be passed.
		City ret = getCityObj(rpcJsonSource._getRpcJSONObject());
		if(ret == null){
			return (City)null;
		}
		return ret;
	}
	
	public static CityAndDistrict createFrom(Object jsonObject,boolean confusion,boolean clone){
		CityAndDistrict obj = new CityAndDistrict();
		// convertFrom returns false for a null source or an unsupported type, and the factory then
		// returns null instead of an empty instance; malformed JSON text is not caught here.
		if(!obj.convertFrom(jsonObject,confusion,clone)){
			return (CityAndDistrict)null;
		}
		return obj;
	}

	
	public static CityAndDistrict createFrom(JSONObject jsonObject,boolean confusion){
		return createFrom((Object)jsonObject,confusion,false);
	}
	
	public static CityAndDistrict createFrom(JSONObject jsonObject,boolean confusion,boolean clone){
		return createFrom((Object)jsonObject,confusion,clone);
	}

	public static CityAndDistrict createFrom(ConvertibleMessage convertibleMessage){
		return createFrom((Object)convertibleMessage,false,false);
	}
	
	public static CityAndDistrict createFrom(ConvertibleMessage convertibleMessage,boolean confusion){
		return createFrom((Object)convertibleMessage,confusion,false);
	}
	
	public static CityAndDistrict createFrom(ConvertibleMessage convertibleMessage,boolean confusion,boolean clone){
			return createFrom((Object)convertibleMessage,confusion,clone);
	}

	public static CityAndDistrict createFrom(String jsonOrUrl){
		return createFrom((Object)jsonOrUrl,false,false);
	}
	
	public static CityAndDistrict createFrom(String jsonOrUrl,boolean confusion){
		return createFrom((Object)jsonOrUrl,confusion,false);
	}
	
	public static CityAndDistrict createFrom(String jsonOrUrl,boolean confusion,boolean clone){
		return createFrom((Object)jsonOrUrl,confusion,clone);
	}
	
	public static ResidentalDistrict districtFrom(RpcJsonSource rpcJsonSource){
		if(rpcJsonSource == null){
			return (ResidentalDistrict)null;
		}
		ResidentalDistrict ret = getDistrictObj(rpcJsonSource._getRpcJSONObject());
		if(ret == null){
			return (ResidentalDistrict)null;
		}
		return ret;
	}
	
	public static City getCity(JSONObject cityAndDistrict){
		City ret = getCityObj(cityAndDistrict);
		if(ret == null){
			return (City)null;
		}
		return ret;
	}
	
	// The conversion always goes through JsonConverter, so every call builds a new City from the
	// JSON, unlike the caching instance getter.
	public static City getCityObj(JSONObject cityAndDistrict){
		Object ret;
		try{
			// A null container is passed on as a null value rather than rejected; any conversion
			// exception is printed and turned into a null result.
			ret = JsonConverter.jsonObjectToObject(cityAndDistrict == null ? null : cityAndDistrict.get("city"),
				City.class,
				null,
				0,
				false);
		}catch(Exception e){
			e.printStackTrace();
			ret = null;
		}
		return (City)ret;
	}
	
	public static ResidentalDistrict getDistrict(JSONObject cityAndDistrict){
		ResidentalDistrict ret = getDistrictObj(cityAndDistrict);
		if(ret == null){
			return (ResidentalDistrict)null;
		}
		return ret;
	}
	
	public static ResidentalDistrict getDistrictObj(JSONObject cityAndDistrict){
		Object ret;
		try{
			ret = JsonConverter.jsonObjectToObject(cityAndDistrict == null ? null : cityAndDistrict.get("district"),
				ResidentalDistrict.class,
				null,
				0,
				false);
		}catch(Exception e){
			e.printStackTrace();
			ret = null;
		}
		return (ResidentalDistrict)ret;
	}
	
	// A null container makes the call do nothing; a null city removes the key, so a missing key
	// and a cleared city read back the same way.
	public static void setCity(City city,JSONObject cityAndDistrict){
		try{
			if(cityAndDistrict != null){
				if(city == null){
					cityAndDistrict.remove("city");
				}else{
					cityAndDistrict.put("city",(city == null ? null : city._getAsObject(false)));
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void setDistrict(ResidentalDistrict district,JSONObject cityAndDistrict){
		try{
			if(cityAndDistrict != null){
				if(district == null){
					cityAndDistrict.remove("district");
				}else{
					cityAndDistrict.put("district",(district == null ? null : district._getAsObject(false)));
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * ConvertibleMessage接口
	 * ConvertibleObj的具体类型所具有的字段名
	 * */
	@Override
	public Set<String> _getAllFields(){
		initStaticMaps();
		// This is a view of the shared static map, so callers must not remove entries from it.
		return confusionNames.keySet();
	}
		
	/**
	 * ConvertibleMessage接口
	 * 将内部数据结构按照原始结构转为JSONObject(不创建新实例)
	 * */
	@Override
	public JSONObject _getAsJsonObject(){
		return _getAsJsonObject(false);
	}
	
	/**
	 * ConvertibleMessage接口
	 * 将内部数据结构按照原始结构转为JSONObject，clone表示是否拷贝
	 * */
	@Override
	public JSONObject _getAsJsonObject(boolean clone){
		return (JSONObject)_getAsObject(false,clone);
	}
	
	/**
	 * 若ConvertibleObj具体类型存在 “默认”属性 ,则此方法返回其默认属性对应的数值。否则，若不存在，则返回null。
	 * */
	@Override
	public Number _getAsNumber(){
		// _getDefalutField returns null in this class, so this method always returns null here.
		String defaultFieldName = _getDefalutField();
		if(defaultFieldName == null){
			return (Number)null;
		}
		try{
			return (Number)JsonConverter.jsonObjectToObject(_getField(defaultFieldName),Number.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return (Number)null;
	}
	
	/**
	 * ConvertibleMessage接口
	 * 将内部数据结构按照原始结构转换为Object(不创建新实例)
	 * */
	@Override
	public Object _getAsObject(){
		return _getAsObject(false,false);
	}
	
	/**
	 * ConvertibleMessage接口
	 * 将内部数据结构按照指定结构转换为Object(不创建新实例)
	 * */
	@Override
	public Object _getAsObject(boolean confusion){
		return _getAsObject(confusion,false);
	}

	/**
	 * ConvertibleMessage接口
	 * 将内部数据结构按照指定结构转换为Object
	 * */
	@Override
	public Object _getAsObject(boolean confusion,boolean clone){
		Object ret = null;
		// With no backing JSON, an empty object is created and returned, so this method never
		// returns null; the confusion flag plays no part in this branch.
		if(jsonObject == null){
			this.ensureJsonObject();
			ret = clone ? jsonObject.clone() : jsonObject;
		}else{
			if(!confusion){
				ret = clone ? jsonObject.clone() : jsonObject;
			}else{
				// toConfusionObject only clones or returns the object as it is, because raw and
				// alternate names match.
				ret = toConfusionObject(jsonObject,clone);
			}
		}
		return ret;
	}
	
	/**
	 * ConvertibleMessage接口
	 * 若ConvertibleObj具体类型存在 “默认”属性 ,则此方法返回其默认属性对应的字符串。否则，若不存在，则返回null。
	 * */
	@Override
	public String _getAsString(){
		String defaultFieldName = _getDefalutField();
		if(defaultFieldName == null){
			return (String)null;
		}
		try{
			return (String)JsonConverter.jsonObjectToObject(_getField(defaultFieldName),String.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return (String)null;
	}

	/**
	 * 获取原始字段名对应的实际字段名
	 * */
	public String _getConfusionName(String rawName){
		initStaticMaps();
		// A name that is not a field, null included, returns null.
		String ret = confusionNames.get(rawName);
		if(ret == null){
			return null;
		}
		return ret;
	}

	/**
	 * ConvertibleMessage接口
	 * 获取ConvertibleObj具体类型的“默认”属性名称，若不存在，则返回NULL。
	 * */
	@Override
	public String _getDefalutField(){
		//默认属性名
		return null;
	}
	
	/**
	 * ConvertibleMessage接口
	 * 获取某字段的值
	 * */
	@Override
	public Object _getField(String rawName){
		return (jsonObject == null ? null : jsonObject.get(rawName));
	}
	
	/**
	 * ConvertibleMessage接口
	 * 获取某字段的类型
	 * */
	@Override
	public Class<?> _getFieldType(String rawName){
		if(rawName == null){
			return (Class<?>)null;
		}
		initStaticMaps();
		return fieldTypes.get(rawName);
	}
	
	/**
	 * ConvertibleMessage接口
	 * 获取某字段的泛型类型(仅用于Collection、Map类型)
	 * */
	@Override
	public Class<?>[] _getGenricFieldType(String rawName){
		return _getGenricFieldTypeStatic(rawName);
	}
	
	/**
	 * 获取最内层存储JSONObject
	 * */
	public JSONObject _getRawJSONObject(){
		return jsonObject;
	}
	
	/**
	 * 获取实际字段名对应的原始名
	 * */
	public String _getRawName(String confusionName){
		initStaticMaps();
		String ret = rawNames.get(confusionName);
		if(ret == null){
			return null;
		}
		return ret;
	}

	/**
	 * RpcJsonSource接口
	 * 将内部数据结构按照原始结构转为JSONObject(不创建新实例)
	 * */
	@Override
	public JSONObject _getRpcJSONObject(){
		return jsonObject;
	}

	/**
	 * ConvertibleMessage接口
	 * 设置某字段的值
	 * */
	@Override
	public boolean _setField(String rawName,Object value){
		// The flag and the cache are changed before the conversion, so a failed put still leaves
		// changed true and the cached entry cleared.
		changed = true;
		this.ensureJsonObject();
		// Storing null removes the cached entry, so the next getCity or getDistrict call parses
		// the new JSON again.
		putCachedValue(rawName,(Object)null);
		try{
			jsonObject.put(rawName,(value == null ? null : JsonConverter.objectToJSONObject(value,value.getClass(),false)));
		}catch(JSONException e){
			e.printStackTrace();
			return false;
		}
		if(changeObserver != null){
			changeObserver.onChanged(rawName);
		}
		return true;
	}
	
	/**
	 * 直接设置内部数据结构。由于此时无法了解原结构，因此，内部数据为null或者原始结构。(请慎用)
	 * 返回自身对象，便于连续操作
	 * */
	public CityAndDistrict _setJSONObject(JSONObject jsonObject){
		// The cache is cleared so getCity and getDistrict read the new JSON; the changed flag is
		// left alone.
		clearCachedValues();
		// Null is accepted; the instance getters then return null until the JSON is set again.
		this.jsonObject = jsonObject;
		return this;
	}
	
	/**
	 * 注册一个观察者
	 * */
	public void _setObjectObserver(ChangeObserver observer){
		changeObserver = observer;
	}
	
	protected Object getCachedValue(String name){
		return (cache == null ? null :cache.get(name));
	}
	
	protected void ensureJsonObject(){
		if(jsonObject == null){
			jsonObject = new JSONObject();
		}
	}
	
	protected void putCachedValue(String name,Object value){
		if(cache == null){
			// ConcurrentHashMap rejects null values, so null means "remove", and no map is created
			// just to remove from it.
			if(value == null){
				return;
			}
			cache = new ConcurrentHashMap<String,Object>();
		}
		if(value != null){
			cache.put(name,value);
		}else{
			cache.remove(name);
		}
	}
	
	protected void clearCachedValues(){
		if(cache != null){
			cache.clear();
		}
	}

	/**
	 * 返回一个新对象，而此方法返回为Object对象。
	 * */
	@Override
	public Object clone(){
		// Copies the current JSON through convertFrom with clone true; the copy starts with
		// changed false and no observer, and a null backing JSON gives a copy whose JSON is also
		// null.
		return new CityAndDistrict(jsonObject,false,true);
	}

	/**
	 * 返回一个新对象
	 * */
	public CityAndDistrict cloneThis(){
		return (CityAndDistrict)clone();
	}
	
	/**
	 * 将实际字段名为关键字的JSONObject转换为原始key的JSONObject
	 * */
	public JSONObject confusionToRawObject(JSONObject confusionJsonObject,boolean clone){
		if(confusionJsonObject == null){
			return confusionJsonObject;
		}
		// Only the clone decision is made here, since no key needs renaming.
		return (clone ? confusionJsonObject.clone() : confusionJsonObject);
	}

	/**
	 * ConvertibleMessage接口
	 * 将原始内容已转换为当前结构，采用引用，而不是拷贝
	 * */
	@Override
	public boolean convertFrom(Object source){
		return convertFrom(source,false,false);
	}

	/**
	 * ConvertibleMessage接口
	 * 将source内容转换为当前结构，confusion是否为实际字段名为关键字的JSONObject
	 * */
	@Override
	public boolean convertFrom(Object source,boolean confusion){
		return convertFrom(source,confusion,false);
	}

	/**
	 * ConvertibleMessage接口
	 * 将source内容转换为当前结构，confusion是否为实际字段名为关键字的JSONObject，clone表示是否进行深层拷贝
	 * */
	@Override
	public boolean convertFrom(Object source,boolean confusion,boolean clone){
		// A null source returns false and leaves every field untouched.
		if(source == null){
			return false;
		}
		
		boolean ret;
		// changed is reset before the type is checked, so even an unsupported source that returns
		// false clears the flag.
		changed = false;

		if(source instanceof JSONObject){
			clearCachedValues();
			JSONObject srcJson = (JSONObject)source;
			if(confusion){
				jsonObject = confusionToRawObject(srcJson,clone); 
			}else{
				jsonObject = (clone ? srcJson.clone() : srcJson);
			}
			ret = true;
		}else if(source instanceof ConvertibleMessage){
			clearCachedValues();
			// Without clone, this instance shares the source's JSONObject, so later edits on
			// either side show in both.
			jsonObject = (JSONObject)((ConvertibleMessage)source)._getAsObject(false,clone);
			ret = true;
		}else if((source instanceof String) && ((String)source).startsWith("{")){
			clearCachedValues();
			JSONObject srcJson = JSONObject.parseObject((String)source);
			if(confusion){
				jsonObject = confusionToRawObject(srcJson,clone); 
			}else{
				jsonObject = (clone ? srcJson.clone() : srcJson);
			}
			ret = true;
		}else{
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * 超类实例(ConvertibleObj)强制转换为子类实例(ThisObj)时候，数据拷贝专用接口
	 * */
	@Override
	public boolean convertFromSuper(ConvertibleMessage superObj){
		if(superObj == null){
			// A null argument makes the object reload its own JSON, which clears the cache and
			// resets changed.
			superObj = this;
		}
		// _getAsObject(true) without clone returns the superclass object's own JSONObject, so both
		// objects end up sharing it.
		return convertFrom(superObj._getAsObject(true),true);
	}
	
	/**
	 * ConvertibleMessage接口
	 * 将内容(采用引用，而非clone)转换至目标对象
	 * */
	@Override
	public boolean convertTo(ConvertibleMessage target){
		return convertTo(target,false);
	}
	
	/**
	 * ConvertibleMessage接口
	 * 将内容转换至目标对象，clone表示是否拷贝
	 * */
	@Override
	public boolean convertTo(ConvertibleMessage target,boolean clone){
		// The target gets this object's JSON under the raw names; if the JSON is null, the outcome
		// depends on the target's convertFrom, and this class's version returns false.
		return (target == null) ? false : target.convertFrom(jsonObject,false,clone);
	}
	
	
	

	public City getCity(){
		// No backing JSON means no field, and nothing is cached.
		if(jsonObject == null){
			return (City)null;
		}
		Object dst = getCachedValue(FIELD_CITY);
		if(dst == null){
			dst = getCityObj(jsonObject);
			// A null result is not cached, so a missing or unreadable city is parsed again on
			// every call; for example, with JSON {"district":{...}}, each getCity call runs
			// getCityObj and returns null.
			putCachedValue(FIELD_CITY,dst);
			if(dst == null){
				return (City)null;
			}
		}
		return (City)dst;
	}

	public ResidentalDistrict getDistrict(){
		if(jsonObject == null){
			return (ResidentalDistrict)null;
		}
		Object dst = getCachedValue(FIELD_DISTRICT);
		if(dst == null){
			dst = getDistrictObj(jsonObject);
			putCachedValue(FIELD_DISTRICT,dst);
			if(dst == null){
				return (ResidentalDistrict)null;
			}
		}
		return (ResidentalDistrict)dst;
	}


	public boolean hasChanged(){
		return changed;
	}

	/**
	 * 将同类型的ConvertibleMessage的内容合并到自身数据。confusion：源数据是否使用了化名。
	 * */
	public boolean merge(JSONObject source,boolean confusion){
		if(source == null){
			return false;
		}
		// The flag is set before the try, so it stays true even if the merge fails partway.
		changed = true;
		try{
			clearCachedValues();
			if(confusion){
				source = confusionToRawObject(source,false);
			}
			this.ensureJsonObject();
			// A shallow, key-by-key overwrite: source {"city":A} over {"city":B,"district":D}
			// gives {"city":A,"district":D}. An empty source changes nothing but still returns
			// true and notifies the observer.
			for(String key : source.keySet()){
				jsonObject.put(key,source.get(key));
			}
			if(changeObserver != null){
				// A null field name tells the observer that the whole object may have changed
				// rather than one field.
				changeObserver.onChanged(null);
			}
			return true;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 将同类型的ConvertibleMessage的内容合并到自身数据。
	 * */
	@Override
	public boolean merge(ConvertibleMessage source){
		if(source == null){
			return false;
		}
		// Uses the source's JSON itself, not a copy, so nested values are shared after the merge.
		return merge((JSONObject)source._getAsObject(false),false);
	}
	
	public void setCity(City val){
		changed = true;
		this.ensureJsonObject();
		// The cache keeps the City object passed in, while the JSON gets its _getAsObject(false)
		// form; a null value removes both the cache entry and the key.
		putCachedValue(FIELD_CITY,val);
		setCity(val,jsonObject);
		if(changeObserver != null){
			changeObserver.onChanged(FIELD_CITY);
		}
	}

	public void setDistrict(ResidentalDistrict val){
		changed = true;
		this.ensureJsonObject();
		putCachedValue(FIELD_DISTRICT,val);
		setDistrict(val,jsonObject);
		if(changeObserver != null){
			changeObserver.onChanged(FIELD_DISTRICT);
		}
	}

	public JSONObject toConfusionObject(JSONObject rawJsonObject,boolean coloned){
		if(rawJsonObject == null){
			return rawJsonObject;
		}
		// The parameter decides only whether a clone is returned, since the names need no mapping.
		return (coloned ? rawJsonObject.clone() : rawJsonObject);
	}

	/**
	 * 获取JSON字符串
	 * */
	public String toJSONString(){
		return toString();
	}
	
	/**
	 * 获取JSON字符串
	 * */
	@Override
	public String toString(){
		// A null backing store prints as "{}"; DisableCircularReferenceDetect makes fastjson write
		// repeated references in full instead of as "$ref" links.
		return (jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,SerializerFeature.DisableCircularReferenceDetect));
	}
	

	
}
