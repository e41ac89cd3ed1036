/*
 * Wraps a fastjson JSONObject that carries four message fields and exposes them through typed
 * getters and setters: two strings (addToast, mark) and two ints (checkCode, toastNum). Static
 * helpers read or write one field on any JSONObject, and the instance methods call them on the
 * wrapped rawJsonObject, which is created lazily on the first write. Reads are cached in a
 * per-instance tempValues map, and every write, replace or merge keeps that cache in step.
 * Setters, _setField and merge set the changed flag and notify the optional ChangeObserver, while
 * convertFrom resets the flag to false.
 */
package com.prilerio.xmlife.dto.deal;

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

/**
 * Depending on the clone flags, rawJsonObject may be the very object the caller passed in, so
 * writes through this wrapper also show up in that object.
 */
public class DealItemCheck implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Each confusion name holds the same text as its raw name, so both the confusion and raw maps
	 * built in initStaticMaps map every field to itself.
	 */
	public static final String FIELD_ADDTOAST_CONFUSION = "addToast";
	public static final String FIELD_CHECKCODE_CONFUSION = "checkCode";
	public static final String FIELD_MARK_CONFUSION = "mark";
	public static final String FIELD_TOASTNUM_CONFUSION = "toastNum";


	public static final String FIELD_ADDTOAST = "addToast";

	public static final String FIELD_CHECKCODE = "checkCode";

	public static final String FIELD_MARK = "mark";

	public static final String FIELD_TOASTNUM = "toastNum";

	/**
	 * Filled once by initStaticMaps under the class lock. genericFieldTypes is created but gets no
	 * entries, so generic type lookups return null for every field.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes =  null;

	private static HashMap<String, String> confusionNames =  null;
	private static HashMap<String, String> rawNames =  null;

	/**
	 * The From helpers read from the source's RPC JSONObject; a null source yields null for the
	 * string fields and 0 for the int fields.
	 */
	public static String addToastFrom(RpcJsonSource json) {
		return json == null ? null : getAddToast(json._getRpcJSONObject());
	}

	public static int checkCodeFrom(RpcJsonSource json) {
		return json == null ? 0 : getCheckCode(json._getRpcJSONObject());
	}

	public static DealItemCheck createFrom(JSONObject json, boolean confusion) {
		return createFrom(json, confusion, false);
	}

	public static DealItemCheck createFrom(JSONObject json, boolean confusion, boolean clone) {
		return createFrom((Object) json, confusion, clone);
	}

	public static DealItemCheck createFrom(ConvertibleMessage source) {
		return createFrom(source, false, false);
	}

	public static DealItemCheck createFrom(ConvertibleMessage source, boolean confusion) {
		return createFrom(source, confusion, false);
	}

	public static DealItemCheck createFrom(ConvertibleMessage source, boolean confusion, boolean clone) {
		return createFrom((Object) source, confusion, clone);
	}

	/**
	 * Every createFrom overload ends here. It returns null rather than a half-built object when
	 * convertFrom rejects the source, for example a null source, an unsupported type, or a string
	 * that does not begin with "{".
	 */
	public static DealItemCheck createFrom(Object source, boolean confusion, boolean clone) {
		DealItemCheck check = new DealItemCheck();
		return !check.convertFrom(source, confusion, clone) ? null : check;
	}

	public static DealItemCheck createFrom(String json) {
		return createFrom(json, false, false);
	}

	public static DealItemCheck createFrom(String json, boolean confusion) {
		return createFrom(json, confusion, false);
	}

	public static DealItemCheck createFrom(String json, boolean confusion, boolean clone) {
		return createFrom((Object) json, confusion, clone);
	}

	public static String markFrom(RpcJsonSource json) {
		return json == null ? null : getMarkObj(json._getRpcJSONObject());
	}

	public static int toastNumFrom(RpcJsonSource json) {
		return json == null ? 0 : getToastNum(json._getRpcJSONObject());
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if(field == null){
			return null;
		}
		initStaticMaps();
		return genericFieldTypes.get(field);
	}

	public static String getAddToast(JSONObject json) {
		String obj = getAddToastObj(json);
		return obj == null ? null : obj;
	}

	/**
	 * A missing key, a JSON null or any conversion exception all yield null; exceptions are only
	 * printed, never rethrown. The plain getAddToast above returns this same value unchanged.
	 */
	public static String getAddToastObj(JSONObject json) {
		String result = null;
		try{
				Object fieldValue = json == null ? null : json.get(FIELD_ADDTOAST);
				Object value = JsonConverter.jsonObjectToObject(fieldValue, String.class, null, 0, false);
				result = (String) value;
		}catch(Exception e){
		e.printStackTrace();}
		return result;
	}

	/**
	 * A missing or unconvertible value becomes 0, so a stored 0 and an absent key look the same
	 * here; getCheckCodeObj tells them apart by returning null.
	 */
	public static int getCheckCode(JSONObject json) {
		Integer obj = getCheckCodeObj(json);
		return obj == null ? 0 : obj;
	}

	public static Integer getCheckCodeObj(JSONObject json) {
		Integer result = null;
		try{
				Object fieldValue = json == null ? null : json.get(FIELD_CHECKCODE);
				Object value = JsonConverter.jsonObjectToObject(fieldValue, Integer.class, null, 0, false);
				result = (Integer) value;
		}catch(Exception e){
		e.printStackTrace();}
		return result;
	}

	public static String getMark(JSONObject json) {
		String obj = getMarkObj(json);
		return obj == null ? null : obj;
	}

	public static String getMarkObj(JSONObject json) {
		String result = null;
		try{
				Object fieldValue = json == null ? null : json.get(FIELD_MARK);
				Object value = JsonConverter.jsonObjectToObject(fieldValue, String.class, null, 0, false);
				result = (String) value;
		}catch(Exception e){
		e.printStackTrace();}
		return result;
	}

	public static int getToastNum(JSONObject json) {
		Integer obj = getToastNumObj(json);
		return obj == null ? 0 : obj;
	}

	public static Integer getToastNumObj(JSONObject json) {
		Integer result = null;
		try{
				Object fieldValue = json == null ? null : json.get(FIELD_TOASTNUM);
				Object value = JsonConverter.jsonObjectToObject(fieldValue, Integer.class, null, 0, false);
				result = (Integer) value;
		}catch(Exception e){
		e.printStackTrace();}
		return result;
	}

	/**
	 * A null value deletes the key instead of storing a JSON null, so a later read sees the field
	 * as absent. A null json is ignored without notice.
	 */
	public static void setAddToast(String value, JSONObject json) {
		if(json != null){
			try{
				if(value == null){
					json.remove(FIELD_ADDTOAST);
				}else{
					json.put(FIELD_ADDTOAST, value);
				}
			}catch(Exception e){
			e.printStackTrace();}
		}
	}

	/**
	 * The int is boxed and written whenever json is non-null, so this setter offers no way to
	 * remove the key.
	 */
	public static void setCheckCode(int value, JSONObject json) {
		if(json != null){
			try{
					json.put(FIELD_CHECKCODE, value);
			}catch(Exception e){
			e.printStackTrace();}
		}
	}

	public static void setMark(String value, JSONObject json) {
		if(json != null){
			try{
				if(value == null){
					json.remove(FIELD_MARK);
				}else{
					json.put(FIELD_MARK, value);
				}
			}catch(Exception e){
			e.printStackTrace();}
		}
	}

	public static void setToastNum(int value, JSONObject json) {
		if(json != null){
			try{
					json.put(FIELD_TOASTNUM, value);
			}catch(Exception e){
			e.printStackTrace();}
		}
	}

	/**
	 * Every caller takes the class lock, and the maps are built only while fieldTypes is still
	 * null, so they are created once and readers see them fully filled. Int fields are registered
	 * as int.class, not Integer.class.
	 */
	private static void initStaticMaps(){
		synchronized(DealItemCheck.class) {
		if(fieldTypes == null){
		genericFieldTypes = new HashMap<String, Class<?>[]>();
		fieldTypes = new HashMap<String, Class<?>>();
		confusionNames = new HashMap<String, String>();
		rawNames = new HashMap<String, String>();
		confusionNames.put(FIELD_ADDTOAST, FIELD_ADDTOAST_CONFUSION);
		confusionNames.put(FIELD_CHECKCODE, FIELD_CHECKCODE_CONFUSION);
		confusionNames.put(FIELD_MARK, FIELD_MARK_CONFUSION);
		confusionNames.put(FIELD_TOASTNUM, FIELD_TOASTNUM_CONFUSION);
		rawNames.put(FIELD_ADDTOAST, FIELD_ADDTOAST);
		rawNames.put(FIELD_CHECKCODE, FIELD_CHECKCODE);
		rawNames.put(FIELD_MARK, FIELD_MARK);
		rawNames.put(FIELD_TOASTNUM, FIELD_TOASTNUM);
		fieldTypes.put(FIELD_ADDTOAST, java.lang.String.class);
		fieldTypes.put(FIELD_CHECKCODE, int.class);
		fieldTypes.put(FIELD_MARK, java.lang.String.class);
		fieldTypes.put(FIELD_TOASTNUM, int.class);
		}
		}
	}

	/**
	 * The backing JSON stays null until a write, a conversion or _setJSONObject supplies one;
	 * while it is null, getters return null or 0.
	 */
	protected JSONObject rawJsonObject;

	/**
	 * Set to true by the setters, _setField and merge, and reset only by convertFrom;
	 * _setJSONObject leaves it unchanged.
	 */
	protected boolean changed;

	/**
	 * Called after each successful write with the field name, or with null after a merge;
	 * _setField skips it when the put fails.
	 */
	protected ChangeObserver objectObserver ;

	/**
	 * Caches typed field values read from or written to rawJsonObject, and is allocated on the
	 * first non-null value. ConcurrentHashMap refuses null values, which is why putTempValue
	 * removes the entry instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> tempValues = null;

	/**
	 * Constructor: create without a JsonObject.
	 */
	public DealItemCheck() {
	}

	/**
	 * Constructor: use the input JsonObject.
	 *
	 * @param json
	 * @param confusion
	 */
	public DealItemCheck(JSONObject json, boolean confusion) {
		this(json, confusion, false);
	}

	/**
	 * Constructor: use the input JsonObject, copied if clone is set.
	 *
	 * @param json
	 * @param confusion
	 * @param clone
	 */
	public DealItemCheck(JSONObject json, boolean confusion, boolean clone) {
		this();
		this.convertFrom(json, confusion, clone);
	}

	/**
	 * Constructor: convert from a ConvertibleMessage source.
	 *
	 * @param source
	 */
	public DealItemCheck(ConvertibleMessage source) {
		this(source, false, false);
	}

	/**
	 * Constructor: convert from a ConvertibleMessage source.
	 *
	 * @param source
	 * @param confusion
	 */
	public DealItemCheck(ConvertibleMessage source, boolean confusion) {
		this(source, confusion, false);
	}

	/**
	 * Constructor: convert from a ConvertibleMessage source; if
	 * cloned, copy the source's JsonObject.
	 *
	 * @param source
	 * @param confusion
	 * @param cloned
	 */
	public DealItemCheck(ConvertibleMessage source, boolean confusion, boolean cloned) {
		this();
		this.convertFrom(source, confusion, cloned);
	}

	@Override
	public Set<String> _getAllFields() {
		// Returns the key view of the static map, which holds the four raw field names.
		initStaticMaps();
		return confusionNames.keySet();
	}

	//Common methods
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) this._getAsObject(false, confusion);
	}

	@Override
	public Number _getAsNumber() {
		String name = this._getDefalutField();
		Number result = null;
		if(name == null){
			return null;
		}
		try {
			Object value = this._getField(name);
			result = (Number) JsonConverter.jsonObjectToObject(value, Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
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
	public Object _getAsObject(boolean confusion, boolean clone) {
		// With no backing JSON yet, an empty object is created and kept, so the result is never
		// null and later writes land in it; the confusion flag is not applied on this path.
		if(this.rawJsonObject == null){
			this.ensureJsonObject();
			return clone ? rawJsonObject.clone() : rawJsonObject;
		}else if(!confusion){
			return clone ? rawJsonObject.clone() : rawJsonObject;
		}
		else{
			// toConfusionObject keeps the same keys, so the confusion form differs from the raw
			// one only in whether it is copied.
			return this.toConfusionObject(rawJsonObject, clone);
		}
	}

	@Override
	public String _getAsString() {
		String name = this._getDefalutField();
		String result = null;
		if(name == null){
			return null;
		}
		try {
			Object value = this._getField(name);
			result = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String _getConfusionName(String raw) {
		initStaticMaps();
		return confusionNames.get(raw);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		return this.rawJsonObject == null ? null : this.rawJsonObject.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if(field == null){
			return null;
		}
		initStaticMaps();
		return fieldTypes.get(field);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return this.rawJsonObject;
	}

	public String _getRawName(String confusion) {
		initStaticMaps();
		return rawNames.get(confusion);
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.rawJsonObject;
	}

	@Override
	public boolean _setField(String field, Object value) {
		this.ensureJsonObject();
		this.changed = true;
		// Drops the cached typed value so the next getter re-reads from the JSON about to change
		// instead of returning the old value.
		this.putTempValue(field, null);
		try {
			// A null value is stored as null. changed was already
			// set, so it stays true even when this put fails and false is returned.
			this.rawJsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(this.objectObserver != null){
			this.objectObserver.onChanged(field);
		}
		return true;
	}

	/**
	 * Replaces the backing JSON outright and clears the cache to match; changed and the observer
	 * are left untouched. Passing null returns the wrapper to its empty state.
	 */
	public DealItemCheck _setJSONObject(JSONObject json) {
		this.clearTempValues();
		this.rawJsonObject = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.objectObserver = observer;
	}

	protected Object getTempValue(String field) {
		return this.tempValues == null ? null : this.tempValues.get(field);
	}

	protected void ensureJsonObject(){
		if(this.rawJsonObject == null){
			this.rawJsonObject = new JSONObject();
		}
	}

	/**
	 * Passing null means forget this field: the entry is removed, and no map is allocated just to
	 * hold nothing.
	 */
	protected void putTempValue(String field, Object value){
		if(this.tempValues == null){
			if(value == null){
				return;
			}
			this.tempValues = new ConcurrentHashMap<String, Object>();
		}
		if(value != null){
			this.tempValues.put(field, value);
		}else{
			this.tempValues.remove(field);
		}
	}

	protected void clearTempValues(){
		if(this.tempValues != null){
			this.tempValues.clear();
		}
	}

	@Override
	public Object clone(){
		// The copy gets a new JSONObject from JSONObject.clone, a fresh cache, changed set to
		// false and no observer. When there is no backing JSON, convertFrom rejects the null
		// source and the copy stays empty.
		return new DealItemCheck(this.rawJsonObject, false, true);
	}

	//Confusion convert methods

	public DealItemCheck cloneThis(){
		return (DealItemCheck) clone();
	}

	/**
	 * Because confusion names equal raw names, this copies the input only when clone is set and
	 * otherwise returns it as is.
	 */
	public JSONObject confusionToRawObject(JSONObject json, boolean clone) {
		if(json != null){
			json = clone ? json.clone() : json;
		}
		return json;
	}

	@Override
	public boolean convertFrom(Object source) {
		return convertFrom(source, false, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean confusion) {
		return convertFrom(source, confusion, false);
	}

	/**
	 * Tries three source kinds in order: a JSONObject, another ConvertibleMessage, then a string
	 * starting with "{". A null source returns false with nothing changed. Any other type returns
	 * false after only changed has been reset.
	 */
	@Override
	public boolean convertFrom(Object source, boolean confusion, boolean cloned) {
		if(source == null){
			return false;
		}
		JSONObject input = null;
		this.changed = false;
		if(source instanceof JSONObject){
			this.clearTempValues();
			input = (JSONObject)source;
			if(confusion){
				this.rawJsonObject = this.confusionToRawObject(input, cloned);
			}else{
				this.rawJsonObject = cloned ? input.clone() : input;
			}
			return true;
		}
		if(source instanceof ConvertibleMessage){
			this.clearTempValues();
			// The other message hands over its raw JSON, copied only when cloned is set; without
			// it, both objects write into the same JSONObject. The confusion flag is not used on
			// this path.
			this.rawJsonObject = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, cloned);
			return true;
		}
		// The string is parsed into a new JSONObject, so here cloned only adds a second copy. For
		// example, "{\"checkCode\":3}" becomes an object with checkCode 3, while "[1]" or a string
		// with a leading space returns false.
		if(source instanceof String && ((String)source).startsWith("{")){
			this.clearTempValues();
			input = JSONObject.parseObject((String)source);
			if(confusion){
				this.rawJsonObject = this.confusionToRawObject(input, cloned);
			}else{
				this.rawJsonObject = cloned ? input.clone() : input;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage source) {
		// Trace for a null source: _getAsObject(true) returns rawJsonObject itself, and
		// convertFrom with confusion set keeps that same object. The object is re-wrapped, the
		// cache is cleared and changed is reset.
		return this.convertFrom((source == null ? this : source)._getAsObject(true), true);
	}

	//Raw convert methods

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean clone) {
		if(target != null){
			// Hands over rawJsonObject in raw form, and without clone the target shares it. With
			// no backing JSON, the target's convertFrom receives null and returns false.
			return target.convertFrom(this.rawJsonObject, false, clone);
		}
		return false;
	}

	public String getAddToast() {
		if(this.rawJsonObject == null){
			return null;
		}
		// Returns a cached value directly; otherwise it reads the value from the JSON and caches
		// it. A missing field is not cached, because putTempValue with null removes the entry, so
		// each call reads it again.
		String addToast = (String) this.getTempValue(FIELD_ADDTOAST);
		if(addToast == null){
			addToast = getAddToastObj(this.rawJsonObject);
			this.putTempValue(FIELD_ADDTOAST, addToast);
			if(addToast == null){
				return null;
			}
		}
		return addToast;
	}

	public int getCheckCode() {
		if(this.rawJsonObject == null){
			return 0;
		}
		Integer checkCode = (Integer) this.getTempValue(FIELD_CHECKCODE);
		if(checkCode != null){
			return checkCode;
		}
		checkCode = getCheckCodeObj(this.rawJsonObject);
		// With {"checkCode":5}, the first call reads and caches 5, and later calls return 5 from
		// the cache. With no checkCode key, nothing is cached and every call reads again and
		// returns 0.
		this.putTempValue(FIELD_CHECKCODE, checkCode);
		return checkCode == null ? 0 : checkCode;
	}

	public String getMark() {
		if(this.rawJsonObject == null){
			return null;
		}
		String mark = (String) this.getTempValue(FIELD_MARK);
		if(mark == null){
			mark = getMarkObj(this.rawJsonObject);
			this.putTempValue(FIELD_MARK, mark);
			if(mark == null){
				return null;
			}
		}
		return mark;
	}

	public int getToastNum() {
		if(this.rawJsonObject == null){
			return 0;
		}
		Integer toastNum = (Integer) this.getTempValue(FIELD_TOASTNUM);
		if(toastNum != null){
			return toastNum;
		}
		toastNum = getToastNumObj(this.rawJsonObject);
		this.putTempValue(FIELD_TOASTNUM, toastNum);
		return toastNum == null ? 0 : toastNum;
	}

	public boolean hasChanged() {
		return this.changed;
	}

	public boolean merge(JSONObject json, boolean confusion) {
		if(json == null){
			return false;
		}
		// changed is set before anything is copied, so it stays true even when the merge fails or
		// the input is empty.
		this.changed = true;
		try{
			this.clearTempValues();
			if(confusion){
				json = this.confusionToRawObject(json, false);
			}
			this.ensureJsonObject();
			// Top-level copy: each input key overwrites the same key here, and keys absent from
			// the input are kept. For example, merging {"mark":"b"} into {"mark":"a","toastNum":2}
			// gives {"mark":"b","toastNum":2}.
			for(String key : json.keySet()){
				this.rawJsonObject.put(key, json.get(key));
			}
			if(this.objectObserver != null){
				// The observer is passed null rather than a field name, since the merged keys are
				// not reported one by one.
				this.objectObserver.onChanged(null);
			}
			return true;
		}catch(JSONException e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage source) {
		// Takes the source's raw JSON without cloning, and merge puts each value by reference, so
		// nested objects end up shared between the two.
		return source == null ? false : merge((JSONObject)source._getAsObject(false), false);
	}

	public void setAddToast(String value) {
		this.changed = true;
		this.ensureJsonObject();
		// The cache is set before the JSON, so the getter returns the new value without
		// re-reading; a null value removes both the cache entry and the key.
		this.putTempValue(FIELD_ADDTOAST, value);
		setAddToast(value, this.rawJsonObject);
		if(this.objectObserver != null){
			this.objectObserver.onChanged(FIELD_ADDTOAST);
		}
	}

	public void setCheckCode(int value) {
		this.changed = true;
		this.ensureJsonObject();
		// The boxed int is cached, so getCheckCode returns it directly afterwards.
		this.putTempValue(FIELD_CHECKCODE, value);
		setCheckCode(value, this.rawJsonObject);
		if(this.objectObserver != null){
			this.objectObserver.onChanged(FIELD_CHECKCODE);
		}
	}

	public void setMark(String value) {
		this.changed = true;
		this.ensureJsonObject();
		this.putTempValue(FIELD_MARK, value);
		setMark(value, this.rawJsonObject);
		if(this.objectObserver != null){
			this.objectObserver.onChanged(FIELD_MARK);
		}
	}

	public void setToastNum(int value) {
		this.changed = true;
		this.ensureJsonObject();
		this.putTempValue(FIELD_TOASTNUM, value);
		setToastNum(value, this.rawJsonObject);
		if(this.objectObserver != null){
			this.objectObserver.onChanged(FIELD_TOASTNUM);
		}
	}

	/**
	 * Confusion names equal raw names, so the confusion form is the same JSON, copied only when
	 * clone is set.
	 */
	public JSONObject toConfusionObject(JSONObject json, boolean clone) {
		if(json != null){
			json = clone ? json.clone() : json;
		}
		return json;
	}

	public String toJSONString(){
		return this.toString();
	}

	@Override
	public String toString(){
		// A missing backing JSON prints as "{}". DisableCircularReferenceDetect writes repeated
		// references out in full instead of as fastjson $ref markers.
		return this.rawJsonObject == null ? "{}" : JSON.toJSONString(this.rawJsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
