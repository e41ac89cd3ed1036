/*
 * Wraps a fastjson JSONObject as a typed message with four fields: a name, an integer order, a
 * list of Product, and a short name. Static helpers read and write those fields directly on any
 * JSONObject, and the instance getters and setters delegate to them while keeping a per-instance
 * value cache in step with the backing object. Setters and merges set the changed flag and notify
 * an optional ChangeObserver, while convertFrom adopts new data and resets that flag. Every raw
 * field name maps to an identical confusion name, so the confusion conversions only pass the
 * object through or clone it.
 */
package com.prilerio.xmlife.dto.promotion;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionProductGroupInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
/**
 * Each raw name equals its confusion name, so lookups through confusionNames and rawNames return
 * the key unchanged.
 */
public static final String FIELD_NAME = "name";
public static final String FIELD_NAME_CONFUSION = "name";
public static final String FIELD_ORDER = "order";
public static final String FIELD_ORDER_CONFUSION = "order";
public static final String FIELD_PRODUCTS = "products";
public static final String FIELD_PRODUCTS_CONFUSION = "products";
public static final String FIELD_SHORTNAME = "shortName";
public static final String FIELD_SHORTNAME_CONFUSION = "shortName";
/**
 * These four static tables start null and are filled together on first use by initMaps; callers
 * must go through initMaps before reading any of them.
 */
private static HashMap<String,Class<?>[]> fieldGenericTypes = null;
private static HashMap<String,Class<?>> fieldTypes = null;
private static HashMap<String,String> confusionNames = null;
private static HashMap<String,String> rawNames = null;
/**
 * The backing data for every instance accessor; it may stay null until a setter, merge, _setField
 * or _getAsObject creates it.
 */
protected JSONObject jsonObject;
protected boolean changed;
protected ChangeObserver objectObserver;
/**
 * Created only when a non-null value is first cached, so an instance that is only read through
 * missing fields never allocates it.
 */
private ConcurrentHashMap<String,Object> valueCache = null;
public PromotionProductGroupInfo() {
super();
}
public PromotionProductGroupInfo(JSONObject jsonObject,boolean confusionPrevented) {
this(jsonObject,confusionPrevented,false);
}
public PromotionProductGroupInfo(JSONObject jsonObject,boolean confusionPrevented,boolean copyNeeded) {
this();
convertFrom(jsonObject,confusionPrevented,copyNeeded);
}
public PromotionProductGroupInfo(ConvertibleMessage otherMessage) {
this(otherMessage,false,false);
}
public PromotionProductGroupInfo(ConvertibleMessage otherMessage,boolean confusionPrevented) {
this(otherMessage,confusionPrevented,false);
}
public PromotionProductGroupInfo(ConvertibleMessage otherMessage,boolean confusionPrevented,boolean copyNeeded) {
this();
convertFrom(otherMessage,confusionPrevented,copyNeeded);
}
public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
if (fieldName==null) {
return null;
}
initMaps();
return fieldGenericTypes.get(fieldName);
}
/**
 * Builds all four tables under the class lock, using fieldTypes as the "already built" marker, so
 * concurrent first callers build them exactly once.
 */
private static void initMaps() {
synchronized(PromotionProductGroupInfo.class) {
if (fieldTypes==null){
fieldGenericTypes = new HashMap<String,Class<?>[]>();
fieldTypes = new HashMap<String,Class<?>>();
confusionNames = new HashMap<String,String>();
rawNames = new HashMap<String,String>();
confusionNames.put(FIELD_NAME, "name");
confusionNames.put(FIELD_ORDER, "order");
confusionNames.put(FIELD_PRODUCTS, "products");
confusionNames.put(FIELD_SHORTNAME, "shortName");
rawNames.put(FIELD_NAME, "name");
rawNames.put(FIELD_ORDER, "order");
rawNames.put(FIELD_PRODUCTS, "products");
rawNames.put(FIELD_SHORTNAME, "shortName");
fieldTypes.put("name", String.class);
fieldTypes.put("order", Integer.TYPE);
fieldTypes.put("products", List.class);
fieldTypes.put("shortName", String.class);
// Records Product as the element type of the products list, which getProductsObj passes to
// JsonConverter when building the list.
fieldGenericTypes.put("products", (Class<?>[])new Class[]{
Product.class});
}
}
}
public static PromotionProductGroupInfo createFrom(JSONObject jsonObject,boolean confusionPrevented) {
return createFrom(jsonObject,confusionPrevented,false);
}
/**
 * Returns null instead of a half-filled instance whenever convertFrom rejects the input, for
 * example a null argument.
 */
