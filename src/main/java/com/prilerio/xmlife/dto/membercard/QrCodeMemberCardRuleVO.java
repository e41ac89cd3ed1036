/*
 * Holds a two-field message, a text cardDesc and an int memberCardDay, inside a fastjson
 * JSONObject that is the single source of truth, with typed accessors layered on top. Instance
 * getters read through a per-object cache filled from the JSON. Setters write the JSON and the
 * cache together, set the changed flag and notify an optional ChangeObserver. Static helpers do
 * the same reads and writes on any bare JSONObject or RpcJsonSource. The confusion and raw name
 * maps are identical here, so the confusion conversions only return the object or a clone of it.
 */
package com.prilerio.xmlife.dto.membercard;

import com.alibaba.fastjson.JSON;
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

public class QrCodeMemberCardRuleVO implements ConvertibleMessage, RpcJsonSource, Serializable , Cloneable{
	/**
	 * Field metadata maps shared by all instances and built once by initMaps; nothing ever puts
	 * into fieldGenericTypes, so lookups in it yield null.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	public static final String FIELD_CARDDESC = "cardDesc";
	public static final String FIELD_CARDDESC_CONFUSION = "cardDesc";
	public static final String FIELD_MEMBERCARDDAY = "memberCardDay";
	public static final String FIELD_MEMBERCARDDAY_CONFUSION = "memberCardDay";
	/**
	 * Backing store; stays null until convertFrom, _setJSONObject or ensureObject supplies one,
	 * and every getter treats null as an empty message.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by the setters, _setField and merge, reset to false by convertFrom, and read
	 * through hasChanged.
	 */
	protected boolean changed;
	protected ChangeObserver observer;	
	/**
	 * Created lazily on the first non-null value; ConcurrentHashMap rejects null values, so an
	 * absent value is represented by a missing key.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;	

	
	@Override
	public Object clone() {
		// The copy is built through convertFrom with clone set, so it gets its own JSONObject from
		// JSONObject.clone; when this object has no JSONObject, convertFrom fails and the copy
		// stays empty.
		return new QrCodeMemberCardRuleVO(this.jsonObject, false, true);
	}
	
	public QrCodeMemberCardRuleVO cloneThis() {
		return (QrCodeMemberCardRuleVO)clone();
	}	

	/**
	 * Reads straight from the source's JSON, bypassing any cache; a null source or an absent key
	 * gives null.
	 */
	public static String cardDescFrom(final RpcJsonSource rpcSource) {
		if (rpcSource == null) {
			return null;
		}
		
		final JSONObject object = rpcSource._getRpcJSONObject();
		final String obj = getCardDescObj(object);
		
		return obj != null ? obj : null;
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final ConvertibleMessage message) {
		return createFrom(message, false, false);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final ConvertibleMessage message, final boolean confusion) {
		return createFrom(message, confusion, false);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final ConvertibleMessage message, final boolean confusion, final boolean clone) {
		return createFrom((Object)message, confusion, clone);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final JSONObject jsonObject, final boolean confusion) {
		return createFrom((Object)jsonObject, confusion, false);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final JSONObject jsonObject, final boolean confusion, final boolean clone) {
		return createFrom((Object)jsonObject, confusion, clone);
	}
	
	/**
	 * Every createFrom overload lands here; null is returned instead of a half-built object when
	 * convertFrom rejects the input, for example null or a string not starting with "{".
	 */
	public static QrCodeMemberCardRuleVO createFrom(final Object obj, final boolean confusion, final boolean clone) {
		final QrCodeMemberCardRuleVO vo = new QrCodeMemberCardRuleVO();
		if (!vo.convertFrom(obj, confusion, clone)) {
			return null;
		}
		return vo;
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final String json) {
		return createFrom((Object)json, false, false);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final String json, final boolean confusion) {
		return createFrom((Object)json, confusion, false);
	}
	
	public static QrCodeMemberCardRuleVO createFrom(final String json, final boolean confusion, final boolean clone) {
		return createFrom((Object)json, confusion, clone);
	}
		
	public static String getCardDesc(JSONObject jsonObject) {
		final String obj = getCardDescObj(jsonObject);
		return obj !=null ? obj : null;
	}
	
