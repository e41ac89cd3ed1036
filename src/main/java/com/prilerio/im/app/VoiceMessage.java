/*
 * A voice message (type 102) that keeps all of its state in one fastjson JSONObject, rawJson, with
 * the fields resource and voiceLen, each of which also has a short key name, "re" and "vl".
 * Constructors and the createFrom overloads all go through convertFrom, which adopts, copies or
 * key-renames the incoming JSON. Getters check a per-field cache first, then fall back to static
 * helpers that move a short key to its long name inside the JSON. Setters update the cache and the
 * JSON, then notify the observer. The static name and type maps are built lazily under the class
 * lock before any lookup uses them.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.rpc.core.RpcObject;
import com.prilerio.generic.rpc.core.RpcJsonUtil;
import com.prilerio.generic.rpc.core.RpcJsonProvider;
import com.prilerio.generic.rpc.core.ObjectObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class VoiceMessage extends RpcMessageBase implements RpcObject ,RpcJsonProvider, Serializable,
			Cloneable {
		public static final String FIELD_RESOURCE  = "resource";
		public static final String FIELD_RESOURCE_CONFUSION  = "re";
		public static final String FIELD_VOICELEN  = "voiceLen";
		public static final String FIELD_VOICELEN_CONFUSION  = "vl";
		public static final int    TYPE            = 102;



		/**
		 * Filled once by initFieldMaps; genericFieldTypes stays empty here, so generic-type
		 * lookups always fall through to the superclass.
		 */
		private static  HashMap<String,Class<?>[]> genericFieldTypes = null;
		private static  HashMap<String,Class<?>>   fieldTypes        = null;
		private static  HashMap<String,String >    confusionNames    = null;
		private static  HashMap<String,String >    rawNames          = null;

		/**
		 * ensureRawJson seeds msgType 102 and flag 12, so a new message starts with a backing JSON
		 * object rather than null.
		 */
		public VoiceMessage(){
			super();
			ensureRawJson();
		}

		public VoiceMessage(JSONObject json,boolean isConfusion){
			this(json,isConfusion,false);
		}

		/**
		 * The defaults from this() survive only if convertFrom rejects json, for example when it
		 * is null.
		 */
		public VoiceMessage(JSONObject json,boolean isConfusion,boolean clone){
			this();
			convertFrom(json,isConfusion,clone);
		}

		public VoiceMessage(RpcObject msg){
			this(msg,false,false);
		}

		public VoiceMessage(RpcObject msg,boolean isConfusion){
			this(msg,isConfusion,false);
		}

		public VoiceMessage(RpcObject msg,boolean isConfusion,boolean clone){
			this();
			convertFrom(msg,isConfusion,clone);
		}


		/**
		 * Returns null for a null field; otherwise returns this class's entry, or the superclass's
		 * answer when there is none.
		 */
		public static Class<?>[] _getGenricFieldTypeStatic(String field){
			if(field == null)
				return null;
			initFieldMaps();
			Class<?>[] gtf = genericFieldTypes.get(field);
			return (gtf == null) ? RpcMessageBase._getGenricFieldTypeStatic(field) : gtf;
		}


		/**
		 * The whole body runs under the class lock, and fieldTypes doubles as the "already built"
		 * flag for all four maps because they are assigned together; rawNames is the exact inverse
		 * of confusionNames, e.g. "re" maps back to "resource".
		 */
		private static void initFieldMaps(){
	        synchronized(VoiceMessage.class){
				if(fieldTypes == null){
					genericFieldTypes = new HashMap<String, Class<?>[]>();
					fieldTypes        = new HashMap<String, Class<?>>();
					confusionNames    = new HashMap<String, String >();
					rawNames          = new HashMap<String, String >();
					confusionNames.put("resource","re");
					confusionNames.put("voiceLen","vl");
					rawNames.put("re","resource");
					rawNames.put("vl","voiceLen");
					fieldTypes.put("resource",String.class);
					fieldTypes.put("voiceLen",Integer.TYPE);
				}
	        }
		}


		public static VoiceMessage createFrom(String jstr){
			return createFrom(jstr,false,false);
		}
		public static VoiceMessage createFrom(String jstr,boolean isConfusion){
			return createFrom(jstr,isConfusion,false);
		}
		public static VoiceMessage createFrom(String jstr,boolean isConfusion,boolean clone){
			return createFrom((Object)jstr,isConfusion,clone);
		}
		public static VoiceMessage createFrom(JSONObject json,boolean isConfusion){
			return createFrom(json,isConfusion,false);
		}
		public static VoiceMessage createFrom(JSONObject json,boolean isConfusion,boolean clone){
			return createFrom((Object)json,isConfusion,clone);
		}
		public static VoiceMessage createFrom(RpcObject json) {
			return createFrom((Object)json,false,false);
		}
		public static VoiceMessage createFrom(RpcObject jstr,boolean isConfusion){
			return createFrom((Object)jstr,isConfusion,false);
		}
		public static VoiceMessage createFrom(RpcObject jstr,boolean isConfusion,boolean clone){
			return createFrom((Object)jstr,isConfusion,clone);
		}
		/**
		 * Every createFrom overload ends here, and null is returned whenever convertFrom refuses
		 * the input, e.g. a null object, a String not starting with "{", or a type that is not
		 * JSONObject, RpcObject or String.
		 */
		public static VoiceMessage createFrom(Object obj,boolean isConfusion,boolean clone){
			VoiceMessage msg = new VoiceMessage();
			if(!msg.convertFrom(obj,isConfusion,clone))
				return null;
			return msg;
		}





			 public static String getResource(JSONObject json)
				{
					String re = getResourceObj(json);
					return (re == null)? null : re;
				}



			/**
			 * Tries "resource" first and falls back to "re"; when the short key is found, the
			 * caller's json is rewritten in place, so {"re":"a.amr"} becomes {"resource":"a.amr"}
			 * and "a.amr" is returned, and any exception is printed and turned into null.
			 */
			public static String getResourceObj(JSONObject json)
			{
				try
				{
					Object val = json == null ? null : json.get("resource");
					if(val == null && json != null){
						val = json.get("re");
						if(val != null){
							json.put("resource", val);
							json.remove("re");
						}
					}
					return (String)RpcJsonUtil.jsonObjectToObject(val,String.class,null,0,false);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return null;
				}
			}
			 /**
			  * A missing or unreadable length comes back as 0, so 0 cannot be told apart from an
			  * absent field here.
			  */
			 public static int getVoiceLen(JSONObject json)
				{
					Integer re = getVoiceLenObj(json);
					return re == null? 0 : re.intValue();
				}



			/**
			 * Uses the same in-place migration as getResourceObj, here from "vl" to "voiceLen".
			 */
			public static Integer getVoiceLenObj(JSONObject json)
			{
				try
				{
					Object val = json == null ? null : json.get("voiceLen");
					if(val == null && json != null){
						val = json.get("vl");
						if(val != null){
							json.put("voiceLen", val);
							json.remove("vl");
						}
					}
					return (Integer)RpcJsonUtil.jsonObjectToObject(val,Integer.class,null,0,false);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return null;
				}
			}
			/**
			 * Reads through the provider's own JSON, so the short-to-long key migration also
			 * changes that object.
			 */
			public static String resourceFrom(RpcJsonProvider rpcObj)
			{
				 String val = rpcObj == null ? null : getResourceObj(rpcObj._getRpcJSONObject());
				 return val == null ? null : val;
			}
			 /**
			  * Removing "re" first keeps the object from holding both spellings, and a null val
			  * deletes "resource" instead of storing null.
			  */
			 public static void setResource(String val,JSONObject json)
				{
					if(json == null)
						return;
					try {
						json.remove("re");
						if(val == null)
							json.remove("resource");
						else
							json.put("resource",val);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			 /**
			  * An int cannot be null, so unlike setResource this always stores a value.
			  */
			 public static void setVoiceLen(int val,JSONObject json)
				{
					if(json == null)
						return;
					try {
						json.remove("vl");
						json.put("voiceLen",val);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			public static int voiceLenFrom(RpcJsonProvider rpcObj)
			{
				 Integer val = rpcObj == null ? null : getVoiceLenObj(rpcObj._getRpcJSONObject());
				 return val == null ? 0 : val.intValue();
			}


			/**
			 * Returns the union of this class's long field names and those reported by the
			 * superclass.
			 */
			public Set<String> _getAllFields(){
				initFieldMaps();
				Set<String> ret = new HashSet<String>();
				ret.addAll(confusionNames.keySet());
				ret.addAll(super._getAllFields());
				return ret;
			}
		public JSONObject _getAsJsonObject(){
			return _getAsJsonObject(false);
		}


		public JSONObject _getAsJsonObject(boolean clone){
			return (JSONObject)_getAsObject(false,clone);
		}


		/**
		 * _getDefalutField returns null in this class, so this and _getAsString return null unless
		 * a subclass supplies a default field.
		 */
		public Number _getAsNumber(){
			String defaultField = _getDefalutField();
			if(defaultField == null)
				return null;
			try {
				return (Number)RpcJsonUtil.jsonObjectToObject(_getField(defaultField),Number.class,null,0,false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}


		public Object _getAsObject(){
			return _getAsObject(false,false);
		}


		public Object _getAsObject(boolean confusion){
			return _getAsObject(confusion,false);
		}


		/**
		 * When rawJson is null, the freshly built defaults are returned with long names even if
		 * confusion was requested; otherwise confusion produces a new object with short keys.
		 */
		public Object _getAsObject(boolean confusion,boolean clone){
			if(rawJson == null){
				ensureRawJson();
				return (clone ? rawJson.clone(): rawJson);
			}
			if(!confusion)
				return (clone ? rawJson.clone(): rawJson);
			return toConfusionObject(rawJson,clone);
		}


		public String _getAsString(){
			String defaultField = _getDefalutField();
			if(defaultField == null)
				return null;
			try {
				return (String)RpcJsonUtil.jsonObjectToObject(_getField(defaultField),String.class,null,0,false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}


		/**
		 * Names without an entry here are delegated to the superclass mapping.
		 */
		public String _getConfusionName(String rawName){
			initFieldMaps();
			String re = confusionNames.get(rawName);
			return (re == null)?super._getConfusionName(rawName): re;
		}
		public String _getDefalutField(){
			return null;
		}
		/**
		 * Reads the stored key directly, bypassing the cache and the key migration, so a value
		 * still held under "re" is not found as "resource".
		 */
		public Object _getField(String name){
			return rawJson == null ? null : rawJson.get(name);
		}


		public Class<?> _getFieldType(String name){
			if(name == null)
				return null;
			initFieldMaps();
			Class<?> ft = fieldTypes.get(name);
			return (ft == null) ? super._getFieldType(name) : ft;
		}


		public Class<?>[] _getGenricFieldType(String name) {
			return _getGenricFieldTypeStatic(name);
		}


		public JSONObject _getRawJSONObject(){
			return rawJson;
		}
		public String _getRawName(String name){
			initFieldMaps();
			String re = rawNames.get(name);
			return (re == null) ? super._getRawName(name) : re;
		}




		public JSONObject _getRpcJSONObject() {
			return rawJson;
		}


		/**
		 * The flag is set to changed and the cache is cleared before the write is attempted, so a
		 * JSONException returns false with both already done and the observer never notified.
		 */
		public boolean _setField(String name, Object value) {
			changed = true;
			ensureRawJson();
			// Clears the cached entry so the next getter re-reads the stored value. A null value is
			// stored as null.
			putCachedValue(name, null);
			try {
				rawJson.put(name, value == null ? null : RpcJsonUtil.objectToJSONObject(value,value.getClass(),false));
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if(observer != null)
				observer.onChanged(name);
			return true;
		}


		/**
		 * Adopts json as-is without copying it, marking the message changed or notifying the
		 * observer; a null json leaves every getter returning its default.
		 */
		public VoiceMessage _setJSONObject(JSONObject json) {
			clearCachedValues();
			rawJson = json;
			return this;
		}


		public void _setObjectObserver(ObjectObserver observer) {
			this.observer = observer;
		}


		/**
		 * Flag 12 matches the fallback returned by getFlag when the key is absent.
		 */
		@Override
		protected void ensureRawJson(){
			if(rawJson == null){
				rawJson = new JSONObject();
				try {
					rawJson.put("msgType",102);
					rawJson.put("flag",12);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}


		/**
		 * Goes through the JSON-clone path of convertFrom; if rawJson is null, convertFrom returns
		 * false and the copy keeps the default JSON from its constructor.
		 */
		public Object clone(){
			return new VoiceMessage(rawJson,false,true);
		}


		public VoiceMessage cloneThis(){
			return (VoiceMessage)clone();
		}


		/**
		 * Keys with no raw mapping, here or in the superclass, are kept unchanged; values are put
		 * into the new object as they are, so nested objects are shared with confusionJSON.
		 */
		public JSONObject confusionToRawObject(JSONObject confusionJSON,boolean clone){
			if(confusionJSON == null)
				return confusionJSON;
			JSONObject newJSON = new JSONObject();
			try {
				Iterator<String> iterator = confusionJSON.keySet().iterator();
				while(iterator.hasNext()){
					String key = iterator.next();
					String newKey = _getRawName(key);
					if(newKey == null)
						newKey = key;
					newJSON.put(newKey, confusionJSON.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return newJSON;
		}


		public boolean convertFrom(Object obj){
			return convertFrom(obj,false,false);
		}
		public boolean convertFrom(Object obj,boolean confusion) {
			return convertFrom(obj, confusion,false);
		}
		/**
		 * changed is reset to false on every non-null input; a JSONObject is adopted directly
		 * unless clone or confusion is set, an RpcObject is always asked for its long-named form,
		 * and a String is parsed only when its first character is "{", so " {…}" with a leading
		 * space returns false.
		 */
		public boolean convertFrom(Object obj,boolean confusion,boolean clone) {
			if(obj == null)
				return false;
			changed = false;
			if(obj instanceof JSONObject){
				clearCachedValues();
				JSONObject json = (JSONObject)obj;
				if(confusion)
					rawJson = confusionToRawObject(json,clone);
				else
					rawJson = (clone?(JSONObject)json.clone():json);
				return true;
			}
			if(obj instanceof RpcObject){
				clearCachedValues();
				rawJson = (JSONObject)((RpcObject)obj)._getAsObject(false,clone);
				return true;
			}
			if(obj instanceof String){
				if(((String)obj).startsWith("{"))
				{
					clearCachedValues();
					JSONObject json = JSONObject.parseObject((String)obj);
					if(confusion)
						rawJson = confusionToRawObject(json,clone);
					else
						rawJson = (clone?(JSONObject)json.clone():json);
					return true;
				}
				return false;
			}
			return false;
		}


		/**
		 * A null msg means this message itself; the JSON is exported with short keys and converted
		 * back, so rawJson ends up as a newly built object.
		 */
		public boolean convertFromSuper(RpcObject msg){
			if(msg == null)
				msg = this;
			return convertFrom(msg._getAsObject(true),true);
		}


		public boolean convertTo(RpcObject msg){
			return convertTo(msg,false);
		}


		/**
		 * With clone false, the target ends up sharing this message's JSONObject, so later edits
		 * on either side show through.
		 */
		public boolean convertTo(RpcObject msg,boolean clone) {
			if(msg != null)
				return msg.convertFrom(rawJson,false,clone);
			return false;
		}


		/**
		 * A null cache entry counts as a miss, so an absent flag is looked up again on every call
		 * and reported as 12.
		 */
		public int getFlag() {
			if(rawJson == null)
				return 12;
			Integer val = (Integer)getCachedValue("flag");
			if(val != null)
				return val.intValue();
			 val = getFlagObj(rawJson);
			putCachedValue("flag", val);
			return val == null ? 12 : val.intValue();
		}


		/**
		 * Fixed at 102, whatever msgType the JSON holds.
		 */
		public int getMsgType() {
			return 102;
		}


		/**
		 * The cache is consulted first; on a miss, getResourceObj may also rename "re" to
		 * "resource" inside rawJson.
		 */
		public String getResource() {
			if(rawJson == null)
				return null;
			 	String val = (String)getCachedValue("resource");
				if(val != null)
				return val;
				val = getResourceObj(rawJson);
				putCachedValue("resource", val);
				return val == null ? null : val;
		}


		public int getVoiceLen() {
			if(rawJson == null)
				return 0;
			 Integer val1 = (Integer)getCachedValue("voiceLen");
				if(val1 != null)
				return val1.intValue();
				val1 = getVoiceLenObj(rawJson);
				putCachedValue("voiceLen", val1);
				return val1 == null ? 0 : val1.intValue();
		}


		public boolean hasChanged(){
			return changed;
		}


		public boolean isThisKind(int msgType){
			return (msgType == 102);
		}


		public boolean isThisKind(RpcMessageBase msg){
			if(msg == null)
				return false;
			return (msg.getMsgType() == 102);
		}


		/**
		 * Copies keys one by one over rawJson, leaving keys absent from json untouched; for
		 * example {"resource":"a","voiceLen":3} merged with the short-key {"vl":5} becomes
		 * {"resource":"a","voiceLen":5}, and the observer gets a null name because several fields
		 * may have changed.
		 */
		public boolean merge(JSONObject json,boolean isConfusion){
			if(json == null)
				return false;
			changed = true;
			try {
				clearCachedValues();
				if(isConfusion)
					json = confusionToRawObject(json,false);
				ensureRawJson();
				Iterator<String> iterator = json.keySet().iterator();
				while(iterator.hasNext()){
					String key = iterator.next();
					rawJson.put(key, json.get(key));
				}
				 if(observer!=null) {
		    		 observer.onChanged(null);
		    	 }
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return false;
		}


		/**
		 * Merges the other message's JSON using its long key names.
		 */
		public boolean merge(RpcObject msg){
			if(msg == null)
				return false;
			return merge((JSONObject)msg._getAsObject(false),false);
		}


		 /**
		  * The cache is written before the JSON, and the static setter also drops any "re" key so
		  * the two spellings never coexist.
		  */
		 public void setResource(String val)
			{
				changed = true;
				ensureRawJson();
				putCachedValue("resource", val);
				setResource(val,rawJson);
				if(observer != null)
					observer.onChanged("resource");
			}


		 public void setVoiceLen(int val)
			{
				changed = true;
				ensureRawJson();
				putCachedValue("voiceLen",val);
				setVoiceLen(val,rawJson);
				if(observer != null)
					observer.onChanged("voiceLen");
			}



	/**
	 * Inverse of confusionToRawObject: each key is replaced by its short name where one is known,
	 * and values are shared with the input.
	 */
	public JSONObject toConfusionObject(JSONObject json, boolean clone) {
		if(json == null)
			return json;

			JSONObject newJSON = new JSONObject();
			try {
				Iterator<String> iterator = json.keySet().iterator();
				while(iterator.hasNext()){
					String key = iterator.next();
					String newKey = _getConfusionName(key);
					if(newKey == null)
						newKey = key;
					newJSON.put(newKey, json.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return newJSON;
		}


		public String toJSONString(){
            return toString();
        }

		 /**
		  * A null rawJson prints as "{}"; DisableCircularReferenceDetect writes repeated objects
		  * out in full instead of fastjson's "$ref" markers.
		  */
		 public String toString()
			{
				return rawJson == null ? "{}" : JSON.toJSONString(rawJson,SerializerFeature.DisableCircularReferenceDetect);
			}
}
