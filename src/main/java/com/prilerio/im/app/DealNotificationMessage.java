/*
 * Wraps one JSON object as a typed notification message with type code 107, exposing content,
 * dealId, dealStatus, hidden and shopId through getters and setters that read and write that JSON
 * directly. A message starts from a JSON seeded with msgType and flag, or takes over one supplied
 * as a JSONObject, a JSON string or another ConvertibleMessage through convertFrom, which the
 * constructors and createFrom factories route through. Instance setters write the inherited
 * per-field cache and the JSON, mark the message changed and notify any registered observer;
 * instance getters consult the cache before parsing the JSON. Static helpers do the same reads and
 * writes on any JSONObject or RpcJsonSource without building a message, and lazily built static
 * maps supply field types and names.
 */
package com.prilerio.im.app;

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

/**
 * Its own state is rawJson plus the inherited changed flag, observer and value cache; every
 * accessor goes through rawJson, so replacing it through convertFrom or _setJSONObject swaps the
 * whole message content.
 */
@SuppressWarnings("unchecked")
public class DealNotificationMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable,  Cloneable  {
    /**
     * 通知内容
     */
	final static public String FIELD_CONTENT = "content";  

    /**
     * 通知内容
     */
	final static public String FIELD_CONTENT_CONFUSION = "content";  

    /**
     * 订单id
     */
	final static public String FIELD_DEALID = "dealId";  

    /**
     * 订单id
     */
	final static public String FIELD_DEALID_CONFUSION = "dealId";  

    /**
     * 订单状态
     */
	final static public String FIELD_DEALSTATUS = "dealStatus";  

    /**
     * 订单状态
     */
	final static public String FIELD_DEALSTATUS_CONFUSION = "dealStatus";  

    /**
     * 该消息是否隐藏
     */
	final static public String FIELD_HIDDEN = "hidden";  

    /**
     * 该消息是否隐藏
     */
	final static public String FIELD_HIDDEN_CONFUSION = "hidden";  

    /**
     * shopId
     */
	final static public String FIELD_SHOPID = "shopId";  

    /**
     * shopId
     */
	final static public String FIELD_SHOPID_CONFUSION = "shopId";  

    /**
     * Message type code: written under msgType by ensureRawJson, returned by getMsgType and
     * matched by both isThisKind methods.
     */
    final static public int TYPE = 107;

	/**
	 * Stays empty after initFieldMaps, so generic type lookups for every field fall through to the
	 * base class.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;

	/**
	 * Also serves as the built-once marker: initFieldMaps fills all four maps only while this is
	 * null.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Both name maps pair each of the five field names with itself, so for these fields the
	 * confused and raw names are the same.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
	public DealNotificationMessage() {
		// Seeds msgType and flag, so even an empty message serializes with its type.
		ensureRawJson();
	}

	public DealNotificationMessage(ConvertibleMessage clone) {
		this(clone, false, false);
	}

	public DealNotificationMessage(ConvertibleMessage clone, boolean confusion) {
		this(clone, confusion, false);
	}

	public DealNotificationMessage(ConvertibleMessage clone, boolean confusion,
			boolean copy) {
		// The no-arg constructor runs first; if convertFrom rejects the input, the seeded default
		// JSON is kept instead of rawJson being left null.
		this();
		this.convertFrom(clone, confusion, copy);
	}

	public DealNotificationMessage(JSONObject clone, boolean confusion) {
		this(clone, confusion, false);
	}
	
	public DealNotificationMessage(JSONObject clone, boolean confusion, boolean copy) {
		this();
		this.convertFrom(clone, confusion, copy);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(final String field) {
		// A null field name returns null before the maps are built.
		if (field == null) {
			return null;
		}
		Class<?>[] type = null;
		initFieldMaps();
		// genericTypes is never filled, so this lookup returns null and the base class answers.
		type = genericTypes.get(field);
		if (type != null) {
			return type;
		}
		return RpcMessageBase._getGenricFieldTypeStatic(field);

	}
	private static void initFieldMaps() {
		// Locking on the class makes the null check and the fill one step, so only the first
		// caller builds the maps.
		synchronized (DealNotificationMessage.class) {
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put("content","content");
				confusionNames.put("dealId","dealId");
				confusionNames.put("dealStatus","dealStatus");
				confusionNames.put("hidden","hidden");
				confusionNames.put("shopId","shopId");
				rawNames.put("content","content");
				rawNames.put("dealId","dealId");
				rawNames.put("dealStatus","dealStatus");
				rawNames.put("hidden","hidden");
				rawNames.put("shopId","shopId");
				fieldTypes.put("content",String.class);
				fieldTypes.put("dealId",long.class);
				fieldTypes.put("dealStatus",int.class);
				fieldTypes.put("hidden",boolean.class);
				fieldTypes.put("shopId",String.class);
			}
		}
	}

	/**
	 * 通知内容
	 */
	static public String contentFrom(final RpcJsonSource source) {
		String ret = null;
		if (source == null) {
			ret = null;
		} else {
			// Reads from the source's RPC JSON; a null source and a missing key both give null.
			ret = getContentObj(source._getRpcJSONObject());
		}
		return ret == null ? null : ret;
	}

