package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 复合数据对象：快递员的COD历史统计情况(DelivererCODHistory)
 *
 *
 */
public class DelivererCODHistory implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * 快递员收取的COD个数
	 */
	public static final  String FIELD_CODCOUNT  	= "codCount";

	/**
	 * 快递员收取的COD个数
	 */
	public static final  String FIELD_CODCOUNT_CONFUSION  = "codCount";

	/**
	 * 已经分配或是收取的记录
	 */
	public static final  String FIELD_DEALS  	= "deals";

	/**
	 * 已经分配或是收取的记录
	 */
	public static final  String FIELD_DEALS_CONFUSION  = "deals";

/** 复合对象中每个域的类型数组 */
private static HashMap<String,Class<?>[]> genericFieldTypes	= null;

/** 复合对象中FIELD与类型的MAP数据结构 */
private static HashMap<String,Class<?>> fieldTypes	= null;

/** 复合对象中混淆的FIELD名称MAP数据结构 */
private static HashMap<String,String> confusionNames	= null;

/** 复合对象中未混淆的FIELD名称MAP数据结构 */
private static HashMap<String,String> rawNames	= null;

/** JSON消息对象 */
protected JSONObject jsonObject ;

/** 对象是否已经变化 */
protected boolean changed;

/** 消息变化观察者 */
protected ChangeObserver observer;

/** 已解析字段值的缓存 */
private ConcurrentHashMap<String, Object> valueCache	= null;

/**
 * Leaves jsonObject null; the first write or _getAsObject call creates an empty one through
 * ensureJsonObject.
 */
public DelivererCODHistory(){
}

public DelivererCODHistory(JSONObject jsonObject,boolean confuse) {
	this(jsonObject, confuse, false);
}

public DelivererCODHistory(JSONObject jsonObject,boolean confuse,boolean clone) {
	this();
	// A null argument makes convertFrom return false, which leaves jsonObject null.
	convertFrom(jsonObject, confuse, clone);
}

public DelivererCODHistory(ConvertibleMessage message) {
	this( message, false, false);
}

public DelivererCODHistory(ConvertibleMessage anotherMessage,boolean confuse) {
	this(anotherMessage, confuse, false);
}

public DelivererCODHistory(ConvertibleMessage anotherMessage,boolean confuse,boolean clone) {
	this();
	convertFrom(anotherMessage, confuse, clone);
}

/** 返回所有域的类型数组
 * @param fieldName 域名称
 * @return 域的类型数组
 */
public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){

	if (fieldName==null) return null;

	// The maps are built lazily, so every static accessor calls initMaps before it reads them.
	initMaps();

	return genericFieldTypes.get(fieldName);
}

private static void initMaps(){
	// Building the maps under the class lock stops two threads from filling them at the same time,
	// and the fieldTypes null check makes later calls skip the work.
	synchronized(DelivererCODHistory.class){
		if (fieldTypes==null){
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes	= new HashMap<String, Class<?>>();
			confusionNames	= new HashMap<String, String>();
			rawNames	= new HashMap<String, String>();

			// Each raw name maps to itself in both directions, which is why toConfusionObject and
			// confusionToRawObject never rename keys.
			confusionNames.put("codCount","codCount");
			confusionNames.put("deals","deals");
			rawNames.put("codCount","codCount");
			rawNames.put("deals","deals");

			fieldTypes.put("codCount", int.class);
			fieldTypes.put("deals", Deal[].class);

		}
	}
}

public static int codCountFrom(RpcJsonSource jsonSource){
	// A null source, a missing key or a failed conversion all give 0.
	Integer i = jsonSource==null ? null :getCodCountObj(jsonSource._getRpcJSONObject());
	return i==null?0:i;
}

public static DelivererCODHistory createFrom(JSONObject jsonObject,boolean confuse) {
	return createFrom(jsonObject, confuse, false);
}

public static DelivererCODHistory createFrom(JSONObject jsonObject,boolean confuse,boolean clone) {
	return createFrom((Object)jsonObject, confuse, clone);
}

public static DelivererCODHistory createFrom(ConvertibleMessage anotherMessage) {
	return createFrom(anotherMessage, false, false);
}

public static DelivererCODHistory createFrom(ConvertibleMessage anotherMessage,boolean confuse) {
	return createFrom(anotherMessage, confuse, false);
}

