/*
 * Wraps one JSONObject (rawJson) as a message with a shop name string and a task count int, seeded
 * with msgType 103 and flag 4. Every static createFrom overload and every converting constructor
 * ends in convertFrom, which takes a JSONObject, another ConvertibleMessage or a JSON string.
 * Instance getters read a per-field cache first and fall back to the static JSON accessors;
 * instance setters write both cache and rawJson, set changed and notify the optional observer.
 * Static name and type maps are filled lazily under a class lock and are consulted before
 * RpcMessageBase's own maps.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ShopperNewTaskMessage extends RpcMessageBase
		implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/** 消息类型 */
	public static final int TYPE = 103;

	/**
	 * 保存了消息属性名转换前的真实名字(不混淆的名字)与转换后的名字(混淆后的名字)。
	 */
	private static HashMap<String, String> confusionNames = null;

	/** 存放各字段的类型 */
	private static HashMap<String, Class<?>> fieldTypes = null;

	/**
	 * Created empty in initFieldMaps, so generic-type lookups for this class's fields fall through
	 * to RpcMessageBase.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;

	/**
	 * 保存了消息属性名转换后的名字(混淆后的名字)与转换前的真实名字(不混淆的名字)。
	 */
	private static HashMap<String, String> rawNames = null;

	/** 店铺名称 */
	public static final String FIELD_SHOPNAME = "shopName";

	/**
	 * Equal to the raw name, so raw and confusion forms of this field use the same JSON key and
	 * renaming leaves it unchanged.
	 */
	public static final String FIELD_SHOPNAME_CONFUSION = "shopName";

	/** 任务数 */
	public static final String FIELD_TASKNUM = "taskNum";

	/**
	 * Equal to the raw name as well, so this field keeps its key in both raw and post forms.
	 */
	public static final String FIELD_TASKNUM_CONFUSION = "taskNum";

	/**
	 * Returns null for a null name; any other name misses the empty local map and is answered by
	 * RpcMessageBase.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) {
			return null;
		}

		initFieldMaps();
		Class<?>[] c = genericFieldTypes.get(fieldName);
		if (c == null) {
			c = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
		}
		return c;
	}

	/**
	 * The null check on fieldTypes guards all four maps, and every reader calls this first, so the
	 * maps are complete before their first read and are not written again.
	 */
	private static void initFieldMaps() {
		synchronized (ShopperNewTaskMessage.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();

				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME_CONFUSION);
				confusionNames.put(FIELD_TASKNUM, FIELD_TASKNUM_CONFUSION);

				// Same pairs as confusionNames; because each raw name equals its confusion name, a
				// lookup in either direction returns the same string.
				rawNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME_CONFUSION);
				rawNames.put(FIELD_TASKNUM, FIELD_TASKNUM_CONFUSION);

				fieldTypes.put(FIELD_SHOPNAME, String.class);
				fieldTypes.put(FIELD_TASKNUM, int.class);
			}
		}
	}

	/**
	 * 由存放所有属性的JSONObject对象创建消息对象
	 * 
	 * @param json
	 *            存放所有属性的JSONObject对象
	 * @param useConfusion
	 *            为true时，使用混淆后的名字，false时使用原始的（不混淆的）名字
	 * @return
	 */
	public static ShopperNewTaskMessage createFrom(JSONObject json, boolean useConfusion) {
		return createFrom(json, useConfusion, false);
	}

	/**
	 * 由存放所有属性的JSONObject对象创建消息对象
	 * 
	 * @param json
	 *            存放所有属性的JSONObject对象
	 * @param useConfusion
	 *            当前这个json对象是否使用了混淆后的名字
	 * @return
	 */
	public static ShopperNewTaskMessage createFrom(JSONObject json, boolean useConfusion, boolean clone) {
		return createFrom((Object) json, useConfusion, clone);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 */
	public static ShopperNewTaskMessage createFrom(ConvertibleMessage src) {
		// With clone false, the new message may share the JSON object that src hands back.
		return (ShopperNewTaskMessage) createFrom(src, false, false);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 * @param useConfusion
	 *            src是否使用了混淆后的名字
	 */
	public static ShopperNewTaskMessage createFrom(ConvertibleMessage src, boolean useConfusion) {

		return (ShopperNewTaskMessage) createFrom(src, useConfusion, false);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 * @param useConfusion
	 *            src是否使用了混淆后的名字
	 * @param clone
	 *            复制内容 , 切断内部引用(如果可能)
	 */
	public static ShopperNewTaskMessage createFrom(ConvertibleMessage src, boolean useConfusion, boolean clone) {
		return createFrom((Object) src, useConfusion, clone);
	}

	/**
	 * 由存放所有属性的JSONObject对象或ConvertibleMessage创建消息对象
	 *
	 * @param src
	 *            存放所有属性的JSONObject对象或ConvertibleMessage
	 * @param useConfusion
	 *            src如果是 ConvertibleMessage时,为true时，使用混淆后的名字，false时使用原始的（不混淆的）名字;
	 *            如果src是JSONObject,则表示当前这个json对象是否使用了混淆后的名字
	 * @return 转换失败时返回null
	 */
	public static ShopperNewTaskMessage createFrom(Object src, boolean useConfusion, boolean clone) {

		// The new instance already holds msgType and flag; convertFrom replaces that JSON, or
		// fails for a null src, an unsupported type or an unparsable string, which gives null
		// here.
		ShopperNewTaskMessage retM = new ShopperNewTaskMessage();
		if (retM.convertFrom(src, useConfusion, clone) == false) {
			return null;
		}
		return retM;
	}

	/**
	 * 由存放所有属性的JSONObject字符串创建消息对象
	 * 
	 * @param jsonString
	 *            存放所有属性的JSONObject对象字符串
	 * @return
	 */
	public static ShopperNewTaskMessage createFrom(String jsonString) {
		// The string must begin with '{' to be parsed, and its names are taken as raw names.
		return createFrom(jsonString, false);
	}

	/**
	 * 由存放所有属性的JSONObject字符串创建消息对象
	 * 
	 * @param jsonString
	 *            存放所有属性的JSONObject对象字符串
	 * @param useConfusion
	 *            为true时，使用混淆后的名字，false时使用原始的（不混淆的）名字
	 * @return
	 */
	public static ShopperNewTaskMessage createFrom(String jsonString, boolean useConfusion) {
		return createFrom(jsonString, useConfusion, false);
	}

	/**
	 * 由存放所有属性的JSONObject对象字符串创建消息对象
	 * 
	 * @param jsonString
	 *            存放所有属性的JSONObject对象字符串
	 * @param useConfusion
	 *            jsonString表示这个JSONObject对象是否使用了混淆后的名字，如果是混淆后的名字则使用true
	 * @return
	 */
	public static ShopperNewTaskMessage createFrom(String jsonString, boolean useConfusion, boolean clone) {
		return createFrom((Object) jsonString, useConfusion, clone);
	}

	public static String getShopName(JSONObject json) {
		String ret = getShopNameObj(json);
		return ret == null ? null : ret;
	}

	/**
	 * A null json, a missing key or a conversion exception all yield null; the exception is only
	 * printed.
	 */
	public static String getShopNameObj(JSONObject json) {
		String retV = null;
		try {
			retV = (String) JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_SHOPNAME)),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			retV = null;
		}

		if (retV == null) {
			return null;
		} else {
			return (String) retV;
		}
	}

	/**
	 * Missing and unconvertible values both come back as 0, so use getTaskNumObj when absence must
	 * be told apart from a real zero.
	 */
	public static int getTaskNum(JSONObject json) {
		Integer ret = getTaskNumObj(json);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getTaskNumObj(JSONObject json) {
		Integer retV = null;
		try {
			retV = (Integer) JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_TASKNUM)),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			retV = null;
		}

		if (retV == null) {
			return null;
		} else {
			return (Integer) retV;
		}
	}

	/**
	 * 设置属性“店铺名称”的值。
	 * 
	 * @param json
	 *            要写入的json文档，为空时不做任何操作
	 * @param retV
	 *            如果值为空，表示删除相关字段数据
	 */
	public static void setShopName(String retV, JSONObject json) {
		// A null value removes the key instead of storing a JSON null, so later reads see it as
		// missing.
		if (json == null) {
			return;
		}
		try {
			if (retV == null) {
				json.remove(FIELD_SHOPNAME);
			} else {
				json.put(FIELD_SHOPNAME, retV);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置属性“任务数”的值。
	 * 
	 * @param json
	 *            要写入的json文档，为空时不做任何操作
	 * @param retV
	 *            任务数
	 */
	public static void setTaskNum(int retV, JSONObject json) {
		// An int cannot be null, so this setter has no removal path and always stores the value.
		if (json == null) {
			return;
		}
		try {
			json.put(FIELD_TASKNUM, retV);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String shopNameFrom(RpcJsonSource src) {
		// Reads the source's RPC JSON; a null source gives null and a null task count gives 0 in
		// taskNumFrom.
		String ret = src == null ? null : getShopNameObj(src._getRpcJSONObject());
		return ret == null ? null : ret;
	}

	public static int taskNumFrom(RpcJsonSource src) {
		Integer ret = src == null ? null : getTaskNumObj(src._getRpcJSONObject());
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * 创建一个ShopperNewTaskMessage对象，只带有消息类型和标记
	 */
	public ShopperNewTaskMessage() {
		// Seeds rawJson so a bare message already carries msgType 103 and flag 4.
		ensureRawJson();
	}

	/**
	 * 由存放所有属性的JSONObject对象创建消息对象
	 * 
	 * @param json
	 *            存放所有属性的JSONObject对象
	 * @param useConfusion
	 *            为true时，使用混淆后的名字，false时使用原始的（不混淆的）名字
	 */
	public ShopperNewTaskMessage(JSONObject json, boolean useConfusion) {
		this(json, useConfusion, false);
	}

	/**
	 * 由存放所有属性的JSONObject对象创建消息对象
	 * 
	 * @param json
	 *            存放所有属性的JSONObject对象
	 * @param useConfusion
	 *            为true时，使用混淆后的名字，false时使用原始的（不混淆的）名字
	 */
	public ShopperNewTaskMessage(JSONObject json, boolean useConfusion, boolean clone) {
		this();
		// The boolean result is ignored: a null or unusable json leaves the seeded default JSON,
		// while a usable one replaces it, dropping the seeded msgType and flag unless json has
		// them.
		convertFrom(json, useConfusion, clone);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 */
	public ShopperNewTaskMessage(ConvertibleMessage src) {
		this(src, false, false);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 * @param useConfusion
	 *            src是否使用了混淆后的名字
	 */
	public ShopperNewTaskMessage(ConvertibleMessage src, boolean useConfusion) {

		this(src, useConfusion, false);
	}

	/**
	 * 由其它某个消息转换为ShopperNewTaskMessage。
	 * 
	 * @param src
	 *            源消息
	 * @param useConfusion
	 *            src是否使用了混淆后的名字
	 * @param clone
	 *            复制内容 , 切断内部引用(如果可能)
	 */
	public ShopperNewTaskMessage(ConvertibleMessage src, boolean useConfusion, boolean clone) {
		this();
		// As with the JSON constructor, a failed conversion leaves the default seeded message in
		// place.
		convertFrom(src, useConfusion, clone);
	}

	@Override
	public Set<String> _getAllFields() {
		// Builds a fresh set on each call joining this class's two raw names with the base class's
		// fields.
		initFieldMaps();
		Set<String> set = new HashSet<String>();
		set.addAll(confusionNames.keySet());
		set.addAll(super._getAllFields());
		return set;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean convertNameTo) {
		// The argument goes in as the clone flag with forPost false, so true returns a copy of
		// rawJson and no name conversion takes place.
		return (JSONObject) this._getAsObject(false, convertNameTo);
	}

	@Override
	public Number _getAsNumber() {
		Number ret = null;
		// _getDefalutField returns null in this class, so this method returns null unless that
		// method is overridden.
		String defField = this._getDefalutField();
		if (defField == null) {
			ret = null;
		} else {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(this._getField(defField), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	@Override
	public Object _getAsObject() {
		return this._getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean forPost) {
		return this._getAsObject(forPost, false);
	}

	@Override
	public Object _getAsObject(boolean forPost, boolean clone) {
		Object retObj = null;

		// A null rawJson is rebuilt as the default message and returned in raw form even when
		// forPost is true; otherwise forPost true renames fields via toConfusionObject.
		if (rawJson == null) {
			ensureRawJson();
			retObj = !clone ? rawJson : rawJson.clone();
		} else {
			if (forPost == false) {
				retObj = !clone ? rawJson : rawJson.clone();
			} else {
				retObj = this.toConfusionObject(rawJson, clone);
			}
		}

		return retObj;
	}

	@Override
	public String _getAsString() {
		String ret = null;
		String defField = this._getDefalutField();
		if (defField == null) {
			ret = null;
		} else {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(this._getField(defField), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}

		return ret;
	}

	@Override
	public String _getConfusionName(String fieldName) {

		initFieldMaps();
		// Local names are checked first and unknown names go to the base class.
		String ret = confusionNames.get(fieldName);
		if (ret == null) {
			ret = super._getConfusionName(fieldName);
		}
		return ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Reads rawJson directly, bypassing the value cache used by the typed getters.
		if (rawJson == null) {
			return null;
		}
		return rawJson.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) {
			return null;
		}

		initFieldMaps();
		// shopName maps to String and taskNum to the primitive int; other names are resolved by
		// the base class.
		Class<?> c = fieldTypes.get(fieldName);
		if (c == null) {
			c = super._getFieldType(fieldName);
		}
		return c;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		// Hands out the live object; edits made through it skip the cache, the changed flag and
		// the observer.
		return rawJson;
	}

	@Override
	public String _getRawName(String confusionName) {
		initFieldMaps();
		String ret = rawNames.get(confusionName);
		if (ret == null) {
			ret = super._getRawName(confusionName);
		}
		return ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	@Override
	public boolean _setField(String fieldName, Object value) {
		// changed is set and the cached value dropped before the write, so both stay in that state
		// even when the put fails and false is returned.
		changed = true;
		ensureRawJson();
		this.putCachedValue(fieldName, null);
		try {
			// Unlike setShopName, a null value is stored as an explicit JSON null rather than
			// removing the key.
			rawJson.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(fieldName);
		}

		return true;
	}

	@Override
	public ShopperNewTaskMessage _setJSONObject(JSONObject json) {
		// Clearing the cache first stops getters from returning values of the old JSON; changed is
		// not touched and the observer is not told.
		clearCache();
		this.rawJson = json;
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver l) {
		// Holds one observer; a new call replaces the previous one and null turns notification
		// off.
		this.observer = l;
	}

	@Override
	protected void ensureRawJson() {
		// Only acts when rawJson is null; an existing JSON without msgType or flag is left as it
		// is.
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 4);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// Builds a new message from a clone of rawJson; with a null rawJson the conversion fails
		// and the result is a default seeded message.
		return new ShopperNewTaskMessage(rawJson, false, true);
	}

	@Override
	public ShopperNewTaskMessage cloneThis() {
		return (ShopperNewTaskMessage) this.clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject jObj, boolean clone) {
		// A null input is returned as is instead of being passed to the base conversion.
		if (jObj == null) {
			return jObj;
		} else {
			return super.confusionToRawObject(jObj, clone);
		}
	}

	@Override
	public boolean convertFrom(Object src) {
		return this.convertFrom(src, false, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean useConfusion) {
		return this.convertFrom(src, useConfusion, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean useConfusion, boolean clone) {
		// A null source returns false before any state changes; past this point changed is reset
		// even if conversion later fails.
		if (src == null) {
			return false;
		}
		changed = false;
		// 如果是JSONObject对象, 直接赋值为rawJson
		if ((src instanceof JSONObject) == true) {
			clearCache();
			if (useConfusion == true) {
				rawJson = this.confusionToRawObject(((JSONObject) src), clone);
			} else {
				// Without clone the message shares the caller's JSONObject, so later edits on
				// either side are seen by both.
				rawJson = !clone ? (JSONObject) src : (JSONObject) ((JSONObject) src).clone();
			}
		} // 从其它消息中读取
		else if ((src instanceof ConvertibleMessage) == true) {
			clearCache();
			// Asks the source for its raw-named form, so useConfusion is ignored in this branch; a
			// null result leaves rawJson null.
			rawJson = (JSONObject) ((ConvertibleMessage) src)._getAsObject(false, clone);
		} else if ((src instanceof String) == true && ((String) src).startsWith("{")) {
			// 从JSON字符串中读取
			clearCache();
			// Only strings whose first character is '{' get here, so leading whitespace makes
			// conversion fail. A parse error from fastjson fails it too.
			JSONObject json;
			try {
				json = JSONObject.parseObject((String) src);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if (useConfusion == true) {
				rawJson = this.confusionToRawObject(json, clone);
			} else {
				rawJson = !clone ? json : (JSONObject) json.clone();
			}

		} else {
			// 其它转换暂不支持
			return false;
		}

		return true;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage src) {
		if (src == null) {
			// A null source means this message itself, so its own JSON is renamed to post form and
			// read back.
			src = this;
		}
		// Takes the source's post form with confusion names and converts it back to raw names as
		// the new rawJson.
		return convertFrom((Object) src._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dest) {
		return this.convertTo(dest, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dest, boolean clone) {
		// Passes the live rawJson in raw names; without clone dest may end up sharing this object.
		return dest == null ? false : dest.convertFrom(rawJson, false, clone);
	}

	@Override
	public int getFlag() {
		int ret = 0;
		Object obj = null;
		if (rawJson == null) {
			// A message without JSON reports the default flag 4.
			return 4;
		} else {
			obj = this.getCachedValue("flag");

			ret = obj == null ? 4 : ((Integer) obj).intValue();
			// A missing flag caches null, which looks the same as an empty cache, so it is read
			// from rawJson again on every call.
			if (obj == null) {
				obj = getFlagObj(rawJson);
				this.putCachedValue("flag", obj);
				ret = obj == null ? 4 : ((Integer) obj).intValue();
			}
		}
		return ret;
	}

	@Override
	public int getMsgType() {
		// Returns the constant regardless of any msgType stored in rawJson.
		return TYPE;
	}

	public String getShopName() {
		String ret = null;
		if (rawJson == null) {
			return null;
		} else {
			ret = (String) this.getCachedValue("shopName");
			// A null cache entry can mean either uncached or absent, so a missing shop name is
			// re-read from rawJson each call.
			if (ret == null) {
				ret = getShopNameObj(rawJson);
				this.putCachedValue("shopName", ret);

				ret = ret == null ? null : (String) ret;
				return ret;
			} else {
				return (String) ret;
			}
		}
	}

	public int getTaskNum() {
		int ret = 0;
		Object obj = null;
		Integer objInt = null;
		if (rawJson == null) {
			return 0;
		} else {
			obj = this.getCachedValue("taskNum");

			ret = obj == null ? 0 : ((Integer) obj).intValue();
			// Example: no taskNum key caches null, returns 0 and repeats the JSON lookup next
			// time.
			if (obj == null) {
				obj = getTaskNumObj(rawJson);
				this.putCachedValue("taskNum", obj);

				objInt = (Integer) obj;
				ret = objInt == null ? 0 : objInt.intValue();
			}
		}
		return ret;
	}

	@Override
	public boolean hasChanged() {
		return changed;
	}

	public boolean isThisKind(int type) {
		return type == TYPE;
	}

	/**
	 * Compares the other message's reported type with 103; a null message is never this kind.
	 */
	public boolean isThisKind(RpcMessageBase msg) {
		if (msg == null) {
			return false;
		}

		if (msg.getMsgType() == TYPE) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean merge(JSONObject json, boolean useConfusion) {
		if (json == null) {
			return false;
		}
		// changed is set before any work, so it stays true even if the merge fails.
		changed = true;
		try {
			this.clearCache();
			if (useConfusion) {
				// Renames to raw names without cloning before copying.
				json = this.confusionToRawObject(json, false);
			}
			this.ensureRawJson();
			// Shallow key-by-key copy: incoming keys overwrite existing ones, null values
			// included, and keys absent from json are kept.
			for (String name : json.keySet()) {
				rawJson.put(name, json.get(name));
			}

			if (observer != null) {
				// A null field name tells the observer that more than one field may have changed.
				observer.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage src) {
		// Merges the source's raw-named JSON as returned, without copying it.
		return src == null ? false : merge((JSONObject) src._getAsObject(false), false);
	}

	/**
	 * 设置属性“店铺名称”的值。
	 * 
	 * @param retV
	 *            如果值为空，表示删除相关字段数据
	 */
	public void setShopName(String retV) {
		changed = true;
		ensureRawJson();
		// The cache is updated before the JSON write; a null value caches null and removes the
		// key.
		this.putCachedValue("shopName", retV);
		setShopName(retV, rawJson);

		if (observer != null) {
			observer.onChanged("shopName");
		}

	}

	/**
	 * 设置属性“任务数”的值。
	 * 
	 * @param retV
	 *            任务数
	 */
	public void setTaskNum(int retV) {
		changed = true;
		ensureRawJson();
		// The int is boxed into the cache so getTaskNum can return it without a JSON lookup.
		this.putCachedValue("taskNum", retV);
		setTaskNum(retV, rawJson);

		if (observer != null) {
			observer.onChanged("taskNum");
		}

	}

	@Override
	public JSONObject toConfusionObject(JSONObject rawJson, boolean doClone) {

		// The parameter shadows the rawJson field; a null input is returned without calling the
		// base class.
		if (rawJson == null) {
			return rawJson;
		} else {
			return super.toConfusionObject(rawJson, doClone);
		}
	}

	@Override
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
		// as reference markers; a null rawJson prints as "{}".
		return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}

}
