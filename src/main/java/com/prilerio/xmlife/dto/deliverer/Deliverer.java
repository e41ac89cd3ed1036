/*
 * Holds one delivery worker's record in a fastjson JSONObject and exposes its twenty known fields
 * through typed accessors. The static getXxx and getXxxObj methods decode one field from any
 * JSONObject through JsonConverter. The static setXxx methods write one field back, and the
 * xxxFrom methods read the same fields from an RpcJsonSource's JSON. Instance getters decode from
 * the backing object and keep the result in a per-instance cache, while instance setters update
 * cache and JSON together, set the changed flag and notify the observer. Loading through
 * convertFrom, merge or _setJSONObject clears that cache, and lazily built static maps answer
 * field-type and name lookups, with every confusion name equal to its raw name.
 */
package com.prilerio.xmlife.dto.deliverer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配送员dto
 */
public class Deliverer implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Each field has a raw key and a _CONFUSION key, and every pair holds the same string, so
	 * converting between the two forms never renames a key. These strings are the exact keys read
	 * from and written to the backing JSONObject.
	 */
	public static final String FIELD_AREANAMES = "areaNames";
	public static final String FIELD_AREANAMES_CONFUSION = "areaNames";
	public static final String FIELD_AVATAR = "avatar";
	public static final String FIELD_AVATAR_CONFUSION = "avatar";
	public static final String FIELD_BADS = "bads";
	public static final String FIELD_BADS_CONFUSION = "bads";
	public static final String FIELD_CREATED = "created";
	public static final String FIELD_CREATED_CONFUSION = "created";
	public static final String FIELD_DEALS = "deals";
	public static final String FIELD_DEALS_CONFUSION = "deals";
	public static final String FIELD_GOODS = "goods";
	public static final String FIELD_GOODS_CONFUSION = "goods";
	public static final String FIELD_ID = "id";
	public static final String FIELD_IDCARD = "idcard";
	public static final String FIELD_IDCARD_CONFUSION = "idcard";
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_ISACTIVE = "isActive";
	public static final String FIELD_ISACTIVE_CONFUSION = "isActive";
	public static final String FIELD_MEDIUMS = "mediums";
	public static final String FIELD_MEDIUMS_CONFUSION = "mediums";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";
	public static final String FIELD_OFFLINETIME = "offlineTime";
	public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";
	public static final String FIELD_ONLINE = "online";
	public static final String FIELD_ONLINETIME = "onlineTime";
	public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";
	public static final String FIELD_ONLINE_CONFUSION = "online";
	public static final String FIELD_PHONE = "phone";
	public static final String FIELD_PHONE_CONFUSION = "phone";
	public static final String FIELD_RETURNDEALNUM = "returnDealNum";
	public static final String FIELD_RETURNDEALNUM_CONFUSION = "returnDealNum";
	public static final String FIELD_TITLE = "title";
	public static final String FIELD_TITLE_CONFUSION = "title";
	public static final String FIELD_TODAYRETURNDEALNUM = "todayReturnDealNum";
	public static final String FIELD_TODAYRETURNDEALNUM_CONFUSION = "todayReturnDealNum";
	public static final String FIELD_UID = "uid";
	public static final String FIELD_UID_CONFUSION = "uid";
	public static final String FIELD_ZONEID = "zoneId";
	public static final String FIELD_ZONEID_CONFUSION = "zoneId";
	/**
	 * Class-wide tables, all four created together by initMaps on first use and shared by every
	 * instance. genericTypes is created empty and nothing here adds to it.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store for every field value. It may stay null until a setter, _setField, merge or
	 * _getAsObject creates it. It is held by reference, so whoever passed it in or fetched it
	 * shares its contents with this instance.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set to true by every setter, _setField and merge, and reset to false only by convertFrom
	 * when it receives a non-null input; _setJSONObject leaves it untouched.
	 */
	protected boolean changed;
	/**
	 * Told the field name after each typed setter and each successful _setField, or null after a
	 * merge; loading calls never notify it.
	 */
	protected ChangeObserver observer;
	/**
	 * Cache of decoded field values keyed by field name, created only when the first non-null
	 * value is stored. Null is never stored, so an absent entry means the getter must decode
	 * again. Edits made straight to the JSONObject do not refresh it; only putExtra and
	 * clearExtras change it.
	 */
	private ConcurrentHashMap<String, Object> extraValues = null;

	/**
	 * 构造一个新对象
	 */
	public Deliverer() {
		// Leaves jsonObject, observer and the cache null and changed false, so every typed getter
		// returns its default until data arrives.
		super();
	}

	/**
	 * 构造一个对象，并且从指定json对象装载数据
	 * 
	 * @param json 包含数据的json对象
	 * @param fromConfusion json对象中的字段名称是否是混淆后的名称
	 */
	public Deliverer(JSONObject json, boolean fromConfusion) {
		// Loads without copying, so this instance and the caller share one JSONObject.
		this(json, fromConfusion, false);
	}

	/**
	 * 构造一个对象，并且从指定json对象装载数据
	 * 
	 * @param json 包含数据的json对象
	 * @param fromConfusion json对象中的字段名称是否是混淆后的名称
	 * @param copy 是否深度拷贝json对象
	 */
	public Deliverer(JSONObject json, boolean fromConfusion, boolean copy) {
		this();
		// The boolean result is dropped; a null json makes convertFrom return false and leaves an
		// empty instance with no backing object.
		convertFrom(json, fromConfusion, copy);
	}

	/**
	 * 构造一个对象，并且从指定dto装载数据
	 * 
	 * @param dto 包含数据的dto
	 */
	public Deliverer(ConvertibleMessage dto) {
		// Both flags false, so the new instance holds whatever the dto's _getAsObject(false,
		// false) returns, uncopied.
		this(dto, false, false);
	}

	/**
	 * 构造一个对象，并且从指定dto装载数据
	 * 
	 * @param dto 包含数据的dto
	 * @param objCopy 字段名称是否是混淆后的名称（对dto无效）
	 */
	public Deliverer(ConvertibleMessage dto, boolean objCopy) {
		// objCopy lands in convertFrom's fromConfusion slot, and jsonCopy stays false.
		this(dto, objCopy, false);
	}

	/**
	 * 构造一个对象，并且从指定dto装载数据
	 * 
	 * @param dto 包含数据的dto
	 * @param objCopy 字段名称是否是混淆后的名称（对dto无效）
	 * @param jsonCopy 是否深度拷贝dto中的json对象
	 */
	public Deliverer(ConvertibleMessage dto, boolean objCopy, boolean jsonCopy) {
		this();
		// jsonCopy becomes convertFrom's copy flag, which the dto branch passes on as the dto's
		// isCopy; a null dto returns false and leaves this instance empty.
		convertFrom(dto, objCopy, jsonCopy);
	}

	/**
	 * Every name yields null here, because genericTypes never gets entries; initMaps still runs
	 * first so the map exists before get is called.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		// Must run before the lookup, since genericTypes is null until the first initMaps call.
		initMaps();
		return genericTypes.get(fieldName);
	}

	public static String[] areaNamesFrom(RpcJsonSource rpc) {
		// A null rpc short-circuits to null without calling it; otherwise the field is decoded
		// from whatever _getRpcJSONObject returns, and a null JSON there is handled inside
		// getAreaNamesObj.
		String[] obj = (rpc == null? null: Deliverer.getAreaNamesObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static String avatarFrom(RpcJsonSource rpc) {
		// Same reading path as areaNamesFrom, for the avatar string; absent, undecodable or null
		// sources all give null.
		String obj = (rpc == null? null: Deliverer.getAvatarObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static int badsFrom(RpcJsonSource rpc) {
		// Unboxing happens only after the null test, so a null rpc, a missing field and a failed
		// decode all give 0.
		Integer obj = (rpc == null? null: Deliverer.getBadsObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	/**
	 * Builds the name and type tables once; every public lookup calls this first, so no caller
	 * needs to initialise anything.
	 */
	private static void initMaps() {
		// Holding the class lock on every call makes the null test and the filling of all four
		// maps one atomic step. Threads that arrive later block until the tables are complete, and
		// the lock orders their reads after the writes.
		synchronized (Deliverer.class) {
			// fieldTypes is the sentinel for all four maps, because they are created and filled in
			// the same locked block.
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				// Each entry maps a name to an identical string, so _getConfusionName and
				// _getRawName return their argument for the twenty known fields and null for
				// anything else.
				confusionNames.put(FIELD_AREANAMES, FIELD_AREANAMES_CONFUSION);
				confusionNames.put(FIELD_AVATAR, FIELD_AVATAR_CONFUSION);
				confusionNames.put(FIELD_BADS, FIELD_BADS_CONFUSION);
				confusionNames.put(FIELD_CREATED, FIELD_CREATED_CONFUSION);
				confusionNames.put(FIELD_DEALS, FIELD_DEALS_CONFUSION);
				confusionNames.put(FIELD_GOODS, FIELD_GOODS_CONFUSION);
				confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_IDCARD, FIELD_IDCARD_CONFUSION);
				confusionNames.put(FIELD_ISACTIVE, FIELD_ISACTIVE_CONFUSION);
				confusionNames.put(FIELD_MEDIUMS, FIELD_MEDIUMS_CONFUSION);
				confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
				confusionNames.put(FIELD_OFFLINETIME, FIELD_OFFLINETIME_CONFUSION);
				confusionNames.put(FIELD_ONLINE, FIELD_ONLINE_CONFUSION);
				confusionNames.put(FIELD_ONLINETIME, FIELD_ONLINETIME_CONFUSION);
				confusionNames.put(FIELD_PHONE, FIELD_PHONE_CONFUSION);
				confusionNames.put(FIELD_RETURNDEALNUM, FIELD_RETURNDEALNUM_CONFUSION);
				confusionNames.put(FIELD_TITLE, FIELD_TITLE_CONFUSION);
				confusionNames.put(FIELD_TODAYRETURNDEALNUM, FIELD_TODAYRETURNDEALNUM_CONFUSION);
				confusionNames.put(FIELD_UID, FIELD_UID_CONFUSION);
				confusionNames.put(FIELD_ZONEID, FIELD_ZONEID_CONFUSION);
				// Keyed by the raw constants; since those equal the confusion constants, a
				// confusion-name lookup also finds its entry.
				rawNames.put(FIELD_AREANAMES, FIELD_AREANAMES);
				rawNames.put(FIELD_AVATAR, FIELD_AVATAR);
				rawNames.put(FIELD_BADS, FIELD_BADS);
				rawNames.put(FIELD_CREATED, FIELD_CREATED);
				rawNames.put(FIELD_DEALS, FIELD_DEALS);
				rawNames.put(FIELD_GOODS, FIELD_GOODS);
				rawNames.put(FIELD_ID, FIELD_ID);
				rawNames.put(FIELD_IDCARD, FIELD_IDCARD);
				rawNames.put(FIELD_ISACTIVE, FIELD_ISACTIVE);
				rawNames.put(FIELD_MEDIUMS, FIELD_MEDIUMS);
				rawNames.put(FIELD_NAME, FIELD_NAME);
				rawNames.put(FIELD_OFFLINETIME, FIELD_OFFLINETIME);
				rawNames.put(FIELD_ONLINE, FIELD_ONLINE);
				rawNames.put(FIELD_ONLINETIME, FIELD_ONLINETIME);
				rawNames.put(FIELD_PHONE, FIELD_PHONE);
				rawNames.put(FIELD_RETURNDEALNUM, FIELD_RETURNDEALNUM);
				rawNames.put(FIELD_TITLE, FIELD_TITLE);
				rawNames.put(FIELD_TODAYRETURNDEALNUM, FIELD_TODAYRETURNDEALNUM);
				rawNames.put(FIELD_UID, FIELD_UID);
				rawNames.put(FIELD_ZONEID, FIELD_ZONEID);
				// Primitive class literals are recorded for the numeric and boolean fields, so
				// _getFieldType reports int, long or boolean rather than the box types; areaNames
				// is the only array type.
				fieldTypes.put(FIELD_AREANAMES, String[].class);
				fieldTypes.put(FIELD_AVATAR, String.class);
				fieldTypes.put(FIELD_BADS, int.class);
				fieldTypes.put(FIELD_CREATED, long.class);
				fieldTypes.put(FIELD_DEALS, int.class);
				fieldTypes.put(FIELD_GOODS, int.class);
				fieldTypes.put(FIELD_ID, String.class);
				fieldTypes.put(FIELD_IDCARD, String.class);
				fieldTypes.put(FIELD_ISACTIVE, boolean.class);
				fieldTypes.put(FIELD_MEDIUMS, int.class);
				fieldTypes.put(FIELD_NAME, String.class);
				fieldTypes.put(FIELD_OFFLINETIME, int.class);
				fieldTypes.put(FIELD_ONLINE, boolean.class);
				fieldTypes.put(FIELD_ONLINETIME, int.class);
				fieldTypes.put(FIELD_PHONE, String.class);
				fieldTypes.put(FIELD_RETURNDEALNUM, int.class);
				fieldTypes.put(FIELD_TITLE, String.class);
				fieldTypes.put(FIELD_TODAYRETURNDEALNUM, int.class);
				// uid and created are the two long fields; the rest of the numbers are int.
				fieldTypes.put(FIELD_UID, long.class);
				fieldTypes.put(FIELD_ZONEID, int.class);
			}
		}
		return;
	}

	public static Deliverer createFrom(JSONObject json, boolean fromConfusion) {
		// The cast to Object selects the general createFrom overload, not this one again.
		return createFrom(((Object) (json)), fromConfusion, false);
	}

	public static Deliverer createFrom(JSONObject json, boolean fromConfusion, boolean copy) {
		// Same routing, with the copy flag passed through unchanged.
		return createFrom(((Object) (json)), fromConfusion, copy);
	}

	public static Deliverer createFrom(ConvertibleMessage dto) {
		// A dto with no flags means raw names and no copy, so the result shares the dto's backing
		// object.
		return createFrom(((Object) (dto)), false, false);
	}

	public static Deliverer createFrom(ConvertibleMessage dto, boolean objCopy) {
		// objCopy lands in the fromConfusion slot, which the dto branch of convertFrom does not
		// read.
		return createFrom(((Object) (dto)), objCopy, false);
	}

	public static Deliverer createFrom(ConvertibleMessage dto, boolean objCopy, boolean jsonCopy) {
		// jsonCopy becomes the copy flag, which reaches the dto's _getAsObject as isCopy.
		return createFrom(((Object) (dto)), objCopy, jsonCopy);
	}

	/**
	 * Returns null when loading fails: a null obj, an unsupported type, a String not starting
	 * with "{", or a malformed string that does start with "{".
	 */
	public static Deliverer createFrom(Object obj, boolean objConfusion, boolean objCopy) {
		// A fresh instance is loaded and thrown away on failure, so callers receive either a
		// loaded object or null, never an empty one.
		Deliverer dto = new Deliverer();
		if (!dto.convertFrom(obj, objConfusion, objCopy))
			return null;
		else
			return dto;
	}

	public static Deliverer createFrom(String json) {
		// Strings go through convertFrom's '{' check and parse; without the copy flag the freshly
		// parsed object is stored as it is.
		return createFrom(((Object) (json)), false, false);
	}

	public static Deliverer createFrom(String json, boolean fromConfusion) {
		// fromConfusion only chooses confusionToRawObject, which renames nothing here.
		return createFrom(((Object) (json)), fromConfusion, false);
	}

	public static Deliverer createFrom(String json, boolean fromConfusion, boolean copy) {
		return createFrom(((Object) (json)), fromConfusion, copy);
	}

	public static long createdFrom(RpcJsonSource rpc) {
		// A missing created value reads as 0L, just as uid does.
		Long obj = (rpc == null? null: Deliverer.getCreatedObj(rpc._getRpcJSONObject()));
		return obj == null? 0L: obj.longValue();
	}

	public static int dealsFrom(RpcJsonSource rpc) {
		// Same null-to-zero rule as badsFrom, applied to the deals count.
		Integer obj = (rpc == null? null: Deliverer.getDealsObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	/**
	 * 获取地址信息
	 * 
	 * @return 对应的值或null
	 */
	public static String[] getAreaNames(JSONObject jsonObject) {
		// Kept as the plain-named form of getAreaNamesObj; the result is exactly that method's
		// value, null included.
		String[] obj = getAreaNamesObj(jsonObject);
		return (obj == null? null: obj);
	}

	public static String[] getAreaNamesObj(JSONObject jsonObject) {
		String[] trueValue = null;
		try {
			// A null jsonObject still goes on to JsonConverter with a null value instead of
			// returning early.
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_AREANAMES));
			// The conversion and the String[] cast sit inside the try, so any exception from
			// either is printed and swallowed, and callers only ever see an array or null.
			trueValue = (String[]) JsonConverter.jsonObjectToObject(value, String[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null means absent, undecodable or a null source; the three cases cannot be told apart.
		return trueValue;
	}

	/**
	 * 获取头像
	 * 
	 * @return 对应的值或null
	 */
	public static String getAvatar(JSONObject jsonObject) {
		String obj = getAvatarObj(jsonObject);
		// Returns getAvatarObj's value unchanged.
		return (obj == null? null: obj);
	}

	public static String getAvatarObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_AVATAR));
			// A value that does not convert or cast to String is printed and turned into null.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取差评数
	 * 
	 * @return 对应的值或0
	 */
	public static int getBads(JSONObject jsonObject) {
		Integer obj = getBadsObj(jsonObject);
		// Auto-unboxing runs only for a non-null Integer, so absent or undecodable counts read as
		// 0; use getBadsObj to see the null.
		return (obj == null? 0: obj);
	}

	public static Integer getBadsObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_BADS));
			// The Integer cast runs inside the try, so a result of another type also becomes null
			// after a printed stack trace.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取创建时间
	 * 
	 * @return 对应的值或0
	 */
	public static long getCreated(JSONObject jsonObject) {
		Long obj = getCreatedObj(jsonObject);
		// A missing created time reads as 0L.
		return (obj == null? 0L: obj);
	}

	public static Long getCreatedObj(JSONObject jsonObject) {
		Long trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_CREATED));
			// Decoded as Long to match the long.class recorded in fieldTypes; the instance getter
			// casts its cache to Long on the same assumption.
			trueValue = (Long) JsonConverter.jsonObjectToObject(value, Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取完成的订单数
	 * 
	 * @return 对应的值或0
	 */
	public static int getDeals(JSONObject jsonObject) {
		Integer obj = getDealsObj(jsonObject);
		// Defaults to 0 like the other counters.
		return (obj == null? 0: obj);
	}

	public static Integer getDealsObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_DEALS));
			// Same Integer path as getBadsObj, for the deals key.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取货物数
	 * 
	 * @return 对应的值或0
	 */
	public static int getGoods(JSONObject jsonObject) {
		Integer obj = getGoodsObj(jsonObject);
		// Absent goods count reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getGoodsObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_GOODS));
			// Integer conversion of the goods value; failures end as null.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取id
	 * 
	 * @return 对应的值或null
	 */
	public static String getId(JSONObject jsonObject) {
		String obj = getIdObj(jsonObject);
		// Returns getIdObj's value, null when absent.
		return (obj == null? null: obj);
	}

	public static String getIdObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_ID));
			// The id is a String, unlike uid, which is a long.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取用户身份证
	 * 
	 * @return 对应的值或null
	 */
	public static String getIdcard(JSONObject jsonObject) {
		String obj = getIdcardObj(jsonObject);
		// Returns getIdcardObj's value, null when absent.
		return (obj == null? null: obj);
	}

	public static String getIdcardObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_IDCARD));
			// String conversion of the idcard value; failures end as null.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取状态
	 * 
	 * @return 对应的值或false
	 */
	public static boolean getIsActive(JSONObject jsonObject) {
		Boolean obj = getIsActiveObj(jsonObject);
		// A missing or undecodable flag reads as false, so this cannot tell absent from false;
		// getIsActiveObj keeps the null.
		return (obj == null? false: obj);
	}

	public static Boolean getIsActiveObj(JSONObject jsonObject) {
		Boolean trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_ISACTIVE));
			// Boolean conversion; a failure is printed and gives null.
			trueValue = (Boolean) JsonConverter.jsonObjectToObject(value, Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取中评数
	 * 
	 * @return 对应的值或0
	 */
	public static int getMediums(JSONObject jsonObject) {
		Integer obj = getMediumsObj(jsonObject);
		// Absent mediums count reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getMediumsObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_MEDIUMS));
			// Integer conversion of the mediums value.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取昵称
	 * 
	 * @return 对应的值或null
	 */
	public static String getName(JSONObject jsonObject) {
		String obj = getNameObj(jsonObject);
		// Returns getNameObj's value, null when absent.
		return (obj == null? null: obj);
	}

	public static String getNameObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_NAME));
			// String conversion of the name value.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取离线时间
	 * 
	 * @return 对应的值或0
	 */
	public static int getOfflineTime(JSONObject jsonObject) {
		Integer obj = getOfflineTimeObj(jsonObject);
		// A missing offline time reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getOfflineTimeObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_OFFLINETIME));
			// Integer conversion, matching the int.class recorded for offlineTime.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取是否在线
	 * 
	 * @return 对应的值或false
	 */
	public static boolean getOnline(JSONObject jsonObject) {
		Boolean obj = getOnlineObj(jsonObject);
		// A missing online flag reads as false, the same as an explicit false.
		return (obj == null? false: obj);
	}

	public static Boolean getOnlineObj(JSONObject jsonObject) {
		Boolean trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_ONLINE));
			// Boolean conversion of the online value.
			trueValue = (Boolean) JsonConverter.jsonObjectToObject(value, Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取在线时间
	 * 
	 * @return 对应的值或0
	 */
	public static int getOnlineTime(JSONObject jsonObject) {
		Integer obj = getOnlineTimeObj(jsonObject);
		// A missing online time reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getOnlineTimeObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_ONLINETIME));
			// Integer conversion, matching the int.class recorded for onlineTime.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取用户的绑定电话
	 * 
	 * @return 对应的值或null
	 */
	public static String getPhone(JSONObject jsonObject) {
		String obj = getPhoneObj(jsonObject);
		// Returns getPhoneObj's value, null when absent.
		return (obj == null? null: obj);
	}

	public static String getPhoneObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_PHONE));
			// String conversion of the phone value.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取回访量
	 * 
	 * @return 对应的值或0
	 */
	public static int getReturnDealNum(JSONObject jsonObject) {
		Integer obj = getReturnDealNumObj(jsonObject);
		// An absent returnDealNum reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getReturnDealNumObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_RETURNDEALNUM));
			// Integer conversion of the returnDealNum value.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取职位
	 * 
	 * @return 对应的值或null
	 */
	public static String getTitle(JSONObject jsonObject) {
		String obj = getTitleObj(jsonObject);
		// Returns getTitleObj's value, null when absent.
		return (obj == null? null: obj);
	}

	public static String getTitleObj(JSONObject jsonObject) {
		String trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_TITLE));
			// String conversion of the title value.
			trueValue = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取今日的回访量
	 * 
	 * @return 对应的值或0
	 */
	public static int getTodayReturnDealNum(JSONObject jsonObject) {
		Integer obj = getTodayReturnDealNumObj(jsonObject);
		// An absent todayReturnDealNum reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getTodayReturnDealNumObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_TODAYRETURNDEALNUM));
			// Integer conversion of the todayReturnDealNum value.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取用户id
	 * 
	 * @return 对应的值或0
	 */
	public static long getUid(JSONObject jsonObject) {
		Long obj = getUidObj(jsonObject);
		// An absent uid reads as 0L.
		return (obj == null? 0L: obj);
	}

	public static Long getUidObj(JSONObject jsonObject) {
		Long trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_UID));
			// Decoded as Long, matching the long.class recorded for uid.
			trueValue = (Long) JsonConverter.jsonObjectToObject(value, Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	/**
	 * 获取所属大区id
	 * 
	 * @return 对应的值或0
	 */
	public static int getZoneId(JSONObject jsonObject) {
		Integer obj = getZoneIdObj(jsonObject);
		// An absent zoneId reads as 0.
		return (obj == null? 0: obj);
	}

	public static Integer getZoneIdObj(JSONObject jsonObject) {
		Integer trueValue = null;
		try {
			Object value = (jsonObject == null? null: jsonObject.get(FIELD_ZONEID));
			// Integer conversion of the zoneId value.
			trueValue = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trueValue;
	}

	public static int goodsFrom(RpcJsonSource rpc) {
		// Null rpc, missing field or failed decode all give 0.
		Integer obj = (rpc == null? null: Deliverer.getGoodsObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	public static String idFrom(RpcJsonSource rpc) {
		// A null rpc gives null without calling it.
		String obj = (rpc == null? null: Deliverer.getIdObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static String idcardFrom(RpcJsonSource rpc) {
		// Reads idcard from the RPC JSON; null when absent.
		String obj = (rpc == null? null: Deliverer.getIdcardObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static boolean isActiveFrom(RpcJsonSource rpc) {
		// A null rpc or absent flag gives false.
		Boolean obj = (rpc == null? null: Deliverer.getIsActiveObj(rpc._getRpcJSONObject()));
		return obj == null? false: obj.booleanValue();
	}

	public static int mediumsFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getMediumsObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	public static String nameFrom(RpcJsonSource rpc) {
		// Reads name from the RPC JSON; null when absent.
		String obj = (rpc == null? null: Deliverer.getNameObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static int offlineTimeFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getOfflineTimeObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	public static boolean onlineFrom(RpcJsonSource rpc) {
		// A null rpc or absent flag gives false.
		Boolean obj = (rpc == null? null: Deliverer.getOnlineObj(rpc._getRpcJSONObject()));
		return obj == null? false: obj.booleanValue();
	}

	public static int onlineTimeFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getOnlineTimeObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	public static String phoneFrom(RpcJsonSource rpc) {
		// Reads phone from the RPC JSON; null when absent.
		String obj = (rpc == null? null: Deliverer.getPhoneObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static int returnDealNumFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getReturnDealNumObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	/**
	 * 设置地址信息
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setAreaNames(String[] value, JSONObject jsonObject) {
		// Static setters do nothing on a null target, which is why every instance setter calls
		// ensureJsonObject before delegating here.
		if (jsonObject == null)
			return;
		try {
			// A null array removes the key instead of storing a JSON null, so a later read gives
			// null.
			if (value == null) {
				jsonObject.remove(FIELD_AREANAMES);
			} else {
				// The elements are copied into a new JSONArray, so later edits to the caller's
				// array do not reach the stored JSON; null elements are added as they are.
				JSONArray jsonArray = (value == null ? null: new JSONArray());
				if (value != null)
					for (String jsonArrayItem: value)
						jsonArray.add(jsonArrayItem);
				// Replaces any earlier value for the key.
				jsonObject.put(FIELD_AREANAMES, jsonArray);
			}
		} catch (Exception e) {
			// Any exception is printed and the target is left as it was before the failing call.
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置头像
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setAvatar(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null avatar removes the key rather than storing null.
			if (value == null) {
				jsonObject.remove(FIELD_AVATAR);
			} else {
				jsonObject.put(FIELD_AVATAR, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置差评数
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setBads(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Primitive values are always stored, boxed; this setter cannot remove the key.
			jsonObject.put(FIELD_BADS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置创建时间
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setCreated(long value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Stored as a Long, so getCreatedObj reads back the same number; for example 42L goes
			// in and comes out as 42L.
			jsonObject.put(FIELD_CREATED, Long.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置完成的订单数
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setDeals(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored as an Integer, for example 7 becomes Integer 7 under "deals".
			jsonObject.put(FIELD_DEALS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置货物数
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setGoods(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, even when the value is 0.
			jsonObject.put(FIELD_GOODS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置id
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setId(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null id removes the key.
			if (value == null) {
				jsonObject.remove(FIELD_ID);
			} else {
				jsonObject.put(FIELD_ID, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置用户身份证
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setIdcard(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null idcard removes the key.
			if (value == null) {
				jsonObject.remove(FIELD_IDCARD);
			} else {
				jsonObject.put(FIELD_IDCARD, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置状态
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setIsActive(boolean value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Stored boxed; false is written explicitly, not removed.
			jsonObject.put(FIELD_ISACTIVE, Boolean.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置中评数
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setMediums(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_MEDIUMS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置昵称
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setName(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null name removes the key.
			if (value == null) {
				jsonObject.remove(FIELD_NAME);
			} else {
				jsonObject.put(FIELD_NAME, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置离线时间
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setOfflineTime(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_OFFLINETIME, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置是否在线
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setOnline(boolean value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Stored boxed; false is written explicitly.
			jsonObject.put(FIELD_ONLINE, Boolean.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置在线时间
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setOnlineTime(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_ONLINETIME, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置用户的绑定电话
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setPhone(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null phone removes the key.
			if (value == null) {
				jsonObject.remove(FIELD_PHONE);
			} else {
				jsonObject.put(FIELD_PHONE, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置回访量
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setReturnDealNum(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_RETURNDEALNUM, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置职位
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setTitle(String value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// A null title removes the key.
			if (value == null) {
				jsonObject.remove(FIELD_TITLE);
			} else {
				jsonObject.put(FIELD_TITLE, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置今日的回访量
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setTodayReturnDealNum(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_TODAYRETURNDEALNUM, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置用户id
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setUid(long value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Stored as a Long, matching getUidObj's conversion target.
			jsonObject.put(FIELD_UID, Long.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 设置所属大区id
	 * 
	 * @param value 要设置的值
	 * @param jsonObject 放置值的json对象
	 */
	public static void setZoneId(int value, JSONObject jsonObject) {
		if (jsonObject == null)
			return;
		try {
			// Always stored, boxed as Integer.
			jsonObject.put(FIELD_ZONEID, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	public static String titleFrom(RpcJsonSource rpc) {
		// Reads title from the RPC JSON; null when absent.
		String obj = (rpc == null? null: Deliverer.getTitleObj(rpc._getRpcJSONObject()));
		return obj == null? null: obj;
	}

	public static int todayReturnDealNumFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getTodayReturnDealNumObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	public static long uidFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0L.
		Long obj = (rpc == null? null: Deliverer.getUidObj(rpc._getRpcJSONObject()));
		return obj == null? 0L: obj.longValue();
	}

	public static int zoneIdFrom(RpcJsonSource rpc) {
		// Null-safe; defaults to 0.
		Integer obj = (rpc == null? null: Deliverer.getZoneIdObj(rpc._getRpcJSONObject()));
		return obj == null? 0: obj.intValue();
	}

	/**
	 * 获取当前对象所有的字段列表
	 * 
	 * @return 字段列表
	 */
	@Override
	public Set<String> _getAllFields() {
		// Builds the shared tables if this is the first lookup.
		initMaps();
		// Returns the key view of the static confusionNames map, not a copy: the twenty raw field
		// names, the same view for every instance.
		return confusionNames.keySet();
	}

	/**
	 * 将对象表示成JSONObject
	 * 
	 * @return 表示此对象的JSONObject
	 * @see #_getAsJsonObject(boolean)
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		// Delegates with false, which the one-argument form turns into isCopy false, so this
		// returns the backing object itself.
		return _getAsJsonObject(false);
	}

	/**
	 * 将对象表示成JSONObject
	 * 
	 * @param isConfusion 是否深度拷贝json对象
	 * @return 表示此对象的JSONObject
	 * @see #_getAsJsonObject()
	 * @see #_getAsObject(boolean)
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		// The argument reaches _getAsObject as isCopy while isConfusion is fixed to false, so true
		// yields a clone and false yields the live backing object.
		return (JSONObject) _getAsObject(false, isConfusion);
	}

	/**
	 * 将对此对象表示成Number
	 * 
	 * @return 表示此对象的Number
	 * @see #_getAsJsonObject()
	 * @see #_getAsObject()
	 */
	@Override
	public Number _getAsNumber() {
		Number result = null;
		// _getDefalutField returns null in this class, so this method exits with null here; the
		// conversion below runs only if that method is overridden to name a field.
		String defalutField = _getDefalutField();
		if (defalutField == null)
			return null;
		try {
			// The field's raw JSON value is converted to Number; an exception is printed and
			// leaves the result null.
			result = (Number) JsonConverter.jsonObjectToObject(((_getField(defalutField))), Number.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将对象表示成Object
	 * 
	 * @return 表示此对象的Object
	 * @see #_getAsJsonObject()
	 * @see #_getAsObject(boolean)
	 */
	@Override
	public Object _getAsObject() {
		// No renaming and no copy: the live backing object, created empty if none exists.
		return _getAsObject(false, false);
	}

	/**
	 * 将对象表示成Object
	 * 
	 * @param isConfusion 是否将属性名转换成混淆后的名称
	 * @return 表示此对象的Object
	 * @see #_getAsJsonObject(boolean)
	 * @see #_getAsObject()
	 */
	@Override
	public Object _getAsObject(boolean isConfusion) {
		// isCopy stays false, so the confusion form still shares the backing object.
		return _getAsObject(isConfusion, false);
	}

	/**
	 * Returns the backing JSONObject in one of three ways: created empty when absent, cloned or
	 * shared when raw names are asked for, or passed through toConfusionObject otherwise.
	 */
	@Override
	public Object _getAsObject(boolean isConfusion, boolean isCopy) {
		Object result = null;
		// With no backing object, an empty one is created and kept, ignoring isConfusion; after
		// this even a read leaves _getRawJSONObject non-null.
		if (jsonObject == null) {
			ensureJsonObject();
			// The freshly created object is stored in jsonObject before any clone is taken, so the
			// copy flag only decides what the caller receives.
			result = (isCopy ? jsonObject.clone(): jsonObject);
		} else if (!isConfusion)
			result = (isCopy ? jsonObject.clone(): jsonObject);
		else
			result = toConfusionObject(jsonObject, isCopy);
		// toConfusionObject only clones or passes through because the names are identical, so all
		// three branches give the same contents.
		return result;
	}

	/**
	 * 将对此对象表示成String
	 * 
	 * @return 表示此对象的String
	 * @see #_getAsJsonObject()
	 * @see #_getAsObject()
	 */
	@Override
	public String _getAsString() {
		String result = null;
		// As in _getAsNumber, the default field is null here, so the result is always null in this
		// class.
		String defalutField = _getDefalutField();
		if (defalutField == null)
			return null;
		try {
			// The raw JSON value is converted to String; a failure is printed and leaves null.
			result = (String) JsonConverter.jsonObjectToObject(((_getField(defalutField))), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取混淆后的属性名称
	 * 
	 * @param name 还原后的属性名称
	 * @return 还原后的属性名称对应的混淆后的属性名称。 如果没有指定的映射，则返回 null。
	 */
	public String _getConfusionName(String name) {
		initMaps();
		// For example "name" gives "name", while an unknown key such as "foo" gives null.
		String retval = confusionNames.get(name);
		return retval == null? null: retval;
	}

	/**
	 * 获取主要属性名称，如果缺省属性则返回null
	 * 
	 * @return 主要属性名称
	 */
	@Override
	public String _getDefalutField() {
		// Returning null makes _getAsNumber and _getAsString return null before they convert
		// anything.
		return null;
	}

	/**
	 * 获取属性值
	 * 
	 * @param fieldName 属性名称
	 * @return 对应的属性值
	 * @see #_setField(String, Object)
	 */
	@Override
	public Object _getField(String fieldName) {
		// Reads the raw JSON value with no conversion and no cache, so after setAreaNames it
		// returns the stored JSONArray, not a String[].
		return (jsonObject == null? null: jsonObject.get(fieldName));
	}

	/**
	 * 获取属性类型
	 * 
	 * @param fieldName 属性名称
	 * @return 属性类型
	 */
	@Override
	public Class<?> _getFieldType(String fieldName) {
		Class<?> type = null;
		if (fieldName == null)
			return null;
		// Needed before the lookup, since fieldTypes is null until the first initMaps call.
		initMaps();
		// For example "uid" gives long.class and "areaNames" gives String[].class; names outside
		// the twenty fields give null.
		type = fieldTypes.get(fieldName);
		return type;
	}

	/**
	 * 获取泛型类型
	 * 
	 * @param fieldName 属性名称
	 * @return 泛型类型
	 */
	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		// Shares the static lookup, so every name gives null for this class.
		return _getGenricFieldTypeStatic(fieldName);
	}

	/**
	 * 获取原始的json对象
	 * 
	 * @return 原始的json对象或null
	 */
	public JSONObject _getRawJSONObject() {
		// Returns the live backing object or null; edits made through it change this instance but
		// leave cached typed values as they were.
		return jsonObject;
	}

	/**
	 * 获取原始名称
	 * 
	 * @param name 混淆后的属性名称
	 * @return 混淆后的属性名称对应的原始名称。 如果没有指定的映射，则返回 null。
	 */
	public String _getRawName(String name) {
		// Identity for the twenty known names, null for anything else.
		initMaps();
		String retval = rawNames.get(name);
		return retval == null? null: retval;
	}

	/**
	 * 获取原始的json对象
	 * 
	 * @return 原始的json对象或null
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Same object as _getRawJSONObject, which lets the static xxxFrom readers decode straight
		// from it.
		return jsonObject;
	}

	/**
	 * 设置字段的值
	 * 
	 * @param name 属性名称
	 * @param value 属性的值
	 * @return 成功返回 true，否则（比如指定的值无法转换成相应的json）返回 false。
	 * @see #_getField(String)
	 */
	@Override
	public boolean _setField(String name, Object value) {
		// changed is set and the cached entry dropped before the conversion, so a failed
		// conversion still leaves the instance marked changed and the previous JSON value in
		// place.
		changed = true;
		ensureJsonObject();
		// Removing the cached entry forces the next typed getter to decode the newly stored value
		// instead of returning a stale one.
		putExtra(name, null);
		try {
			// A null value is stored as null without conversion.
			jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Reached only after a successful store, so the observer never hears about a failed
		// conversion.
		if (observer != null)
			observer.onChanged(name);
		return true;
	}

	/**
	 * 设置原始的json对象
	 * 
	 * @param jsonObject 原始的json对象
	 * @return 自身的引用，便于链式调用
	 */
	public Deliverer _setJSONObject(JSONObject jsonObject) {
		// The typed cache is cleared; changed is not touched.
		this.clearExtras();
		// Stored by reference with no copy and no observer call; a null argument returns the
		// instance to having no backing object.
		this.jsonObject = jsonObject;
		return this;
	}

	/**
	 * 设置观察者。当对象被变动时，观察者会被调用
	 * 
	 * @param observer 观察者
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getExtra(String name) {
		// Gives null both when nothing is cached for the name and when the map has not been
		// created yet.
		return (extraValues == null ? null: extraValues.get(name));
	}

	protected void ensureJsonObject() {
		// Called before every write, so the static setters, which ignore a null target, always
		// have an object to fill.
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	protected void putExtra(String name, Object value) {
		// Storing null into a map that does not exist yet does nothing, so dropping an entry never
		// allocates.
		if (extraValues == null) {
			if (value == null)
				return;
			extraValues = new ConcurrentHashMap<String, Object>();
		}
		// ConcurrentHashMap rejects null values, so a null value is handled as a removal.
		if (value != null)
			extraValues.put(name, value);
		else
			extraValues.remove(name);
	}

	protected void clearExtras() {
		// Empties the map but keeps it allocated for later use.
		if (extraValues != null)
			extraValues.clear();
	}

	/**
	 * 克隆此对象
	 * 
	 * @return 新的深度拷贝后的此对象的克隆
	 */
	@Override
	public Object clone() {
		// The copy flag makes the clone hold jsonObject.clone() rather than the same object.
		// Observer and cache are not carried over and changed starts false; with no backing object
		// the clone has none either.
		return new Deliverer(jsonObject, false, true);
	}

	/**
	 * 克隆此对象
	 * 
	 * @return 新的深度拷贝后的此对象的克隆
	 */
	public Deliverer cloneThis() {
		// The cast always holds because clone builds a Deliverer.
		return (Deliverer) clone();
	}

	/**
	 * 将混淆后的数据字段名改回成原来的数据字段名称
	 * 
	 * @param confusionObject 混淆后的json对象
	 * @param copy 是否深度拷贝
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean copy) {
		if (confusionObject != null)
		{
			// No renaming is needed because every confusion name equals its raw name; the copy
			// flag alone decides whether a clone or the same object comes back, and null stays
			// null.
			return (copy ? confusionObject.clone() : confusionObject);
		}
		else
		{
			return confusionObject;
		}
		
	}

	/**
	 * 从对象加载数据。obj支持如下类型： {@link JSONObject }：相当于直接从json串加载数据 {@link ConvertibleMessage
	 * }：从对应的dto加载数据 {@link String }：如果obj是以"{"开头的字符串，并且是合法的json串，则可以 从对应的json串加载数据
	 * 
	 * @param obj 加载数据的对象
	 * @return 加载结果，true：加载成功，false：加载失败。 如果obj为null，也视为加载失败
	 */
	@Override
	public boolean convertFrom(Object obj) {
		// Defaults to raw names and no copy.
		return convertFrom(obj, false, false);
	}

	/**
	 * 从对象加载数据。obj支持如下类型： {@link JSONObject }：相当于直接从json串加载数据 {@link ConvertibleMessage
	 * }：从对应的dto加载数据 {@link String }：如果obj是以"{"开头的字符串，并且是合法的json串，则可以 从对应的json串加载数据
	 * 
	 * @param obj 加载数据的对象
	 * @param fromConfusion json对象中的字段名称是否是混淆后的名称（对dto对象无效）
	 * @return 加载结果，true：加载成功，false：加载失败。 如果obj为null，也视为加载失败
	 */
	@Override
	public boolean convertFrom(Object obj, boolean fromConfusion) {
		// No copy, so a JSONObject or dto input ends up shared with this instance.
		return convertFrom(obj, fromConfusion, false);
	}

	/**
	 * 从对象加载数据。obj支持如下类型： {@link JSONObject }：相当于直接从json串加载数据 {@link ConvertibleMessage
	 * }：从对应的dto加载数据 {@link String }：如果obj是以"{"开头的字符串，并且是合法的json串，则可以 从对应的json串加载数据
	 * 
	 * @param obj 加载数据的对象
	 * @param fromConfusion json对象中的字段名称是否是混淆后的名称（对dto对象无效）
	 * @param copy 是否深度拷贝对象
	 * @return 加载结果，true：加载成功，false：加载失败。 如果obj为null，也视为加载失败
	 */
	@Override
	public boolean convertFrom(Object obj, boolean fromConfusion, boolean copy) {
		// A null input returns before anything changes, so changed, the cache and the backing
		// object all survive.
		if (obj == null)
			return false;
		// Reset before the type checks, so an unsupported type or a string not starting with '{'
		// returns false with changed already false while the backing object and cache stay.
		changed = false;
		if (obj instanceof JSONObject) {
			// The cache is cleared only once the input is known to load, because the backing
			// object is about to be replaced.
			clearExtras();
			JSONObject jsonObj = (JSONObject) obj;
			// JSONObject is tested before ConvertibleMessage, so only this branch honours
			// fromConfusion.
			if (fromConfusion)
				jsonObject = confusionToRawObject(jsonObj, copy);
			else
				jsonObject = (copy ? jsonObj.clone(): jsonObj);
			return true;
		}
		if (obj instanceof ConvertibleMessage) {
			clearExtras();
			// The dto supplies its raw-named JSON and copy becomes its isCopy, so without copy
			// both objects share one JSONObject; fromConfusion is not read here.
			jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, copy);
			return true;
		}
		// Only strings whose first character is '{' are parsed, so leading whitespace makes the
		// load fail. A malformed string also makes the load fail.
		if ((obj instanceof String) && ((String) obj).startsWith("{")) {
			clearExtras();
			JSONObject jsonObj;
			try {
				// The parsed object is new, so the copy flag below only adds a second clone of it.
				jsonObj = JSONObject.parseObject((String) obj);
			} catch (JSONException e) {
				e.printStackTrace();
				// The cache was already cleared, so a parse failure leaves the old backing object
				// with an empty cache and changed false.
				return false;
			}
			if (fromConfusion)
				jsonObject = confusionToRawObject(jsonObj, copy);
			else
				jsonObject = (copy ? jsonObj.clone(): jsonObj);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 从父类实例中拷贝数据到当前实例上；参数为null时使用当前实例
	 * 
	 * @param superDto 父类实例
	 * @return 拷贝数据的结果，true：成功
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage superDto) {
		// With a null argument this reloads from itself: _getAsObject(true) returns the backing
		// object uncopied, creating an empty one if needed, and convertFrom stores it back,
		// clearing the cache and resetting changed.
		return convertFrom((superDto == null ? this : superDto)._getAsObject(true), true);
	}

	/**
	 * 将当前对象的数据充填到目标 dto 实例中。
	 * 
	 * @param toObj 目标dto实例
	 * @return 充填数据的结果，true：成功
	 */
	@Override
	public boolean convertTo(ConvertibleMessage toObj) {
		// No copy, so the target ends up sharing this instance's backing object.
		return convertTo(toObj, false);
	}

	/**
	 * 将当前对象的数据充填到目标 dto 实例中。
	 * 
	 * @param toObj 目标dto实例
	 * @param fromConfusion 是否深度拷贝json对象
	 * @return 充填数据的结果，true：成功
	 */
	@Override
	public boolean convertTo(ConvertibleMessage toObj, boolean fromConfusion) {
		// The target gets this instance's backing object with fromConfusion false, and the second
		// argument becomes the copy flag. For a Deliverer target, a null backing object makes its
		// convertFrom return false.
		return toObj == null? false: toObj.convertFrom(jsonObject, false, fromConfusion);
	}

	/**
	 * 获取地址信息
	 * 
	 * @return 对应的值或null
	 */
	public String[] getAreaNames() {
		// With no backing object the default is returned and nothing is cached.
		if (jsonObject == null)
			return null;
		// The cached array is the same instance on every call, so callers share it with the cache.
		String[] trueValue = (String[]) getExtra(FIELD_AREANAMES);
		if (trueValue == null) {
			// If decoding yields an array it is cached for later calls; a null result is not
			// cached, so an absent field is decoded again on each call.
			trueValue = getAreaNamesObj(jsonObject);
			putExtra(FIELD_AREANAMES, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取头像
	 * 
	 * @return 对应的值或null
	 */
	public String getAvatar() {
		if (jsonObject == null)
			return null;
		// A cached avatar wins over the JSON until the cache is cleared or replaced.
		String trueValue = (String) getExtra(FIELD_AVATAR);
		if (trueValue == null) {
			trueValue = getAvatarObj(jsonObject);
			// putExtra ignores null, so a missing avatar is looked up again next time.
			putExtra(FIELD_AVATAR, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取差评数
	 * 
	 * @return 对应的值或0
	 */
	public int getBads() {
		if (jsonObject == null)
			return 0;
		// If the first call decodes 3, it caches Integer 3 and later calls return it without
		// touching the JSON; editing the raw object to 5 still reads 3 until the cache is cleared.
		Integer trueValue = (Integer) getExtra(FIELD_BADS);
		if (trueValue == null) {
			trueValue = getBadsObj(jsonObject);
			putExtra(FIELD_BADS, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取创建时间
	 * 
	 * @return 对应的值或0
	 */
	public long getCreated() {
		if (jsonObject == null)
			return 0L;
		// The cache is cast to Long, which holds because setCreated stores a Long.
		Long trueValue = (Long) getExtra(FIELD_CREATED);
		if (trueValue == null) {
			trueValue = getCreatedObj(jsonObject);
			putExtra(FIELD_CREATED, trueValue);
			if (trueValue == null)
				return 0L;
		}
		return trueValue;
	}

	/**
	 * 获取完成的订单数
	 * 
	 * @return 对应的值或0
	 */
	public int getDeals() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_DEALS);
		if (trueValue == null) {
			trueValue = getDealsObj(jsonObject);
			putExtra(FIELD_DEALS, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取货物数
	 * 
	 * @return 对应的值或0
	 */
	public int getGoods() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_GOODS);
		if (trueValue == null) {
			trueValue = getGoodsObj(jsonObject);
			putExtra(FIELD_GOODS, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取id
	 * 
	 * @return 对应的值或null
	 */
	public String getId() {
		if (jsonObject == null)
			return null;
		// Cached String first, decoded from the JSON otherwise.
		String trueValue = (String) getExtra(FIELD_ID);
		if (trueValue == null) {
			trueValue = getIdObj(jsonObject);
			putExtra(FIELD_ID, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取用户身份证
	 * 
	 * @return 对应的值或null
	 */
	public String getIdcard() {
		if (jsonObject == null)
			return null;
		// Cached String first, decoded from the JSON otherwise.
		String trueValue = (String) getExtra(FIELD_IDCARD);
		if (trueValue == null) {
			trueValue = getIdcardObj(jsonObject);
			putExtra(FIELD_IDCARD, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取状态
	 * 
	 * @return 对应的值或false
	 */
	public boolean getIsActive() {
		if (jsonObject == null)
			return false;
		// Cached Boolean first; a cached false is non-null, so it is returned without decoding
		// again.
		Boolean trueValue = (Boolean) getExtra(FIELD_ISACTIVE);
		if (trueValue == null) {
			trueValue = getIsActiveObj(jsonObject);
			putExtra(FIELD_ISACTIVE, trueValue);
			if (trueValue == null)
				return false;
		}
		return trueValue;
	}

	/**
	 * 获取中评数
	 * 
	 * @return 对应的值或0
	 */
	public int getMediums() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_MEDIUMS);
		if (trueValue == null) {
			trueValue = getMediumsObj(jsonObject);
			putExtra(FIELD_MEDIUMS, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取昵称
	 * 
	 * @return 对应的值或null
	 */
	public String getName() {
		if (jsonObject == null)
			return null;
		// Cached String first, decoded from the JSON otherwise.
		String trueValue = (String) getExtra(FIELD_NAME);
		if (trueValue == null) {
			trueValue = getNameObj(jsonObject);
			putExtra(FIELD_NAME, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取离线时间
	 * 
	 * @return 对应的值或0
	 */
	public int getOfflineTime() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_OFFLINETIME);
		if (trueValue == null) {
			trueValue = getOfflineTimeObj(jsonObject);
			putExtra(FIELD_OFFLINETIME, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取是否在线
	 * 
	 * @return 对应的值或false
	 */
	public boolean getOnline() {
		if (jsonObject == null)
			return false;
		// Cached Boolean first; a cached false is non-null and is returned as is.
		Boolean trueValue = (Boolean) getExtra(FIELD_ONLINE);
		if (trueValue == null) {
			trueValue = getOnlineObj(jsonObject);
			putExtra(FIELD_ONLINE, trueValue);
			if (trueValue == null)
				return false;
		}
		return trueValue;
	}

	/**
	 * 获取在线时间
	 * 
	 * @return 对应的值或0
	 */
	public int getOnlineTime() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_ONLINETIME);
		if (trueValue == null) {
			trueValue = getOnlineTimeObj(jsonObject);
			putExtra(FIELD_ONLINETIME, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取用户的绑定电话
	 * 
	 * @return 对应的值或null
	 */
	public String getPhone() {
		if (jsonObject == null)
			return null;
		// Cached String first, decoded from the JSON otherwise.
		String trueValue = (String) getExtra(FIELD_PHONE);
		if (trueValue == null) {
			trueValue = getPhoneObj(jsonObject);
			putExtra(FIELD_PHONE, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取回访量
	 * 
	 * @return 对应的值或0
	 */
	public int getReturnDealNum() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_RETURNDEALNUM);
		if (trueValue == null) {
			trueValue = getReturnDealNumObj(jsonObject);
			putExtra(FIELD_RETURNDEALNUM, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取职位
	 * 
	 * @return 对应的值或null
	 */
	public String getTitle() {
		if (jsonObject == null)
			return null;
		// Cached String first, decoded from the JSON otherwise.
		String trueValue = (String) getExtra(FIELD_TITLE);
		if (trueValue == null) {
			trueValue = getTitleObj(jsonObject);
			putExtra(FIELD_TITLE, trueValue);
			if (trueValue == null)
				return null;
		}
		return trueValue;
	}

	/**
	 * 获取今日的回访量
	 * 
	 * @return 对应的值或0
	 */
	public int getTodayReturnDealNum() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_TODAYRETURNDEALNUM);
		if (trueValue == null) {
			trueValue = getTodayReturnDealNumObj(jsonObject);
			putExtra(FIELD_TODAYRETURNDEALNUM, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 获取用户id
	 * 
	 * @return 对应的值或0
	 */
	public long getUid() {
		if (jsonObject == null)
			return 0L;
		// Cast to Long, which holds because setUid caches a Long.
		Long trueValue = (Long) getExtra(FIELD_UID);
		if (trueValue == null) {
			trueValue = getUidObj(jsonObject);
			putExtra(FIELD_UID, trueValue);
			if (trueValue == null)
				return 0L;
		}
		return trueValue;
	}

	/**
	 * 获取所属大区id
	 * 
	 * @return 对应的值或0
	 */
	public int getZoneId() {
		if (jsonObject == null)
			return 0;
		// Cached Integer first, decoded from the JSON otherwise.
		Integer trueValue = (Integer) getExtra(FIELD_ZONEID);
		if (trueValue == null) {
			trueValue = getZoneIdObj(jsonObject);
			putExtra(FIELD_ZONEID, trueValue);
			if (trueValue == null)
				return 0;
		}
		return trueValue;
	}

	/**
	 * 当前对象是否已经被改变
	 * 
	 * @return true：已改变，false：没有改变
	 */
	public boolean hasChanged() {
		// True after any setter, _setField or merge since the last convertFrom call with a
		// non-null input, whether or not that load succeeded.
		return changed;
	}

	/**
	 * 将json对象合并到当前对象中，若有相同的字段，则覆盖当前对象中的数据
	 * 
	 * @param otherObject 待合并的json对象
	 * @param fromConfusion json对象中的字段名称是否是混淆后的名称
	 * @return 合并结果，true：合并成功
	 */
	public boolean merge(JSONObject otherObject, boolean fromConfusion) {
		if (otherObject == null)
			return false;
		// Set before the work begins, so it stays true even when a JSONException makes merge
		// return false.
		changed = true;
		try {
			Iterator<?> it = null;
			// The whole cache is dropped because any field may be overwritten.
			clearExtras();
			if (fromConfusion)
				otherObject = confusionToRawObject(otherObject, false);
			ensureJsonObject();
			String name;
			// The put sits in the loop's update clause and runs after the body reads each name, so
			// every key of otherObject overwrites the same key here. Values are stored by
			// reference, and keys found only in this object are kept.
			for (it = otherObject.keySet().iterator(); it.hasNext(); jsonObject.put(name, otherObject.get(name)))
				name = (String) it.next();

			// null tells the observer that any number of fields may have changed.
			if (observer != null)
				observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 将另一个相同类型的对象合并到当前对象中，若有相同的字段，则覆盖当前对象中的数据
	 * 
	 * @param otherDto 待合并的对象
	 * @return 合并结果，true：合并成功
	 */
	@Override
	public boolean merge(ConvertibleMessage otherDto) {
		// Reads the other dto's uncopied JSON as raw-named; its entries are copied into this
		// backing map, but the values themselves are shared.
		return otherDto == null? false: merge((JSONObject) otherDto._getAsObject(false), false);
	}

	/**
	 * 设置地址信息
	 * 
	 * @param areaNames 要设置的值
	 */
	public void setAreaNames(String[] areaNames) {
		// Order matters: mark changed, make sure a target exists, update the cache, write the
		// JSON, then notify, so an observer that reads back sees the new value.
		changed = true;
		ensureJsonObject();
		// The cache keeps the caller's own array while the JSON receives a copied JSONArray, so
		// later edits to that array show in getAreaNames but not in the JSON; a null array clears
		// both.
		putExtra(FIELD_AREANAMES, ((Object) (areaNames)));
		setAreaNames(areaNames, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_AREANAMES);
		return;
	}

	/**
	 * 设置头像
	 * 
	 * @param avatar 要设置的值
	 */
	public void setAvatar(String avatar) {
		changed = true;
		ensureJsonObject();
		// A null avatar removes the cache entry and the JSON key together, so getAvatar then gives
		// null.
		putExtra(FIELD_AVATAR, ((Object) (avatar)));
		setAvatar(avatar, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_AVATAR);
		return;
	}

	/**
	 * 设置差评数
	 * 
	 * @param bads 要设置的值
	 */
	public void setBads(int bads) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer so the cast in getBads matches what is stored.
		putExtra(FIELD_BADS, Integer.valueOf(bads));
		setBads(bads, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_BADS);
		return;
	}

	/**
	 * 设置创建时间
	 * 
	 * @param created 要设置的值
	 */
	public void setCreated(long created) {
		changed = true;
		ensureJsonObject();
		// Cached as Long; an Integer here would fail the Long cast in getCreated.
		putExtra(FIELD_CREATED, Long.valueOf(created));
		setCreated(created, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_CREATED);
		return;
	}

	/**
	 * 设置完成的订单数
	 * 
	 * @param deals 要设置的值
	 */
	public void setDeals(int deals) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getDeals' cast.
		putExtra(FIELD_DEALS, Integer.valueOf(deals));
		setDeals(deals, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_DEALS);
		return;
	}

	/**
	 * 设置货物数
	 * 
	 * @param goods 要设置的值
	 */
	public void setGoods(int goods) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getGoods' cast.
		putExtra(FIELD_GOODS, Integer.valueOf(goods));
		setGoods(goods, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_GOODS);
		return;
	}

	/**
	 * 设置id
	 * 
	 * @param id 要设置的值
	 */
	public void setId(String id) {
		changed = true;
		ensureJsonObject();
		// A null id removes both the cache entry and the JSON key.
		putExtra(FIELD_ID, ((Object) (id)));
		setId(id, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ID);
		return;
	}

	/**
	 * 设置用户身份证
	 * 
	 * @param idcard 要设置的值
	 */
	public void setIdcard(String idcard) {
		changed = true;
		ensureJsonObject();
		// A null idcard removes both the cache entry and the JSON key.
		putExtra(FIELD_IDCARD, ((Object) (idcard)));
		setIdcard(idcard, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_IDCARD);
		return;
	}

	/**
	 * 设置状态
	 * 
	 * @param isActive 要设置的值
	 */
	public void setIsActive(boolean isActive) {
		changed = true;
		ensureJsonObject();
		// Cached as Boolean; false is stored, not removed.
		putExtra(FIELD_ISACTIVE, Boolean.valueOf(isActive));
		setIsActive(isActive, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ISACTIVE);
		return;
	}

	/**
	 * 设置中评数
	 * 
	 * @param mediums 要设置的值
	 */
	public void setMediums(int mediums) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getMediums' cast.
		putExtra(FIELD_MEDIUMS, Integer.valueOf(mediums));
		setMediums(mediums, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_MEDIUMS);
		return;
	}

	/**
	 * 设置昵称
	 * 
	 * @param name 要设置的值
	 */
	public void setName(String name) {
		changed = true;
		ensureJsonObject();
		// A null name removes both the cache entry and the JSON key.
		putExtra(FIELD_NAME, ((Object) (name)));
		setName(name, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_NAME);
		return;
	}

	/**
	 * 设置离线时间
	 * 
	 * @param offlineTime 要设置的值
	 */
	public void setOfflineTime(int offlineTime) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getOfflineTime's cast.
		putExtra(FIELD_OFFLINETIME, Integer.valueOf(offlineTime));
		setOfflineTime(offlineTime, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_OFFLINETIME);
		return;
	}

	/**
	 * 设置是否在线
	 * 
	 * @param online 要设置的值
	 */
	public void setOnline(boolean online) {
		changed = true;
		ensureJsonObject();
		// Cached as Boolean; false is stored, not removed.
		putExtra(FIELD_ONLINE, Boolean.valueOf(online));
		setOnline(online, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ONLINE);
		return;
	}

	/**
	 * 设置在线时间
	 * 
	 * @param onlineTime 要设置的值
	 */
	public void setOnlineTime(int onlineTime) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getOnlineTime's cast.
		putExtra(FIELD_ONLINETIME, Integer.valueOf(onlineTime));
		setOnlineTime(onlineTime, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ONLINETIME);
		return;
	}

	/**
	 * 设置用户的绑定电话
	 * 
	 * @param phone 要设置的值
	 */
	public void setPhone(String phone) {
		changed = true;
		ensureJsonObject();
		// A null phone removes both the cache entry and the JSON key.
		putExtra(FIELD_PHONE, ((Object) (phone)));
		setPhone(phone, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_PHONE);
		return;
	}

	/**
	 * 设置回访量
	 * 
	 * @param returnDealNum 要设置的值
	 */
	public void setReturnDealNum(int returnDealNum) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getReturnDealNum's cast.
		putExtra(FIELD_RETURNDEALNUM, Integer.valueOf(returnDealNum));
		setReturnDealNum(returnDealNum, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNDEALNUM);
		return;
	}

	/**
	 * 设置职位
	 * 
	 * @param title 要设置的值
	 */
	public void setTitle(String title) {
		changed = true;
		ensureJsonObject();
		// A null title removes both the cache entry and the JSON key.
		putExtra(FIELD_TITLE, ((Object) (title)));
		setTitle(title, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_TITLE);
		return;
	}

	/**
	 * 设置今日的回访量
	 * 
	 * @param todayReturnDealNum 要设置的值
	 */
	public void setTodayReturnDealNum(int todayReturnDealNum) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getTodayReturnDealNum's cast.
		putExtra(FIELD_TODAYRETURNDEALNUM, Integer.valueOf(todayReturnDealNum));
		setTodayReturnDealNum(todayReturnDealNum, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_TODAYRETURNDEALNUM);
		return;
	}

	/**
	 * 设置用户id
	 * 
	 * @param uid 要设置的值
	 */
	public void setUid(long uid) {
		changed = true;
		ensureJsonObject();
		// Cached as Long to match getUid's cast.
		putExtra(FIELD_UID, Long.valueOf(uid));
		setUid(uid, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_UID);
		return;
	}

	/**
	 * 设置所属大区id
	 * 
	 * @param zoneId 要设置的值
	 */
	public void setZoneId(int zoneId) {
		changed = true;
		ensureJsonObject();
		// Cached as Integer to match getZoneId's cast.
		putExtra(FIELD_ZONEID, Integer.valueOf(zoneId));
		setZoneId(zoneId, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ZONEID);
		return;
	}

	/**
	 * 将原始的数据字段名转换成混淆后的名称
	 * 
	 * @param rawObjecct 要混淆的json对象
	 * @param copy 是否深度拷贝
	 */
	public JSONObject toConfusionObject(JSONObject rawObjecct, boolean copy) {
		// As with confusionToRawObject, only the copy flag matters because the names are
		// identical; _getAsObject uses this for its confusion branch.
		if (rawObjecct != null)
		{
			return (copy ? rawObjecct.clone() : rawObjecct);
		}
		else
		{
			return rawObjecct;
		}
	}

	/**
	 * 将对象表示成JSON串
	 * 
	 * @return 对象的JSON串
	 * @see #toString()
	 */
	public String toJSONString() {
		// Gives the same text as toString, including "{}" when there is no backing object.
		return toString();
	}

	/**
	 * 将对象表示成字符串
	 * 
	 * @return 对象的字符串
	 */
	@Override
	public String toString() {
		// A null backing object prints as "{}", the same as an empty one.
		// DisableCircularReferenceDetect writes a value that is reachable twice in full each time,
		// instead of as a $ref marker.
		String str = jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect});
		return str;
	}

}