	static public DealNotificationMessage createFrom(final ConvertibleMessage cm) {
		return createFrom(cm, false, false);
	}

	static public DealNotificationMessage createFrom(final ConvertibleMessage cm, boolean confusion) {
		return createFrom(cm, confusion, false);
	}

	static public DealNotificationMessage createFrom(final ConvertibleMessage cm, boolean confusion, boolean copy) {
		return createFrom((Object)cm, confusion, copy);
	}

	static public DealNotificationMessage createFrom(JSONObject clone, boolean confusion) {
		return createFrom(clone, confusion, false);
	}

	static public DealNotificationMessage createFrom(JSONObject clone, boolean confusion, boolean copy) {
		return createFrom((Object)clone, confusion, copy);
	}

	static public DealNotificationMessage createFrom(String obj) {
		return createFrom(obj,false, false);
	}
	static public DealNotificationMessage createFrom(final String obj, boolean confusion) {
		return createFrom(obj, confusion, false);
	}

	static public DealNotificationMessage createFrom(final String obj, boolean confusion, boolean copy) {
		return createFrom((Object)obj, confusion, copy);
	}

	static public DealNotificationMessage createFrom(final Object obj, boolean confusion, boolean copy) {
		// A failed conversion yields null instead of a message holding only the default JSON; for
		// example the string "[1]" does not start with '{', so createFrom returns null.
		DealNotificationMessage ret = new DealNotificationMessage();
		if (!ret.convertFrom(obj, confusion, copy)) {
			ret = null;
		}

		return ret;

	}

	/**
	 * 订单id
	 */
	static public long dealIdFrom(final RpcJsonSource source) {
		Long ret = null;
		if (source == null) {
			ret = null;
		} else {
			ret = getDealIdObj(source._getRpcJSONObject());
		}
		// A null source, a missing key and a failed conversion all read as 0, so 0 cannot be told
		// apart from absent here; getDealIdObj keeps that difference.
		return ret == null ? 0l : ret;
	}

	/**
	 * 订单状态
	 */
	static public int dealStatusFrom(final RpcJsonSource source) {
		Integer ret = null;
		if (source == null) {
			ret = null;
		} else {
			ret = getDealStatusObj(source._getRpcJSONObject());
		}
		// dealStatus likewise reads as 0 when absent or unconvertible.
		return ret == null ? 0 : ret;
	}

	/**
	 * 通知内容
	 */
	static public String getContent(final JSONObject json) {
		String tmp = getContentObj(json);
		return tmp == null ? null : tmp;
	}

