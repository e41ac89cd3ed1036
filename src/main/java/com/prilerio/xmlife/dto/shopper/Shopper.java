/*
 * Wraps a fastjson JSONObject as a typed record of nineteen fields, reading and writing each field
 * by its JSON key instead of holding Java fields. Static getX and getXObj helpers decode one key
 * from any JSONObject through JsonConverter, xFrom helpers do the same for any RpcJsonSource, and
 * static setX helpers write or remove a key. Instance getters call those helpers on the wrapped
 * object and keep decoded values in a per-instance cache. Instance setters update that cache,
 * write through the static setter, set the changed flag and notify the observer. convertFrom,
 * createFrom and the constructors bind the wrapper to a JSONObject, another ConvertibleMessage or
 * a JSON string, and convertFrom, _setJSONObject and merge clear the cache before changing the
 * JSON.
 */
package com.prilerio.xmlife.dto.shopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

public class Shopper implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Each _CONFUSION constant holds the same string as its plain counterpart, so the two name
	 * maps built in initMaps map every name to itself.
	 */
	public static final String FIELD_AREANAMES_CONFUSION = "areaNames";
	public static final String FIELD_AREANAMES = "areaNames";
	public static final String FIELD_AVATAR_CONFUSION = "avatar";
	public static final String FIELD_AVATAR = "avatar";
	public static final String FIELD_BADS_CONFUSION = "bads";
	public static final String FIELD_BADS = "bads";
	public static final String FIELD_DEALS_CONFUSION = "deals";
	public static final String FIELD_DEALS = "deals";
	public static final String FIELD_GOODS_CONFUSION = "goods";
	public static final String FIELD_GOODS = "goods";
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_ID = "id";
	public static final String FIELD_IDCARD_CONFUSION = "idcard";
	public static final String FIELD_IDCARD = "idcard";
	public static final String FIELD_ISACTIVE_CONFUSION = "isActive";
	public static final String FIELD_ISACTIVE = "isActive";
	public static final String FIELD_MEDIUMS_CONFUSION = "mediums";
	public static final String FIELD_MEDIUMS = "mediums";
	public static final String FIELD_NAME_CONFUSION = "name";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";
	public static final String FIELD_OFFLINETIME = "offlineTime";
	public static final String FIELD_ONLINE_CONFUSION = "online";
	public static final String FIELD_ONLINE = "online";
	public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";
	public static final String FIELD_ONLINETIME = "onlineTime";
	public static final String FIELD_PHONE_CONFUSION = "phone";
	public static final String FIELD_PHONE = "phone";
	public static final String FIELD_RETURNDEALNUM_CONFUSION = "returnDealNum";
	public static final String FIELD_RETURNDEALNUM = "returnDealNum";
	public static final String FIELD_SHOPNAMES_CONFUSION = "shopNames";
	public static final String FIELD_SHOPNAMES = "shopNames";
	public static final String FIELD_TITLE_CONFUSION = "title";
	public static final String FIELD_TITLE = "title";
	public static final String FIELD_TODAYRETURNDEALNUM_CONFUSION = "todayReturnDealNum";
	public static final String FIELD_TODAYRETURNDEALNUM = "todayReturnDealNum";
	public static final String FIELD_UID_CONFUSION = "uid";
	public static final String FIELD_UID = "uid";
	/**
	 * Created empty in initMaps and given no entries in this class, so _getGenricFieldTypeStatic
	 * returns null for every name.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	/**
	 * Maps each JSON key to its declared Java type. Numbers and booleans are registered as
	 * primitives (int.class, long.class, boolean.class), not as the boxed classes the getters
	 * decode to. Its being non-null is the marker initMaps uses to skip rebuilding.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Both name tables stay null until something calls initMaps, so every method that reads them
	 * calls initMaps first.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	public static Class<?>[] _getGenricFieldTypeStatic(String confusionName) {
		if (confusionName == null) {
			return null;
		}
		// A null name returns before this point, so it never reaches the lookup.
		initMaps();
		return fieldGenericTypes.get(confusionName);
	}

	/**
	 * Reads the field from whatever JSONObject the source exposes, without using any instance
	 * cache. Only a null source is handled here; a null JSON object returned by the source is
	 * passed on to getAreaNamesObj, which checks for it itself.
	 */
	public static String[] areaNamesFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String[] result = getAreaNamesObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static String avatarFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getAvatarObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	/**
	 * The numeric and boolean From variants turn a null source, an absent key and an undecodable
	 * value into 0 (or false). Callers therefore cannot tell a stored 0 from a missing one; the
	 * Obj getters on the JSON keep that distinction.
	 */
	public static int badsFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getBadsObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	/**
	 * Builds all four static maps once per class load. The check and the fill both run under the
	 * Shopper.class lock, so a second caller blocks until the first has filled every map instead
	 * of reading partly filled ones.
	 */
	private static void initMaps() {
		synchronized (Shopper.class) {
			// fieldTypes is assigned before the maps are filled. That causes no problem only
			// because every reader enters this synchronized block before it reads.
			if (fieldTypes != null) {
				return;
			}
			fieldGenericTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			confusionNames.put(FIELD_AREANAMES_CONFUSION, FIELD_AREANAMES);
			confusionNames.put(FIELD_AVATAR_CONFUSION, FIELD_AVATAR);
			confusionNames.put(FIELD_BADS_CONFUSION, FIELD_BADS);
			confusionNames.put(FIELD_DEALS_CONFUSION, FIELD_DEALS);
			confusionNames.put(FIELD_GOODS_CONFUSION, FIELD_GOODS);
			confusionNames.put(FIELD_ID_CONFUSION, FIELD_ID);
			confusionNames.put(FIELD_IDCARD_CONFUSION, FIELD_IDCARD);
			confusionNames.put(FIELD_ISACTIVE_CONFUSION, FIELD_ISACTIVE);
			confusionNames.put(FIELD_MEDIUMS_CONFUSION, FIELD_MEDIUMS);
			confusionNames.put(FIELD_NAME_CONFUSION, FIELD_NAME);
			confusionNames.put(FIELD_OFFLINETIME_CONFUSION, FIELD_OFFLINETIME);
			confusionNames.put(FIELD_ONLINE_CONFUSION, FIELD_ONLINE);
			confusionNames.put(FIELD_ONLINETIME_CONFUSION, FIELD_ONLINETIME);
			confusionNames.put(FIELD_PHONE_CONFUSION, FIELD_PHONE);
			confusionNames.put(FIELD_RETURNDEALNUM_CONFUSION, FIELD_RETURNDEALNUM);
			confusionNames.put(FIELD_SHOPNAMES_CONFUSION, FIELD_SHOPNAMES);
			confusionNames.put(FIELD_TITLE_CONFUSION, FIELD_TITLE);
			confusionNames.put(FIELD_TODAYRETURNDEALNUM_CONFUSION, FIELD_TODAYRETURNDEALNUM);
			confusionNames.put(FIELD_UID_CONFUSION, FIELD_UID);
			// rawNames is the reverse of confusionNames; with identical names on both sides, both
			// maps hold the same nineteen self-pairs.
			rawNames.put(FIELD_AREANAMES, FIELD_AREANAMES_CONFUSION);
			rawNames.put(FIELD_AVATAR, FIELD_AVATAR_CONFUSION);
			rawNames.put(FIELD_BADS, FIELD_BADS_CONFUSION);
			rawNames.put(FIELD_DEALS, FIELD_DEALS_CONFUSION);
			rawNames.put(FIELD_GOODS, FIELD_GOODS_CONFUSION);
			rawNames.put(FIELD_ID, FIELD_ID_CONFUSION);
			rawNames.put(FIELD_IDCARD, FIELD_IDCARD_CONFUSION);
			rawNames.put(FIELD_ISACTIVE, FIELD_ISACTIVE_CONFUSION);
			rawNames.put(FIELD_MEDIUMS, FIELD_MEDIUMS_CONFUSION);
			rawNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
			rawNames.put(FIELD_OFFLINETIME, FIELD_OFFLINETIME_CONFUSION);
			rawNames.put(FIELD_ONLINE, FIELD_ONLINE_CONFUSION);
			rawNames.put(FIELD_ONLINETIME, FIELD_ONLINETIME_CONFUSION);
			rawNames.put(FIELD_PHONE, FIELD_PHONE_CONFUSION);
			rawNames.put(FIELD_RETURNDEALNUM, FIELD_RETURNDEALNUM_CONFUSION);
			rawNames.put(FIELD_SHOPNAMES, FIELD_SHOPNAMES_CONFUSION);
			rawNames.put(FIELD_TITLE, FIELD_TITLE_CONFUSION);
			rawNames.put(FIELD_TODAYRETURNDEALNUM, FIELD_TODAYRETURNDEALNUM_CONFUSION);
			rawNames.put(FIELD_UID, FIELD_UID_CONFUSION);
			// Only this map carries types; the lookup from a name to its class is done by
			// _getFieldType.
			fieldTypes.put(FIELD_AREANAMES, String[].class);
			fieldTypes.put(FIELD_AVATAR, String.class);
			fieldTypes.put(FIELD_BADS, int.class);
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
			fieldTypes.put(FIELD_SHOPNAMES, String[].class);
			fieldTypes.put(FIELD_TITLE, String.class);
			fieldTypes.put(FIELD_TODAYRETURNDEALNUM, int.class);
			fieldTypes.put(FIELD_UID, long.class);

		}
	}

	public static Shopper createFrom(JSONObject jsonObject, boolean copy) {
		// The (Object) cast selects the general createFrom(Object, boolean, boolean) overload,
		// which does the actual work.
		return createFrom((Object) jsonObject, copy, false);
	}

	public static Shopper createFrom(JSONObject jsonObject, boolean copy, boolean useClone) {
		// Without the (Object) cast, this call would resolve to this same overload and recurse
		// without end.
		return createFrom((Object) jsonObject, copy, useClone);
	}

	public static Shopper createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	public static Shopper createFrom(ConvertibleMessage message, boolean copy) {
		return createFrom((Object) message, copy, false);
	}

	public static Shopper createFrom(ConvertibleMessage message, boolean copy, boolean useClone) {
		return createFrom((Object) message, copy, useClone);
	}

	/**
	 * Returns null rather than an empty Shopper whenever convertFrom rejects the input: a null
	 * argument, a string not starting with "{", or any type other than JSONObject,
	 * ConvertibleMessage or String. The public constructors, by contrast, keep the instance even
	 * when conversion fails.
	 */
	public static Shopper createFrom(Object object, boolean copy, boolean useClone) {
		Shopper result = new Shopper();
		if (result.convertFrom(object, copy, useClone)) {
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Only text whose first character is '{' is accepted, so leading whitespace or a JSON array
	 * gives null. Parse exceptions from fastjson are not caught in convertFrom and reach the
	 * caller.
	 */
	public static Shopper createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}

	public static Shopper createFrom(String jsonString, boolean copy) {
		return createFrom((Object) jsonString, copy, false);
	}

	public static Shopper createFrom(String jsonString, boolean copy, boolean useClone) {
		return createFrom((Object) jsonString, copy, useClone);
	}

	public static int dealsFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getDealsObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	/**
	 * For String and String[] fields, the plain getter and its Obj form return the same value:
	 * null when the key is absent or cannot be decoded.
	 */
	public static String[] getAreaNames(JSONObject jsonObject) {
		String[] result = getAreaNamesObj(jsonObject);
		return (result == null) ? null : (result);
	}

	/**
	 * Looks the key up directly and lets JsonConverter turn the stored value into String[];
	 * setAreaNames stores that value as a JSONArray. Any exception is printed and becomes null, so
	 * a malformed value reads the same as a missing one.
	 */
	public static String[] getAreaNamesObj(JSONObject jsonObject) {
		try {
			return (String[]) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_AREANAMES), String[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getAvatar(JSONObject jsonObject) {
		String result = getAvatarObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getAvatarObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_AVATAR), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unboxes with 0 as the fallback. For example, {"bads":3} gives 3, {} gives 0, and a value
	 * JsonConverter cannot turn into an Integer also gives 0 after its stack trace is printed.
	 */
	public static int getBads(JSONObject jsonObject) {
		Integer result = getBadsObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	/**
	 * Decodes to the boxed Integer so that null can mark an absent or unconvertible value. The
	 * instance getter relies on that null to decide whether there is anything to cache.
	 */
	public static Integer getBadsObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_BADS), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getDeals(JSONObject jsonObject) {
		Integer result = getDealsObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getDealsObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_DEALS), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getGoods(JSONObject jsonObject) {
		Integer result = getGoodsObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getGoodsObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_GOODS), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getId(JSONObject jsonObject) {
		String result = getIdObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getIdObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_ID), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getIdcard(JSONObject jsonObject) {
		String result = getIdcardObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getIdcardObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_IDCARD), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * false is the fallback, so an absent key reads the same as a stored false.
	 */
	public static boolean getIsActive(JSONObject jsonObject) {
		Boolean result = getIsActiveObj(jsonObject);
		return (result == null) ? false : (boolean) (result);
	}

	public static Boolean getIsActiveObj(JSONObject jsonObject) {
		try {
			return (Boolean) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_ISACTIVE), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getMediums(JSONObject jsonObject) {
		Integer result = getMediumsObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getMediumsObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_MEDIUMS), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getName(JSONObject jsonObject) {
		String result = getNameObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getNameObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_NAME), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getOfflineTime(JSONObject jsonObject) {
		Integer result = getOfflineTimeObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getOfflineTimeObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_OFFLINETIME), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean getOnline(JSONObject jsonObject) {
		Boolean result = getOnlineObj(jsonObject);
		return (result == null) ? false : (boolean) (result);
	}

	public static Boolean getOnlineObj(JSONObject jsonObject) {
		try {
			return (Boolean) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_ONLINE), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getOnlineTime(JSONObject jsonObject) {
		Integer result = getOnlineTimeObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getOnlineTimeObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_ONLINETIME), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getPhone(JSONObject jsonObject) {
		String result = getPhoneObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getPhoneObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_PHONE), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnDealNum(JSONObject jsonObject) {
		Integer result = getReturnDealNumObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getReturnDealNumObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_RETURNDEALNUM), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String[] getShopNames(JSONObject jsonObject) {
		String[] result = getShopNamesObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String[] getShopNamesObj(JSONObject jsonObject) {
		try {
			return (String[]) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_SHOPNAMES), String[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getTitle(JSONObject jsonObject) {
		String result = getTitleObj(jsonObject);
		return (result == null) ? null : (result);
	}

	public static String getTitleObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_TITLE), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getTodayReturnDealNum(JSONObject jsonObject) {
		Integer result = getTodayReturnDealNumObj(jsonObject);
		return (result == null) ? 0 : (int) (result);
	}

	public static Integer getTodayReturnDealNumObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_TODAYRETURNDEALNUM), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The only long-valued field: it decodes as Long and falls back to 0L.
	 */
	public static long getUid(JSONObject jsonObject) {
		Long result = getUidObj(jsonObject);
		return (result == null) ? (long) 0 : (long) (result);
	}

	public static Long getUidObj(JSONObject jsonObject) {
		try {
			return (Long) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject.get(FIELD_UID), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int goodsFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getGoodsObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	public static String idFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getIdObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static String idcardFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getIdcardObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static boolean isActiveFrom(RpcJsonSource object) {
		if (object == null) {
			return false;
		}
		Boolean result = getIsActiveObj(object._getRpcJSONObject());
		return (result == null) ? false : (boolean) (result);
	}

	public static int mediumsFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getMediumsObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	public static String nameFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getNameObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static int offlineTimeFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getOfflineTimeObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	public static boolean onlineFrom(RpcJsonSource object) {
		if (object == null) {
			return false;
		}
		Boolean result = getOnlineObj(object._getRpcJSONObject());
		return (result == null) ? false : (boolean) (result);
	}

	public static int onlineTimeFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getOnlineTimeObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	public static String phoneFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getPhoneObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static int returnDealNumFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getReturnDealNumObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	/**
	 * A null array removes the key instead of storing JSON null. Otherwise a fresh JSONArray is
	 * filled element by element, so the JSON holds its own list and later edits to the caller's
	 * array do not reach it. Null elements are added as they are. Nothing happens when jsonObject
	 * is null.
	 */
	public static void setAreaNames(String[] value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_AREANAMES);
				} else {
					JSONArray jsonArray = (value == null) ? null : (new JSONArray());
					if (value != null) {
						for (String str : value) {
							jsonArray.add(str);
						}
					}
					jsonObject.put(FIELD_AREANAMES, jsonArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The String setters remove the key for null and put the string otherwise. The try/catch only
	 * prints exceptions, so callers get no signal that a write failed.
	 */
	public static void setAvatar(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_AVATAR);
				} else {
					jsonObject.put(FIELD_AVATAR, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The primitive setters always put the value, so they cannot remove the key. A 0 is written as
	 * an explicit 0, not dropped.
	 */
	public static void setBads(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_BADS, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setDeals(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_DEALS, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setGoods(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_GOODS, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setId(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_ID);
				} else {
					jsonObject.put(FIELD_ID, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setIdcard(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_IDCARD);
				} else {
					jsonObject.put(FIELD_IDCARD, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setIsActive(boolean value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ISACTIVE, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setMediums(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_MEDIUMS, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setName(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_NAME);
				} else {
					jsonObject.put(FIELD_NAME, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setOfflineTime(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_OFFLINETIME, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setOnline(boolean value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ONLINE, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setOnlineTime(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ONLINETIME, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setPhone(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_PHONE);
				} else {
					jsonObject.put(FIELD_PHONE, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setReturnDealNum(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_RETURNDEALNUM, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Works like setAreaNames: null removes the key, and otherwise the JSON gets a new JSONArray
	 * built from the elements.
	 */
	public static void setShopNames(String[] value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_SHOPNAMES);
				} else {
					JSONArray jsonArray = (value == null) ? null : (new JSONArray());
					if (value != null) {
						for (String str : value) {
							jsonArray.add(str);
						}
					}
					jsonObject.put(FIELD_SHOPNAMES, jsonArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setTitle(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_TITLE);
				} else {
					jsonObject.put(FIELD_TITLE, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setTodayReturnDealNum(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_TODAYRETURNDEALNUM, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The long is boxed to a Long by put, which is the type the matching decode asks JsonConverter
	 * for.
	 */
	public static void setUid(long value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_UID, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like areaNamesFrom, this decodes afresh from the source's JSON on every call, with no cache.
	 */
	public static String[] shopNamesFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String[] result = getShopNamesObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static String titleFrom(RpcJsonSource object) {
		if (object == null) {
			return null;
		}
		String result = getTitleObj(object._getRpcJSONObject());
		return (result == null) ? null : (result);
	}

	public static int todayReturnDealNumFrom(RpcJsonSource object) {
		if (object == null) {
			return 0;
		}
		Integer result = getTodayReturnDealNumObj(object._getRpcJSONObject());
		return (result == null) ? 0 : (int) (result);
	}

	public static long uidFrom(RpcJsonSource object) {
		if (object == null) {
			return (long) 0;
		}
		Long result = getUidObj(object._getRpcJSONObject());
		return (result == null) ? (long) 0 : (long) (result);
	}

	/**
	 * Leaves jsonObject null. The getters then return null, 0 or false, and the first setter,
	 * _setField or merge creates an empty JSONObject.
	 */
	public Shopper() {
	}

	public Shopper(JSONObject jsonObject, boolean copy) {
		this(jsonObject, copy, false);
	}

	/**
	 * The result of convertFrom is discarded, so a null or rejected input leaves an empty wrapper
	 * instead of failing. createFrom is the form that reports failure as null.
	 */
	public Shopper(JSONObject jsonObject, boolean copy, boolean useClone) {
		this();
		convertFrom((Object) jsonObject, copy, useClone);
	}

	public Shopper(ConvertibleMessage message) {
		this(message, false, false);
	}

	public Shopper(ConvertibleMessage message, boolean copy) {
		this(message, copy, false);
	}

	/**
	 * As with the JSONObject constructor, a failed conversion still yields an instance whose
	 * jsonObject is null.
	 */
	public Shopper(ConvertibleMessage message, boolean copy, boolean useClone) {
		this();
		convertFrom(message, copy, useClone);
	}

	@Override
	public Set<String> _getAllFields() {
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	/**
	 * The copy flag is passed on as useClone: true yields a clone of the JSON and false the live
	 * object. Every branch of _getAsObject returns a JSONObject, so the cast holds here.
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean copy) {
		return (JSONObject) _getAsObject(false, copy);
	}

	/**
	 * _getDefalutField returns null in this class, so this returns null unless that method is
	 * overridden to name a field.
	 */
	@Override
	public Number _getAsNumber() {
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			return null;
		}
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean copy) {
		return _getAsObject(copy, false);
	}

	@Override
	public Object _getAsObject(boolean copy, boolean useClone) {
		if (this.jsonObject == null) {
			// With no JSON yet, an empty JSONObject is created and kept, so this read changes
			// state: later getters see an empty object rather than null, though they still return
			// null, 0 or false.
			ensureJsonObject();
			return useClone ? this.jsonObject.clone() : this.jsonObject;
		} else if (!copy) {
			// Without useClone the caller gets the live object. Edits made through it bypass the
			// cache and the changed flag, so getters may keep returning old cached values.
			return useClone ? this.jsonObject.clone() : this.jsonObject;
		}
		// toConfusionObject only clones when useClone is set, so copy=true alone still returns the
		// live object.
		return toConfusionObject(this.jsonObject, useClone);
	}

	@Override
	public String _getAsString() {
		// Like _getAsNumber, this returns null while _getDefalutField returns null.
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			return null;
		}
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Since each name maps to itself, this returns rawName for the nineteen known keys and null
	 * for any other string.
	 */
	public String _getConfusionName(String rawName) {
		initMaps();
		String confusionName = confusionNames.get(rawName);
		return (confusionName == null) ? null : confusionName;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		if (this.jsonObject == null) {
			return null;
		}
		return this.jsonObject.get(name);
	}

	@Override
	public Class<?> _getFieldType(String confusionName) {
		if (confusionName == null) {
			return null;
		}
		initMaps();
		return fieldTypes.get(confusionName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String confusionName) {
		return _getGenricFieldTypeStatic(confusionName);
	}

	/**
	 * Returns the same live reference as _getRpcJSONObject, which may be null. It does not create
	 * an empty object the way _getAsObject does.
	 */
	public JSONObject _getRawJSONObject() {
		return this.jsonObject;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		String rawName = rawNames.get(confusionName);
		return (rawName == null) ? null : rawName;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.jsonObject;
	}

	/**
	 * Writes under the name exactly as given, without mapping through rawNames. The cache entry is
	 * dropped first so the next getter decodes the new JSON value. A null o is stored as null.
	 * changed is set before the conversion, so it stays true
	 * even when this returns false. The observer is notified only on success.
	 */
	@Override
	public boolean _setField(String name, Object o) {
		this.changed = true;
		ensureJsonObject();
		putCached(name, null);
		try {
			// Only JSONException is caught. Any other runtime exception from the conversion
			// propagates, leaving changed set and the cache entry already removed.
			this.jsonObject.put(name, o == null ? null : JsonConverter.objectToJSONObject(o, o.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(name);
		}

		return true;
	}

	/**
	 * Unlike convertFrom, this does not reset changed. The cache is cleared, so the getters decode
	 * values from the new object.
	 */
	public Shopper _setJSONObject(JSONObject jsonObject) {
		// The cache is cleared before the swap so that no value decoded from the old object
		// survives. The given object is kept by reference and may be null.
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	/**
	 * Only one observer is held: setting another replaces it, and null stops notifications.
	 */
	public void _setObjectObserver(ChangeObserver objectObserver) {
		this.objectObserver = objectObserver;
	}

	/**
	 * The single backing store for every field. It is often shared by reference with an object the
	 * caller passed in, so edits on either side are visible to both, though cached values are not
	 * refreshed.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set to true by every setter, by _setField and by merge(JSONObject, boolean), and reset only
	 * by convertFrom. _setJSONObject leaves it as it is.
	 */
	protected boolean changed;
	/**
	 * When not null, it is told after each change: with the field name after a setter or
	 * _setField, and with null after a merge.
	 */
	protected ChangeObserver objectObserver;
	// Decoded field values, keyed by field name
	private ConcurrentHashMap<String, Object> valueCache = null;

	/**
	 * Returns null both when nothing is cached and when the cache map does not exist yet; the
	 * getters treat either as a miss.
	 */
	protected Object getCached(String name) {
		return this.valueCache == null ? null : this.valueCache.get(name);
	}

	protected void ensureJsonObject() {
		if (this.jsonObject == null) {
			this.jsonObject = new JSONObject();
		}
	}

	/**
	 * A null value removes the entry rather than storing it, since ConcurrentHashMap rejects null
	 * values, and it does not create the map when none exists. Decoding an absent field therefore
	 * caches nothing, and the next getter call decodes again.
	 */
	protected void putCached(String name, Object cache) {
		if (this.valueCache == null) {
			if (cache == null) {
				return;
			}
			valueCache = new ConcurrentHashMap<String, Object>();
		}

		if (cache != null) {
			valueCache.put(name, cache);
		} else {
			valueCache.remove(name);
		}

	}

	protected void clearCache() {
		if (valueCache != null) {
			valueCache.clear();
		}
	}

	/**
	 * Builds a new wrapper with useClone set, so the clone holds the result of jsonObject.clone()
	 * rather than the same reference. The cache, changed flag and observer start fresh. If
	 * jsonObject is null, convertFrom rejects it and the clone is an empty wrapper.
	 */
	@Override
	public Object clone() {
		return new Shopper(this.jsonObject, false, true);
	}

	public Shopper cloneThis() {
		return (Shopper) this.clone();
	}

	/**
	 * Names are the same in both forms, so no key is renamed; the result is the input itself or,
	 * with useClone, its clone.
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean useClone) {
		if (confusionObject == null) {
			return null;
		}
		return useClone ? confusionObject.clone() : confusionObject;
	}

	@Override
	public boolean convertFrom(Object o) {
		return convertFrom(o, false, false);
	}

	@Override
	public boolean convertFrom(Object o, boolean copy) {
		return convertFrom(o, copy, false);
	}

	@Override
	public boolean convertFrom(Object o, boolean copy, boolean useClone) {
		if (o == null) {
			return false;
		}
		// changed is reset before the type checks, so even a rejected input such as a number
		// clears the flag while leaving the JSON and cache as they were.
		changed = false;
		if (o instanceof JSONObject) {
			clearCache();
			JSONObject object = (JSONObject) o;
			if (copy) {
				// confusionToRawObject also clones only when useClone is set, so copy makes no
				// difference to the resulting object.
				this.jsonObject = confusionToRawObject(object, useClone);
			} else {
				this.jsonObject = useClone ? object.clone() : object;
			}
			return true;
		} else if (o instanceof ConvertibleMessage) {
			clearCache();
			// For another message, copy is ignored and its JSON is taken through
			// _getAsObject(false, useClone). Without useClone, both wrappers share one JSONObject.
			// For a Shopper source with no JSON yet, that call creates an empty object, which both
			// then share.
			this.jsonObject = (JSONObject) ((ConvertibleMessage) o)._getAsObject(false, useClone);
			return true;
		} else if (o instanceof String) {
			String string = (String) o;
			// Only text starting with '{' is parsed; anything else falls through to return false.
			// The cache is cleared before parsing, so a parse exception leaves the old JSON in
			// place with an empty cache.
			if (string.startsWith("{")) {
				clearCache();
				JSONObject object = JSON.parseObject(string);
				if (copy) {
					this.jsonObject = confusionToRawObject(object, useClone);
				} else {
					this.jsonObject = useClone ? object.clone() : object;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superObject) {
		// A null argument means this object itself. The source's _getAsObject(true) returns its
		// live JSON, and copy=true here keeps that reference, so afterwards this wrapper shares
		// the source's JSONObject. When the source is itself, the net effect is a cleared cache
		// and a reset changed flag.
		if (superObject == null) {
			superObject = this;
		}
		return convertFrom(superObject._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean copy) {
		// The copy flag is passed to target.convertFrom as its useClone argument, so copy=false
		// makes the target share this JSONObject. With no JSON here, the target receives null, and
		// a Shopper target returns false.
		if (target == null) {
			return false;
		}
		return target.convertFrom(this.jsonObject, false, copy);
	}

	/**
	 * Cached values are returned at once. On a miss, the field is decoded, cached if non-null and
	 * returned; absent fields are never cached and are decoded on every call. The array returned
	 * is the cached instance itself, so changing its elements alters what later calls return but
	 * not the JSON.
	 */
	public String[] getAreaNames() {
		if (this.jsonObject == null) {
			return null;
		}
		String[] areaNames = (String[]) getCached(FIELD_AREANAMES);
		if (areaNames == null) {
			areaNames = getAreaNamesObj(this.jsonObject);
			putCached(FIELD_AREANAMES, areaNames);
			if (areaNames == null) {
				return null;
			}
		}
		return areaNames;
	}

	public String getAvatar() {
		if (this.jsonObject == null) {
			return null;
		}
		String avatar = (String) getCached(FIELD_AVATAR);
		if (avatar == null) {
			avatar = getAvatarObj(this.jsonObject);
			putCached(FIELD_AVATAR, avatar);
			if (avatar == null) {
				return null;
			}
		}
		return avatar;
	}

	/**
	 * After setBads(7) the cache holds 7, and this returns 7 without reading the JSON. A later put
	 * made straight into the live JSON object is not seen until the cache is cleared or the entry
	 * is removed.
	 */
	public int getBads() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer bads = (Integer) getCached(FIELD_BADS);
		if (bads == null) {
			bads = getBadsObj(this.jsonObject);
			putCached(FIELD_BADS, bads);
			if (bads == null) {
				return 0;
			}
		}
		return (int) (bads);
	}

	public int getDeals() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer deals = (Integer) getCached(FIELD_DEALS);
		if (deals == null) {
			deals = getDealsObj(this.jsonObject);
			putCached(FIELD_DEALS, deals);
			if (deals == null) {
				return 0;
			}
		}
		return (int) (deals);
	}

	public int getGoods() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer goods = (Integer) getCached(FIELD_GOODS);
		if (goods == null) {
			goods = getGoodsObj(this.jsonObject);
			putCached(FIELD_GOODS, goods);
			if (goods == null) {
				return 0;
			}
		}
		return (int) (goods);
	}

	public String getId() {
		if (this.jsonObject == null) {
			return null;
		}
		String id = (String) getCached(FIELD_ID);
		if (id == null) {
			id = getIdObj(this.jsonObject);
			putCached(FIELD_ID, id);
			if (id == null) {
				return null;
			}
		}
		return id;
	}

	public String getIdcard() {
		if (this.jsonObject == null) {
			return null;
		}
		String idcard = (String) getCached(FIELD_IDCARD);
		if (idcard == null) {
			idcard = getIdcardObj(this.jsonObject);
			putCached(FIELD_IDCARD, idcard);
			if (idcard == null) {
				return null;
			}
		}
		return idcard;
	}

	/**
	 * An absent key yields false on every call and is not cached, so each call decodes again.
	 */
	public boolean getIsActive() {
		if (this.jsonObject == null) {
			return false;
		}
		Boolean isActive = (Boolean) getCached(FIELD_ISACTIVE);
		if (isActive == null) {
			isActive = getIsActiveObj(this.jsonObject);
			putCached(FIELD_ISACTIVE, isActive);
			if (isActive == null) {
				return false;
			}
		}
		return (boolean) (isActive);
	}

	public int getMediums() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer mediums = (Integer) getCached(FIELD_MEDIUMS);
		if (mediums == null) {
			mediums = getMediumsObj(this.jsonObject);
			putCached(FIELD_MEDIUMS, mediums);
			if (mediums == null) {
				return 0;
			}
		}
		return (int) (mediums);
	}

	public String getName() {
		if (this.jsonObject == null) {
			return null;
		}
		String name = (String) getCached(FIELD_NAME);
		if (name == null) {
			name = getNameObj(this.jsonObject);
			putCached(FIELD_NAME, name);
			if (name == null) {
				return null;
			}
		}
		return name;
	}

	public int getOfflineTime() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer offlineTime = (Integer) getCached(FIELD_OFFLINETIME);
		if (offlineTime == null) {
			offlineTime = getOfflineTimeObj(this.jsonObject);
			putCached(FIELD_OFFLINETIME, offlineTime);
			if (offlineTime == null) {
				return 0;
			}
		}
		return (int) (offlineTime);
	}

	public boolean getOnline() {
		if (this.jsonObject == null) {
			return false;
		}
		Boolean online = (Boolean) getCached(FIELD_ONLINE);
		if (online == null) {
			online = getOnlineObj(this.jsonObject);
			putCached(FIELD_ONLINE, online);
			if (online == null) {
				return false;
			}
		}
		return (boolean) (online);
	}

	public int getOnlineTime() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer onlineTime = (Integer) getCached(FIELD_ONLINETIME);
		if (onlineTime == null) {
			onlineTime = getOnlineTimeObj(this.jsonObject);
			putCached(FIELD_ONLINETIME, onlineTime);
			if (onlineTime == null) {
				return 0;
			}
		}
		return (int) (onlineTime);
	}

	public String getPhone() {
		if (this.jsonObject == null) {
			return null;
		}
		String phone = (String) getCached(FIELD_PHONE);
		if (phone == null) {
			phone = getPhoneObj(this.jsonObject);
			putCached(FIELD_PHONE, phone);
			if (phone == null) {
				return null;
			}
		}
		return phone;
	}

	public int getReturnDealNum() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer returnDealNum = (Integer) getCached(FIELD_RETURNDEALNUM);
		if (returnDealNum == null) {
			returnDealNum = getReturnDealNumObj(this.jsonObject);
			putCached(FIELD_RETURNDEALNUM, returnDealNum);
			if (returnDealNum == null) {
				return 0;
			}
		}
		return (int) (returnDealNum);
	}

	public String[] getShopNames() {
		if (this.jsonObject == null) {
			return null;
		}
		String[] shopNames = (String[]) getCached(FIELD_SHOPNAMES);
		if (shopNames == null) {
			shopNames = getShopNamesObj(this.jsonObject);
			putCached(FIELD_SHOPNAMES, shopNames);
			if (shopNames == null) {
				return null;
			}
		}
		return shopNames;
	}

	public String getTitle() {
		if (this.jsonObject == null) {
			return null;
		}
		String title = (String) getCached(FIELD_TITLE);
		if (title == null) {
			title = getTitleObj(this.jsonObject);
			putCached(FIELD_TITLE, title);
			if (title == null) {
				return null;
			}
		}
		return title;
	}

	public int getTodayReturnDealNum() {
		if (this.jsonObject == null) {
			return 0;
		}
		Integer todayReturnDealNum = (Integer) getCached(FIELD_TODAYRETURNDEALNUM);
		if (todayReturnDealNum == null) {
			todayReturnDealNum = getTodayReturnDealNumObj(this.jsonObject);
			putCached(FIELD_TODAYRETURNDEALNUM, todayReturnDealNum);
			if (todayReturnDealNum == null) {
				return 0;
			}
		}
		return (int) (todayReturnDealNum);
	}

	/**
	 * Returns 0L when there is no JSON, no key or an undecodable value. A Long cached by setUid is
	 * returned without reading the JSON.
	 */
	public long getUid() {
		if (this.jsonObject == null) {
			return (long) 0;
		}
		Long uid = (Long) getCached(FIELD_UID);
		if (uid == null) {
			uid = getUidObj(this.jsonObject);
			putCached(FIELD_UID, uid);
			if (uid == null) {
				return (long) 0;
			}
		}
		return (long) (uid);
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies each top-level key of the argument into this JSON, replacing same-named values by
	 * reference and keeping keys the argument lacks. For example, merging {"name":"b","bads":2}
	 * into {"name":"a","deals":1} gives {"name":"b","deals":1,"bads":2}. The whole cache is
	 * dropped, and the observer is passed null rather than a field name.
	 */
	public boolean merge(JSONObject jsonObject, boolean copy) {
		if (jsonObject == null) {
			return false;
		}
		// changed is set before the copy, so it stays true even if a JSONException ends the merge
		// after some keys are already written.
		this.changed = true;
		try {
			clearCache();
			if (copy) {
				jsonObject = confusionToRawObject(jsonObject, false);
			}
			ensureJsonObject();
			for (String key : jsonObject.keySet()) {
				this.jsonObject.put(key, jsonObject.get(key));
			}
			if (this.objectObserver != null) {
				this.objectObserver.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;

	}

	@Override
	public boolean merge(ConvertibleMessage object) {
		if (object == null) {
			return false;
		}
		// Takes the other message's live JSON without cloning, so the values are put in by
		// reference.
		return merge((JSONObject) object._getAsObject(false), false);
	}

	/**
	 * The cache gets the caller's array itself, while the JSON gets a JSONArray built by the
	 * static setter; a null value removes both the cache entry and the key. The cache and the JSON
	 * are both updated before the observer is told.
	 */
	public void setAreaNames(String[] value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_AREANAMES, value);
		setAreaNames(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_AREANAMES);
		}
	}

	public void setAvatar(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_AVATAR, value);
		setAvatar(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_AVATAR);
		}
	}

	/**
	 * The boxed value is cached, so getBads returns it without decoding the JSON.
	 */
	public void setBads(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_BADS, (Integer) value);
		setBads(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_BADS);
		}
	}

	public void setDeals(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_DEALS, (Integer) value);
		setDeals(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_DEALS);
		}
	}

	public void setGoods(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_GOODS, (Integer) value);
		setGoods(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_GOODS);
		}
	}

	public void setId(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_ID, value);
		setId(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_ID);
		}
	}

	public void setIdcard(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_IDCARD, value);
		setIdcard(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_IDCARD);
		}
	}

	public void setIsActive(boolean value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_ISACTIVE, (Boolean) value);
		setIsActive(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_ISACTIVE);
		}
	}

	public void setMediums(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_MEDIUMS, (Integer) value);
		setMediums(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_MEDIUMS);
		}
	}

	public void setName(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_NAME, value);
		setName(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_NAME);
		}
	}

	public void setOfflineTime(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_OFFLINETIME, (Integer) value);
		setOfflineTime(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_OFFLINETIME);
		}
	}

	public void setOnline(boolean value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_ONLINE, (Boolean) value);
		setOnline(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_ONLINE);
		}
	}

	public void setOnlineTime(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_ONLINETIME, (Integer) value);
		setOnlineTime(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_ONLINETIME);
		}
	}

	public void setPhone(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_PHONE, value);
		setPhone(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_PHONE);
		}
	}

	public void setReturnDealNum(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNDEALNUM, (Integer) value);
		setReturnDealNum(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_RETURNDEALNUM);
		}
	}

	/**
	 * Works like setAreaNames: the cache keeps the caller's array, and the JSON gets its own
	 * JSONArray.
	 */
	public void setShopNames(String[] value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_SHOPNAMES, value);
		setShopNames(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_SHOPNAMES);
		}
	}

	public void setTitle(String value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_TITLE, value);
		setTitle(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_TITLE);
		}
	}

	public void setTodayReturnDealNum(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_TODAYRETURNDEALNUM, (Integer) value);
		setTodayReturnDealNum(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_TODAYRETURNDEALNUM);
		}
	}

	/**
	 * The cached Long lets getUid return the value without decoding it.
	 */
	public void setUid(long value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_UID, (Long) value);
		setUid(value, this.jsonObject);
		if (this.objectObserver != null) {
			this.objectObserver.onChanged(FIELD_UID);
		}
	}

	/**
	 * Like confusionToRawObject, this renames nothing and only clones when useClone is set.
	 */
	public JSONObject toConfusionObject(JSONObject rawObject, boolean useClone) {
		if (rawObject == null) {
			return null;
		}
		return useClone ? rawObject.clone() : rawObject;
	}

	/**
	 * Gives the same text as toString.
	 */
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write a repeated object in full each time
		// instead of as a "$ref" reference. "{}" stands for a wrapper that has no JSON yet.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
