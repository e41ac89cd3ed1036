/*
 * Wraps a JSON object that holds three string fields, deviceId, session and uid, together with a
 * msgType of 7. It renames keys between the long names and the short ones (di, se, id). Each
 * instance keeps its JSON in the inherited rawObject. Getters read through a per-field cache that
 * the static getXxxObj helpers fill. Setters update, in order, the changed flag, the cache, the
 * JSON and an optional observer. The factory methods and the argument-taking constructors all pass
 * through convertFrom. The static name and type maps are built on first use and fall back to
 * RpcMessageBase for keys not listed here.
 */
package com.prilerio.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PipeInitMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	public final static String FIELD_DEVICEID = "deviceId";
	public final static String FIELD_DEVICEID_CONFUSION = "di";
	public final static String FIELD_SESSION = "session";
	public final static String FIELD_SESSION_CONFUSION = "se";
	public final static String FIELD_UID = "uid";
	public final static String FIELD_UID_CONFUSION = "id";
	/**
	 * Written as msgType into each fresh JSON object by ensureRawJson, and the only value
	 * isThisKind accepts.
	 */
	public final static int TYPE = 7;

	/**
	 * Nothing ever puts an entry here, so generic-type lookups always fall through to
	 * RpcMessageBase.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * confusionNames and rawNames are inverse maps. A new field needs an entry in both, plus one
	 * in fieldTypes, or a round trip through short names loses its key.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	// Lazily builds the field name mappings (full name <-> short confusion name) and field types
	private static void initFieldMaps() {
		// Locking on the class while testing fieldTypes builds the maps exactly once, even when
		// several threads arrive first. Every reader calls this method before touching the maps,
		// so each reader sees them fully filled.
		synchronized (PipeInitMessage.class) {
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
				
				confusionNames.put(FIELD_DEVICEID, FIELD_DEVICEID_CONFUSION);
				confusionNames.put(FIELD_SESSION, FIELD_SESSION_CONFUSION);
				confusionNames.put(FIELD_UID, FIELD_UID_CONFUSION);
                rawNames.put(FIELD_DEVICEID_CONFUSION, FIELD_DEVICEID);
				rawNames.put(FIELD_UID_CONFUSION, FIELD_UID);
				rawNames.put(FIELD_SESSION_CONFUSION, FIELD_SESSION);
				
				fieldTypes.put(FIELD_DEVICEID, String.class);
				fieldTypes.put(FIELD_SESSION, String.class);
				fieldTypes.put(FIELD_UID, String.class);
			}
		}
	}

	
	/**
	 * Unlike the constructors, the createFrom variants return null when convertFrom rejects the
	 * input, rather than an object holding only the default JSON.
	 */
	public static PipeInitMessage createFrom(JSONObject json, boolean isConfusion) {
		return createFrom((Object)json, isConfusion, false);
	}
	
	public static PipeInitMessage createFrom(JSONObject json, boolean isConfusion, boolean needCopy) {
		return createFrom((Object)json, isConfusion, needCopy);
	}
	
	public static PipeInitMessage createFrom(ConvertibleMessage msg) {
		return createFrom((Object)msg, false, false);
	}
	
	public static PipeInitMessage createFrom(ConvertibleMessage msg, boolean was) {
		return createFrom((Object)msg, was, false);
	}
	
	public static PipeInitMessage createFrom(ConvertibleMessage msg, boolean was, boolean needCopy) {
		return createFrom((Object)msg, was, needCopy);	
	}
	
	public static PipeInitMessage createFrom(Object json, boolean isConfusion, boolean needCopy) {
		PipeInitMessage ret = new PipeInitMessage();
		if (!ret.convertFrom(json, isConfusion, needCopy)) {
			ret = null;
		}
		return ret;
	}
	
	public static PipeInitMessage createFrom(String jsonStr) {
        return createFrom(jsonStr, false);
    }
	
	public static PipeInitMessage createFrom(String jsonStr, boolean isConfusion) {
        return createFrom(jsonStr, isConfusion, false);
    }

	public static PipeInitMessage createFrom(String jsonStr, boolean isConfusion, boolean needCopy) {
        return createFrom((Object)jsonStr, isConfusion, needCopy);
    }
	
    /**
     * Returns null for a null name. For other names it asks the base class, because genericTypes
     * stays empty.
     */
    public static  Class<?>[] _getGenricFieldTypeStatic(String name) {
        Class<?>[] ret = null;
        if (name != null) {
            initFieldMaps();
            ret = genericTypes.get(name);
            if (ret == null) {
                ret = RpcMessageBase._getGenricFieldTypeStatic(name);
            }
        }
        return ret;
    }
	
	/**
	 * A null source gives null. Reading may rewrite the source's own JSON, as getDeviceIdObj does.
	 */
	public static String deviceIdFrom(RpcJsonSource src) {
		String ret = null;
		String tmp = (src == null? null : getDeviceIdObj(src._getRpcJSONObject()));
		if (tmp != null) {
			ret = tmp;
		}
		return ret;
	}
	
	public static String getDeviceId(JSONObject jsonObj) {
		String tmp = getDeviceIdObj(jsonObj);
		return tmp == null? null : (String) tmp;
	}
	
	/**
	 * Prefers the long key. If only "di" is present, the value is moved in place to the long key,
	 * so the caller's object changes. For example, {"di":"x"} becomes {"deviceId":"x"} and "x" is
	 * returned. A failed conversion is printed and yields null.
	 */
	public static String getDeviceIdObj(JSONObject jsonObj) {
		String ret = null;
        try {
        	Object tmp = null;
            if (jsonObj == null) {
                tmp = null;
            } else {
				tmp = jsonObj.get(FIELD_DEVICEID);
				if (tmp == null) {
					tmp = jsonObj.get(FIELD_DEVICEID_CONFUSION);
					if (tmp != null) {
						jsonObj.put(FIELD_DEVICEID, tmp);
						jsonObj.remove(FIELD_DEVICEID_CONFUSION);
					}
				}
            }
            ret = (String) JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        } catch (Exception e) {
        	e.printStackTrace();
		}
		return ret;
	}
	
	public static String getSession(JSONObject jsonObj) {
		String tmp = getSessionObj(jsonObj);
		return tmp == null? null : (String) tmp;
	}
	
	/**
	 * Same lookup and in-place renaming as getDeviceIdObj, for "session" and "se".
	 */
	public static String getSessionObj(JSONObject jsonObj) {
		String ret = null;
        try {
        	Object tmp = null;
            if (jsonObj == null) {
                tmp = null;
            } else {
				tmp = jsonObj.get(FIELD_SESSION);
				if (tmp == null) {
					tmp = jsonObj.get(FIELD_SESSION_CONFUSION);
					if (tmp != null) {
						jsonObj.put(FIELD_SESSION, tmp);
						jsonObj.remove(FIELD_SESSION_CONFUSION);
					}
				}
            }
            ret = (String) JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        } catch (Exception e) {
        	e.printStackTrace();
		}
		return ret;
	}
	
	public static String getUid(JSONObject jsonObj) {
		String tmp = getUidObj(jsonObj);
		return tmp == null? null : (String) tmp;
	}
	
	/**
	 * Same lookup and in-place renaming as getDeviceIdObj, for "uid" and "id".
	 */
	public static String getUidObj(JSONObject jsonObj) {
		String ret = null;
        try {
        	Object tmp = null;
            if (jsonObj == null) {
                tmp = null;
            } else {
				tmp = jsonObj.get(FIELD_UID);
				if (tmp == null) {
					tmp = jsonObj.get(FIELD_UID_CONFUSION);
					if (tmp != null) {
						jsonObj.put(FIELD_UID, tmp);
						jsonObj.remove(FIELD_UID_CONFUSION);
					}
				}
            }
            ret = (String) JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        } catch (Exception e) {
        	e.printStackTrace();
		}
		return ret;
	}
	
	public static String sessionFrom(RpcJsonSource src) {
		String ret = null;
		String tmp = (src == null? null : getSessionObj(src._getRpcJSONObject()));
		if (tmp != null) {
			ret = tmp;
		}
		return ret;
	}
	
	/**
	 * The short key is removed first, so the object never holds both spellings. A null value
	 * deletes the long key as well, rather than storing a JSON null.
	 */
	public static void setDeviceId(String val, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
			    jsonObj.remove(FIELD_DEVICEID_CONFUSION);
                if (val == null) {
					jsonObj.remove(FIELD_DEVICEID);
				} else {
					jsonObj.put(FIELD_DEVICEID, val);
				}
			} catch (Exception e) {
            	e.printStackTrace();
			}
		}
	}
	
	public static void setSession(String val, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
			    jsonObj.remove(FIELD_SESSION_CONFUSION);
                if (val == null) {
					jsonObj.remove(FIELD_SESSION);
				} else {
					jsonObj.put(FIELD_SESSION, val);
				}
			} catch (Exception e) {
            	e.printStackTrace();
			}
		}
	}
	
	public static void setUid(String val, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
			    jsonObj.remove(FIELD_UID_CONFUSION);
                if (val == null) {
					jsonObj.remove(FIELD_UID);
				} else {
					jsonObj.put(FIELD_UID, val);
				}
			} catch (Exception e) {
            	e.printStackTrace();
			}
		}
	}
	
	public static String uidFrom(RpcJsonSource src) {
		String ret = null;
		String tmp = (src == null? null : getUidObj(src._getRpcJSONObject()));
		if (tmp != null) {
			ret = tmp;
		}
		return ret;
	}
	
	/**
	 * Starts every instance with a JSON object that already carries msgType 7.
	 */
	public PipeInitMessage() {
		ensureRawJson();
	}

    public PipeInitMessage(JSONObject jsonObj, boolean isConfusion) {
        this(jsonObj, isConfusion, false);
    }
	
	/**
	 * The boolean from convertFrom is ignored. On unsupported input the instance keeps its default
	 * JSON.
	 */
	public PipeInitMessage(JSONObject jsonObj, boolean isConfusion, boolean needCopy) {
		this();
		convertFrom(jsonObj, isConfusion, needCopy);
	}
	
	public PipeInitMessage(ConvertibleMessage msg) {
		this(msg, false);
	}
	
	public PipeInitMessage(ConvertibleMessage msg, boolean was) {
		this(msg, was, false);		
	}
	
	public PipeInitMessage(ConvertibleMessage msg, boolean was, boolean needCopy) {
		this();
		convertFrom(msg, was, needCopy);
	}
	
	/**
	 * The copy is built from rawObject in long-key form with needCopy set, so the observer and the
	 * changed flag are not carried over.
	 */
	public Object clone() {
		return new PipeInitMessage(rawObject, false, true);
	}
	
	public PipeInitMessage cloneThis() {
		return (PipeInitMessage)clone();
	}
	
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean isConfusion) {
		return convertFrom(obj, isConfusion, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean isConfusion, boolean needCopy) {
		boolean ret = true;
		if (obj == null) {
			ret = false;
		} else {
			// Reset before the type checks. Even input that is later rejected leaves the message
			// marked unchanged.
			changed = false;
			if (obj instanceof JSONObject) {
				clearCachedValues();
				JSONObject tmp = (JSONObject)obj;
				if (isConfusion) {
					rawObject = (JSONObject) confusionToRawObject(tmp, needCopy);
				} else {
					// Without needCopy the message shares the caller's JSONObject, so later edits
					// on either side show on the other.
					rawObject = needCopy? (JSONObject)tmp.clone() : tmp;
				}
			} else if (obj instanceof ConvertibleMessage) {
				clearCachedValues();
				// Takes the other message's long-key JSON as is. isConfusion plays no part on this
				// path.
				rawObject = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, needCopy);
			} else if ((obj instanceof String) && ((String)obj).startsWith("{")) {
				clearCachedValues();
				JSONObject tmp = JSONObject.parseObject((String)obj);
				if (isConfusion) {
					rawObject = (JSONObject)confusionToRawObject(tmp, needCopy);
				} else {
					rawObject = needCopy? (JSONObject)tmp.clone() : tmp;
				}
			} else {
				ret = false;
			}
		}
		
		return ret;
	}

	
	@Override
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		// With null, the message round-trips itself: it is exported with short keys and read back
		// with isConfusion true, which rebuilds rawObject as a fresh object.
		ConvertibleMessage tmp = ((superMsg == null? this: superMsg));
		return convertFrom(tmp._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage toObject) {
		return convertTo(toObject, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage toObject, boolean needCopy) {
		// Hands over rawObject in long-key form. A null target returns false without any work.
		return (toObject == null? false : toObject.convertFrom(rawObject, false, needCopy));
	}
	
	/**
	 * Merges this class's long names with the base class's fields. A set removes any duplicates.
	 */
	public Set<String> _getAllFields(){
        initFieldMaps();
        Set<String> ret = new HashSet<String>();
        ret.addAll(confusionNames.keySet());
        ret.addAll(super._getAllFields());
        
        return ret;
    }
	
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		return (JSONObject) _getAsObject(false, isConfusion);
	}
	
	/**
	 * Because _getDefalutField here returns null, this returns null unless a subclass names a
	 * default field.
	 */
	public Number _getAsNumber() {
		Number ret = null;
		String tmpField = _getDefalutField();
		if (tmpField == null) {
			ret = null;
		} else {
			try {
				ret = (Number)JsonConverter.jsonObjectToObject(_getField(tmpField), Number.class, null, 0, false);
			} catch(Exception e){
                e.printStackTrace();
                ret = null;
            }
		}
		return ret;
	}
	
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}
	
	@Override
	public Object _getAsObject(boolean isConfusion, boolean needCopy) {
		Object ret = null;
		// Occurs only after rawObject was set to null, for example by _setJSONObject(null). The
		// rebuilt default is returned in long-key form, even when short keys were asked for.
		if (rawObject == null) {
			ensureRawJson();
			ret = needCopy? rawObject.clone() : rawObject;
		} else if (!isConfusion) {
			ret = needCopy? rawObject.clone() : rawObject;
		} else {
			// Builds a new object with renamed keys, whatever needCopy says.
			ret = toConfusionObject(rawObject, needCopy);
        }
		return ret;
	}
	
	public String _getAsString() {
		String ret = null;
		String tmpField = _getDefalutField();
		if (tmpField == null) {
			ret = null;
		} else {
			try {
				ret = (String)JsonConverter.jsonObjectToObject(_getField(tmpField), 
						String.class, null, 0, false);
			} catch(Exception e){
                e.printStackTrace();
                ret = null;
            }
		}
		return ret;
	}
	
	@Override
	protected void ensureRawJson() {
		if (rawObject == null) {
			rawObject = new JSONObject();
			try {
				rawObject.put("msgType", TYPE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
	}
	
	@Override
	public boolean hasChanged() {
		return changed;
	}

    @Override
    public String _getConfusionName(String name) {
        initFieldMaps();
        String ret = confusionNames.get(name);
        if (ret == null) {
            ret = super._getConfusionName(name);
        }
        return ret;
    }
	
	/**
	 * Reads the stored key directly. It bypasses the cache and does no short-name lookup.
	 */
	public Object _getField(String name) {
		return (rawObject == null? null : rawObject.get(name));
	}
	
	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Class<?> _getFieldType(String name) {
		Class<?> ret = null;
		if (name == null) {
			ret = null;
		} else {
			initFieldMaps();
			ret = fieldTypes.get(name);
			if (ret == null) {
				ret = super._getFieldType(name);
			}
		}
		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return PipeInitMessage._getGenricFieldTypeStatic(name);
	}
	
    @Override
    public JSONObject _getRawJSONObject() {
        return rawObject;
    }

	@Override
	public String _getRawName(String name) {
		initFieldMaps();
        String ret = rawNames.get(name);
        if (ret == null) {
            ret = super._getRawName(name);
        }
        return ret;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return rawObject;
	}
	
	public boolean _setField(String name, Object val) {
		boolean ret = true;
		
		// Set before the write, so it stays true even when the write fails below.
		changed = true;
		ensureRawJson();
		// Clearing the cached entry makes the matching getter re-read the JSON. For example,
		// _setField("uid", v) invalidates what getUid returned before.
		putCachedValue(name, null);
		try {
			if (val == null) {
				rawObject.remove(name);
			} else {
				// Values go through JsonConverter using their runtime class, so a null value has
				// no class to use and is removed instead.
				rawObject.put(name, JsonConverter.objectToJSONObject(val, 
						val.getClass(), false));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Returns without notifying the observer.
			return false;
		}
		
		if (observer != null) {
			observer.onChanged(name);
		}
		
		return ret;
	}
	
	public PipeInitMessage _setJSONObject(JSONObject jsonObj) {
		clearCachedValues();
		rawObject = jsonObj;
		return this;
	}
	
	public void _setObjectObserver(ChangeObserver objObserver) {
		this.observer = objObserver;
	}
	
	/**
	 * Each key is mapped to its long name through _getRawName, and unknown keys are kept. For
	 * example, {"di":"a","se":"b"} gives {"deviceId":"a","session":"b"}. Values are put in
	 * unchanged. A null input returns null.
	 */
	public JSONObject confusionToRawObject(JSONObject jsonObj, boolean needCopy) {
		JSONObject ret = null;
        if (jsonObj != null) {
            ret = new JSONObject();
            try {
                for (String key : jsonObj.keySet()) {
                    String rawName = _getRawName(key);
                    rawName = rawName == null? key : rawName;
                    ret.put(rawName, jsonObj.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
		return ret == null? jsonObj : ret;
	}
	
	public String getDeviceId() {
		String ret = null;
		if (rawObject == null) {
			ret = null;
		} else {
			// A cached null counts as a miss, so an absent deviceId is looked up again, and
			// re-cached, on every call.
			Object tmp = getCachedValue(FIELD_DEVICEID);
			if (tmp == null) {
				// This read may rename "di" to "deviceId" inside rawObject.
				tmp = getDeviceIdObj(rawObject);
				putCachedValue(FIELD_DEVICEID, tmp);
				if (tmp == null) {
					ret = null;
				} else {
					ret = (String) tmp;
				}
			} else {
				ret = (String) tmp;
			}
		}
		return ret;
	}
	
	@Override
	public int getMsgType() {
		return TYPE;
	}
	
	public String getSession() {
		String ret = null;
		if (rawObject == null) {
			ret = null;
		} else {
			Object tmp = getCachedValue(FIELD_SESSION);
			if (tmp == null) {
				tmp = getSessionObj(rawObject);
				putCachedValue(FIELD_SESSION, tmp);
				if (tmp == null) {
					ret = null;
				} else {
					ret = (String) tmp;
				}
			} else {
				ret = (String) tmp;
			}
		}
		return ret;
	}
	
	public String getUid() {
		String ret = null;
		if (rawObject == null) {
			ret = null;
		} else {
			Object tmp = getCachedValue(FIELD_UID);
			if (tmp == null) {
				tmp = getUidObj(rawObject);
				putCachedValue(FIELD_UID, tmp);
				if (tmp == null) {
					ret = null;
				} else {
					ret = (String) tmp;
				}
			} else {
				ret = (String) tmp;
			}
		}
		return ret;
	}
	
	/**
	 * Checks only the number, so any message using type 7 matches.
	 */
	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}
	
	public boolean isThisKind(RpcMessageBase msg) {
		return msg != null && msg.getMsgType() == TYPE;
	}
	
	public boolean merge(JSONObject jsonObj, boolean isConfusion) {
		boolean ret = false;
		if (jsonObj == null) {
			ret = false;
		} else {
			// Marked changed before the null-free path runs, and still marked if a JSONException
			// then aborts the merge.
			changed = true;
			try {
				clearCachedValues();
				if (isConfusion) {
					// The short-key input is first turned into a new long-key object, so the
					// caller's object is not touched on this path.
					jsonObj = confusionToRawObject(jsonObj, false);
				}
				ensureRawJson();
				for (String key : jsonObj.keySet()) {
					// Shallow overwrite: incoming keys replace existing ones, and keys absent from
					// the input stay.
					rawObject.put(key, jsonObj.get(key));
				}
				if (observer != null) {
					// Null rather than a field name, since any number of keys may have changed.
					observer.onChanged(null);
				}
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
				ret = false;
			}
		}
		return ret;
	}
	
	/**
	 * The other message is read in long-key form and merged without renaming.
	 */
	public boolean merge(ConvertibleMessage msg) {
		boolean ret = false;
		if (msg == null) {
			ret = false;
		} else {
			JSONObject msgObj = (JSONObject)msg._getAsObject(false);
			ret = merge(msgObj, false);
		}
		return ret;
	}
	
	public void setDeviceId(String val) {
		changed = true;
		ensureRawJson();
		// The cache is set before the JSON write. getDeviceId then returns val directly until the
		// cache is cleared.
		putCachedValue(FIELD_DEVICEID, val);
		setDeviceId(val, rawObject);		
		if (observer != null) {
			observer.onChanged(FIELD_DEVICEID);
		}	
	}
	
	public void setSession(String val) {
		changed = true;
		ensureRawJson();
		putCachedValue(FIELD_SESSION, val);
		setSession(val, rawObject);		
		if (observer != null) {
			observer.onChanged(FIELD_SESSION);
		}	
	}
	
	public void setUid(String val) {
		changed = true;
		ensureRawJson();
		putCachedValue(FIELD_UID, val);
		setUid(val, rawObject);		
		if (observer != null) {
			observer.onChanged(FIELD_UID);
		}	
	}
	
    @Override
    public JSONObject toConfusionObject(JSONObject jsonObj, boolean needCopy) {
        JSONObject ret = null;
        if (jsonObj != null) {
            ret = new JSONObject();
            try {
                for (String key : jsonObj.keySet()) {
                    String conName = _getConfusionName(key);
                    conName = conName == null? key : conName;
                    ret.put(conName, jsonObj.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret == null? jsonObj : ret;
    }
    
    public String toJSONString() {
        return toString();
    }
	
	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes a repeated object in full each time instead of as
		// a $ref marker.
		return rawObject == null? 
				"{}" : JSON.toJSONString(rawObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
