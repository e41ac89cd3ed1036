/*
 * Keeps a type-3 message as a fastjson JSONObject in the inherited rawJson field, and converts it
 * to and from JSON objects, JSON text and other ConvertibleMessage instances. Every constructor
 * runs ensureRawJson first, so a new instance already holds msgType 3 and flag 33 before
 * convertFrom replaces the object. Four static name and type maps are built lazily under the class
 * lock, and each lookup tries them before falling back to the superclass. _setField and merge set
 * the changed flag and notify the observer, while convertFrom clears the flag. getFlag memoises
 * "flag" through the inherited value cache.
 */
package com.prilerio.im;

import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;

 public   class LoadOfflineEvent extends RpcMessageBase implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource, java.io.Serializable, Cloneable {

	/**
	 * Per-field generic element types, read by _getGenricFieldTypeStatic before the RpcMessageBase
	 * lookup; stays null until initFieldMaps runs.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.Class<?>[]> genericTypesCache = null;

	private static java.util.HashMap<java.lang.String,java.lang.Class<?>> fieldTypesCache = null;

	/**
	 * Maps a raw field name to its confusion name for _getConfusionName; its key set is also what
	 * _getAllFields reports for this class.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.String> confusionNames = null;

	/**
	 * Reverse of confusionNames: maps this class's field name back to a raw name for _getRawName.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.String> rawNames = null;
	/**
	 * Returned by getMsgType; ensureRawJson writes the same number as "msgType", and isThisKind
	 * compares against it.
	 */
	public static final int TYPE = 3;

	/**
	 * rawJson is non-null once construction ends, because ensureRawJson fills it with the default
	 * msgType and flag.
	 */
	public LoadOfflineEvent() {
		LoadOfflineEvent.this.ensureRawJson();
		return;
	}

	public LoadOfflineEvent(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion) {
		this(var_rawJson, var_confusion, false);
		return;
	}

	/**
	 * this() seeds the defaults first. If convertFrom rejects the input (null, or an unsupported
	 * type), the instance silently keeps those defaults, because a constructor cannot report
	 * failure the way createFrom does by returning null.
	 */
	public LoadOfflineEvent(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion, final boolean var_cloneRaw) {
		this();
		LoadOfflineEvent.this.convertFrom(var_rawJson, var_confusion, var_cloneRaw);
		return;
	}

	public LoadOfflineEvent(final com.prilerio.generic.convert.ConvertibleMessage var_msg) {
		this(var_msg, false, false);
		return;
	}

	public LoadOfflineEvent(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion) {
		this(var_msg, var_confusion, false);
		return;
	}

	public LoadOfflineEvent(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion, final boolean var_cloneRaw) {
		this();
		LoadOfflineEvent.this.convertFrom(var_msg, var_confusion, var_cloneRaw);
		return;
	}
	/**
	 * A null field returns null without touching the maps. A field missing from genericTypesCache
	 * is resolved by the RpcMessageBase static lookup instead.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final java.lang.String var_field) {
		java.lang.Class[] var_ret = null;
		if (var_field == null) {
		} else {
			initFieldMaps();
			var_ret = LoadOfflineEvent.genericTypesCache.get(var_field);
			if (var_ret == null) {
				var_ret = com.prilerio.generic.rpc.base.RpcMessageBase._getGenricFieldTypeStatic(var_field);
			}
		}
		return var_ret;
	}

	/**
	 * fieldTypesCache acts as the "already built" marker. All four maps are assigned inside the
	 * same synchronized block, so once any caller returns from here, every map is non-null. Later
	 * calls do nothing.
	 */
	private static void initFieldMaps() {
		synchronized(LoadOfflineEvent.class) {
			if (LoadOfflineEvent.fieldTypesCache == null) {
				LoadOfflineEvent.genericTypesCache = new java.util.HashMap<java.lang.String,java.lang.Class<?>[]>();
				LoadOfflineEvent.fieldTypesCache = new java.util.HashMap<java.lang.String,java.lang.Class<?>>();
				LoadOfflineEvent.confusionNames = new java.util.HashMap<java.lang.String,java.lang.String>();
				LoadOfflineEvent.rawNames = new java.util.HashMap<java.lang.String,java.lang.String>();
				
			}
		}
	}

	/**
	 * Each typed overload casts to Object so that it resolves to the general createFrom below and
	 * does not call itself.
	 */
	public static LoadOfflineEvent createFrom(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_rawJson, var_confusion, false);
	}

	public static LoadOfflineEvent createFrom(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_rawJson, var_confusion, var_cloneRaw);
	}

	public static LoadOfflineEvent createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg) {
		return createFrom((java.lang.Object) var_msg, false, false);
	}

	public static LoadOfflineEvent createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_msg, var_confusion, false);
	}

	public static LoadOfflineEvent createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_msg, var_confusion, var_cloneRaw);
	}

	/**
	 * Builds a defaulted instance and returns it only if convertFrom accepts the data. It yields
	 * null for null input, for non-JSON types, or for a string that does not start with "{". Parse
	 * errors thrown by fastjson are not caught here.
	 */
	public static LoadOfflineEvent createFrom(final java.lang.Object var_jsonData, final boolean var_confusion, final boolean var_cloneRaw) {

		final LoadOfflineEvent var_obj = new LoadOfflineEvent();
		final boolean var_ok = var_obj.convertFrom(var_jsonData, var_confusion, var_cloneRaw);
		return var_ok ? var_obj : null;
	}

	public static LoadOfflineEvent createFrom(final java.lang.String var_jsonText) {
		return createFrom((java.lang.Object) var_jsonText, false, false);
	}

	public static LoadOfflineEvent createFrom(final java.lang.String var_jsonText, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_jsonText, var_confusion, false);
	}

	public static LoadOfflineEvent createFrom(final java.lang.String var_jsonText, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_jsonText, var_confusion, var_cloneRaw);
	}
	@Override
	public java.util.Set<java.lang.String> _getAllFields() {
		initFieldMaps();

		// A fresh HashSet is returned, so callers can change it without affecting the static maps.
		// Names present both here and in the superclass appear once.
		final java.util.Set<java.lang.String> var_set = new java.util.HashSet<java.lang.String>();
		var_set.addAll(LoadOfflineEvent.confusionNames.keySet());
		var_set.addAll(super._getAllFields());
		return var_set;
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getAsJsonObject(final boolean var_cloneRaw) {
		// With forRawJson false, _getAsObject returns rawJson or its clone, so the result is
		// always a JSONObject.
		return (com.alibaba.fastjson.JSONObject)_getAsObject(false, var_cloneRaw);
	}

	@Override
	public java.lang.Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method returns null unless a
		// subclass names a default field. If it does, the field is converted to Number by
		// JsonConverter, and conversion errors are printed and give null.
		final java.lang.String var_field = LoadOfflineEvent.this._getDefalutField();
		java.lang.Number var_ret = null;
		if (var_field == null) {
		} else {
			try {
				final java.lang.Object var_valObj = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(LoadOfflineEvent.this._getField(var_field), java.lang.Number.class, null,0, false);
				var_ret = (java.lang.Number)var_valObj;
			} catch (java.lang.Exception var_cvtError) {
				var_cvtError.printStackTrace();
			}
		}
		return var_ret;
	}

	@Override
	public java.lang.Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public java.lang.Object _getAsObject(final boolean var_forRawJson) {
		return _getAsObject(var_forRawJson, false);
	}

	/**
	 * There are three cases. If rawJson is null, it is created with defaults and returned (or
	 * cloned), whatever forRawJson says. If forRawJson is false, the live object or a clone is
	 * returned; without a clone, the caller's edits change this message. If forRawJson is true,
	 * the result comes from toConfusionObject.
	 */
	@Override
	public java.lang.Object _getAsObject(final boolean var_forRawJson, final boolean var_cloneRaw) {
		java.lang.Object var_ret = null;
		if (LoadOfflineEvent.this.rawJson == null) {
			LoadOfflineEvent.this.ensureRawJson();
			if (var_cloneRaw) {
				var_ret = (com.alibaba.fastjson.JSONObject)LoadOfflineEvent.this.rawJson.clone();
			} else {
				var_ret = LoadOfflineEvent.this.rawJson;
			}
		} else {
			if (! var_forRawJson) {
				if (var_cloneRaw) {
					var_ret = (com.alibaba.fastjson.JSONObject)LoadOfflineEvent.this.rawJson.clone();
				} else {
					var_ret = LoadOfflineEvent.this.rawJson;
				}
			} else {
				var_ret = LoadOfflineEvent.this.toConfusionObject(LoadOfflineEvent.this.rawJson, var_cloneRaw);
			}
		}

		return var_ret;
	}

	@Override
	public java.lang.String _getAsString() {
		// Follows the same path as _getAsNumber but targets String. With no default field, the
		// result is null.
		final java.lang.String var_field = LoadOfflineEvent.this._getDefalutField();
		java.lang.String var_ret = null;
		if (var_field == null) {
		} else {
			try {
				final java.lang.Object var_valObj = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(LoadOfflineEvent.this._getField(var_field), java.lang.String.class, null,0, false);
				var_ret = (java.lang.String)var_valObj;
			} catch (java.lang.Exception var_cvtError) {
				var_cvtError.printStackTrace();
			}
		}
		return var_ret;
	}

	@Override
	public java.lang.String _getConfusionName(final java.lang.String var_rawName) {

		initFieldMaps();
		// A raw name with no entry in the local map is passed to the superclass. A null result
		// from both means the name is unknown.
		java.lang.String var_ret = LoadOfflineEvent.confusionNames.get(var_rawName);
		if (var_ret == null) {
			var_ret = super._getConfusionName(var_rawName);
		}
		return var_ret;
	}

	@Override
	public java.lang.String _getDefalutField() {

		// No default field is declared. _getAsNumber and _getAsString depend on this value.
		return null;
	}

	@Override
	public java.lang.Object _getField(final java.lang.String var_field) {

		// The stored JSON value is returned as-is, with no conversion back to a Java type. The
		// result is null both for an absent key and when rawJson itself is null.
		return LoadOfflineEvent.this.rawJson == null ? null : LoadOfflineEvent.this.rawJson.get(var_field);
	}

	@Override
	public java.lang.Class<?> _getFieldType(final java.lang.String var_field) {
		java.lang.Class<?> var_ret = null;
		if (var_field == null) {
		} else {  
			initFieldMaps();
			// A miss in the local map, including for a field the map never held, defers to the
			// superclass's type lookup.
			var_ret = LoadOfflineEvent.fieldTypesCache.get(var_field);
			if (var_ret == null) {
				var_ret = super._getFieldType(var_field);
			}
		}
		return var_ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(final String var_field) {
		return _getGenricFieldTypeStatic(var_field);
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getRawJSONObject() {
		return LoadOfflineEvent.this.rawJson;
	}

	@Override
	public java.lang.String _getRawName(final java.lang.String var_myFiedName) {
		initFieldMaps();
		java.lang.String var_ret = LoadOfflineEvent.rawNames.get(var_myFiedName);
		if (var_ret == null) {
			var_ret = super._getRawName(var_myFiedName);
		}
		return var_ret;
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
		return LoadOfflineEvent.this.rawJson;
	}

	@Override
	public boolean _setField(final java.lang.String var_field, final java.lang.Object var_value) {
		boolean var_ret = true;
		// changed is set before anything can fail, so a JSONException still leaves the message
		// marked changed, and in that case the observer is not notified.
		changed = true;
		// Guarantees rawJson exists before the put, so the put cannot hit null after
		// _setJSONObject(null).
		LoadOfflineEvent.this.ensureRawJson();
		// Clears any memoised value for this field. For example, after _setField("flag", x), the
		// next getFlag goes back to rawJson instead of returning the old cached flag.
		putCachedValue(var_field, null);
		try {
			// A null value is stored as an explicit null, so the key stays present. Any other
			// value is converted according to its runtime class.
			final Object var_valObj = var_value == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(var_value, var_value.getClass(), false);
			LoadOfflineEvent.this.rawJson.put(var_field, var_valObj);
		} catch (final com.alibaba.fastjson.JSONException jsonE) {
			jsonE.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(var_field);
		}
		return var_ret;
	}

	@Override
	public LoadOfflineEvent _setJSONObject(final com.alibaba.fastjson.JSONObject var_jsonObj) {

		initRawJsonFields(); 
		// The reference is stored without copying, and changed and the observer are left alone.
		// Later edits to the caller's object show up in this message.
		LoadOfflineEvent.this.rawJson = var_jsonObj;
		return this;
	}

	@Override
	public void _setObjectObserver(final com.prilerio.generic.convert.ChangeObserver var_observer) {

		observer = var_observer;
	}

	@Override
	protected void ensureRawJson() {

		// Acts only when rawJson is null, so existing content is never overwritten. The seeded
		// flag 33 matches the fallback used by getFlag.
		if (LoadOfflineEvent.this.rawJson == null) {
			LoadOfflineEvent.this.rawJson = new com.alibaba.fastjson.JSONObject();
			try {
				LoadOfflineEvent.this.rawJson.put("msgType", 3);
				LoadOfflineEvent.this.rawJson.put("flag", 33);
			} catch (final com.alibaba.fastjson.JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// Passing cloneRaw true makes convertFrom store rawJson.clone() instead of sharing the
		// reference. If rawJson is null, convertFrom rejects it and the copy keeps the constructor
		// defaults.
		final LoadOfflineEvent var_clone = new LoadOfflineEvent(LoadOfflineEvent.this.rawJson, false, true);
		return var_clone;
	}

	@Override
	public LoadOfflineEvent cloneThis() {
		final LoadOfflineEvent var_clone = (LoadOfflineEvent)clone();
		return var_clone;
	}

	@Override
	public com.alibaba.fastjson.JSONObject confusionToRawObject(final com.alibaba.fastjson.JSONObject var_confusionJson, final boolean var_cloneRaw) {
		// A null input is passed straight back without calling the superclass.
		return var_confusionJson == null ? var_confusionJson : super.confusionToRawObject(var_confusionJson, var_cloneRaw);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData) {

		return LoadOfflineEvent.this.convertFrom(var_jsonData, false, false);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData, final boolean var_confusion) {

		return LoadOfflineEvent.this.convertFrom(var_jsonData, var_confusion, false);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData, final boolean var_confusion, final boolean var_cloneRaw) {

		boolean var_ok = true;

		// Null input returns false, and rawJson and changed are left untouched.
		if (var_jsonData == null) {
			var_ok = false;
		} else {
			// changed is cleared before the type check, so even an unsupported type such as an
			// Integer resets it, although the method then returns false.
			changed = false;
			if (var_jsonData instanceof com.alibaba.fastjson.JSONObject) {
				initRawJsonFields(); 
				final com.alibaba.fastjson.JSONObject var_jbk = (com.alibaba.fastjson.JSONObject)var_jsonData;
				if (var_confusion) {
					LoadOfflineEvent.this.rawJson = confusionToRawObject(var_jbk, var_cloneRaw);
				} else {
					LoadOfflineEvent.this.rawJson = (var_cloneRaw ? (com.alibaba.fastjson.JSONObject)var_jbk.clone() : var_jbk);
				}
			} else if (var_jsonData instanceof com.prilerio.generic.convert.ConvertibleMessage) {
				initRawJsonFields(); 
				// The confusion flag is not applied on this path: the source's raw-name object is
				// taken as-is, and it is shared unless cloneRaw is true.
				LoadOfflineEvent.this.rawJson = (com.alibaba.fastjson.JSONObject)((com.prilerio.generic.convert.ConvertibleMessage)var_jsonData)._getAsObject(false, var_cloneRaw);
			} else if (var_jsonData instanceof java.lang.String && ((java.lang.String)var_jsonData).startsWith("{")) {
				initRawJsonFields(); 
				final com.alibaba.fastjson.JSONObject var_jbk = com.alibaba.fastjson.JSONObject.parseObject((java.lang.String)var_jsonData);
				if (var_confusion) {
					LoadOfflineEvent.this.rawJson = confusionToRawObject(var_jbk, var_cloneRaw);
				} else {
					LoadOfflineEvent.this.rawJson = (var_cloneRaw ? (com.alibaba.fastjson.JSONObject)var_jbk.clone() : var_jbk);
				}
			} else {
				var_ok = false;
			}
		}
		return var_ok;
	}
	
	@Override
	public boolean convertFromSuper(final ConvertibleMessage data){
		// Reads data (or this message when data is null) in its confusion-name form, then reloads
		// it with confusion true so that the names are mapped back to raw ones. With null, this
		// message reloads its own content.
		return convertFrom((data == null ? this : data)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(final com.prilerio.generic.convert.ConvertibleMessage var_container) {

		return convertTo(var_container, false);
	}

	@Override
	public boolean convertTo(final com.prilerio.generic.convert.ConvertibleMessage var_container, final boolean var_needClone) {

		// The container receives rawJson without confusion mapping. needClone decides whether the
		// container shares this object or gets its own copy. A null container gives false.
		return var_container == null ?false:var_container.convertFrom(LoadOfflineEvent.this.rawJson, false, var_needClone);
	}

	@Override
	public int getFlag() {
		int var_flag = 0;
		// With no rawJson, the default 33 is returned and nothing is cached.
		if (LoadOfflineEvent.this.rawJson == null) {
			var_flag = 33;
		} else {
			Integer var_flagObj = (Integer)getCachedValue("flag");
			if (var_flagObj != null) {
				var_flag = var_flagObj;
			} else {
				var_flagObj = getFlagObj(LoadOfflineEvent.this.rawJson);
				// The lookup result is cached even when it is null. Because the check above treats
				// a null cache as a miss, a missing flag is looked up again on every call and
				// reported as 33.
				putCachedValue("flag", var_flagObj);
				var_flag = var_flagObj == null ? 33 : var_flagObj;
			}
		}
		return var_flag;
	}

	@Override
	public int getMsgType() {

		// This is the class constant, not the "msgType" stored in rawJson. After
		// convertFrom("{\"msgType\":4}") it still returns 3.
		return TYPE;
	}

	@Override
	public boolean hasChanged() {

		return changed;
	}

	public boolean isThisKind(final int var_msgType) {

		return var_msgType == 3;
	}

	public boolean isThisKind(final com.prilerio.generic.rpc.base.RpcMessageBase var_msg) {

		// Compares the other message's getMsgType, which reports its class constant rather than
		// its JSON content. A null message gives false.
		return var_msg == null ? false : var_msg.getMsgType() == 3;
	}

	@Override
	public boolean merge(final com.alibaba.fastjson.JSONObject var_changes, final boolean var_confusion) {

		// A null change set returns false before changed is touched.
		if (var_changes == null) {
			return false;
		}

		changed = true;

		try {
			initRawJsonFields(); 
			com.alibaba.fastjson.JSONObject var_jbk = var_changes;
			if (var_confusion) {
				var_jbk = confusionToRawObject(var_jbk, false);
			}
			LoadOfflineEvent.this.ensureRawJson();
			// This is a top-level overwrite. For example, {"msgType":3,"flag":33} merged with
			// {"flag":7,"x":1} becomes {"msgType":3,"flag":7,"x":1}. Nested objects are replaced,
			// not merged.
			for (final java.lang.String var_key : var_jbk.keySet()) {
				LoadOfflineEvent.this.rawJson.put(var_key, var_jbk.get(var_key));
			}
			if (observer != null) {
				// The observer receives null rather than a field name, because several keys may
				// have changed at once.
				observer.onChanged(null);
			}
			return true;
		} catch (final com.alibaba.fastjson.JSONException var_jsonExp) {
			var_jsonExp.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean merge(final com.prilerio.generic.convert.ConvertibleMessage var_changes) {

		// Uses the raw-name form of the changes, so no confusion mapping is applied on either
		// side.
		return var_changes == null ? false : LoadOfflineEvent.this.merge((com.alibaba.fastjson.JSONObject)var_changes._getAsObject(false), false);
	}

	@Override
	public com.alibaba.fastjson.JSONObject toConfusionObject(final com.alibaba.fastjson.JSONObject var_rawObject, final boolean var_cloneRaw) {
		// Null passes through unchanged, which lets _getAsObject hand back null safely only if
		// rawJson could be null there.
		return var_rawObject == null ? var_rawObject : super.toConfusionObject(var_rawObject, var_cloneRaw);
	}

	@Override
	public java.lang.String toJSONString() {

		// Same text as toString.
		return LoadOfflineEvent.this.toString();
	}

	@Override
	public java.lang.String toString() {

		// Gives "{}" when rawJson is null. DisableCircularReferenceDetect writes repeated
		// references out in full instead of as fastjson "$ref" entries.
		return LoadOfflineEvent.this.rawJson == null ? "{}" : com.alibaba.fastjson.JSON.toJSONString(LoadOfflineEvent.this.rawJson, new com.alibaba.fastjson.serializer.SerializerFeature[] {
			com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect });
	}
}