public static PromotionProductGroupInfo createFrom(JSONObject jsonObject,boolean confusionPrevented,boolean copyNeeded) {
PromotionProductGroupInfo instance = new PromotionProductGroupInfo();
return instance.convertFrom(jsonObject,confusionPrevented,copyNeeded) ? instance : null;
}
public static PromotionProductGroupInfo createFrom(ConvertibleMessage otherMessage) {
return createFrom(otherMessage,false,false);
}
public static PromotionProductGroupInfo createFrom(ConvertibleMessage otherMessage,boolean confusionPrevented) {
return createFrom(otherMessage,confusionPrevented,false);
}
public static PromotionProductGroupInfo createFrom(ConvertibleMessage otherMessage,boolean confusionPrevented,boolean copyNeeded) {
PromotionProductGroupInfo instance = new PromotionProductGroupInfo();
return instance.convertFrom(otherMessage,confusionPrevented,copyNeeded) ? instance : null;
}
public static PromotionProductGroupInfo createFrom(Object jsonInput,boolean confusionPrevented,boolean copyNeeded) {
PromotionProductGroupInfo instance = new PromotionProductGroupInfo();
return instance.convertFrom(jsonInput,confusionPrevented,copyNeeded) ? instance : null;
}
/**
 * A string is accepted only if it starts with "{"; input such as "[]" or " {" with a leading space
 * yields null.
 */
public static PromotionProductGroupInfo createFrom(String jsonString) {
return createFrom(jsonString,false,false);
}
public static PromotionProductGroupInfo createFrom(String jsonString,boolean confusionPrevented) {
return createFrom(jsonString,confusionPrevented,false);
}
public static PromotionProductGroupInfo createFrom(String jsonString,boolean confusionPrevented,boolean copyNeeded) {
return createFrom((Object)jsonString,confusionPrevented,copyNeeded);
}
public static String getName(JSONObject jsonObject) {
String result = getNameObj(jsonObject);
return result==null ? null : result;
}
/**
 * Reads the raw field and converts it through JsonConverter; a null object or missing key gives
 * null, and any conversion exception is printed and also gives null.
 */
