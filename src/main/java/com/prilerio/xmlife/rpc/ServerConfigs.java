/*
 * Wraps a fastjson JSONObject that holds two fields: a map from strings to string arrays under
 * "urls", and a VersionInfo under "version". Typed getters and setters read and write through that
 * object. Each field has a long raw key and a one-letter confusion key, and lazily built static
 * tables translate between them. Input in either key form is stored under raw keys, and output can
 * be produced in either form. Instances are filled by the constructors, createFrom or convertFrom,
 * and typed reads are decoded through JsonConverter and memoized per instance. The instance
 * setters, _setField and merge mark the object changed, keep the cache in step and notify an
 * optional observer, while static helpers read and write the same fields on any JSONObject.
 */
package com.prilerio.xmlife.rpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServerConfigs implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource, Serializable, Cloneable {

	/*
	 * FIELD: urls
	 * type: HashMap<String,String[]>
	 */
	public static final String FIELD_URLS = "urls";
	/**
	 * Alternate key accepted on input; getUrlsObj moves a value found here under "urls".
	 */
	public static final String FIELD_URLS_CONFUSION = "u";
	/*
	 * FIELD: version
	 * type: VersionInfo
	 */
	public static final String FIELD_VERSION = "version";
	public static final String FIELD_VERSION_CONFUSION = "v";
	
	/**
	 * These tables stay null until ensureInitialized fills them; fieldTypes being non-null is what
	 * marks them as built.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes =null;
	private static HashMap<String, Class<?>> fieldTypes= null;
	private static HashMap<String, String> confusionNames=null;
	private static HashMap<String, String> rawNames=null;
	/**
	 * Always keyed by raw names. When a JSONObject is taken without clone, this is the caller's
	 * own object, so edits on either side are seen by the other.
	 */
	protected JSONObject rawObject;
	/**
	 * Reset to false by convertFrom and set to true by the instance setters, _setField and merge.
	 */
	protected boolean changed;
	
	protected com.prilerio.generic.convert.ChangeObserver observer;
	
	/**
	 * Holds decoded field values keyed by raw field name. It is created on the first non-null
	 * putCached.
	 */
	private ConcurrentHashMap<String, Object> cache=null;

	public ServerConfigs() {
		// nothing
	}
	
	public ServerConfigs(JSONObject source, boolean isConfusion){
		this(source, isConfusion, false);
	}

	/**
	 * The boolean from convertFrom is dropped, so a null or rejected source just leaves rawObject
	 * null.
	 */
	public ServerConfigs(JSONObject source, boolean isConfusion, boolean clone){
		this();
		this.convertFrom(source, isConfusion, clone);
	}
	
	public ServerConfigs(com.prilerio.generic.convert.ConvertibleMessage source){
		this(source, false, false);
	}

	public ServerConfigs(com.prilerio.generic.convert.ConvertibleMessage source, boolean isConfusion){
		this(source,isConfusion,false);
	}

	public ServerConfigs(com.prilerio.generic.convert.ConvertibleMessage source, boolean isConfusion, boolean clone){
		this();
		this.convertFrom(source, isConfusion, clone);
	}
	
	
	/**
	 * Only "urls" has an entry here: its key type String and its value type String[]. Any other
	 * name, or null, yields null.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
		Class<?>[] stub;
		if (fieldName == null)
			stub = null;
		else{
			ensureInitialized();
			stub= 	genericFieldTypes.get(fieldName);
		}
		return stub;
	}

	private static void ensureInitialized(){
		// The null check sits inside the class lock, so concurrent first callers build the tables
		// only once.
		synchronized (ServerConfigs.class) {
			if (fieldTypes != null)
				return ;
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes =new HashMap<String, Class<?>>();
			confusionNames =new HashMap<String, String>();
			rawNames =new HashMap<String, String>();
			confusionNames.put(FIELD_URLS, FIELD_URLS_CONFUSION);
			confusionNames.put(FIELD_VERSION, FIELD_VERSION_CONFUSION);
			rawNames.put(FIELD_URLS_CONFUSION, FIELD_URLS);
			rawNames.put(FIELD_VERSION_CONFUSION, FIELD_VERSION);
			fieldTypes.put(FIELD_URLS, HashMap.class);
			fieldTypes.put(FIELD_VERSION, VersionInfo.class);
			genericFieldTypes.put(FIELD_URLS, new Class<?>[]{String.class,String[].class});
		}
	}

	public static ServerConfigs createFrom(JSONObject source, boolean isConfusion) {
		return createFrom(source, isConfusion, false);
	}
	
	public static ServerConfigs createFrom(JSONObject source, boolean isConfusion, boolean clone) {
		return createFrom((Object)source, isConfusion, clone);
	}
	
	public static ServerConfigs createFrom(com.prilerio.generic.convert.ConvertibleMessage source) {
		return createFrom(source, false, false);
	}
	
	public static ServerConfigs createFrom(com.prilerio.generic.convert.ConvertibleMessage source, boolean isConfusion) {
		return createFrom(source, isConfusion, false);
	}
	
	
	public static ServerConfigs createFrom(com.prilerio.generic.convert.ConvertibleMessage source, boolean isConfusion, boolean clone) {
		return createFrom((Object)source, isConfusion, clone);
	}
	
	/**
	 * Returns null whenever convertFrom rejects the source: null, a string not starting with "{",
	 * or any other type.
	 */
	public static ServerConfigs createFrom(Object source, boolean isConfusion, boolean clone) {
		ServerConfigs ret = new ServerConfigs();
		return ret.convertFrom(source, isConfusion, clone) ? ret : null;
	}
	
	public static ServerConfigs createFrom(String source) {
		return createFrom(source, false, false);
	}

	public static ServerConfigs createFrom(String source, boolean isConfusion) {
		return createFrom(source, isConfusion, false);
	}
	
	public static ServerConfigs createFrom(String source, boolean isConfusion, boolean clone) {
		return createFrom((Object)source, isConfusion, clone);
	}
	
	public static java.util.HashMap<String, String[]> getUrls(JSONObject source) {
		HashMap<String, String[]> ret = getUrlsObj(source);
		return (ret == null) ? null : ret;
	}
	public static java.util.HashMap<String, String[]> getUrlsObj(JSONObject source) {
		java.util.HashMap<String, String[]> ret=null;
		try {
			Object sourceValue;
			if (source == null)
				sourceValue = null;
			else{
				// The raw key wins. If only "u" is present, its value is moved under "urls" in the
				// caller's object, so {"u":{...}} becomes {"urls":{...}}. Any conversion exception
				// is printed and null is returned.
				sourceValue = source.get(FIELD_URLS);
				if (sourceValue == null){
					sourceValue = source.get(FIELD_URLS_CONFUSION);
					if (sourceValue != null){
						source.put(FIELD_URLS, sourceValue);
						source.remove(FIELD_URLS_CONFUSION);
					}
				}
			}
			// The converter is given HashMap plus the element types from the static table, so it
			// can build String keys and String[] values.
			@SuppressWarnings("unchecked")
			HashMap<String, String[]> stub= (HashMap<String, String[]>) com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(sourceValue, HashMap.class, _getGenricFieldTypeStatic(FIELD_URLS), 0, false);
			ret = stub;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
		public static com.prilerio.xmlife.rpc.VersionInfo getVersion(JSONObject source) {
		VersionInfo ret = getVersionObj(source);
		return (ret == null) ? null : ret;
	}
	public static com.prilerio.xmlife.rpc.VersionInfo getVersionObj(JSONObject source) {
		com.prilerio.xmlife.rpc.VersionInfo ret=null;
		try {
			Object sourceValue;
			if (source == null)
				sourceValue = null;
			else{
				// Same migration as for urls: a value under "v" is moved to "version" in the
				// source object before decoding.
				sourceValue = source.get(FIELD_VERSION);
				if (sourceValue == null){
					sourceValue = source.get(FIELD_VERSION_CONFUSION);
					if (sourceValue != null){
						source.put(FIELD_VERSION, sourceValue);
						source.remove(FIELD_VERSION_CONFUSION);
					}
				}
			}
			VersionInfo stub= (VersionInfo) com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(sourceValue, VersionInfo.class,null, 0, false);
			ret = stub;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static void setUrls(java.util.HashMap<String, String[]> value,JSONObject target) {
		if (target != null) {
			try {
				// The short key is removed first, so the target never carries both key forms for
				// this field.
				target.remove(FIELD_URLS_CONFUSION);
				// A null map deletes the field rather than storing a JSON null.
				if (value == null){
					target.remove(FIELD_URLS);
				}else{
					JSONObject temp;
					if (value == null)
						temp = null;
					else{
						temp =new JSONObject();
					}
					if (value != null){
						// Each entry becomes a JSONArray of its strings, and a null array is
						// stored as a null entry, so {"api":["a","b"]} is written as
						// {"urls":{"api":["a","b"]}}.
						for(java.util.Map.Entry<String, String[]> entry : value.entrySet()){
							JSONArray temp01 ;
							String[] temp02 = entry.getValue();
							if (temp02 == null)
								temp01 = null;
							else{
								temp01 =new JSONArray();
							}
							if (temp02 != null){
								for(String entry01: temp02){
									temp01.add(entry01);
								}
							}
							temp.put(entry.getKey().toString(), temp01);
						}
					}
					target.put(FIELD_URLS, temp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
		public static void setVersion(com.prilerio.xmlife.rpc.VersionInfo value,JSONObject target) {
		if (target != null) {
			try {
				target.remove(FIELD_VERSION_CONFUSION);
				if (value == null){
					target.remove(FIELD_VERSION);
				}else{
					// The version is stored as VersionInfo's raw-key object form, matching how
					// getVersionObj later decodes it.
					target.put(FIELD_VERSION, value == null ? null:value._getAsObject(false));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	


	public static java.util.HashMap<String, String[]> urlsFrom(com.prilerio.generic.convert.RpcJsonSource source) {
		// Reads through any RpcJsonSource's backing object, so the same short-key migration
		// applies to that object.
		HashMap<String, String[]> ret= (source == null ? null : getUrlsObj(source._getRpcJSONObject()));
		return ret== null ? null : ret;
	}
	
		
	public static com.prilerio.xmlife.rpc.VersionInfo versionFrom(com.prilerio.generic.convert.RpcJsonSource source) {
		com.prilerio.xmlife.rpc.VersionInfo ret= (source == null ? null : getVersionObj(source._getRpcJSONObject()));
		return ret== null ? null : ret;
	}
		
	
	@Override
	public Set<String> _getAllFields() {
		ensureInitialized();
		// The key set of confusionNames is the set of raw names, here "urls" and "version".
		return confusionNames.keySet();
	}
	
	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean clone) {
		return (JSONObject) this._getAsObject(false,clone);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString always
		// return null.
		String field = this._getDefalutField();
		Number ret = null;
		if (field == null)
			ret = null;
		else{
			try {
				Object o = this._getField(field);
				ret = (Number) com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(o, Number.class,  null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean update) {
		return _getAsObject(update, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		// With no backing object, an empty one is created and returned, since there are no keys to
		// translate.
		if (rawObject == null){
			ensureRawObject();
			return clone ? rawObject.clone():rawObject;
		}
		if (!confusion) // raw
			return clone ? rawObject.clone() : rawObject;
		// The confusion form is always a new object with short keys, so clone does not matter on
		// this path.
		return this.toConfusionObject(rawObject, clone);
	}

	@Override
	public String _getAsString() {
		String field = this._getDefalutField();
		String ret = null;
		if (field == null)
			ret = null;
		else{
			try {
				Object o = this._getField(field);
				ret = (String) com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(o, String.class,  null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}

	public String _getConfusionName(String fieldName) {
		ensureInitialized();
		String ret = confusionNames.get(fieldName);
		return (ret == null) ? null : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		return rawObject == null? null : rawObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		Class<?> ret;
		if (fieldName == null)
			ret = null;
		else{
			ensureInitialized();
			ret=	 fieldTypes.get(fieldName);
		}
		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return rawObject;
	}

	public String _getRawName(String specialName) {
		ensureInitialized();
		String ret = rawNames.get(specialName);
		return (ret == null) ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawObject;
	}

	@Override
	public boolean _setField(String fieldName, Object value) {
		changed=true;
		ensureRawObject();
		// The cached decode is dropped before the write, so the next typed getter decodes the new
		// value. If the write fails, changed stays true and the cache entry is already gone.
		this.putCached(fieldName, null);
		try {
			rawObject.put(fieldName, value == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(value, value.getClass(),false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.observer!= null){
			this.observer.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * Replaces the backing object without setting changed or calling the observer. The cache is
	 * cleared because its values were decoded from the old object.
	 */
	public ServerConfigs _setJSONObject(JSONObject jsonObject) {
		clearCache();
		this.rawObject= jsonObject;
		return this;
	}

	public void _setObjectObserver(com.prilerio.generic.convert.ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String key){
		return this.cache== null? null: this.cache.get(key);
	}
	
	protected void ensureRawObject() {
		if (this.rawObject == null){
			this.rawObject = new JSONObject();
		}
	}
	
	/**
	 * A null value removes the key. No map is created just to remove from it.
	 */
	protected void putCached(String key,Object value){
		if (this.cache== null){
			if (value == null)
				return;
			this.cache =  new ConcurrentHashMap<String, Object>();
		}
		if (value!= null)
			this.cache.put(key, value);
		else
			this.cache.remove(key);
	}

	protected void clearCache(){
		if (this.cache != null)
			this.cache.clear();
	}
	
	@Override
	public Object clone() {
		// Goes through convertFrom with clone set, so the copy gets its own cloned JSONObject,
		// while cache, observer and changed start fresh.
		return new ServerConfigs(rawObject, false, true);
	}
	
	public ServerConfigs cloneThis() {
		return (ServerConfigs)this.clone();
	}

	/**
	 * Unknown keys are kept as they are, so {"u":{},"x":1} becomes {"urls":{},"x":1}. The result
	 * is always a new object, whatever clone is.
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean clone){
		if (confusionObject != null){
			JSONObject ret = new JSONObject();
			try {
				for(String key:confusionObject.keySet()){
					String rawKey =this._getRawName(key);
					if (rawKey == null)
						rawKey = key;
					ret.put(rawKey, confusionObject.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			confusionObject= ret;
		}
		return confusionObject;
	}
	
	@Override
	public boolean convertFrom(Object source) {
		return this.convertFrom(source, false, false);
	}

	@Override
	public  boolean convertFrom(Object source, boolean isConfusion){
		return this.convertFrom(source, isConfusion, false);
	}

	@Override
	public  boolean convertFrom(Object source, boolean isConfusion, boolean clone){
		if (source == null)
			return false;
		changed=false;
		// A source is accepted as a JSONObject, a ConvertibleMessage or a JSON string. Any other
		// type leaves the instance untouched and returns false.
		if (source instanceof JSONObject){
			this.clearCache();
			if (!isConfusion)
				this.rawObject= clone ? ((JSONObject)source).clone() : (JSONObject)source;
			else
				this.rawObject = this.confusionToRawObject((JSONObject)source, clone);
			return true;
		}
		if (source instanceof com.prilerio.generic.convert.ConvertibleMessage ){
			this.clearCache();
			// isConfusion is not used here; the source is asked for its raw-key form, cloned if
			// requested.
			this.rawObject = (JSONObject) ((com.prilerio.generic.convert.ConvertibleMessage)source)._getAsObject(false, clone);
			return true;
		}
		if (source instanceof String){
			String stub = (String)source;
			// Only text whose very first character is "{" is parsed; leading whitespace or a JSON
			// array is rejected. Malformed text makes parseObject throw a JSONException, which is
			// not caught here.
			if (!stub.startsWith("{"))
				return false;
			this.clearCache();
			JSONObject t = JSONObject.parseObject(stub);
			if (!isConfusion)
				this.rawObject= clone ? t.clone() : t;
			else
				this.rawObject = this.confusionToRawObject(t,clone);
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(com.prilerio.generic.convert.ConvertibleMessage source) {
		if (source == null)
			source  =this;
		// For a null source this instance round-trips its own data: _getAsObject(true) yields
		// short keys, and convertFrom with isConfusion maps them back into a new raw-key object.
		return this.convertFrom(source._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage target) {
		return this.convertTo(target, false);
	}

	@Override
	public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage target, boolean isConfusion) {
		if (target == null)
			return false;
		return target.convertFrom(this.rawObject, false, isConfusion);
	}

	public java.util.HashMap<String, String[]> getUrls() {
		HashMap<String, String[]> ret ;
		if (rawObject == null)
			return null;
		// A decode that yields null is not cached, so a missing field is decoded again on each
		// call.
		ret = (HashMap<String, String[]>)this.getCached("urls");
		if (ret == null) {
			ret = getUrlsObj(this.rawObject);
			this.putCached("urls", ret);
			ret = ret == null? null : ret;
		}
		return ret;
	}

	public com.prilerio.xmlife.rpc.VersionInfo getVersion() {
		com.prilerio.xmlife.rpc.VersionInfo ret ;
		if  (rawObject == null)
			return null;
		// Cached under the raw name, the same key that setVersion and _setField use.
		ret = (com.prilerio.xmlife.rpc.VersionInfo)this.getCached("version");
		if (ret == null) {
			ret = getVersionObj(this.rawObject);
			this.putCached("version", ret);
			ret = ret == null? null : ret;
		}
		return ret;
	}

	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject object, boolean isConfusion) {
		if (object == null)
			return false;
		changed = true;
		try {
			this.clearCache();
			// Short keys are translated first, so merged data always lands under raw names.
			if (isConfusion){
				object = this.confusionToRawObject(object, false);
			}
			this.ensureRawObject();
			// Only top-level entries are copied, and each one replaces any existing value under
			// the same key.
			for(String key:object.keySet()){
				this.rawObject.put(key, object.get(key));
			}
			// The observer gets null rather than a field name, because any number of fields may
			// have changed.
			if (this.observer!= null)
				this.observer.onChanged(null);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(com.prilerio.generic.convert.ConvertibleMessage source) {
		if (source == null)
			return false;
		// Takes the source's raw-key form without cloning, so nested values are shared with the
		// source.
		return this.merge((JSONObject)source._getAsObject(false), false);
	}

	public void setUrls(java.util.HashMap<String, String[]> value){
		changed=true;
		ensureRawObject();
		// The given map itself is cached, so getUrls returns that same instance. A null value
		// removes both the cache entry and the field.
		this.putCached("urls", value);
		setUrls(value,rawObject);
		if (this.observer!= null)
			this.observer.onChanged("urls");
	}
	
		public void setVersion(com.prilerio.xmlife.rpc.VersionInfo value){
		changed=true;
		ensureRawObject();
		// The given VersionInfo itself is cached before its JSON form is written, so getVersion
		// returns the same instance.
		this.putCached("version", value);
		setVersion(value,rawObject);
		if (this.observer!= null)
			this.observer.onChanged("version");
	}
	

	/**
	 * The reverse of confusionToRawObject: known raw names become short keys, other keys pass
	 * through unchanged, and a new object is always built.
	 */
	public JSONObject toConfusionObject(JSONObject rawObject, boolean clone){
		if (rawObject != null){
			JSONObject ret = new JSONObject();
			try {
				for(String key:rawObject.keySet()){
					String rawKey =this._getConfusionName(key);
					if (rawKey == null)
						rawKey = key;
					ret.put(rawKey, rawObject.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			rawObject= ret;
		}
		return rawObject;
	}

	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString(){
		// An instance with no backing object serializes as "{}" rather than "null".
		if (rawObject == null)
			return "{}";
		// With circular reference detection off, an object referenced twice is written out in full
		// each time instead of as a "$ref" entry.
		return JSON.toJSONString(this.rawObject,  	SerializerFeature.DisableCircularReferenceDetect);
	}
}