public static DelivererCODHistory createFrom(ConvertibleMessage anotherMessage,boolean confuse,boolean clone) {
	return createFrom((Object)anotherMessage, confuse, clone);
}

public static DelivererCODHistory createFrom(Object o,boolean confuse,boolean clone) {

	DelivererCODHistory newObj = new DelivererCODHistory();
	// Returns null rather than a half-filled object when convertFrom rejects the input, for
	// example a null value or a string that does not start with "{".
	return newObj.convertFrom(o, confuse, clone)?newObj:null;
}

public static DelivererCODHistory createFrom(String jsonString) {
		return createFrom((Object)jsonString, false, false);
}

public static DelivererCODHistory createFrom(String jsonString,boolean confuse) {
		return createFrom((Object)jsonString, confuse, false);
}

public static DelivererCODHistory createFrom(String jsonString,boolean confuse,boolean clone) {
	return createFrom((Object)jsonString, confuse, clone);
}

public static Deal[] dealsFrom(RpcJsonSource jsonSource){
	Deal[] a = jsonSource == null?null:getDealsObj(jsonSource._getRpcJSONObject());
	return a==null?null:a;
}

public static int getCodCount(JSONObject jsonObject) {

	Integer cachedObj = getCodCountObj(jsonObject);
	return cachedObj == null ? 0 : cachedObj.intValue();
}

public static Integer getCodCountObj(JSONObject jsonObject) {

	try {
		// Conversion errors are printed and swallowed, so callers see null. getCodCount then turns
		// that into 0.
		return (Integer)JsonConverter.jsonObjectToObject(jsonObject==null ? null: jsonObject.get("codCount"), Integer.class, null,0,false);
	} catch (Exception e) {
		e.printStackTrace();
	}

	return null;
}

public static Deal[] getDeals(JSONObject jsonObject) {

	Deal[] cachedObj = getDealsObj(jsonObject);
	return cachedObj ==null?null: cachedObj;
}

public static Deal[] getDealsObj(JSONObject jsonObject) {

	try {
		return (Deal[])JsonConverter.jsonObjectToObject(jsonObject==null ? null: jsonObject.get("deals"), Deal[].class, null,0,false);
	} catch (Exception e) {
		e.printStackTrace();
	}

	return null;
}