	public static String getCardDescObj(final JSONObject jsonObject) {
		String obj;
		
		// Conversion is done by JsonConverter; any failure is printed and turned into null, so a
		// malformed value reads the same as a missing one.
		try {
			final Object o = jsonObject == null ? null : jsonObject.get("cardDesc");
			obj = (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		}
		catch(Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}
	
	public static void setCardDesc(final String fieldValue, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		try {
			// A null value deletes the key rather than storing a JSON null.
			if (fieldValue == null) {
				jsonObject.remove("cardDesc");
			}
			else {
				jsonObject.put("cardDesc", fieldValue);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	//memberCardDay
	public static int getMemberCardDay(final JSONObject jsonObject) {
		Integer rr =  getMemberCardDayObj(jsonObject);
		// Absent, null and unconvertible values all map to 0, so callers cannot tell them from a
		// stored 0; getMemberCardDayObj keeps that difference.
		return rr != null ? rr : 0;
	}
	
	public static Integer getMemberCardDayObj(final JSONObject jsonObject) {
		Integer obj;
		
		try {
			final Object o = jsonObject == null ? null : jsonObject.get("memberCardDay");
			obj = (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		}
		catch(Exception e) {
			e.printStackTrace();
			obj = null;
		}
		
		return obj;
	}

	public static void setMemberCardDay(final int fieldValue, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		try {
			// Unlike setCardDesc there is no removal case, because the primitive argument always
			// writes a number.
			jsonObject.put("memberCardDay", Integer.valueOf(fieldValue));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null source, a missing key and an unconvertible value all give 0.
	 */
	public static int memberCardDayFrom(final RpcJsonSource rpcSource) {
		if (rpcSource == null) {
			return 0;
		}
		
		final JSONObject object = rpcSource._getRpcJSONObject();
		final Integer obj = getMemberCardDayObj(object);
		
		return obj != null ? obj : 0;
	}
	
	private static void initMaps() {
		// fieldTypes being null is the test for "not built yet", so all four maps are created and
		// filled together while the class lock is held.
		synchronized(QrCodeMemberCardRuleVO.class) {
			if (fieldTypes == null) {
				fieldGenericTypes = new HashMap<String ,Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				confusionNames.put("cardDesc", "cardDesc");
				confusionNames.put("memberCardDay", "memberCardDay");
				rawNames.put("cardDesc", "cardDesc");
				rawNames.put("memberCardDay", "memberCardDay");
				
				fieldTypes.put("cardDesc", String.class);
				// Reported as primitive int, although the JSON and the cache hold an Integer.
				fieldTypes.put("memberCardDay", int.class);					
			}
		}
	}
	
	public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
		if (fieldName == null) {
			return null;
		}
		else {
			initMaps();
			return fieldGenericTypes.get(fieldName);
		}			
	}	

	
	public QrCodeMemberCardRuleVO() {														
		
	}	
	
	public QrCodeMemberCardRuleVO(final ConvertibleMessage message) {
		this(message, false, false);
	}
	
	public QrCodeMemberCardRuleVO(final ConvertibleMessage message, final boolean confusion) {
		this(message, confusion, false);
	}
	
	public QrCodeMemberCardRuleVO(final ConvertibleMessage message, final boolean confusion, final boolean clone) {
		this();
		convertFrom(message, confusion, clone);
	}
	
	public QrCodeMemberCardRuleVO(final JSONObject jsonObject, final boolean confusion) {
		this(jsonObject, confusion, false);
	}
	
	public QrCodeMemberCardRuleVO(final JSONObject jsonObject, final boolean confusion, final boolean clone) {
		this();
		convertFrom(jsonObject, confusion, clone);
	}
	
	
	// @return: String: the confusion name of fieldName, if fieldName NOT exist, return null
	public String _getConfusionName(final String fieldName) {
		initMaps();		
		// Names outside the two fields give null.
		final String confusionName = confusionNames.get(fieldName);
		return confusionName != null ? confusionName : null;
	}
	
	// @return: Set<String>: the field name of confusion message
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// Returns the key set of the shared static map itself, so every instance sees the same two
		// names and the set is backed by that map.
		return confusionNames.keySet();
	}

	@Override
	public String _getDefalutField() {
		// With no default field, _getAsNumber and _getAsString below always return null in this
		// class.
		return null;
	}
	@Override
	public Number _getAsNumber(){
		final String defalut = _getDefalutField();
		if(defalut == null) {
			return null;
		}
		else {
			Number number ;
			try {
				number = (Number)JsonConverter.jsonObjectToObject(this._getField(defalut), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				number = null;
			}
			return number;
		}
	}
	@Override
	public String _getAsString(){
		final String defalut = _getDefalutField();
		if(defalut == null) {
			return null;
		}
		else {
			String str ;
			try {
				str = (String)JsonConverter.jsonObjectToObject(this._getField(defalut), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				str = null;
			}
			return str;
		}
	}	
	
	
	// @return: Object: field value, if field not exist, return null
	@Override
	public Object _getField(final String fieldName) {
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}
	
	// @return: Class<?>: java class type of fieldName, if fieldName NOT exist, return null
	@Override
	public Class<?> _getFieldType(final String fieldName) {
		if (fieldName == null) {
			return null;
		}
		
		initMaps();
		return fieldTypes.get(fieldName);
	}
	
	// @return: Class<?>[]: java class generic type of fieldName, if fieldName NOT exist or not a generic type, return null
	@Override
	public Class<?>[] _getGenricFieldType(final String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}
	
	// @return: JSONObject	
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	
	// @return: String: the raw name of fieldName, if fieldName NOT exist, return null	
	public String _getRawName(final String fieldName) {
		initMaps();
		final String rawName = rawNames.get(fieldName);
		return rawName != null ? rawName : null;
	}
	
	//  @return: JSONObject, internal real jsonObject
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	
	@Override
	public boolean _setField(final String fieldName, final Object fieldObject) {
		// The flag is set and the JSON created before the write is attempted, so a failed
		// conversion still leaves changed true.
		this.changed = true;
		this.ensureObject();
		// Drops the cached typed value so the next getter re-reads the newly stored JSON instead
		// of an outdated entry.
		this.putCachedValue(fieldName, null);
		
		try {
			// A null value is stored as an explicit JSON null under the key, unlike setCardDesc,
			// which removes the key; only JSONException is caught.
			this.jsonObject.put(fieldName, fieldObject == null ? null : JsonConverter.objectToJSONObject(fieldObject, fieldObject.getClass(), false));
		}
		catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		if (this.observer != null) {
			this.observer.onChanged(fieldName);
		}
		
		return true;
	}	
	
	public QrCodeMemberCardRuleVO _setJSONObject(final JSONObject jsonObject) {
		// Cached values belong to the previous JSONObject, so they are cleared first; the changed
		// flag and the observer are left untouched.
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}
	
	public void _setObjectObserver(final ChangeObserver observer) {
		this.observer = observer;
	}
	
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(final boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}	
		
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}	
	
	@Override
	public Object _getAsObject(final boolean confusion){
		return _getAsObject(confusion, false);
	}	
	
	
	@Override
	public Object _getAsObject(final boolean confusion, final boolean clone) {
		// Even a read creates an empty JSONObject when none exists, so afterwards this instance
		// holds a non-null store.
		if (jsonObject == null) {
			ensureObject();
			return clone ? jsonObject.clone() : jsonObject;
		}
		else if (!confusion) {
			return clone ? jsonObject.clone() : jsonObject;
		}
		else { //return confusion object
			return this.toConfusionObject(jsonObject, clone);
		}
	}					
	
		
	protected Object getCachedValue(final String key) {
		return this.valueCache == null ? null : this.valueCache.get(key);
	}
	
	protected void ensureObject() {
		if (this.jsonObject == null) {
			this.jsonObject = new JSONObject();
		}
	}	

	/**
	 * A null value removes the key instead of being stored, and no map is allocated merely to
	 * remove from it.
	 */
	protected void putCachedValue(final String key, final Object value) {
		if (this.valueCache == null) {
			if (value == null)
				return;
			this.valueCache = new ConcurrentHashMap<String, Object>();
		}
		
		if (value != null) {
			this.valueCache.put(key, value);
		}
		else {
			this.valueCache.remove(key);
		}
	}
	
	protected void clearCache() {
		if (this.valueCache != null) {
			this.valueCache.clear();
		}
	}
	
	// clone JSONObject to raw object, default implementation with clone
	public JSONObject confusionToRawObject(final JSONObject confusionObject, final boolean clone) {
		if (confusionObject != null) {
			return clone ? confusionObject.clone() : confusionObject;
		}
		else {
			return confusionObject;
		}
	}
	
	@Override
	public boolean convertFrom(final Object obj) {
		return convertFrom(obj, false, false);
	}
	
	@Override
	public boolean convertFrom(final Object obj, final boolean confusion) {
		return convertFrom(obj, confusion, false);
	}
	
	// return: true if success, otherwise return false;
	// confusion: convert from confusion object
	// clone: convert from clone object
	@Override
	public boolean convertFrom(final Object obj, final boolean confusion, final boolean clone) {
		if (obj == null) {
			return false;
		}
		
		// Reset before any type check, so even a rejected input of an unsupported type clears the
		// changed flag.
		this.changed = false;
		
		if  (obj instanceof JSONObject) {
			clearCache();
			final JSONObject objObject = (JSONObject)obj;
			if (confusion) {
				this.jsonObject = this.confusionToRawObject(objObject, clone);
			}
			else {
				this.jsonObject = clone ? objObject.clone() : objObject;
			}
			return true;
		}		
		else if (obj instanceof ConvertibleMessage) {
			clearCache();
			final JSONObject objObject = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, clone);
			this.jsonObject = objObject;
			return true;
		}
		else if (obj instanceof String) {
			final String str = (String)obj;
			// Only text whose first character is "{" is parsed; leading whitespace or a JSON array
			// returns false without replacing the current JSON or cache. Errors thrown by
			// parseObject are not caught here, and by then the cache is already cleared.
			if (str.startsWith("{")) {
				clearCache();
				final JSONObject objObject = JSONObject.parseObject(str);
				if (confusion) {
					this.jsonObject = this.confusionToRawObject(objObject, clone);
				}
				else {
					this.jsonObject = clone ? objObject.clone() : objObject;
				}
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean convertFromSuper(final ConvertibleMessage obj) {
		// A null argument makes this object re-read its own confusion form; since the conversions
		// here return the object unchanged, the data stays as it is.
		return this.convertFrom((obj == null ? this : obj)._getAsObject(true), true);
	}
	
	@Override
	public boolean convertTo(final ConvertibleMessage target) {
		return convertTo(target, false);
	}
	
	// clone: true if using JSONObject clone
	@Override
	public boolean convertTo(final ConvertibleMessage target, final boolean clone) {
		// Hands over this object's raw JSON, shared unless clone is set; when no JSON exists, the
		// target receives null.
		return target != null && target.convertFrom(this.jsonObject, false, clone);
	}	
	
	public String getCardDesc() {
		if (this.jsonObject == null)
			return null;
		
		// A cache miss is signalled by null, so a field absent from the JSON is never cached and
		// is re-read from the JSON on every call.
		String obj = (String)getCachedValue(QrCodeMemberCardRuleVO.FIELD_CARDDESC);
		if (obj == null) {
			obj = getCardDescObj(jsonObject);
			putCachedValue(QrCodeMemberCardRuleVO.FIELD_CARDDESC, obj);
		}
		
		return obj !=null ? obj : null;
	}
	
	public int getMemberCardDay() {
		if (this.jsonObject == null)
			return 0;
		
		Integer obj =  (Integer)getCachedValue(QrCodeMemberCardRuleVO.FIELD_MEMBERCARDDAY);
		if (obj == null) {
			obj = getMemberCardDayObj(jsonObject);
			putCachedValue(QrCodeMemberCardRuleVO.FIELD_MEMBERCARDDAY, obj);
		}
		
		return obj != null ? obj : 0;
	}
		
	public boolean hasChanged() {
		return changed;
	}
	
	public boolean merge(final JSONObject obj, final boolean confusion) {
		if (obj == null)
			return false;
	
		// Set even when obj has no keys, before any copying happens.
		this.changed = true;
		
		try {
			clearCache();
			final JSONObject objObject = confusion ? this.confusionToRawObject(obj , false) : obj;
			ensureObject();
			// Keys from obj overwrite matching keys, and all other keys here are kept; for example
			// {cardDesc:"a", memberCardDay:3} merged with {memberCardDay:7} gives {cardDesc:"a",
			// memberCardDay:7}. Values are put as they are, without JsonConverter.
			for (String key : objObject.keySet()) {
				jsonObject.put(key, objObject.get(key));
			}
			
			if (this.observer != null) {
				// Passing null tells the observer that any number of fields may have changed.
				this.observer.onChanged(null);
			}
			
			return true;
		}
		catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean merge(final ConvertibleMessage message) {
		return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
	}		
		
	public void setCardDesc(final String fieldValue) {
		this.changed = true;
		// The JSON must exist before the static setter runs, because that setter returns silently
		// on a null object.
		this.ensureObject();
		// The cache is updated before the JSON so getCardDesc stays consistent; a null value
		// removes both the cache entry and the key.
		putCachedValue(QrCodeMemberCardRuleVO.FIELD_CARDDESC, fieldValue);
		setCardDesc(fieldValue, jsonObject);
		if (observer != null) {
			observer.onChanged(QrCodeMemberCardRuleVO.FIELD_CARDDESC);
		}
	}	
	
	public void setMemberCardDay(final int fieldValue) {
		this.changed = true;
		this.ensureObject();
		putCachedValue(QrCodeMemberCardRuleVO.FIELD_MEMBERCARDDAY, fieldValue);
		setMemberCardDay(fieldValue, jsonObject);
		if (observer != null) {
			observer.onChanged(QrCodeMemberCardRuleVO.FIELD_MEMBERCARDDAY);
		}
	}
	
	public JSONObject toConfusionObject(final JSONObject rawObject, final boolean clone) {
		if (rawObject != null) {
			return clone ? rawObject.clone() : rawObject;
		}
		else {
			return rawObject;
		}
	}
	
	public String toJSONString() {
		return this.toString();
	}
	
	@Override
	public String toString() {
		// With no store the result is "{}"; DisableCircularReferenceDetect makes fastjson write
		// repeated references out in full instead of as "$ref" markers.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}	
}
