/*
 * Wraps a price-change notification as a fastjson JSONObject kept in the inherited rawJson and
 * exposes three string fields, content, productName and skuId. The fields are reached through
 * cached instance getters and setters, and through static helpers that read or write the same keys
 * on any JSONObject or RpcJsonSource. Instances are built from a JSONObject, another
 * ConvertibleMessage or a JSON string, and every constructor and createFrom overload ends in
 * convertFrom. Setters mark the message changed, update the per-field cache, write the JSON and
 * then notify the attached ChangeObserver. Static maps of field types and raw/confusion names are
 * filled lazily under a class lock and are checked before falling back to RpcMessageBase.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.rpc.core.RpcJsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 价格变动通知消息
 * 
 */
public class ChangePriceNotificationMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	// <editor-fold desc="常量、变量">
	
    /**
     * 域名
     */
    public static final String FIELD_CONTENT = "content";
    
    /**
     * 域名混淆后名称
     */
    public static final String FIELD_CONTENT_CONFUSION = "content";

    /**
     * 域名
     */
    public static final String FIELD_PRODUCTNAME = "productName";
    
    /**
     * 域名混淆后名称
     */
    public static final String FIELD_PRODUCTNAME_CONFUSION = "productName";

    /**
     * 域名
     */
    public static final String FIELD_SKUID = "skuId";
    
    /**
     * 域名混淆后名称
     */
    public static final String FIELD_SKUID_CONFUSION = "skuId";

    /**
     * 消息类型
     */
    public static final int TYPE = 114;

    /**
     * Lookup tables shared by all instances; they stay null until initFieldMaps runs, so every
     * method that reads them calls it first. Nothing in this class puts into genericFieldTypes, so
     * generic type lookups always fall through to RpcMessageBase.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * For the three fields declared here, the raw and confusion names are identical, so both maps
     * return the same name they are given; any other name falls through to the superclass.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
	// </editor-fold>

	// <editor-fold desc="构造方法">
	public ChangePriceNotificationMessage() {
		super();
        // Seeds rawJson with msgType and flag, so a newly built message carries its type even
        // before any field is set.
        ensureRawJson();
	}

    public ChangePriceNotificationMessage(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

	public ChangePriceNotificationMessage(JSONObject jsonObject, boolean confusion, boolean isCopy) {
		this();
		// If convertFrom fails (null or unsupported input), the constructor still returns an
		// object holding only the default msgType and flag entries; createFrom returns null in
		// that case instead.
		convertFrom(jsonObject, confusion, isCopy);
	}

	public ChangePriceNotificationMessage(ConvertibleMessage convertibleMessage) {
		this(convertibleMessage, false, false);
	}

    public ChangePriceNotificationMessage(ConvertibleMessage convertibleMessage, boolean confusion) {
        this(convertibleMessage, confusion, false);
    }

	public ChangePriceNotificationMessage(ConvertibleMessage convertibleMessage, boolean confusion, boolean isCopy) {
		this();
		convertFrom(convertibleMessage, confusion, isCopy);
	}
	// </editor-fold>

    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        // A null name returns null before the maps are touched.
        if (fieldName == null) {
            return null;
        }
        initFieldMaps();
        Class<?>[] result = genericFieldTypes.get(fieldName);
        if (result == null) {
            result = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
        }
        return result;
    }

    private static void initFieldMaps() {
        // The class lock together with the fieldTypes null test fills the maps once; fieldTypes is
        // the sentinel, and all four maps are created inside the same locked block.
        synchronized (ChangePriceNotificationMessage.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<>();
                fieldTypes = new HashMap<>();

                confusionNames = new HashMap<>();
                rawNames = new HashMap<>();
                confusionNames.put("content", "content");
                confusionNames.put("productName", "productName");
                confusionNames.put("skuId", "skuId");

                rawNames.put("content", "content");
                rawNames.put("productName", "productName");
                rawNames.put("skuId", "skuId");

                fieldTypes.put("content", String.class);
                fieldTypes.put("productName", String.class);
                fieldTypes.put("skuId", String.class);
            }
        }
    }

    public static String contentFrom(RpcJsonSource source) {
        // Accepts any RpcJsonSource, not only this class; a null source or a missing key yields
        // null.
        String result = source == null ? null : getContentObj(source._getRpcJSONObject());
        return result == null ? null : result;
    }

    /**
	 * 通过JSON格式创建消息对象
	 */
	public static ChangePriceNotificationMessage createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom(jsonObject, confusion, false);
	}

	public static ChangePriceNotificationMessage createFrom(JSONObject jsonObject, boolean confusion, boolean isCopy) {
		return createFrom((Object)jsonObject, confusion, isCopy);
	}

	/**
	 * 通过对象创建消息对象
	 */
	public static ChangePriceNotificationMessage createFrom(ConvertibleMessage convertibleMessage) {
		return createFrom(convertibleMessage, false, false);
	}

	public static ChangePriceNotificationMessage createFrom(ConvertibleMessage convertibleMessage, boolean confusion) {
		return createFrom(convertibleMessage, confusion, false);
	}

	public static ChangePriceNotificationMessage createFrom(ConvertibleMessage convertibleMessage, boolean confusion, boolean isCopy) {
		return createFrom((Object)convertibleMessage, confusion, isCopy);
	}

	/**
	 * 创建
	 */
	public static ChangePriceNotificationMessage createFrom(Object objOfCreateFrom, boolean confusion, boolean isCopy) {
		ChangePriceNotificationMessage resultMessage = new ChangePriceNotificationMessage();
		// convertFrom returns false for null, for strings not starting with '{' and for other
		// types, and this method then returns null; for example, createFrom(" {}") gives null
		// because of the leading space.
		if (!resultMessage.convertFrom(objOfCreateFrom, confusion, isCopy)) {
			resultMessage = null;
		}
		return resultMessage;
	}

	/**
	 * 通过字符串
	 */
	public static ChangePriceNotificationMessage createFrom(String jsonString) {
		return createFrom(jsonString, false, false);
	}

	public static ChangePriceNotificationMessage createFrom(String jsonString, boolean confusion) {
		return createFrom(jsonString, confusion, false);
	}

	public static ChangePriceNotificationMessage createFrom(String jsonString, boolean confusion, boolean isCopy) {
		return createFrom((Object)jsonString, confusion, isCopy);
	}

	public static String getContent(JSONObject jsonObject) {
		String result = getContentObj(jsonObject);
		return result == null ? null : result;
	}

	public static String getContentObj(JSONObject jsonObject) {
		try {
			// A missing key gives null, and a conversion failure is printed and also turned into
			// null, so callers cannot tell a bad value from an absent one.
			return (String)RpcJsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("content"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    }

    public static String getProductName(JSONObject jsonObject) {
        String result = getProductNameObj(jsonObject);
        return result == null ? null : result;
    }

    public static String getProductNameObj(JSONObject jsonObject) {
        try {
            return (String) RpcJsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("productName"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSkuId(JSONObject jsonObject) {
        String result = getSkuIdObj(jsonObject);
        return result == null ? null : result;
    }

    public static String getSkuIdObj(JSONObject jsonObject) {
        try {
            return (String)RpcJsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("skuId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String productNameFrom(RpcJsonSource source) {
        String result = source == null ? null : getProductNameObj(source._getRpcJSONObject());
        return result == null ? null : result;
    }

    public static void setContent(String strOfSet, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			// Null removes the key instead of storing a JSON null, so a later
			// getContent(jsonObject) sees the field as absent.
			if (strOfSet == null) {
				jsonObject.remove("content");
			} else {
				jsonObject.put("content", strOfSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static void setProductName(String strOfSet, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (strOfSet == null) {
                jsonObject.remove("productName");
            } else {
                jsonObject.put("productName", strOfSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSkuId(String strOfSet, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (strOfSet == null) {
                jsonObject.remove("skuId");
            } else {
                jsonObject.put("skuId", strOfSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String skuIdFrom(RpcJsonSource source) {
        String result = source == null ? null : getSkuIdObj(source._getRpcJSONObject());
        return result == null ? null : result;
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        Set<String> result = new HashSet<>();
        // Union of this class's three field names with the inherited ones; the HashSet drops any
        // name that appears in both.
        result.addAll(confusionNames.keySet());
        result.addAll(super._getAllFields());
        return result;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject)_getAsObject(false, confusion);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method always returns null.
        String defalutFieldName = _getDefalutField();
        if (defalutFieldName == null) {
            return null;
        } else {
            Number result = null;
            try {
                result = (Number)RpcJsonConverter.jsonObjectToObject(_getField(defalutFieldName),
                        Number.class, null, 0, false);

            } catch (Exception ex) {
                result = null;
                ex.printStackTrace();
            }
            return result;
        }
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
        // With no backing JSON, one is created and returned in raw form even when confusion is
        // requested. With clone false, the caller gets the live rawJson, and edits made through it
        // are not seen by the cache or the observer.
        if (rawJson == null) {
            ensureRawJson();
            return clone ? rawJson.clone() : rawJson;
        } else {
            if (!confusion) {
                return clone ? rawJson.clone() : rawJson;
            } else {
                return toConfusionObject(rawJson, clone);
            }
        }
    }

    @Override
    public String _getAsString() {
        // _getDefalutField returns null in this class, so this method always returns null.
        String defalutFieldName = _getDefalutField();
        if (defalutFieldName == null) {
            return null;
        } else {
            String result = null;
            try {
                result = (String)RpcJsonConverter.jsonObjectToObject(_getField(defalutFieldName),
                        String.class, null, 0, false);

            } catch (Exception ex) {
                result = null;
                ex.printStackTrace();
            }
            return result;
        }
    }

    @Override
    public String _getConfusionName(String rawFieldName) {
        initFieldMaps();
        String result = confusionNames.get(rawFieldName);
        return result == null ? super._getConfusionName(rawFieldName) : result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        // Reads the stored value directly and bypasses the typed cache; with no JSON it returns
        // null rather than creating one.
        return rawJson == null ? null : rawJson.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }
        initFieldMaps();
        Class<?> result = fieldTypes.get(field);
        if (result == null) {
            result = super._getFieldType(field);
        }
        return result;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    @Override
    public JSONObject _getRawJSONObject() {
        // Returns the live object, not a copy, so changes through it skip changed, the cache and
        // the observer.
        return rawJson;
    }

    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String result = rawNames.get(confusionName);
        return result == null ? super._getRawName(confusionName) : result;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    @Override
    public boolean _setField(String fieldName, Object object) {
        // Marking the message changed and clearing this field's cache entry come first, so the
        // next typed getter re-reads from JSON. The value is converted by RpcJsonConverter using
        // its runtime class, and a null value is put as a JSON null rather than removing the key.
        // On a JSONException the method returns false without notifying, but changed stays true.
        changed = true;
        ensureRawJson();
        putCachedValue(fieldName, null);
        try {
            rawJson.put(fieldName, object == null ? null : RpcJsonConverter.objectToJSONObject(object, object.getClass(), false));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(fieldName);
        }
        return true;
    }

    @Override
    public ChangePriceNotificationMessage _setJSONObject(JSONObject jsonObject) {
        // Replaces the backing object by reference; the cache is cleared so no getter keeps
        // returning a value from the previous JSON. The changed flag is left untouched.
        clearCache();
        rawJson = jsonObject;
        return this;
    }

    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
	 * 保证内部JSONObject存在
	 */
	@Override
	protected void ensureRawJson() {
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				// TYPE is 114; flag 4 is the same default that getFlag reports when the key is
				// missing.
				rawJson.put("msgType", Integer.valueOf(TYPE));
				rawJson.put("flag", Integer.valueOf(4));
            } catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// Builds the copy through the isCopy constructor, so rawJson is cloned rather than shared;
		// the cache, the changed flag and the observer are not carried over. If rawJson is null,
		// convertFrom fails and the clone holds only the default msgType and flag.
		return new ChangePriceNotificationMessage((JSONObject)rawJson, false, true);
	}

	/**
	 * 克隆自己
	 */
	@Override
	public ChangePriceNotificationMessage cloneThis() {
		return (ChangePriceNotificationMessage)this.clone();
	}

    @Override
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean clone) {
		// Null passes through unchanged; otherwise the superclass maps confused names back to raw
		// names.
		return confusionObject == null ? confusionObject : super.confusionToRawObject(confusionObject, clone);
    }

	@Override
	public boolean convertFrom(Object objOfConvertForm) {
		return convertFrom(objOfConvertForm, false, false);
	}

    @Override
    public boolean convertFrom(Object objOfConvertForm, boolean confusion) {
        return convertFrom(objOfConvertForm, confusion, false);
    }

    @Override
    public boolean convertFrom(Object objOfConvertForm, boolean confusion, boolean isCopy) {
        if (objOfConvertForm == null) {
            return false;
        }
        // changed is reset before the type checks, so it is also cleared when an unsupported type
        // then makes the method return false.
        changed = false;
        if (objOfConvertForm instanceof JSONObject) {
            clearCache();
            JSONObject jsonObjOfConvertForm = (JSONObject)objOfConvertForm;
            if (confusion) {
                rawJson = confusionToRawObject(jsonObjOfConvertForm, isCopy);
            } else {
                // Without isCopy, the message shares the caller's JSONObject, so later edits on
                // either side show in both.
                rawJson = isCopy ? (JSONObject)jsonObjOfConvertForm.clone() : jsonObjOfConvertForm;
            }
        } else if (objOfConvertForm instanceof ConvertibleMessage) {
            clearCache();
            // The source is always read in raw form; the confusion flag has no effect in this
            // branch, and isCopy decides whether the source's JSON is cloned or shared.
            rawJson = (JSONObject)((ConvertibleMessage)objOfConvertForm)._getAsObject(false, isCopy);
        } else if (objOfConvertForm instanceof String) {
            // Only text starting with '{' is parsed; an exception from parseObject on malformed
            // text after the brace is not caught here and reaches the caller.
            if (((String)objOfConvertForm).startsWith("{")) {
                clearCache();
                JSONObject jsonObjOfConvertForm = JSONObject.parseObject((String)objOfConvertForm);
                if (confusion) {
                    rawJson = confusionToRawObject(jsonObjOfConvertForm, isCopy);
                } else {
                    rawJson = isCopy ? (JSONObject)jsonObjOfConvertForm.clone() : jsonObjOfConvertForm;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage sourceMessage) {
        // Round-trips through the confusion form: the source, or this message when the source is
        // null, is rendered with confused names and converted back with confusion true.
        return convertFrom((sourceMessage == null ? this : sourceMessage)._getAsObject(true), true);
    }

	@Override
	public boolean convertTo(ConvertibleMessage targetConvertibleMessage) {
		return convertTo(targetConvertibleMessage, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage targetConvertibleMessage, boolean confusion) {
		return targetConvertibleMessage == null ? false : targetConvertibleMessage.convertFrom(rawJson, false, confusion);
	}

	public String getContent() {
		if (rawJson == null) {
			return null;
		} else {
			// A cached null counts as a miss, so an absent content is re-read from rawJson on
			// every call. A found value stays cached until setContent, _setField for this field,
			// merge, convertFrom or _setJSONObject resets it.
			String result = (String)getCachedValue(FIELD_CONTENT);
			if (result == null) {
				result = getContentObj(rawJson);
				putCachedValue(FIELD_CONTENT, result);
				result = result == null ? null : result;
			}
			return result;
		}
	}

    @Override
    public int getFlag() {
        if (rawJson == null) {
            // With no JSON, the default flag 4 is returned, matching the value ensureRawJson
            // seeds.
            return 4;
        } else {
            Integer result = (Integer)getCachedValue("flag");
            if (result != null) {
                return result;
            } else {
                // A missing flag is cached as null and reported as 4, so it is looked up in
                // rawJson again on the next call.
                result = getFlagObj(rawJson);
                putCachedValue("flag", result);
                if (result != null) {
                    return result.intValue();
                } else {
                    return 4;
                }
            }
        }
    }

    @Override
    public int getMsgType() {
		// Fixed at TYPE and never read from rawJson, so a JSON carrying a different msgType still
		// reports 114.
		return TYPE;
	}

    public String getProductName() {
        if (rawJson == null) {
            return null;
        } else {
            String result = (String)getCachedValue(FIELD_PRODUCTNAME);
            if (result == null) {
                result = getProductNameObj(rawJson);
                putCachedValue(FIELD_PRODUCTNAME, result);
                result = result == null ? null : result;
            }
            return result;
        }
    }

    public String getSkuId() {
        if (rawJson == null) {
            return null;
        } else {
            String result = (String)getCachedValue(FIELD_SKUID);
            if (result == null) {
                result = getSkuIdObj(rawJson);
                putCachedValue(FIELD_SKUID, result);
                result = result == null ? null : result;
            }
            return result;
        }
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

	public boolean isThisKind(int msgType) {
		// Compares against the constant only; no message instance is needed.
		return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase message) {
		// Relies on the other message's own getMsgType, so for this class it is always true.
		return message != null && message.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject jsonObject, boolean confusion) {
		if (jsonObject == null) {
			return false;
		}
		// merge is a shallow overwrite: each key of the input replaces the same key in rawJson,
		// and keys absent from the input are kept. For example, rawJson {skuId:"A",content:"x"}
		// merged with {skuId:"B"} becomes {skuId:"B",content:"x"}. The whole cache is cleared
		// because any field may change.
		changed = true;
		try {
			clearCache();
			if (confusion) {
				// Input in confused form is renamed to raw keys first, so the copied keys match
				// what the getters read.
				jsonObject = confusionToRawObject(jsonObject, false);
			}
			ensureRawJson();
			Iterator<String> mergeKeyIterator = jsonObject.keySet().iterator();
			while (mergeKeyIterator.hasNext()) {
				String iterKey = mergeKeyIterator.next();
				rawJson.put(iterKey, jsonObject.get(iterKey));
			}
			if (observer != null) {
				// A null field name tells the observer that several fields may have changed at
				// once.
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		// Reads the other message in raw form with clone false, so no renaming is applied and its
		// live values are copied key by key.
		return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
	}

	public void setContent(String strOfSet) {
		changed = true;
		ensureRawJson();
		// The cache is written before the JSON, so getContent returns strOfSet right away without
		// re-reading; a null strOfSet removes the key from rawJson.
		putCachedValue(FIELD_CONTENT, strOfSet);
		setContent(strOfSet, rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_CONTENT);
		}
	}

    public void setProductName(String strOfSet) {
        changed = true;
        ensureRawJson();
        // Same order as setContent: cache first, then the JSON key, then the observer with this
        // field's name.
        putCachedValue(FIELD_PRODUCTNAME, strOfSet);
        setProductName(strOfSet, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_PRODUCTNAME);
        }
    }

    public void setSkuId(String strOfSet) {
        changed = true;
        ensureRawJson();
        // Same order as setContent: cache first, then the JSON key, then the observer with this
        // field's name.
        putCachedValue(FIELD_SKUID, strOfSet);
        setSkuId(strOfSet, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_SKUID);
        }
    }

    @Override
    public JSONObject toConfusionObject(JSONObject rawObject, boolean clone) {
		// Null passes through unchanged; otherwise the superclass renames raw keys to confused
		// ones.
		return rawObject == null ? rawObject : super.toConfusionObject(rawObject, clone);
    }

    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        if (rawJson == null) {
            // A message whose JSON was set to null prints as an empty object, without the msgType
            // and flag defaults.
            return "{}";
        } else {
            // DisableCircularReferenceDetect makes fastjson write a repeated object in full each
            // time instead of as a $ref reference.
            return JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
        }
    }
}