public static String getNameObj(JSONObject jsonObject) {
String result = null;
try {
Object jsonFieldValue = jsonObject==null ? null : jsonObject.get("name");
result = (String)JsonConverter.jsonObjectToObject(jsonFieldValue,String.class,null,0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
/**
 * Collapses a missing or unconvertible order to 0, so callers cannot tell an absent order from an
 * explicit 0; use getOrderObj to see the difference.
 */
public static int getOrder(JSONObject jsonObject) {
Integer result = getOrderObj(jsonObject);
return result==null ? 0 : result.intValue();
}
public static Integer getOrderObj(JSONObject jsonObject) {
Integer result = null;
try {
Object jsonFieldValue = jsonObject==null ? null : jsonObject.get("order");
result = (Integer)JsonConverter.jsonObjectToObject(jsonFieldValue,Integer.class,null,0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
public static List<Product> getProducts(JSONObject jsonObject) {
List<Product> result = getProductsObj(jsonObject);
return result==null ? null : result;
}
/**
 * The cast is unchecked; the element type comes from the generic-type table, which this call also
 * initializes on first use.
 */
public static List<Product> getProductsObj(JSONObject jsonObject) {
List<Product> result = null;
try {
Object jsonFieldValue = jsonObject==null ? null : jsonObject.get("products");
result = (List<Product>)JsonConverter.jsonObjectToObject(jsonFieldValue,List.class,_getGenricFieldTypeStatic("products"),0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
public static String getShortName(JSONObject jsonObject) {
String result = getShortNameObj(jsonObject);
return result==null ? null : result;
}
public static String getShortNameObj(JSONObject jsonObject) {
String result = null;
try {
Object jsonFieldValue = jsonObject==null ? null : jsonObject.get("shortName");
result = (String)JsonConverter.jsonObjectToObject(jsonFieldValue,String.class,null,0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
/**
 * A null source, or a source whose RPC object is null, both yield null rather than an exception.
 */
public static String nameFrom(RpcJsonSource jsonSource) {
String result = jsonSource==null ? null : getNameObj(jsonSource._getRpcJSONObject());
return result==null ? null : result;
}
public static int orderFrom(RpcJsonSource jsonSource) {
Integer result = jsonSource==null ? null : getOrderObj(jsonSource._getRpcJSONObject());
return result==null ? 0 : result.intValue();
}
public static List<Product> productsFrom(RpcJsonSource jsonSource) {
List<Product> result = jsonSource==null ? null : getProductsObj(jsonSource._getRpcJSONObject());
return result==null ? null : result;
}
/**
 * A null value removes the key instead of storing a JSON null, so a later getName(jsonObject)
 * returns null either way.
 */
public static void setName(String value,JSONObject jsonObject) {
if (jsonObject==null) {
return;
}
try {
if (value==null) {
jsonObject.remove("name");
} else {
jsonObject.put("name",value);
}
} catch (Exception e) {
e.printStackTrace();
}
}
/**
 * Unlike the other setters there is no removal case; the primitive parameter means order is always
 * written.
 */
public static void setOrder(int value,JSONObject jsonObject) {
if (jsonObject==null) {
return;
}
try {
jsonObject.put("order",Integer.valueOf(value));
} catch (Exception e) {
e.printStackTrace();
}
}
/**
 * Each Product is stored as its own JSON form from _getAsObject(false), and null items stay as
 * null array entries; an empty list writes an empty array rather than removing the key.
 */
public static void setProducts(List<Product> value,JSONObject jsonObject) {
if (jsonObject==null) {
return;
}
try {
if (value==null) {
jsonObject.remove("products");
} else {
JSONArray jsonArray = value==null ? null : new JSONArray();
if (value!=null) {
for (Product item : value) {
jsonArray.add(item==null ? null : item._getAsObject(false));
}
}
jsonObject.put("products",jsonArray);
}
} catch (Exception e) {
e.printStackTrace();
}
}
public static void setShortName(String value,JSONObject jsonObject) {
if (jsonObject==null) {
return;
}
try {
if (value==null) {
jsonObject.remove("shortName");
} else {
jsonObject.put("shortName",value);
}
} catch (Exception e) {
e.printStackTrace();
}
}
public static String shortNameFrom(RpcJsonSource jsonSource) {
String result = jsonSource==null ? null : getShortNameObj(jsonSource._getRpcJSONObject());
return result==null ? null : result;
}
/**
 * Returns the live key set of the shared static map, which holds the four field names.
 */
public Set<String> _getAllFields() {
initMaps();
return confusionNames.keySet();
}
public JSONObject _getAsJsonObject() {
return _getAsJsonObject(false);
}
public JSONObject _getAsJsonObject(boolean requireConster) {
return (JSONObject)_getAsObject(false,requireConster);
}
/**
 * _getDefalutField returns null here, so this and _getAsString return null unless a subclass names
 * a default field.
 */
public Number _getAsNumber() {
Number result = null;
String defaultFieldName = _getDefalutField();
if (defaultFieldName == null) {
return null;
}
try {
result = (Number)JsonConverter.jsonObjectToObject(_getField(defaultFieldName),Number.class,null,0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
public Object _getAsObject() {
return _getAsObject(false,false);
}
public Object _getAsObject(boolean confusionPrevented) {
return _getAsObject(confusionPrevented,false);
}
/**
 * With no backing object, one is created first, so even a read through this method leaves the
 * instance with an empty JSONObject; copyNeeded then hands out a clone instead of the live object.
 */
public Object _getAsObject(boolean confusionPrevented,boolean copyNeeded) {
if (jsonObject == null) {
ensureJsonObject();
return copyNeeded ? jsonObject.clone() : jsonObject;
}
return confusionPrevented ? toConfusionObject(jsonObject,copyNeeded) : (copyNeeded ? jsonObject.clone() : jsonObject);
}
public String _getAsString() {
String result = null;
String defaultFieldName = _getDefalutField();
if (defaultFieldName == null) {
return null;
}
try {
result = (String)JsonConverter.jsonObjectToObject(_getField(defaultFieldName),String.class,null,0,false);
} catch (Exception e) {
e.printStackTrace();
}
return result;
}
public String _getConfusionName(String rawName) {
initMaps();
String result = confusionNames.get(rawName);
return result==null ? null : result;
}
public String _getDefalutField() {
return null;
}
/**
 * Returns the raw stored value without conversion or caching, unlike the typed getters.
 */
public Object _getField(String fieldName) {
return jsonObject==null ?  null : jsonObject.get(fieldName);
}
public Class<?> _getFieldType(String fieldName) {
if (fieldName==null) {
return null;
}
initMaps();
return fieldTypes.get(fieldName);
}
public Class<?>[] _getGenricFieldType(String fieldName) {
return _getGenricFieldTypeStatic(fieldName);
}
public JSONObject _getRawJSONObject() {
return jsonObject;
}
public String _getRawName(String confusionName) {
initMaps();
String result = rawNames.get(confusionName);
return result==null ? null : result;
}
public JSONObject _getRpcJSONObject() {
return jsonObject;
}
/**
 * The cache entry is dropped before writing, so the next typed getter re-reads the converted
 * value; a JSONException leaves changed set to true but skips the observer and returns false.
 */
public boolean _setField(String fieldName,Object fieldValue) {
changed = true;
ensureJsonObject();
putCached(fieldName,null);
try {
jsonObject.put(fieldName,fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue,fieldValue.getClass(),false));
} catch (JSONException e) {
e.printStackTrace();
return false;
}
if (objectObserver!=null) {
objectObserver.onChanged(fieldName);
}
return true;
}
/**
 * Replaces the backing object and clears the value cache without touching the changed flag.
 */
public PromotionProductGroupInfo _setJSONObject(JSONObject jsonObject) {
this.clearCache();
this.jsonObject = jsonObject;
return this;
}
public void _setObjectObserver(ChangeObserver observer) {
objectObserver = observer;
}
/**
 * A null result means either "not cached" or "no cache yet"; the getters treat both as a miss.
 */
protected Object getCached(String cacheName) {
return valueCache==null ? null : valueCache.get(cacheName);
}
protected void ensureJsonObject() {
if (jsonObject==null){
jsonObject = new JSONObject();
}
}
/**
 * Null values are never stored and instead evict the key, so a missing field is re-read from the
 * JSON on every get rather than cached as null.
 */
protected void putCached(String cacheName,Object value) {
if (valueCache==null)	{
if (value == null) {
return;
}
valueCache = new ConcurrentHashMap<String,Object>();
}
if (value != null) {
valueCache.put(cacheName,value);
} else {
valueCache.remove(cacheName);
}
}
protected void clearCache() {
if (valueCache!=null) {
valueCache.clear();
}
}
/**
 * Routes through convertFrom with copyNeeded true; if jsonObject is null, convertFrom returns
 * false and the clone has no backing object.
 */
public Object clone() {
return new PromotionProductGroupInfo(jsonObject,false,true);
}
public PromotionProductGroupInfo cloneThis() { return (PromotionProductGroupInfo)clone(); }
/**
 * Because confusion names match raw names, the only effect is the optional clone.
 */
public JSONObject confusionToRawObject(JSONObject confusionJsonObject,boolean copyNeeded) {
if (confusionJsonObject==null) {
return null;
}
return copyNeeded ? confusionJsonObject.clone() : confusionJsonObject;
}
public boolean convertFrom(Object jsonInput) {
return convertFrom(jsonInput,false,false);
}
public boolean convertFrom(Object jsonInput,boolean confusionPrevented) {
return convertFrom(jsonInput,confusionPrevented,false);
}
/**
 * changed is cleared for any non-null input before its type is checked, including strings that are
 * then rejected.
 */
public boolean convertFrom(Object jsonInput,boolean confusionPrevented,boolean copyNeeded) {
if (jsonInput == null) {
return false;
}
changed = false;
// A JSONObject input is adopted by reference unless copyNeeded is set, so later edits through the
// caller's reference show up in this instance once the cache is cleared.
if (jsonInput instanceof JSONObject) {
clearCache();
JSONObject inputJSONObject = (JSONObject)jsonInput;
jsonObject = !confusionPrevented ? (copyNeeded ? inputJSONObject.clone() : inputJSONObject) :
confusionToRawObject(inputJSONObject,copyNeeded);
return true;
} else if (jsonInput instanceof ConvertibleMessage) {
clearCache();
// The other message supplies the object itself, so copyNeeded decides whether both messages share
// one JSONObject; the cast assumes that message is backed by a JSONObject.
jsonObject = (JSONObject)((ConvertibleMessage)jsonInput)._getAsObject(false,copyNeeded);
return true;
} else if (jsonInput instanceof String){
String str = (String)jsonInput;
// Only the first character is checked; malformed JSON after "{" makes parseObject throw out of
// this method rather than return false.
if (str.startsWith("{")) {
clearCache();
JSONObject inputJSONObject = JSONObject.parseObject((String)jsonInput);
jsonObject = !confusionPrevented ? (copyNeeded ? inputJSONObject.clone() : inputJSONObject) :
confusionToRawObject(inputJSONObject,copyNeeded);
return true;
}
return false;
}
return false;
}
/**
 * With a null argument this re-reads its own data in confusion form, which here is the same object
 * without a copy.
 */
public boolean convertFromSuper(ConvertibleMessage supperInstance) {
Object jsonObject = (supperInstance==null ? this : supperInstance)._getAsObject(true);
return convertFrom(jsonObject,true);
}
public boolean convertTo(ConvertibleMessage targetMessage) {
return convertTo(targetMessage,false);
}
/**
 * If this instance has no backing object, the target receives null and its convertFrom returns
 * false.
 */
public boolean convertTo(ConvertibleMessage targetMessage,boolean copyNeeded) {
return targetMessage==null ? false : targetMessage.convertFrom(jsonObject,false,copyNeeded);
}
public String getName() {
if (jsonObject==null) {
return null;
}
// A cached entry is served even if the backing JSONObject was edited directly since the last read;
// only setters, merge, _setField and convert calls refresh it.
String result = (String)getCached(FIELD_NAME);
if (result==null) {
result = getNameObj(jsonObject);
putCached(FIELD_NAME,result);
}
return result;
}
/**
 * For example, with order 5 stored, the first call caches Integer 5 and later calls return it; a
 * missing order caches nothing and returns 0 each time.
 */
public int getOrder() {
if (jsonObject==null) {
return 0;
}
Integer cached = (Integer)getCached(FIELD_ORDER);
if (cached!=null) {
return cached.intValue();
}
Integer result = getOrderObj(jsonObject);
putCached(FIELD_ORDER,result);
return result==null ? 0 : result.intValue();
}
/**
 * After setProducts the cache holds the caller's own list, while the JSON holds a separate array
 * built at set time, so later edits to that list are not reflected in the JSON or in toString.
 */
public List<Product> getProducts() {
if (jsonObject==null) {
return null;
}
List<Product> result = (List<Product>)getCached(FIELD_PRODUCTS);
if (result==null) {
result = getProductsObj(jsonObject);
putCached(FIELD_PRODUCTS,result);
}
return result;
}
public String getShortName() {
if (jsonObject==null) {
return null;
}
String result = (String)getCached(FIELD_SHORTNAME);
if (result==null) {
result = getShortNameObj(jsonObject);
putCached(FIELD_SHORTNAME,result);
}
return result;
}
public boolean hasChanged() {
return changed;
}
/**
 * Performs a shallow, key-by-key overwrite: keys in update replace existing ones and other keys
 * are kept, and nested objects are shared with update rather than copied.
 */
public boolean merge(JSONObject update,boolean confusionPrevented) {
if (update==null) {
return false;
}
changed = true;
try {
clearCache();
if (confusionPrevented) {
update = confusionToRawObject(update,false);
}
ensureJsonObject();
for (String key : update.keySet()) {
jsonObject.put(key,update.get(key));
}
// A null field name tells the observer that any field may have changed.
if (objectObserver!=null) {
objectObserver.onChanged(null);
}
return true;
} catch (JSONException e) {
e.printStackTrace();
return false;
}
}
/**
 * Takes the other message's live object, so nested values end up shared between the two messages.
 */
public boolean merge(ConvertibleMessage update) {
return update == null ? false :
merge((JSONObject)update._getAsObject(false),false);
}
/**
 * The cache is set before the JSON write, so a null value both evicts the cache entry and removes
 * the key, keeping the two in step.
 */
public void setName(String value) {
changed = true;
ensureJsonObject();
putCached(FIELD_NAME,value);
setName(value,jsonObject);
if (objectObserver!=null) {
objectObserver.onChanged(FIELD_NAME);
}
}
/**
 * Boxing the value here lets getOrder return it straight from the cache without going back to the
 * JSON.
 */
public void setOrder(int value) {
changed = true;
ensureJsonObject();
putCached(FIELD_ORDER,Integer.valueOf(value));
setOrder(value,jsonObject);
if (objectObserver!=null) {
objectObserver.onChanged(FIELD_ORDER);
}
}
public void setProducts(List<Product> value) {
changed = true;
ensureJsonObject();
putCached(FIELD_PRODUCTS,value);
setProducts(value,jsonObject);
if (objectObserver!=null) {
objectObserver.onChanged(FIELD_PRODUCTS);
}
}
public void setShortName(String value) {
changed = true;
ensureJsonObject();
putCached(FIELD_SHORTNAME,value);
setShortName(value,jsonObject);
if (objectObserver!=null) {
objectObserver.onChanged(FIELD_SHORTNAME);
}
}
/**
 * Mirror of confusionToRawObject: with identical names the only work is the optional clone.
 */
public JSONObject toConfusionObject(JSONObject rawJsonObject,boolean copyNeeded) {
if (rawJsonObject==null) {
return null;
}
return copyNeeded ? rawJsonObject.clone() : rawJsonObject;
}
public String toJSONString() {
return toString();
}
@Override
public String toString() {
// Circular-reference detection is turned off so fastjson writes repeated objects in full instead
// of as reference markers; an unset instance prints "{}".
return jsonObject==null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
}
}
