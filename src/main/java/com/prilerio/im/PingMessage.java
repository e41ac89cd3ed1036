/*
 * Wraps a type-4 message around a fastjson JSONObject (the inherited rawJson) and moves it between
 * JSON objects, JSON text and other ConvertibleMessage instances. Construction always starts from
 * a default object holding msgType 4 and flag 1, which convertFrom may then replace. Name and type
 * lookups use four lazily built static maps and defer to the superclass on a miss. Writes through
 * _setField or merge mark the message changed and notify the observer, while a successful or
 * attempted convertFrom clears that mark. getFlag reads "flag" once and keeps it in the inherited
 * value cache.
 */
package com.prilerio.im;

import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;

 public   class PingMessage extends RpcMessageBase implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource, java.io.Serializable, Cloneable {

	/**
	 * Element types for generic fields, consulted before RpcMessageBase's static lookup; null
	 * until initFieldMaps builds it.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.Class<?>[]> genericTypesCache = null;

	private static java.util.HashMap<java.lang.String,java.lang.Class<?>> fieldTypesCache = null;

	/**
	 * Raw name to confusion name, used by _getConfusionName; its keys also feed _getAllFields.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.String> confusionNames = null;

	/**
	 * This class's field name to raw name, used by _getRawName.
	 */
	private static java.util.HashMap<java.lang.String,java.lang.String> rawNames = null;
	/**
	 * The value getMsgType reports, the "msgType" ensureRawJson seeds, and the number isThisKind
	 * accepts.
	 */
	public static final int TYPE = 4;

	/**
	 * Fills rawJson with the msgType and flag defaults, so no instance starts with a null rawJson.
	 */
	public PingMessage() {
		PingMessage.this.ensureRawJson();
		return;
	}

	public PingMessage(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion) {
		this(var_rawJson, var_confusion, false);
		return;
	}

	/**
	 * The defaults are set up by this() before conversion. A rejected input therefore leaves a
	 * defaulted message rather than a failure, unlike createFrom, which returns null.
	 */
	public PingMessage(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion, final boolean var_cloneRaw) {
		this();
		PingMessage.this.convertFrom(var_rawJson, var_confusion, var_cloneRaw);
		return;
	}

	public PingMessage(final com.prilerio.generic.convert.ConvertibleMessage var_msg) {
		this(var_msg, false, false);
		return;
	}

	public PingMessage(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion) {
		this(var_msg, var_confusion, false);
		return;
	}

	public PingMessage(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion, final boolean var_cloneRaw) {
		this();
		PingMessage.this.convertFrom(var_msg, var_confusion, var_cloneRaw);
		return;
	}
	/**
	 * Null field names give null. A name not found locally is looked up with RpcMessageBase's
	 * static method.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final java.lang.String var_field) {
		java.lang.Class[] var_ret = null;
		if (var_field == null) {
		} else {
			initFieldMaps();
			var_ret = PingMessage.genericTypesCache.get(var_field);
			if (var_ret == null) {
				var_ret = com.prilerio.generic.rpc.base.RpcMessageBase._getGenricFieldTypeStatic(var_field);
			}
		}
		return var_ret;
	}

	/**
	 * Locking on the class makes the null check and the four assignments one step, so two threads
	 * cannot build separate map sets. fieldTypesCache being non-null means all four are ready.
	 */
	private static void initFieldMaps() {
		synchronized(PingMessage.class) {
			if (PingMessage.fieldTypesCache == null) {
				PingMessage.genericTypesCache = new java.util.HashMap<java.lang.String,java.lang.Class<?>[]>();
				PingMessage.fieldTypesCache = new java.util.HashMap<java.lang.String,java.lang.Class<?>>();
				PingMessage.confusionNames = new java.util.HashMap<java.lang.String,java.lang.String>();
				PingMessage.rawNames = new java.util.HashMap<java.lang.String,java.lang.String>();
				
			}
		}
	}

	/**
	 * The cast to Object routes every overload to the general createFrom instead of back into an
	 * overload of the same signature.
	 */
	public static PingMessage createFrom(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_rawJson, var_confusion, false);
	}

	public static PingMessage createFrom(final com.alibaba.fastjson.JSONObject var_rawJson, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_rawJson, var_confusion, var_cloneRaw);
	}

	public static PingMessage createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg) {
		return createFrom((java.lang.Object) var_msg, false, false);
	}

	public static PingMessage createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_msg, var_confusion, false);
	}

	public static PingMessage createFrom(final com.prilerio.generic.convert.ConvertibleMessage var_msg, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_msg, var_confusion, var_cloneRaw);
	}

	/**
	 * Returns the new instance only when convertFrom succeeds. Null, a non-"{" string or an
	 * unsupported type produces null, while bad JSON text throws from fastjson.
	 */
	public static PingMessage createFrom(final java.lang.Object var_jsonData, final boolean var_confusion, final boolean var_cloneRaw) {

		final PingMessage var_obj = new PingMessage();
		final boolean var_ok = var_obj.convertFrom(var_jsonData, var_confusion, var_cloneRaw);
		return var_ok ? var_obj : null;
	}

	public static PingMessage createFrom(final java.lang.String var_jsonText) {
		return createFrom((java.lang.Object) var_jsonText, false, false);
	}

	public static PingMessage createFrom(final java.lang.String var_jsonText, final boolean var_confusion) {
		return createFrom((java.lang.Object) var_jsonText, var_confusion, false);
	}

	public static PingMessage createFrom(final java.lang.String var_jsonText, final boolean var_confusion, final boolean var_cloneRaw) {
		return createFrom((java.lang.Object) var_jsonText, var_confusion, var_cloneRaw);
	}
	@Override
	public java.util.Set<java.lang.String> _getAllFields() {
		initFieldMaps();

		// A new set each time, merging local names with those of the superclass. Duplicates
		// collapse.
		final java.util.Set<java.lang.String> var_set = new java.util.HashSet<java.lang.String>();
		var_set.addAll(PingMessage.confusionNames.keySet());
		var_set.addAll(super._getAllFields());
		return var_set;
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getAsJsonObject(final boolean var_cloneRaw) {
		// The cast holds because _getAsObject with forRawJson false returns rawJson or its clone.
		return (com.alibaba.fastjson.JSONObject)_getAsObject(false, var_cloneRaw);
	}

	@Override
	public java.lang.Number _getAsNumber() {
		// Since _getDefalutField yields null here, the result is null unless overridden. Otherwise
		// the field is converted to Number, and a failed conversion prints its error and returns
		// null.
		final java.lang.String var_field = PingMessage.this._getDefalutField();
		java.lang.Number var_ret = null;
		if (var_field == null) {
		} else {
			try {
				final java.lang.Object var_valObj = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(PingMessage.this._getField(var_field), java.lang.Number.class, null,0, false);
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
	 * If rawJson is missing, it is rebuilt with defaults and returned directly, even when
	 * forRawJson is true. Otherwise forRawJson chooses between the raw object (shared unless
	 * cloneRaw) and a toConfusionObject copy.
	 */
	@Override
	public java.lang.Object _getAsObject(final boolean var_forRawJson, final boolean var_cloneRaw) {
		java.lang.Object var_ret = null;
		if (PingMessage.this.rawJson == null) {
			PingMessage.this.ensureRawJson();
			if (var_cloneRaw) {
				var_ret = (com.alibaba.fastjson.JSONObject)PingMessage.this.rawJson.clone();
			} else {
				var_ret = PingMessage.this.rawJson;
			}
		} else {
			if (! var_forRawJson) {
				if (var_cloneRaw) {
					var_ret = (com.alibaba.fastjson.JSONObject)PingMessage.this.rawJson.clone();
				} else {
					var_ret = PingMessage.this.rawJson;
				}
			} else {
				var_ret = PingMessage.this.toConfusionObject(PingMessage.this.rawJson, var_cloneRaw);
			}
		}

		return var_ret;
	}

	@Override
	public java.lang.String _getAsString() {
		// Converts the default field to String the same way _getAsNumber converts it to Number. It
		// is null while no default field is named.
		final java.lang.String var_field = PingMessage.this._getDefalutField();
		java.lang.String var_ret = null;
		if (var_field == null) {
		} else {
			try {
				final java.lang.Object var_valObj = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(PingMessage.this._getField(var_field), java.lang.String.class, null,0, false);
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
		// An unmapped raw name is resolved by the superclass.
		java.lang.String var_ret = PingMessage.confusionNames.get(var_rawName);
		if (var_ret == null) {
			var_ret = super._getConfusionName(var_rawName);
		}
		return var_ret;
	}

	@Override
	public java.lang.String _getDefalutField() {

		// No default field, which makes _getAsNumber and _getAsString return null.
		return null;
	}

	@Override
	public java.lang.Object _getField(final java.lang.String var_field) {

		// Returns the raw stored value without type conversion. It is null if rawJson is null or
		// the key is absent.
		return PingMessage.this.rawJson == null ? null : PingMessage.this.rawJson.get(var_field);
	}

	@Override
	public java.lang.Class<?> _getFieldType(final java.lang.String var_field) {
		java.lang.Class<?> var_ret = null;
		if (var_field == null) {
		} else {  
			initFieldMaps();
			// A field not held locally gets its type from the superclass.
			var_ret = PingMessage.fieldTypesCache.get(var_field);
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
		return PingMessage.this.rawJson;
	}

	@Override
	public java.lang.String _getRawName(final java.lang.String var_myFiedName) {
		initFieldMaps();
		java.lang.String var_ret = PingMessage.rawNames.get(var_myFiedName);
		if (var_ret == null) {
			var_ret = super._getRawName(var_myFiedName);
		}
		return var_ret;
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
		return PingMessage.this.rawJson;
	}

	@Override
	public boolean _setField(final java.lang.String var_field, final java.lang.Object var_value) {
		boolean var_ret = true;
		// Marked changed up front, so a failed conversion still leaves changed true. The observer
		// is only called after a successful put.
		changed = true;
		// Recreates the default object if _setJSONObject left rawJson null, so the put always has
		// a target.
		PingMessage.this.ensureRawJson();
		// Drops the memoised value for this field so that getFlag cannot return a stale "flag"
		// after it is set here.
		putCachedValue(var_field, null);
		try {
			// Converts the value by its runtime class. A null value is stored as a present key
			// with a null value rather than a removal.
			final Object var_valObj = var_value == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(var_value, var_value.getClass(), false);
			PingMessage.this.rawJson.put(var_field, var_valObj);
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
	public PingMessage _setJSONObject(final com.alibaba.fastjson.JSONObject var_jsonObj) {

		initRawJsonFields(); 
		// Adopts the given object by reference, without copying and without marking changed or
		// notifying the observer.
		PingMessage.this.rawJson = var_jsonObj;
		return this;
	}

	@Override
	public void _setObjectObserver(final com.prilerio.generic.convert.ChangeObserver var_observer) {

		observer = var_observer;
	}

	@Override
	protected void ensureRawJson() {

		// Only fills a missing rawJson. The seeded flag 1 is the same fallback getFlag uses.
		if (PingMessage.this.rawJson == null) {
			PingMessage.this.rawJson = new com.alibaba.fastjson.JSONObject();
			try {
				PingMessage.this.rawJson.put("msgType", 4);
				PingMessage.this.rawJson.put("flag", 1);
			} catch (final com.alibaba.fastjson.JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// cloneRaw true gives the copy rawJson.clone() rather than the same object. A null rawJson
		// is rejected by convertFrom, so the copy keeps its defaults.
		final PingMessage var_clone = new PingMessage(PingMessage.this.rawJson, false, true);
		return var_clone;
	}

	@Override
	public PingMessage cloneThis() {
		final PingMessage var_clone = (PingMessage)clone();
		return var_clone;
	}

	@Override
	public com.alibaba.fastjson.JSONObject confusionToRawObject(final com.alibaba.fastjson.JSONObject var_confusionJson, final boolean var_cloneRaw) {
		// Returns null for null input and leaves the mapping to the superclass otherwise.
		return var_confusionJson == null ? var_confusionJson : super.confusionToRawObject(var_confusionJson, var_cloneRaw);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData) {

		return PingMessage.this.convertFrom(var_jsonData, false, false);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData, final boolean var_confusion) {

		return PingMessage.this.convertFrom(var_jsonData, var_confusion, false);
	}

	@Override
	public boolean convertFrom(final java.lang.Object var_jsonData, final boolean var_confusion, final boolean var_cloneRaw) {

		boolean var_ok = true;

		// Null is refused with false, before changed or rawJson are changed.
		if (var_jsonData == null) {
			var_ok = false;
		} else {
			// Reset happens before the type dispatch, so an unsupported input still clears changed
			// while returning false.
			changed = false;
			if (var_jsonData instanceof com.alibaba.fastjson.JSONObject) {
				initRawJsonFields(); 
				final com.alibaba.fastjson.JSONObject var_jbk = (com.alibaba.fastjson.JSONObject)var_jsonData;
				if (var_confusion) {
					PingMessage.this.rawJson = confusionToRawObject(var_jbk, var_cloneRaw);
				} else {
					PingMessage.this.rawJson = (var_cloneRaw ? (com.alibaba.fastjson.JSONObject)var_jbk.clone() : var_jbk);
				}
			} else if (var_jsonData instanceof com.prilerio.generic.convert.ConvertibleMessage) {
				initRawJsonFields(); 
				// The other message's raw form is taken directly. The confusion argument has no
				// effect for this input type, and the object is shared unless cloneRaw is set.
				PingMessage.this.rawJson = (com.alibaba.fastjson.JSONObject)((com.prilerio.generic.convert.ConvertibleMessage)var_jsonData)._getAsObject(false, var_cloneRaw);
			} else if (var_jsonData instanceof java.lang.String && ((java.lang.String)var_jsonData).startsWith("{")) {
				initRawJsonFields(); 
				final com.alibaba.fastjson.JSONObject var_jbk = com.alibaba.fastjson.JSONObject.parseObject((java.lang.String)var_jsonData);
				if (var_confusion) {
					PingMessage.this.rawJson = confusionToRawObject(var_jbk, var_cloneRaw);
				} else {
					PingMessage.this.rawJson = (var_cloneRaw ? (com.alibaba.fastjson.JSONObject)var_jbk.clone() : var_jbk);
				}
			} else {
				var_ok = false;
			}
		}
		return var_ok;
	}
	
	@Override
	public boolean convertFromSuper(final ConvertibleMessage data){
		// Turns the source (this message if data is null) into confusion-name JSON, then loads it
		// back with confusion true so that rawJson ends up in raw names.
		return convertFrom((data == null ? this : data)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(final com.prilerio.generic.convert.ConvertibleMessage var_container) {

		return convertTo(var_container, false);
	}

	@Override
	public boolean convertTo(final com.prilerio.generic.convert.ConvertibleMessage var_container, final boolean var_needClone) {

		// Gives the container this message's raw object, either shared or cloned depending on
		// needClone. Null containers return false.
		return var_container == null ?false:var_container.convertFrom(PingMessage.this.rawJson, false, var_needClone);
	}

	@Override
	public int getFlag() {
		int var_flag = 0;
		// A missing rawJson reports the default 1 without caching.
		if (PingMessage.this.rawJson == null) {
			var_flag = 1;
		} else {
			Integer var_flagObj = (Integer)getCachedValue("flag");
			if (var_flagObj != null) {
				var_flag = var_flagObj;
			} else {
				var_flagObj = getFlagObj(PingMessage.this.rawJson);
				// Even a null lookup result is cached. Since a null cache reads as a miss, the
				// lookup repeats each call, and a missing flag is reported as 1.
				putCachedValue("flag", var_flagObj);
				var_flag = var_flagObj == null ? 1 : var_flagObj;
			}
		}
		return var_flag;
	}

	@Override
	public int getMsgType() {

		// Fixed at 4 regardless of any "msgType" present in rawJson.
		return TYPE;
	}

	@Override
	public boolean hasChanged() {

		return changed;
	}

	public boolean isThisKind(final int var_msgType) {

		return var_msgType == 4;
	}

	public boolean isThisKind(final com.prilerio.generic.rpc.base.RpcMessageBase var_msg) {

		// Relies on the other message's getMsgType, which is its class constant. Null gives false.
		return var_msg == null ? false : var_msg.getMsgType() == 4;
	}

	@Override
	public boolean merge(final com.alibaba.fastjson.JSONObject var_changes, final boolean var_confusion) {

		// Null changes return false and leave changed alone.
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
			PingMessage.this.ensureRawJson();
			// Each top-level key overwrites the existing one. For example, {"msgType":4,"flag":1}
			// merged with {"flag":9} becomes {"msgType":4,"flag":9}, and nested values are
			// replaced whole.
			for (final java.lang.String var_key : var_jbk.keySet()) {
				PingMessage.this.rawJson.put(var_key, var_jbk.get(var_key));
			}
			if (observer != null) {
				// A null argument tells the observer no single field name applies.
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

		// Merges the other message's raw-name object without confusion mapping.
		return var_changes == null ? false : PingMessage.this.merge((com.alibaba.fastjson.JSONObject)var_changes._getAsObject(false), false);
	}

	@Override
	public com.alibaba.fastjson.JSONObject toConfusionObject(final com.alibaba.fastjson.JSONObject var_rawObject, final boolean var_cloneRaw) {
		// Null is returned as-is. Anything else goes to the superclass mapping.
		return var_rawObject == null ? var_rawObject : super.toConfusionObject(var_rawObject, var_cloneRaw);
	}

	@Override
	public java.lang.String toJSONString() {

		// Delegates to toString, so both give the same JSON text.
		return PingMessage.this.toString();
	}

	@Override
	public java.lang.String toString() {

		// "{}" stands for a null rawJson. DisableCircularReferenceDetect prints repeated
		// references in full instead of "$ref" markers.
		return PingMessage.this.rawJson == null ? "{}" : com.alibaba.fastjson.JSON.toJSONString(PingMessage.this.rawJson, new com.alibaba.fastjson.serializer.SerializerFeature[] {
			com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect });
	}
}