public static void setCodCount(int codCount,JSONObject jsonObject) {

	if (jsonObject!=null){
		try {
			// Writes the JSON only and does not touch any wrapper's cache. Instance code must go
			// through setCodCount(int) so that getCodCount stays consistent.
			jsonObject.put("codCount", codCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

public static void setDeals(Deal[] data,JSONObject jsonObject) {

	if (jsonObject==null) return;
	try{

		// Null removes the key instead of storing a JSON null, so a later getDeals returns null
		// either way.
		if (data==null)
			jsonObject.remove("deals");
		else{
			JSONArray jsonArray = data ==null ? null : new JSONArray();
			if (data!=null){
				// Each element is stored as the JSON form returned by its _getAsObject(false), and
				// null elements are kept as null entries so the array positions are preserved.
				for(Deal o:data) jsonArray.add(o==null ? null:o._getAsObject(false));
			}
			jsonObject.put("deals", jsonArray);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
}

@Override
public Set<String> _getAllFields() {
	initMaps();
	// The key set holds the two names "codCount" and "deals".
	return confusionNames.keySet();
}

@Override
public JSONObject _getAsJsonObject() {
	return _getAsJsonObject(false);
}

@Override
public JSONObject _getAsJsonObject(boolean confuse) {
	return (JSONObject)_getAsObject(false, confuse);
}

@Override
public Number _getAsNumber() {

	// _getDefalutField returns null in this class, so unless a subclass overrides it this method
	// and _getAsString return null.
	String dfield = _getDefalutField();
	if (dfield==null) return null;
	try{
		return (Number)JsonConverter.jsonObjectToObject(_getField(dfield), Number.class, null,0,false);
	}catch(Exception e){
		e.printStackTrace();
		return null;
	}
}

@Override
public Object _getAsObject() {
	return _getAsObject(false,false);
}

@Override
public Object _getAsObject(boolean confuse) {
	return _getAsObject(confuse, false);
}

@Override
public Object _getAsObject(boolean confuse, boolean clone) {
	// Reading a message that has no JSON materializes an empty object as a side effect, so
	// _getRawJSONObject is no longer null afterwards.
	if (jsonObject==null){
		ensureJsonObject();
		return clone?jsonObject.clone():jsonObject;
	}
	// Without clone the caller gets the live JSONObject. Edits made to it bypass the cache and the
	// changed flag.
	return confuse ? toConfusionObject(jsonObject,clone) : clone?jsonObject.clone():jsonObject;
}

/** 获取对象字符串形式。如果对象的Default Field为空，则返回null。否则返回Default Field进行toString转换后的字符串。
 * @return 相关对象的字符串形式
 */
@Override
public String _getAsString() {

	String dfield = _getDefalutField();
	if (dfield==null) return null;
	try{
		return (String)JsonConverter.jsonObjectToObject(_getField(dfield), String.class, null,0,false);
	}catch(Exception e){
		e.printStackTrace();
		return null;
	}
}

public String _getConfusionName(String name){
	initMaps();
	String s = confusionNames.get(name);
	return s==null ? null:s;
}

@Override
public String _getDefalutField() {
	return null;
}

@Override
public Object _getField(String fieldName) {
	return jsonObject==null?null:jsonObject.get(fieldName);
}

@Override
public Class<?> _getFieldType(String fieldName){
	if (fieldName==null) return null;

	initMaps();

	return (Class<?>)fieldTypes.get(fieldName);
}

@Override
public Class<?>[] _getGenricFieldType(String fieldName){

	return _getGenricFieldTypeStatic(fieldName);
}

public JSONObject _getRawJSONObject() {
	return jsonObject;
}

public String _getRawName(String name){
	initMaps();
	String s = rawNames.get(name);
	return s==null ? null:s;
}

@Override
public JSONObject _getRpcJSONObject() {
	return jsonObject;
}

@Override
public boolean _setField(String fieldName, Object value) {
	changed = true;
	ensureJsonObject();
	// Dropping the cached entry forces the next typed getter to convert the new JSON value again.
	// This works because the cache keys equal the JSON keys.
	putCachedValue(fieldName, null);

	try {
		// A null value is stored as null without conversion.
		jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value,value.getClass(),false));
	} catch (JSONException e) {
		e.printStackTrace();
		return false;
	}
	// The observer is told only after the put succeeds. A JSONException returns false with changed
	// already set.
	if   (observer!=null) observer.onChanged(fieldName);
	return true;
}

public DelivererCODHistory _setJSONObject(JSONObject data){
	this.clearCache();
	// The cache is cleared first so that values converted from the previous JSON are not returned
	// for the new one.
	this.jsonObject = data;
	return this;
}

public void _setObjectObserver(ChangeObserver observer) {
	this.observer = observer;
}

protected Object getCachedValue(String key){
	return valueCache==null ? null: valueCache.get(key);
}

protected void ensureJsonObject(){
	if (jsonObject==null) jsonObject = new JSONObject();
}

protected void putCachedValue(String key,Object value){

	if (valueCache==null){
		// The map is created only when there is a non-null value to store, so removing a value
		// from an empty cache allocates nothing.
		if (value==null) return;
		valueCache = new ConcurrentHashMap<String, Object>();
	}

	if (value!=null)
		valueCache.put(key, value);
	else
		valueCache.remove(key);
}

protected void clearCache(){
	if (valueCache!=null) valueCache.clear();
}

@Override
public Object clone(){
	// The clone starts with a cleared cache and its changed flag reset to false.
	return new DelivererCODHistory(jsonObject, false, true);
}

public DelivererCODHistory cloneThis(){
	return (DelivererCODHistory)clone();
}

public JSONObject confusionToRawObject(JSONObject jsonObject, boolean clone){
	return jsonObject==null?null:clone?jsonObject.clone():jsonObject;
}

@Override
public boolean convertFrom(Object o){
	return convertFrom(o, false,false);
}

@Override
public boolean convertFrom(Object o, boolean confuse){
	return convertFrom(o, confuse, false);
}

@Override
public boolean convertFrom(Object o,boolean confuse, boolean clone){

	if (o==null) return false;

	// The flag is reset before the type checks, so a rejected string still clears it even though
	// the JSON is left unchanged.
	changed = false;

	if (o instanceof JSONObject){
		clearCache();
		jsonObject = (JSONObject)o;
		if (confuse) jsonObject = confusionToRawObject(jsonObject,clone);
		else jsonObject = clone?jsonObject.clone():jsonObject;
		return true;
	}

	if (o instanceof ConvertibleMessage){
		clearCache();
		jsonObject = (JSONObject)((ConvertibleMessage)o)._getAsObject(false,clone);
		return true;
	}

	// Only text whose first character is "{" is parsed. For example, " {}" with a leading space
	// and "[1]" both return false.
	if (!(o instanceof String) || !((String)o).startsWith("{")) return false;

	clearCache();
	jsonObject = JSONObject.parseObject((String)o);
	if (confuse) jsonObject = confusionToRawObject(jsonObject,clone);
	else jsonObject = clone?jsonObject.clone():jsonObject;

	return true;
}

@Override
public boolean convertFromSuper(ConvertibleMessage superObj){

	if (superObj==null)	superObj = this;
	// A null argument makes the object round-trip its own JSON through the confused form and back.
	return convertFrom(superObj._getAsObject(true), true);
}

@Override
public boolean convertTo(ConvertibleMessage targetObj){
	return convertTo(targetObj, false);
}

@Override
public boolean convertTo(ConvertibleMessage targetObj,boolean clone){
	// Without clone the target wraps the very same JSONObject, so later writes through either
	// object show up in both.
	return targetObj==null ? false : targetObj.convertFrom(jsonObject,false,clone);
}

public int getCodCount() {
	if (jsonObject==null) return 0;
	// FIELD_CODCOUNT equals the JSON key, so _setField and setCodCount invalidate the same entry
	// this getter reads.
	Integer cachedObj = (Integer)getCachedValue(FIELD_CODCOUNT);
	if (cachedObj !=null) return cachedObj.intValue();

	cachedObj = getCodCountObj(jsonObject);

	// A null result is not cached, so a missing or unconvertible value is converted again on every
	// call.
	putCachedValue(FIELD_CODCOUNT, cachedObj);

	return cachedObj==null?0:cachedObj.intValue();
}

public Deal[] getDeals() {
	if (jsonObject==null) return null;
	// The cached array itself is returned, so changing its elements changes what later calls see
	// without marking the object changed.
	Deal[] cachedObj = (Deal[])getCachedValue(FIELD_DEALS);
	if (cachedObj !=null) return cachedObj;

	cachedObj = getDealsObj(jsonObject);

	putCachedValue(FIELD_DEALS, cachedObj);

	return cachedObj==null?null:cachedObj;
}

public boolean hasChanged(){
	return changed;
}

public boolean merge(JSONObject data, boolean confuse) {
	if (data==null) return false;
	changed = true;
	try{
		clearCache();
		if (confuse) data = confusionToRawObject(data,false);
		ensureJsonObject();
		// A shallow overwrite: each key in data replaces the existing value, and keys that are
		// absent from data are kept.
		for(String key:data.keySet()) jsonObject.put(key, data.get(key));

		// A null field name tells the observer that possibly several fields changed at once.
		if (observer!=null) observer.onChanged(null);
	}catch(JSONException e){
		e.printStackTrace();
		return false;
	}
	return true;
}

@Override
public boolean merge(ConvertibleMessage data) {
	return data==null ? false: merge((JSONObject)data._getAsObject(false),false);
}

public void setCodCount(int codCount) {

	changed = true;
	ensureJsonObject();
	// The cache is filled before the JSON write, so getCodCount returns the new value without
	// converting it.
	putCachedValue(FIELD_CODCOUNT, Integer.valueOf(codCount));

	setCodCount(codCount, jsonObject);
	if  (observer!=null) observer.onChanged(FIELD_CODCOUNT);
}

public void setDeals(Deal[] deals) {

	changed = true;
	ensureJsonObject();
	// The array reference is cached as given. A null argument removes the cache entry and also
	// removes the JSON key.
	putCachedValue(FIELD_DEALS, deals);

	setDeals(deals, jsonObject);
	if  (observer!=null) observer.onChanged(FIELD_DEALS);
}

public JSONObject toConfusionObject(JSONObject jsonObject, boolean clone){
	return jsonObject==null?null:clone?jsonObject.clone():jsonObject;
}

public String toJSONString() {
	return toString();
}

@Override
public String toString() {
	// A null jsonObject prints as "{}". Turning off circular reference detection writes repeated
	// references in full instead of as "$ref" markers.
	return jsonObject==null ? "{}" : JSON.toJSONString(jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect });
}

}