	/**
	 * 通知内容
	 */
	static public String getContentObj(final JSONObject json) {
	    try{
	        // JsonConverter turns the stored value into a String; any exception is printed and
	        // reported as null, the same result as a missing key or a null json.
	        String ret =  (String)JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_CONTENT)), String.class, null, 0, false);
	        return ret;
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	        return null;
	    }

	}

	/**
	 * 订单id
	 */
	static public long getDealId(final JSONObject json) {
		Long tmp = getDealIdObj(json);
		return tmp == null ? 0l : tmp;
	}

	/**
	 * 订单id
	 */
	static public Long getDealIdObj(final JSONObject json) {
	    try{
	        // A conversion failure is printed and returned as null, so callers see it as an absent
	        // dealId.
	        Long ret =  (Long)JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_DEALID)), Long.class, null, 0, false);
	        return ret;
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	        return null;
	    }

	}

	/**
	 * 订单状态
	 */
	static public int getDealStatus(final JSONObject json) {
		Integer tmp = getDealStatusObj(json);
		return tmp == null ? 0 : tmp;
	}

	/**
	 * 订单状态
	 */
	static public Integer getDealStatusObj(final JSONObject json) {
	    try{
	        Integer ret =  (Integer)JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_DEALSTATUS)), Integer.class, null, 0, false);
	        return ret;
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	        return null;
	    }

	}

	/**
	 * 该消息是否隐藏
	 */
	static public boolean getHidden(final JSONObject json) {
		Boolean tmp = getHiddenObj(json);
		// An absent or unconvertible hidden reads as false.
		return tmp == null ? false : tmp;
	}

	/**
	 * 该消息是否隐藏
	 */
	static public Boolean getHiddenObj(final JSONObject json) {
	    try{
	        Boolean ret =  (Boolean)JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_HIDDEN)), Boolean.class, null, 0, false);
	        return ret;
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	        return null;
	    }

	}

	/**
	 * shopId
	 */
	static public String getShopId(final JSONObject json) {
		String tmp = getShopIdObj(json);
		return tmp == null ? null : tmp;
	}

	/**
	 * shopId
	 */
	static public String getShopIdObj(final JSONObject json) {
	    try{
	        String ret =  (String)JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_SHOPID)), String.class, null, 0, false);
	        return ret;
	    }
	    catch(Exception e) {
	        e.printStackTrace();
	        return null;
	    }

	}

	/**
	 * 该消息是否隐藏
	 */
	static public boolean hiddenFrom(final RpcJsonSource source) {
		Boolean ret = null;
		if (source == null) {
			ret = null;
		} else {
			ret = getHiddenObj(source._getRpcJSONObject());
		}
		// A null source reads as false, the same as a stored false.
		return ret == null ? false : ret;
	}

	/**
	 * 通知内容
	 */
	static public void setContent(final String src, JSONObject dst) {
		try{
			if(dst != null){
				// A null string removes the key instead of storing a JSON null, so a later read
				// sees it as absent.
				if(src == null){
					dst.remove(FIELD_CONTENT);
				}
				else{
					dst.put(FIELD_CONTENT, (src));
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 订单id
	 */
	static public void setDealId(final long src, JSONObject dst) {
		try{
			if(dst != null){
				// Primitive values are always written; this setter has no way to remove dealId.
				dst.put(FIELD_DEALID, (src));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 订单状态
	 */
	static public void setDealStatus(final int src, JSONObject dst) {
		try{
			if(dst != null){
				dst.put(FIELD_DEALSTATUS, (src));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 该消息是否隐藏
	 */
	static public void setHidden(final boolean src, JSONObject dst) {
		try{
			if(dst != null){
				dst.put(FIELD_HIDDEN, (src));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * shopId
	 */
	static public void setShopId(final String src, JSONObject dst) {
		try{
			if(dst != null){
				if(src == null){
					dst.remove(FIELD_SHOPID);
				}
				else{
					dst.put(FIELD_SHOPID, (src));
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * shopId
	 */
	static public String shopIdFrom(final RpcJsonSource source) {
		String ret = null;
		if (source == null) {
			ret = null;
		} else {
			ret = getShopIdObj(source._getRpcJSONObject());
		}
		return ret == null ? null : ret;
	}

	@Override
	public Set<String> _getAllFields() {
		// Builds a new set on each call from these five names and whatever the base class reports;
		// duplicates collapse.
		initFieldMaps();
		Set<String> ret = new HashSet<String>();
		ret.addAll(confusionNames.keySet());
		ret.addAll(super._getAllFields());
		return ret;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean copy) {
		// Always asks for the raw, non-confusion form; copy decides whether the caller gets
		// rawJson itself or a clone.
		return (JSONObject) this._getAsObject(false, copy);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString both return
		// null here.
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Object _getAsObject() {
		return this._getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return this._getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		// With no JSON yet, a seeded one is made and returned without the confusion step; at that
		// point it holds only msgType and flag.
		if (rawJson == null) {
			ensureRawJson();
			return copy ? rawJson.clone() : rawJson;
		}
		// Without copy the returned object is rawJson itself, so edits by the caller change this
		// message without touching changed or the cache.
		if (!confusion) {
			return copy ? rawJson.clone() : rawJson;
		}
		return this.toConfusionObject(rawJson, copy);
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String _getConfusionName(String field) {
		initFieldMaps();
		String ret = confusionNames.get(field);
		return ret == null ? super._getConfusionName(field) : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Reads straight from the JSON, bypassing the value cache.
		return rawJson == null ? null : rawJson.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		}
		initFieldMaps();
		// Only the five fields are typed here: dealId long, dealStatus int, hidden boolean,
		// content and shopId String; any other name goes to the base class.
		Class<?> type = fieldTypes.get(field);
		if (type != null) {
			return type;
		}
		return super._getFieldType(field);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		return rawJson;
	}

	@Override
	public String _getRawName(String field) {
		initFieldMaps();
		// Any name not in the map is resolved by the base class.
		String ret = rawNames.get(field);
		return ret == null ? super._getRawName(field) : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	/**
	 * A null value is stored as null. The cached entry is cleared first so the next getter reads
	 * the new JSON value rather than a stale one.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		// changed is set before the write, so it stays true even when conversion fails and false
		// is returned.
		this.changed = true;
		ensureRawJson();
		// Clearing this field's cached entry makes the typed getters parse the new JSON value
		// instead of returning the old one.
		this.putCachedValue(field, null);
		try {
			// Conversion uses the value's runtime class; a JSONException returns before the
			// observer is told.
			rawJson.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(field);
		}
		return true;
	}

	/**
	 * Swaps in json as given. Cached field values are cleared, and the changed flag is left as it is.
	 */
	@Override
	public DealNotificationMessage _setJSONObject(JSONObject json) {
		clearCache();
		// The given object is kept without copying; passing null makes getters return their
		// defaults and the next setter seed a fresh JSON.
		this.rawJson = json;
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

    @Override
    protected void ensureRawJson() {
        // Only fills a missing object; an existing rawJson, even one without msgType or flag, is
        // left untouched.
        if (rawJson == null) {
            rawJson = new JSONObject();
            try {
            	rawJson.put("msgType", TYPE);
            	rawJson.put("flag", 0x04);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object clone() {
        // Goes through the JSON constructor with copy true, so the clone gets its own JSONObject;
        // if rawJson is null, convertFrom rejects it and the clone keeps its seeded default JSON.
        return new DealNotificationMessage(this.rawJson, false, true);
    }

    @Override
    public DealNotificationMessage cloneThis() {
        return (DealNotificationMessage) this.clone();
    }

	@Override
	public boolean convertFrom(Object clone) {
		return this.convertFrom(clone, false, false);
	}
	@Override
	public boolean convertFrom(Object clone, boolean confusion) {
		return this.convertFrom(clone, confusion, false);
	}
	@Override
	public boolean convertFrom(Object clone, boolean confusion, boolean copy) {
		boolean ret = false;
		if (clone == null) {
			ret = false;
		} else {
			// changed is reset for any non-null input, even a type that is then rejected and
			// leaves rawJson as it was.
			changed = false;
			if (clone instanceof JSONObject) {
				clearCache();
				final JSONObject jo = (JSONObject) clone;
				if(confusion){
					rawJson = this.confusionToRawObject(jo, copy);
				} else {
					// Without copy the caller's JSONObject becomes rawJson itself, so later
					// setters write into the caller's object.
					rawJson = copy ? (JSONObject) jo.clone() : jo;
				}
				ret = true;
			}
			else if (clone instanceof ConvertibleMessage) {
				clearCache();
				// The confusion flag is ignored here: the source's raw form is taken, copied only
				// when copy is true.
				rawJson = (JSONObject)(JSONObject) ((ConvertibleMessage) clone)._getAsObject(false, copy);
				ret = true;
			} 
			else if(clone instanceof String && ((String)clone).startsWith("{")) {
				clearCache();
				JSONObject jo = JSONObject.parseObject((String) clone);
				if(confusion){
					rawJson = this.confusionToRawObject(jo, copy);
				} else {
					rawJson = copy ? (JSONObject) jo.clone() : jo;
				}
				ret = true;
			}
		}
		return ret;
	}
	@Override
	public boolean convertFromSuper(final ConvertibleMessage clone) {
		// A null argument makes the message reload itself from its own confusion form, converted
		// back with confusion true.
		return this.convertFrom((clone == null ? this : clone)._getAsObject(true),true);
	}
	@Override
	public boolean convertTo(final ConvertibleMessage cm) {
		return this.convertTo(cm, false);
	}
	@Override
	public boolean convertTo(final ConvertibleMessage cm, boolean copy) {
		// Hands this message's raw JSON to cm; with copy false both messages then share one
		// JSONObject.
		return cm != null ? cm.convertFrom(this.rawJson,false, copy) : false;
	}

	@Override
	public JSONObject confusionToRawObject(final JSONObject src, boolean copy) {
		// A null source is returned as null without calling the base class.
		return src != null ? super.confusionToRawObject(src, copy) : src;
	}

	/**
	 * 通知内容
	 */
	public String getContent() {
		String ret = null;

		if (rawJson == null ) {
			ret = null;
		} else {
		    // The cache is read first; a null cache entry counts as none, so a missing content is
		    // parsed again on each call.
		    ret = (String)getCachedValue(FIELD_CONTENT);
		    if (ret == null) {
		        ret = getContentObj(rawJson);
		        putCachedValue(FIELD_CONTENT,ret);

		        if (ret == null) {
		            ret = null;
                }
			}
		}
		return (ret != null ? ret : null);

	}

	/**
	 * 订单id
	 */
	public long getDealId() {
		Long ret = null;

		if (rawJson == null ) {
			ret = 0l;
		} else {
		    // A cached Long returns at once; otherwise the JSON is parsed and the result, possibly
		    // null, is cached before defaulting to 0.
		    ret = (Long)getCachedValue(FIELD_DEALID);
			if (ret != null) {
				return ret;
			}
			ret = getDealIdObj(rawJson);
			putCachedValue(FIELD_DEALID, ret);

			if (ret == null) {
				ret = 0l;

			}
		}
		return (ret != null ? ret : 0l);

	}

	/**
	 * 订单状态
	 */
	public int getDealStatus() {
		Integer ret = null;

		if (rawJson == null ) {
			ret = 0;
		} else {
		    ret = (Integer)getCachedValue(FIELD_DEALSTATUS);
			if (ret != null) {
				return ret;
			}
			ret = getDealStatusObj(rawJson);
			putCachedValue(FIELD_DEALSTATUS, ret);

			if (ret == null) {
				ret = 0;

			}
		}
		return (ret != null ? ret : 0);

	}
	
	/** 
	 * flag用来标示消息的属性，默认为 0x04
	 */
	@Override
	public int getFlag() {
		Integer ret = null;

		if (rawJson == null ) {
			ret = 0x04;

		} else {
		    // flag follows the same cache-then-parse path as the field getters, with 0x04 as the
		    // default, the value ensureRawJson seeds.
		    ret = (Integer)getCachedValue("flag");
			if (ret != null) {
				return ret;
			}
			ret = getFlagObj(rawJson);
			putCachedValue("flag", ret);

			if (ret == null) {
				ret = 0x04;

			}
		}
		return (ret != null ? ret : 0x04);

	}
	/**
	 * 该消息是否隐藏
	 */
	public boolean getHidden() {
		Boolean ret = null;

		if (rawJson == null ) {
			ret = false;
		} else {
		    ret = (Boolean)getCachedValue(FIELD_HIDDEN);
			if (ret != null) {
				return ret;
			}
			ret = getHiddenObj(rawJson);
			putCachedValue(FIELD_HIDDEN, ret);

			if (ret == null) {
				ret = false;

			}
		}
		return (ret != null ? ret : false);

	}
	@Override
	public int getMsgType() {
		// Returns the constant, not the msgType stored in rawJson, so a JSON carrying another type
		// still reports 107.
		return TYPE;

	}
	/**
	 * shopId
	 */
	public String getShopId() {
		String ret = null;

		if (rawJson == null ) {
			ret = null;
		} else {
		    ret = (String)getCachedValue(FIELD_SHOPID);
		    if (ret == null) {
		        ret = getShopIdObj(rawJson);
		        putCachedValue(FIELD_SHOPID,ret);

		        if (ret == null) {
		            ret = null;
                }
			}
		}
		return (ret != null ? ret : null);

	}

	@Override
	public boolean hasChanged() {
		return this.changed ;

	}

	public boolean isThisKind(int type) {
		return type == TYPE;

	}

	public boolean isThisKind(RpcMessageBase m) {
		// Compares the other message's reported type code; a null message is never this kind.
		return m == null ? false : m.getMsgType() == TYPE;

	}

	@Override
	public boolean merge(JSONObject clone, boolean confusion) {
		boolean ret = false;
		if (clone == null) {
			ret = false;
		} else {
			// changed is set before any work, so it remains true even if the merge then fails.
			changed = true;

			try {
				clearCache();
				// With confusion the incoming names are mapped to raw ones first; with it off the
				// source object is read as given.
				JSONObject jo = confusion ? this.confusionToRawObject(clone,false) : clone;
				ensureRawJson();
				// Keys are copied one level deep: incoming keys overwrite, keys only in rawJson
				// stay. Merging {"hidden":true} into a message holding dealId 5 keeps dealId 5 and
				// adds hidden true.
				for (String key : jo.keySet()) {
					rawJson.put(key, jo.get(key));

				}
                if (observer != null) {
                    // The observer gets null instead of a field name, since any number of fields
                    // may have changed.
                    observer.onChanged(null);
                }
				ret = true;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;

	}

	@Override
	public boolean merge(ConvertibleMessage clone) {
		// Merges the other message's raw form with confusion false.
		return clone == null ? false : this.merge((JSONObject)clone._getAsObject(false), false);

	}


	/**
	 * 通知内容
	 */
	public void setContent(final String src) {
	    this.changed = true;
	    // ensureRawJson runs before the write so a fresh message gets msgType and flag; caching
	    // src directly lets getContent return it without parsing.
	    ensureRawJson();
	    this.putCachedValue(FIELD_CONTENT, src);
		setContent(src, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_CONTENT);
        }

	}

	/**
	 * 订单id
	 */
	public void setDealId(final long src) {
	    this.changed = true;
	    ensureRawJson();
	    // The long is cached boxed, matching the Long cast in getDealId.
	    this.putCachedValue(FIELD_DEALID, src);
		setDealId(src, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_DEALID);
        }

	}

	/**
	 * 订单状态
	 */
	public void setDealStatus(final int src) {
	    this.changed = true;
	    ensureRawJson();
	    this.putCachedValue(FIELD_DEALSTATUS, src);
		setDealStatus(src, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_DEALSTATUS);
        }

	}

	/**
	 * 该消息是否隐藏
	 */
	public void setHidden(final boolean src) {
	    this.changed = true;
	    ensureRawJson();
	    this.putCachedValue(FIELD_HIDDEN, src);
		setHidden(src, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_HIDDEN);
        }

	}

	/**
	 * shopId
	 */
	public void setShopId(final String src) {
	    this.changed = true;
	    ensureRawJson();
	    // A null shopId is cached as null and removed from the JSON, so getShopId parses again and
	    // returns null.
	    this.putCachedValue(FIELD_SHOPID, src);
		setShopId(src, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_SHOPID);
        }

	}

	@Override
	public JSONObject toConfusionObject(final JSONObject src, boolean copy) {
		return src != null ? super.toConfusionObject(src, copy) : src;
	}
	
	@Override
	public String toJSONString() {
		// Gives the same text as toString.
		return this.toString();
	}

    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
        // as $ref references; a message with no JSON prints as {}.
        return rawJson == null? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
    }

}
