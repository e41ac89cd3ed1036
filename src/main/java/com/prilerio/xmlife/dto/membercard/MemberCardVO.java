/*
 * Wraps a fastjson JSONObject as a typed view of a member card record with three keys: the string
 * cardDesc and the integers cardType and memberCardDay. Static helpers read and write those keys
 * on any JSONObject. The instance getters and setters go through these helpers and also keep a
 * per-instance cache of decoded values, a changed flag and an optional observer that is told about
 * each write. Constructors and createFrom all funnel into convertFrom, which loads the backing
 * object from a JSONObject, another ConvertibleMessage or JSON text. Name and type metadata sit in
 * static maps that are built once, on first use.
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

public class MemberCardVO 
		implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	
	/** cardDesc:卡类描述 */
	public static final String FIELD_CARDDESC = "cardDesc";
	/**
	 * Each confusion name is the same string as its raw name, so the confusion and raw maps below
	 * map every field to itself.
	 */
	public static final String FIELD_CARDDESC_CONFUSION = FIELD_CARDDESC;
	
	/** cardType:卡类类别 */
	public static final String FIELD_CARDTYPE = "cardType";
	public static final String FIELD_CARDTYPE_CONFUSION = FIELD_CARDTYPE;
	
	/** memberCardDay:类别可开通天数 */
	public static final String FIELD_MEMBERCARDDAY = "memberCardDay";
	public static final String FIELD_MEMBERCARDDAY_CONFUSION = FIELD_MEMBERCARDDAY;
	
	/**
	 * Shared by all instances and filled only inside initStaticMaps; genericTypeMap is created but
	 * never filled, so generic type lookups return null for every field.
	 */
	private static HashMap<String, Class<?>[]> genericTypeMap = null;
	private static HashMap<String, Class<?>> fieldTypeMap = null;
	private static HashMap<String, String> confusionNameMap = null;
	private static HashMap<String, String> rawNameMap = null;
	
	/**
	 * Backing store for all field values; it stays null until convertFrom, a setter, merge or
	 * _getAsObject assigns or creates it.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set to true by every setter and merge, including ones that later fail, and reset to false by
	 * convertFrom.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Decoded field values keyed by field name, created on the first non-null put; a missing entry
	 * and a null value look the same to getCachedValue.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	
	public MemberCardVO(){}
	public MemberCardVO(JSONObject object, boolean confusion) {
		this(object, confusion, false);
	}
	public MemberCardVO(JSONObject object, boolean confusion, boolean copycat) {
		this();
		
		convertFrom(object, confusion, copycat);
	}
	public MemberCardVO(ConvertibleMessage convertibleMessage) {
		this(convertibleMessage, false, false);
	}
	public MemberCardVO(ConvertibleMessage convertibleMessage, boolean confusion) {
		this(convertibleMessage, confusion, false);
	}
	public MemberCardVO(ConvertibleMessage convertibleMessage, boolean confusion, boolean copycat) {
		this();
		
		convertFrom(convertibleMessage, confusion, copycat);
	}
	
	/**
	 * Returns null for a null field name and, because genericTypeMap stays empty, for every other
	 * name too.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null)
			return null;
		
		initStaticMaps();
			
		return genericTypeMap.get(field);
	}
	
	/**
	 * fieldTypeMap is the last guard checked under the class lock, so the maps are built at most
	 * once even when several threads call this together.
	 */
	private static void initStaticMaps() {
		synchronized(MemberCardVO.class) {
			if (fieldTypeMap != null)
				return;
			
			genericTypeMap = new HashMap<String, Class<?>[]>();
			
			fieldTypeMap = new HashMap<String, Class<?>>();
			confusionNameMap = new HashMap<String, String>();
			rawNameMap = new HashMap<String, String>();
			
			confusionNameMap.put(FIELD_CARDDESC_CONFUSION, FIELD_CARDDESC);
			confusionNameMap.put(FIELD_CARDTYPE_CONFUSION, FIELD_CARDTYPE);
			confusionNameMap.put(FIELD_MEMBERCARDDAY_CONFUSION, FIELD_MEMBERCARDDAY);

			
			rawNameMap.put(FIELD_CARDDESC, FIELD_CARDDESC_CONFUSION);
			rawNameMap.put(FIELD_CARDTYPE, FIELD_CARDTYPE_CONFUSION);
			rawNameMap.put(FIELD_MEMBERCARDDAY, FIELD_MEMBERCARDDAY_CONFUSION);

			fieldTypeMap.put(FIELD_CARDDESC, String.class);
			fieldTypeMap.put(FIELD_CARDTYPE, int.class);
			fieldTypeMap.put(FIELD_MEMBERCARDDAY, int.class);

		}
	}
	
	/**
	 * Returns null when head is null or its RPC object lacks a usable cardDesc.
	 */
	public static String cardDescFrom(RpcJsonSource head) {
		String object = (head == null ? null : getCardDescObj(head._getRpcJSONObject()));
		return (object == null ? null : object);
	}
	/**
	 * Unboxes to 0 when head is null or the value is missing or could not be converted.
	 */
	public static int cardTypeFrom(RpcJsonSource head) {
		Integer object = (head == null ? null : getCardTypeObj(head._getRpcJSONObject()));
		return (object == null ? 0 : object);
	}
	public static MemberCardVO createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom(jsonObject, confusion, false);
	}
	public static MemberCardVO createFrom(JSONObject jsonObject, boolean confusion, boolean copycat) {
		return createFrom((Object) jsonObject, confusion, copycat);
	}
	public static MemberCardVO createFrom(ConvertibleMessage convertibleMessage) {
		return createFrom(convertibleMessage, false, false);
	}
	public static MemberCardVO createFrom(ConvertibleMessage convertibleMessage, boolean confusion) {
		return createFrom(convertibleMessage, confusion, false);
	}
	public static MemberCardVO createFrom(ConvertibleMessage convertibleMessage, boolean confusion, boolean copycat) {
		return createFrom((Object) convertibleMessage, confusion, copycat);
	}
	/**
	 * Returns null instead of a half-loaded instance when convertFrom rejects the input, for
	 * example a null value or a string that does not start with "{".
	 */
	public static MemberCardVO createFrom(Object object, boolean confusion, boolean copycat) {
		MemberCardVO head = new MemberCardVO();
		boolean success = head.convertFrom(object, confusion, copycat);
		return (success ? head : null);
	}
	public static MemberCardVO createFrom(String jsonString) {
		return createFrom(jsonString, false, false);
	}
	public static MemberCardVO createFrom(String jsonString, boolean confusion) {
		return createFrom(jsonString, confusion, false);
	}
	public static MemberCardVO createFrom(String jsonString, boolean confusion, boolean copycat) {
		return createFrom((Object) jsonString, confusion, copycat);
	}
	public static String getCardDesc(JSONObject jsonObject) {
		Object object = getCardDescObj(jsonObject);
		return (object == null ? null : (String) object);
	}
	/**
	 * Conversion goes through JsonConverter into String; any exception it throws is printed and
	 * turned into a null result.
	 */
	public static String getCardDescObj(JSONObject jsonObject) {
		String retVal = null;
		try {
			Object object = (jsonObject == null ? null : jsonObject.get(FIELD_CARDDESC));
			retVal = (String) JsonConverter.jsonObjectToObject(object, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	/**
	 * A missing or unconvertible cardType reads as 0, so callers cannot tell it apart from a
	 * stored 0.
	 */
	public static int getCardType(JSONObject jsonObject) {
		Object object = getCardTypeObj(jsonObject);
		return (object == null ? 0 : (Integer) object);
	}
	public static Integer getCardTypeObj(JSONObject jsonObject) {
		Integer retVal = null;
		try {
			Object object = (jsonObject == null ? null : jsonObject.get(FIELD_CARDTYPE));
			retVal = (Integer) JsonConverter.jsonObjectToObject(object, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	public static int getMemberCardDay(JSONObject jsonObject) {
		Object object = getMemberCardDayObj(jsonObject);
		return (object == null ? 0 : (Integer) object);
	}
	public static Integer getMemberCardDayObj(JSONObject jsonObject) {
		Integer retVal = null;
		try {
			Object object = (jsonObject == null ? null : jsonObject.get(FIELD_MEMBERCARDDAY));
			retVal = (Integer) JsonConverter.jsonObjectToObject(object, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	public static int memberCardDayFrom(RpcJsonSource head) {
		Integer object = (head == null ? null : getMemberCardDayObj(head._getRpcJSONObject()));
		return (object == null ? 0 : object);
	}
	/**
	 * A null cardDesc removes the key instead of storing a JSON null; the int setters always write
	 * because an int cannot be null.
	 */
	public static void setCardDesc(String cardDesc, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (cardDesc == null)
					jsonObject.remove(FIELD_CARDDESC);
				else
					jsonObject.put(FIELD_CARDDESC, cardDesc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static void setCardType(int cardType, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_CARDTYPE, cardType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static void setMemberCardDay(int memberCardDay, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_MEMBERCARDDAY, memberCardDay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns a live view of the shared static key set, which holds the three field names.
	 */
	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		return confusionNameMap.keySet();
	}
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}
	/**
	 * _getDefalutField always returns null here, so this method and _getAsString always return
	 * null.
	 */
	@Override
	public Number _getAsNumber() {
		Number retVal = null;
		String field = _getDefalutField();
		if (field == null)
			return retVal;
		
		try {
			retVal = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusion, boolean copycat) {
		Object retVal = null;
		// With no backing object, an empty one is created and returned, so the confusion flag has
		// no effect; later getters then find an empty object instead of null.
		if (jsonObject == null) {
			ensureJsonObject();
			retVal = (copycat ? 
					jsonObject.clone()
					: jsonObject);
		}
		else
			retVal = (! confusion ?
					(copycat ? 
							jsonObject.clone()
							: jsonObject)
					: toConfusionObject(jsonObject, copycat));
		return retVal;
	}
	@Override
	public String _getAsString() {
		String retVal = null;
		String field = _getDefalutField();
		if (field == null)
			return retVal;
		
		try {
			retVal = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
	/**
	 * Returns null for a name that is not one of the three fields.
	 */
	public String _getConfusionName(String fieldName) {
		initStaticMaps();
		String field = confusionNameMap.get(fieldName);
		return (field == null ? null : field);
	}
	@Override
	public String _getDefalutField() {
		return null;
	}
	@Override
	public Object _getField(String field) {
		return (jsonObject == null ? null : jsonObject.get(field));
	}
	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null)
			return null;
		
		initStaticMaps();
			
		return fieldTypeMap.get(field);
	}
	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}
	
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	
	public String _getRawName(String fieldName) {
		initStaticMaps();
		String field = rawNameMap.get(fieldName);
		return (field == null ? null : field);
	}
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	@Override
	public boolean _setField(String field, Object value) {
		boolean success = true;
		changed = true;
		ensureJsonObject();
		
		// Putting null removes any cached entry for the field, so the next typed getter decodes
		// the newly stored value again.
		putCachedValue(field, null);
		
		try {
			// The value is first converted with JsonConverter by its runtime class; when this
			// fails, false is returned after changed was already set and the backing object
			// created, and the observer is not called.
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	
		if (observer != null)
			observer.onChanged(field);
		return success;
	}
	
	public MemberCardVO _setJSONObject(JSONObject object) {
		// Replaces the backing object as is and clears the cache; the changed flag and the observer
		// are not touched.
		clearCache();
		jsonObject = object;
		return this;
	}
	
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	protected Object getCachedValue(String field) {
		return (cache == null ? null : cache.get(field));
	}
	
	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}
	/**
	 * Null values are never stored: a null removes the entry, and a null on a cache that does not
	 * exist yet returns without creating it.
	 */
	protected void putCachedValue(String field, Object value) {
		if (cache == null) {
			if (value == null)
				return;
			else
				cache = new ConcurrentHashMap<String, Object>();
		}
		
		if (value != null)
			cache.put(field, value);
		else
			cache.remove(field);
	}
	
	protected void clearCache() {
		if (cache != null)
			cache.clear();
	}

	/**
	 * The copy gets a cloned backing object, an empty cache, changed set to false and no observer;
	 * if jsonObject is null, the copy stays empty because convertFrom rejects null.
	 */
	@Override
	public Object clone() {
		return new MemberCardVO(jsonObject, false, true);
	}
	
	public MemberCardVO cloneThis() {
		return (MemberCardVO) clone();
	}
	public JSONObject confusionToRawObject(JSONObject object, boolean copycat) {
		return (object == null ? null : (copycat ? object.clone() : object));
	}
	
	@Override
	public boolean convertFrom(Object object) {
		return convertFrom(object, false, false);
	}
	
	@Override
	public boolean convertFrom(Object object, boolean confusion) {
		return convertFrom(object, confusion, false);
	}
	
	/**
	 * Without copycat the given JSONObject is stored by reference, so later changes to it by the
	 * caller show up here.
	 */
	@Override
	public boolean convertFrom(Object object, boolean confusion, boolean copycat) {
		// A null input leaves every field untouched; any non-null input resets changed, even when
		// its type is then rejected.
		if (object == null)
			return false;
		else
			changed = false;
		
		if (object instanceof JSONObject) {
			clearCache();
			JSONObject json = (JSONObject) object;
			if (confusion)
				jsonObject = confusionToRawObject(json, copycat);
			else
				jsonObject = (copycat ? json.clone() : json);
			return true;
		}
		else if (object instanceof ConvertibleMessage){
			clearCache();
			ConvertibleMessage convertibleMessage = (ConvertibleMessage) object;
			jsonObject = (JSONObject) convertibleMessage._getAsObject(
					false, copycat);
			return true;
		}
		else if (object instanceof String) {
			String str = (String) object;
			// Only text starting with "{" is parsed; other strings return false without clearing
			// the cache or the backing object. Parse errors are not caught here.
			if (str.startsWith("{")) {
				clearCache();
				JSONObject json = JSONObject.parseObject(str);
				if (confusion)
					jsonObject = confusionToRawObject(json, copycat);
				else
					jsonObject = (copycat ? json.clone() : json);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * A null argument makes the instance reload from its own confusion-form object.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage convertibleMessage) {
		Object object;
		if (convertibleMessage == null)
			convertibleMessage = this;
		object = convertibleMessage._getAsObject(true);
		
		return convertFrom(object, true);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage convertibleMessage) {
		return convertTo(convertibleMessage, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage convertibleMessage, boolean confusion) {
		if (convertibleMessage == null)
			return false;
		
		return convertibleMessage.convertFrom(jsonObject, false, confusion);
	}
	
	public String getCardDesc() {
		if (jsonObject == null)
			return null;
		
		// A null cardDesc is never cached, so a missing value is looked up in the JSON again on
		// every call.
		String retVal = (String) getCachedValue(FIELD_CARDDESC);
		if (retVal == null) {
			retVal = getCardDescObj(jsonObject);
			putCachedValue(FIELD_CARDDESC, retVal);
			if (retVal == null)
				retVal = null;
		}
		return retVal;
	}
	public int getCardType() {
		if (jsonObject == null)
			return 0;
		
		// Example: a first call with cardType 3 in the JSON decodes it and caches Integer 3, so
		// later calls return it from the cache until a setter, _setField, merge or convertFrom
		// replaces or clears it.
		Integer retVal = (Integer) getCachedValue(FIELD_CARDTYPE);
		if (retVal == null) {
			retVal = getCardTypeObj(jsonObject);
			putCachedValue(FIELD_CARDTYPE, retVal);
			if (retVal == null)
				return 0;
		}
		return retVal;
	}
	public int getMemberCardDay() {
		if (jsonObject == null)
			return 0;
		
		Integer retVal = (Integer) getCachedValue(FIELD_MEMBERCARDDAY);
		if (retVal == null) {
			retVal = getMemberCardDayObj(jsonObject);
			putCachedValue(FIELD_MEMBERCARDDAY, retVal);
			if (retVal == null)
				return 0;
		}
		return retVal;
	}

	
	public boolean hasChanged() {
		return changed;
	}
	/**
	 * Copies every top-level key of the input over the backing object, overwriting existing keys
	 * and keeping others; the values are put as they are, so nested objects are shared with the
	 * input.
	 */
	public boolean merge(JSONObject object, boolean confusion) {
		if (object == null)
			return false;
		
		changed = true;
		try {
			clearCache();
			if (confusion)
				object = confusionToRawObject(object, false);
			ensureJsonObject();
			for (String key : object.keySet()) {
				jsonObject.put(key, object.get(key));
			}
			// A null field name tells the observer that the whole object may have changed.
			if (observer != null)
				observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean merge(ConvertibleMessage head) {
		if (head == null)
			return false;
		// Reads the other message's backing object without cloning, so the merged values are the
		// same instances it holds.
		return merge((JSONObject) head._getAsObject(false), false);
	}
	public void setCardDesc(String cardDesc) {
		changed = true;
		ensureJsonObject();
		
		// The cache is updated before the JSON write; a null cardDesc removes both the cached
		// entry and the JSON key.
		putCachedValue(FIELD_CARDDESC, cardDesc);
		setCardDesc(cardDesc, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_CARDDESC);
	}
	public void setCardType(int cardType) {
		changed = true;
		ensureJsonObject();
		
		// The int is autoboxed and cached, so the next getCardType returns it without decoding.
		putCachedValue(FIELD_CARDTYPE, cardType);
		setCardType(cardType, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_CARDTYPE);
	}
	public void setMemberCardDay(int memberCardDay) {
		changed = true;
		ensureJsonObject();
		
		putCachedValue(FIELD_MEMBERCARDDAY, memberCardDay);
		setMemberCardDay(memberCardDay, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_MEMBERCARDDAY);
	}

	/**
	 * Because the confusion names equal the raw names, this returns the object itself, or a clone
	 * of it when copycat is set.
	 */
	public JSONObject toConfusionObject(JSONObject object, boolean copycat) {
		return (object == null ? null : (copycat ? object.clone() : object));
	}
	public String toJSONString() {
		return toString();		
	}
	
	/**
	 * A null backing object gives "{}"; disabling circular reference detection makes fastjson
	 * write repeated references in full instead of as "$ref" markers.
	 */
	@Override
	public String toString() {
		return (jsonObject == null ? "{}" 
				: JSON.toJSONString(jsonObject, 
								new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect}));
	}

	
}
