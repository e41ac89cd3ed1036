/*
 * Wraps a fastjson JSONObject as an address-like record with typed access to twelve keys,
 * including the nested city and district objects, the coordinates and the uid. Static get and set
 * methods read or write one key on any JSONObject, converting values through JsonConverter, and
 * the From helpers apply the same reads to an RpcJsonSource. Instance getters call those static
 * readers on the wrapped object and keep each non-null result in a per-instance cache. Instance
 * setters update that cache and the JSON together, mark the object changed and notify an optional
 * observer. The create, convert, merge and clone methods decide whether the wrapped JSONObject is
 * shared with the caller or copied.
 */
package com.prilerio.xmlife.dto.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Address implements com.prilerio.generic.convert.ConvertibleMessage,
		com.prilerio.generic.convert.RpcJsonSource, java.io.Serializable,
		Cloneable {
	/**
	 * Every key has a plain constant and a matching _CONFUSION constant. For each of the twelve
	 * keys the two hold the same string, so the name maps filled in initLookupTables map each key
	 * to itself.
	 */
	public static final String FIELD_ADDRDESC_CONFUSION = "addrdesc";
	public static final String FIELD_ADDRDESC = "addrdesc";

	public static final String FIELD_ADDRESSDETAIL_CONFUSION = "addressDetail";
	public static final String FIELD_ADDRESSDETAIL = "addressDetail";

	public static final String FIELD_ADDRESSID_CONFUSION = "addressId";
	public static final String FIELD_ADDRESSID = "addressId";

	public static final String FIELD_ADDRESSTYPE_CONFUSION = "addressType";
	public static final String FIELD_ADDRESSTYPE = "addressType";

	public static final String FIELD_CITY_CONFUSION = "city";
	public static final String FIELD_CITY = "city";

	public static final String FIELD_CONTACTS_CONFUSION = "contacts";
	public static final String FIELD_CONTACTS = "contacts";

	public static final String FIELD_DISTRICT_CONFUSION = "district";
	public static final String FIELD_DISTRICT = "district";

	public static final String FIELD_LAT_CONFUSION = "lat";
	public static final String FIELD_LAT = "lat";

	public static final String FIELD_LNG_CONFUSION = "lng";
	public static final String FIELD_LNG = "lng";

	public static final String FIELD_MAPDISTRICTNAME_CONFUSION = "mapDistrictName";
	public static final String FIELD_MAPDISTRICTNAME = "mapDistrictName";

	public static final String FIELD_PHONE_CONFUSION = "phone";
	public static final String FIELD_PHONE = "phone";

	public static final String FIELD_UID_CONFUSION = "uid";
	public static final String FIELD_UID = "uid";

	/**
	 * Maps a key to generic type arguments. initLookupTables creates this map but puts no entries
	 * into it, so lookups yield null.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;

	/**
	 * Declared Java type per key. Its being null is also the flag initLookupTables checks to
	 * decide whether all four maps still need building.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;

	/**
	 * Maps a key to its JSON-side name. Its key set is what _getAllFields returns.
	 */
	private static HashMap<String, String> confusionNames = null;

	/**
	 * Maps a JSON-side name back to the key. It is an identity map, because both constants of each
	 * pair are equal.
	 */
	private static HashMap<String, String> rawNames = null;

	/**
	 * Backing store for every key. It stays null until ensureJsonObject or convertFrom assigns
	 * one. Depending on cloneIt it can be the caller's own object, so outside edits show through,
	 * except that values already in valueCache keep being returned until the cache is cleared.
	 */
	protected JSONObject jsonObject;

	/**
	 * Set to true by each setter, _setField and merge. convertFrom resets it to false for any
	 * non-null argument, even one it then rejects.
	 */
	protected boolean changed;

	/**
	 * Optional listener. It receives the key after a single-key change, or null after merge.
	 */
	protected com.prilerio.generic.convert.ChangeObserver observer;

	/**
	 * Holds parsed values per key and is created on the first non-null put. ConcurrentHashMap
	 * rejects null values, so a missing key is simply absent from the cache and is parsed again on
	 * every get.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	/**
	 * Leaves jsonObject null. Getters then return null or 0, and the first setter creates an empty
	 * JSONObject.
	 */
	public Address() {
		super();
	}

	public Address(com.prilerio.generic.convert.ConvertibleMessage convertible) {
		this(convertible, false, false);
	}

	public Address(com.prilerio.generic.convert.ConvertibleMessage convertible,
			boolean trustField) {
		this(convertible, trustField, false);
	}

	/**
	 * The boolean from convertFrom is not checked. A null source therefore leaves an instance
	 * whose jsonObject is null.
	 */
	public Address(com.prilerio.generic.convert.ConvertibleMessage convertible,
			boolean trustField, boolean cloneIt) {
		this();
		convertFrom(convertible, trustField, cloneIt);
	}

	public Address(JSONObject jsonObject, boolean trustField) {
		this(jsonObject, trustField, false);
	}

	/**
	 * trustField and cloneIt go straight to convertFrom. With cloneIt false the new instance
	 * shares the caller's JSONObject.
	 */
	public Address(JSONObject jsonObject, boolean trustField, boolean cloneIt) {
		this();
		convertFrom(jsonObject, trustField, cloneIt);

	}

	/**
	 * A null name returns null before the tables are touched. Any other name is looked up after
	 * initLookupTables, which adds no entries to fieldGenericTypes, so the result is null for
	 * every name.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null)
			return null;

		initLookupTables();

		return fieldGenericTypes.get(fieldName);
	}

	/**
	 * A null source returns null without reading anything. Otherwise the source's
	 * _getRpcJSONObject result, which may be null, goes to getAddrdescObj.
	 */
	public static String addrdescFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getAddrdescObj(src);
		return value == null ? null : value;
	}

	/**
	 * Same pattern as addrdescFrom, for the addressDetail key.
	 */
	public static String addressDetailFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getAddressDetailObj(src);
		return value == null ? null : value;
	}

	/**
	 * Same pattern as addrdescFrom, for the addressId key.
	 */
	public static String addressIdFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getAddressIdObj(src);
		return value == null ? null : value;
	}

	/**
	 * Same pattern as addrdescFrom, for the addressType key.
	 */
	public static String addressTypeFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getAddressTypeObj(src);
		return value == null ? null : value;
	}

	/**
	 * Builds the four maps on the first call only. The check and the fill both run under the class
	 * lock and key on fieldTypes being null, so concurrent first callers fill the maps a single
	 * time. Every lookup method in this class calls this before reading a map.
	 */
	private static void initLookupTables() {
		synchronized (com.prilerio.xmlife.dto.user.Address.class) {
			if (fieldTypes == null) {

				fieldGenericTypes = new HashMap<String, Class<?>[]>();

				fieldTypes = new HashMap<String, Class<?>>();

				confusionNames = new HashMap<String, String>();

				rawNames = new HashMap<String, String>();

				// Both name maps become identity maps, because each key equals its _CONFUSION
				// twin.
				confusionNames.put(FIELD_ADDRDESC, FIELD_ADDRDESC_CONFUSION);
				confusionNames.put(FIELD_ADDRESSDETAIL,
						FIELD_ADDRESSDETAIL_CONFUSION);
				confusionNames.put(FIELD_ADDRESSID,
						FIELD_ADDRESSID_CONFUSION);
				confusionNames.put(FIELD_ADDRESSTYPE,
						FIELD_ADDRESSTYPE_CONFUSION);
				confusionNames.put(FIELD_CITY, FIELD_CITY_CONFUSION);
				confusionNames.put(FIELD_CONTACTS, FIELD_CONTACTS_CONFUSION);
				confusionNames.put(FIELD_DISTRICT, FIELD_DISTRICT_CONFUSION);
				confusionNames.put(FIELD_LAT, FIELD_LAT_CONFUSION);
				confusionNames.put(FIELD_LNG, FIELD_LNG_CONFUSION);
				confusionNames.put(FIELD_MAPDISTRICTNAME,
						FIELD_MAPDISTRICTNAME_CONFUSION);
				confusionNames.put(FIELD_PHONE, FIELD_PHONE_CONFUSION);
				confusionNames.put(FIELD_UID, FIELD_UID_CONFUSION);

				rawNames.put(FIELD_ADDRDESC, FIELD_ADDRDESC);
				rawNames.put(FIELD_ADDRESSDETAIL, FIELD_ADDRESSDETAIL);
				rawNames.put(FIELD_ADDRESSID, FIELD_ADDRESSID);
				rawNames.put(FIELD_ADDRESSTYPE, FIELD_ADDRESSTYPE);
				rawNames.put(FIELD_CITY, FIELD_CITY);
				rawNames.put(FIELD_CONTACTS, FIELD_CONTACTS);
				rawNames.put(FIELD_DISTRICT, FIELD_DISTRICT);
				rawNames.put(FIELD_LAT, FIELD_LAT);
				rawNames.put(FIELD_LNG, FIELD_LNG);
				rawNames.put(FIELD_MAPDISTRICTNAME, FIELD_MAPDISTRICTNAME);
				rawNames.put(FIELD_PHONE, FIELD_PHONE);
				rawNames.put(FIELD_UID, FIELD_UID);

				// lat, lng and uid are registered as primitive classes, matching their getters,
				// which return 0 instead of null.
				fieldTypes.put(FIELD_ADDRDESC, String.class);
				fieldTypes.put(FIELD_ADDRESSDETAIL, String.class);
				fieldTypes.put(FIELD_ADDRESSID, String.class);
				fieldTypes.put(FIELD_ADDRESSTYPE, String.class);
				fieldTypes.put(FIELD_CITY, com.prilerio.xmlife.dto.area.City.class);
				fieldTypes.put(FIELD_CONTACTS, String.class);
				fieldTypes.put(FIELD_DISTRICT, com.prilerio.xmlife.dto.area.ResidentalDistrict.class);
				fieldTypes.put(FIELD_LAT, double.class);
				fieldTypes.put(FIELD_LNG, double.class);
				fieldTypes.put(FIELD_MAPDISTRICTNAME, String.class);
				fieldTypes.put(FIELD_PHONE, String.class);
				fieldTypes.put(FIELD_UID, long.class);
			}
		}
	}

	/**
	 * Reads the city key from the source's JSON. A null source gives null.
	 */
	public static com.prilerio.xmlife.dto.area.City cityFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		com.prilerio.xmlife.dto.area.City value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getCityObj(src);
		return value == null ? null : value;
	}

	/**
	 * Same pattern as addrdescFrom, for the contacts key.
	 */
	public static String contactsFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getContactsObj(src);
		return value == null ? null : value;
	}

	/**
	 * Each createFrom overload casts its argument to Object. That routes every call to
	 * createFrom(Object, boolean, boolean), which accepts a JSONObject, a ConvertibleMessage or
	 * JSON text.
	 */
	public static Address createFrom(
			com.prilerio.generic.convert.ConvertibleMessage convertible) {
		return createFrom((Object) convertible, false, false);
	}

	public static Address createFrom(
			com.prilerio.generic.convert.ConvertibleMessage convertible,
			boolean trustField) {
		return createFrom((Object) convertible, trustField, false);
	}

	public static Address createFrom(
			com.prilerio.generic.convert.ConvertibleMessage convertible,
			boolean trustField, boolean cloneIt) {
		return createFrom((Object) convertible, trustField, cloneIt);
	}

	/**
	 * Returns null rather than an empty instance when convertFrom rejects the input. That happens
	 * for null, for any other type, and for a string not starting with '{'. For example,
	 * createFrom(" {}") returns null because of the leading space, while createFrom("{}") returns
	 * an Address over an empty object. Text that starts with '{' but does not parse makes the
	 * fastjson parse throw, and nothing here catches that.
	 */
	public static Address createFrom(Object data, boolean trustField,
			boolean cloneIt) {
		Address _value;

		_value = new Address();
		if (!_value.convertFrom(data, trustField, cloneIt))
			return null;

		return _value;
	}

	public static Address createFrom(
			com.alibaba.fastjson.JSONObject jsonObject, boolean trustField) {
		return createFrom((Object) jsonObject, trustField, false);
	}

	public static Address createFrom(
			com.alibaba.fastjson.JSONObject jsonObject, boolean trustField,
			boolean cloneIt) {
		return createFrom((Object) jsonObject, trustField, cloneIt);
	}

	public static Address createFrom(String jsonText) {
		return createFrom((Object) jsonText, false, false);
	}

	public static Address createFrom(String jsonText, boolean trustField) {
		return createFrom((Object) jsonText, trustField, false);
	}

	public static Address createFrom(String jsonText, boolean trustField,
			boolean cloneIt) {
		return createFrom((Object) jsonText, trustField, cloneIt);
	}

	/**
	 * Reads the district key from the source's JSON. A null source gives null.
	 */
	public static com.prilerio.xmlife.dto.area.ResidentalDistrict districtFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		com.prilerio.xmlife.dto.area.ResidentalDistrict value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getDistrictObj(src);
		return value == null ? null : value;
	}

	/**
	 * Thin wrapper over getAddrdescObj. The cast repeats the one that method already made.
	 */
	public static String getAddrdesc(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getAddrdescObj(src);
		return value == null ? null : (String) value;
	}

	/**
	 * Reads the raw addrdesc value and asks JsonConverter for a String. Any exception thrown by
	 * the lookup or the conversion is printed and swallowed, leaving dest null, so a value the
	 * converter rejects comes back as null.
	 */
	public static String getAddrdescObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			// A null src is not an error here. A null value is simply handed to the converter.
			value = src == null ? null : src.get(FIELD_ADDRDESC);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static String getAddressDetail(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getAddressDetailObj(src);
		return value == null ? null : (String) value;
	}

	public static String getAddressDetailObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_ADDRESSDETAIL);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static String getAddressId(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getAddressIdObj(src);
		return value == null ? null : (String) value;
	}

	public static String getAddressIdObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_ADDRESSID);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static String getAddressType(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getAddressTypeObj(src);
		return value == null ? null : (String) value;
	}

	public static String getAddressTypeObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_ADDRESSTYPE);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static com.prilerio.xmlife.dto.area.City getCity(
			com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getCityObj(src);
		return value == null ? null
				: (com.prilerio.xmlife.dto.area.City) value;
	}

	/**
	 * Same shape as the String readers, but asks JsonConverter for a City. It returns whatever
	 * object the converter builds from the stored nested value, cast to City.
	 */
	public static com.prilerio.xmlife.dto.area.City getCityObj(
			com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_CITY);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(value,
					com.prilerio.xmlife.dto.area.City.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (com.prilerio.xmlife.dto.area.City) dest;
	}

	public static String getContacts(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getContactsObj(src);
		return value == null ? null : (String) value;
	}

	public static String getContactsObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_CONTACTS);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static com.prilerio.xmlife.dto.area.ResidentalDistrict getDistrict(
			com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getDistrictObj(src);
		return value == null ? null
				: (com.prilerio.xmlife.dto.area.ResidentalDistrict) value;
	}

	/**
	 * Same shape as getCityObj, converting the district value to ResidentalDistrict.
	 */
	public static com.prilerio.xmlife.dto.area.ResidentalDistrict getDistrictObj(
			com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_DISTRICT);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(value,
					com.prilerio.xmlife.dto.area.ResidentalDistrict.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (com.prilerio.xmlife.dto.area.ResidentalDistrict) dest;
	}

	/**
	 * A missing or unconvertible lat reads as 0, so a stored 0.0 and an absent key look the same
	 * here. Use getLatObj to see the null.
	 */
	public static double getLat(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getLatObj(src);
		return value == null ? 0 : (double) ((Double) value);
	}

	public static Double getLatObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_LAT);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, Double.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (Double) dest;
	}

	/**
	 * Same 0-for-absent rule as getLat, for lng.
	 */
	public static double getLng(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getLngObj(src);
		return value == null ? 0 : (double) ((Double) value);
	}

	public static Double getLngObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_LNG);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, Double.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (Double) dest;
	}

	public static String getMapDistrictName(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getMapDistrictNameObj(src);
		return value == null ? null : (String) value;
	}

	public static String getMapDistrictNameObj(
			com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_MAPDISTRICTNAME);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	public static String getPhone(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getPhoneObj(src);
		return value == null ? null : (String) value;
	}

	public static String getPhoneObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_PHONE);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (String) dest;
	}

	/**
	 * Same 0-for-absent rule as getLat. getUidObj keeps the null.
	 */
	public static long getUid(com.alibaba.fastjson.JSONObject src) {
		Object value;
		value = getUidObj(src);
		return value == null ? 0 : (long) ((Long) value);
	}

	public static Long getUidObj(com.alibaba.fastjson.JSONObject src) {
		Object dest;
		Object value;

		dest = null;
		try {

			value = src == null ? null : src.get(FIELD_UID);

			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					value, Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (Long) dest;
	}

	/**
	 * A null converter returns 0 without reading anything. As with getLat, 0 stands for a missing
	 * lat as well as a real zero.
	 */
	public static double latFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		Double value;

		if (converter == null)
			return 0;
		else
			src = converter._getRpcJSONObject();
		value = getLatObj(src);
		return value == null ? 0 : (double) value;
	}

	/**
	 * Same as latFrom, for lng.
	 */
	public static double lngFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		Double value;

		if (converter == null)
			return 0;
		else
			src = converter._getRpcJSONObject();
		value = getLngObj(src);
		return value == null ? 0 : (double) value;
	}

	/**
	 * Same pattern as addrdescFrom, for the mapDistrictName key.
	 */
	public static String mapDistrictNameFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getMapDistrictNameObj(src);
		return value == null ? null : value;
	}

	/**
	 * Same pattern as addrdescFrom, for the phone key.
	 */
	public static String phoneFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		String value;

		if (converter == null)
			return null;
		else
			src = converter._getRpcJSONObject();
		value = getPhoneObj(src);
		return value == null ? null : value;
	}

	/**
	 * The static setters edit src in place, and a null src makes the call do nothing. A null value
	 * removes the key rather than storing JSON null, so a later read sees the key as missing.
	 */
	public static void setAddrdesc(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_ADDRDESC);
			else
				src.put(FIELD_ADDRDESC, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAddressDetail(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_ADDRESSDETAIL);
			else
				src.put(FIELD_ADDRESSDETAIL, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAddressId(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_ADDRESSID);
			else
				src.put(FIELD_ADDRESSID, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAddressType(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_ADDRESSTYPE);
			else
				src.put(FIELD_ADDRESSTYPE, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the result of City's _getAsObject(false) rather than the City object itself. This
	 * keeps the JSON in nested-object form for the City reader to convert back.
	 */
	public static void setCity(com.prilerio.xmlife.dto.area.City value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_CITY);
			else
				src.put(FIELD_CITY, value == null ? null : value
						._getAsObject(false));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setContacts(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_CONTACTS);
			else
				src.put(FIELD_CONTACTS, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as setCity, for a ResidentalDistrict.
	 */
	public static void setDistrict(
			com.prilerio.xmlife.dto.area.ResidentalDistrict value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_DISTRICT);
			else
				src.put(FIELD_DISTRICT, value == null ? null : value
						._getAsObject(false));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The value is a primitive, so there is no remove branch. The key is always written, boxed as
	 * a Double.
	 */
	public static void setLat(double value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			src.put(FIELD_LAT, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setLng(double value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			src.put(FIELD_LNG, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setMapDistrictName(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_MAPDISTRICTNAME);
			else
				src.put(FIELD_MAPDISTRICTNAME, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPhone(String value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			if (value == null)
				src.remove(FIELD_PHONE);
			else
				src.put(FIELD_PHONE, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like setLat, this always writes. A stored 0 is a real value, but getUid cannot tell it apart
	 * from a missing key.
	 */
	public static void setUid(long value,
			com.alibaba.fastjson.JSONObject src) {
		if (src == null)
			return;
		try {

			src.put(FIELD_UID, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null converter returns 0. Otherwise the source's uid is read, with a missing one also
	 * giving 0.
	 */
	public static long uidFrom(
			com.prilerio.generic.convert.RpcJsonSource converter) {
		com.alibaba.fastjson.JSONObject src;
		Long value;

		if (converter == null)
			return 0;
		else
			src = converter._getRpcJSONObject();
		value = getUidObj(src);
		return value == null ? 0 : (long) value;
	}

	/**
	 * Returns the key-set view of the shared static map, not a copy. Removing from it would change
	 * the table for every Address.
	 */
	public Set<String> _getAllFields() {
		initLookupTables();

		return confusionNames.keySet();
	}

	public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	/**
	 * The argument fills the cloneIt position of _getAsObject, with trustField fixed to false.
	 * Passing true therefore returns a clone, and passing false returns the backing object itself.
	 */
	public com.alibaba.fastjson.JSONObject _getAsJsonObject(boolean trustField) {
		return (com.alibaba.fastjson.JSONObject) _getAsObject(false, trustField);
	}

	/**
	 * _getDefalutField returns null in this class, so this returns null unless a subclass names a
	 * default key. When one is named, its raw value is converted to a Number, and conversion
	 * errors are printed and mapped to null.
	 */
	public Number _getAsNumber() {
		String fieldName;
		Object dest;

		fieldName = _getDefalutField();
		if (fieldName == null)
			return null;
		try {
			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					_getField(fieldName), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return (Number) dest;
	}

	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	public Object _getAsObject(boolean trustField) {
		return _getAsObject(trustField, false);
	}

	/**
	 * With no backing object yet, an empty one is created and kept, so even a read turns a null
	 * jsonObject into {}; that path ignores trustField. Otherwise trustField goes through
	 * toConfusionObject, which here only clones when asked. Both branches therefore give the same
	 * result for the same cloneIt.
	 */
	public Object _getAsObject(boolean trustField, boolean cloneIt) {
		if (jsonObject == null) {
			ensureJsonObject();
			return cloneIt ? jsonObject.clone() : jsonObject;
		}
		return !trustField ? (cloneIt ? jsonObject.clone() : jsonObject) : toConfusionObject(
				jsonObject, cloneIt);
	}

	/**
	 * Same route as _getAsNumber, converting to String instead. It also returns null while
	 * _getDefalutField returns null.
	 */
	public String _getAsString() {
		String fieldName;
		Object dest;

		fieldName = _getDefalutField();
		if (fieldName == null)
			return null;
		try {
			dest = com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(
					_getField(fieldName), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return (String) dest;
	}

	/**
	 * Unknown or null names give null, because HashMap.get returns null for absent keys.
	 */
	public String _getConfusionName(String rawName) {
		String dest;

		initLookupTables();

		dest = confusionNames.get(rawName);

		return dest == null ? null : dest;
	}

	public String _getDefalutField() {
		return null;
	}

	/**
	 * Returns the raw stored value, unconverted and bypassing valueCache.
	 */
	public Object _getField(String fldName) {
		return jsonObject == null ? null : jsonObject.get(fldName);
	}

	/**
	 * Returns null for a null or unknown name.
	 */
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null)
			return null;

		initLookupTables();

		return fieldTypes.get(fieldName);
	}

	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	/**
	 * Returns the backing object itself, possibly null. Edits made through it bypass changed, the
	 * observer and valueCache.
	 */
	public com.alibaba.fastjson.JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		String dest;

		initLookupTables();

		dest = rawNames.get(confusionName);

		return dest == null ? null : dest;
	}

	/**
	 * Returns the same object as _getRawJSONObject. This is what the static From helpers read when
	 * they are given an Address.
	 */
	public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * The field's cache entry is dropped before the put, so the next typed getter reparses it.
	 * A null value is stored as null. On JSONException the method returns false with changed
	 * already set and the observer not notified.
	 */
	public boolean _setField(String fldName, Object value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(fldName, null);
		try {
			// JsonConverter turns the value into its JSON form using the value's runtime class.
			// The name is not checked against the known keys, so any key can be written.
			jsonObject.put(fldName, value == null ? null : com.prilerio.generic.convert.JsonConverter
					.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(fldName);
		}

		return true;
	}

	/**
	 * Installs the given object as is, possibly null, after dropping cached values so getters
	 * reparse from it. changed and the observer are left untouched.
	 */
	public Address _setJSONObject(com.alibaba.fastjson.JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(com.prilerio.generic.convert.ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCachedValue(String key) {
		return valueCache == null ? null : valueCache.get(key);
	}

	protected void ensureJsonObject() {
		if (jsonObject == null)
			this.jsonObject = new JSONObject();
	}

	/**
	 * Creates the cache only when there is something to store. A null value deletes the key, which
	 * is how the setters and _setField force the next get to reparse.
	 */
	protected void putCachedValue(String key, Object value) {

		if (valueCache == null) {
			if (value != null)
				valueCache = new ConcurrentHashMap<String, Object>();
			else
				return;
		}
		if (value != null)
			valueCache.put(key, value);
		else
			valueCache.remove(key);
	}

	protected void clearCache() {
		if (valueCache != null)
			valueCache.clear();
	}

	/**
	 * Passes cloneIt true, so the copy gets a clone of the JSONObject. The cache, the changed flag
	 * and the observer are not carried over. If jsonObject is null, convertFrom rejects it and the
	 * copy also has a null jsonObject.
	 */
	public Object clone() {
		return new Address(jsonObject, false, true);
	}

	public Address cloneThis() {
		return (Address) clone();
	}

	/**
	 * Clones only when cloneIt is set and renames no keys, consistent with the identity name maps.
	 */
	public com.alibaba.fastjson.JSONObject confusionToRawObject(com.alibaba.fastjson.JSONObject src,
			boolean cloneIt) {
		if (src == null)
			return src;

		if (cloneIt)
			src = src.clone();

		return src;
	}

	public boolean convertFrom(Object value) {
		return convertFrom(value, false, false);
	}

	public boolean convertFrom(Object value, boolean trustField) {
		return convertFrom(value, trustField, false);
	}

	/**
	 * Checks input kinds in order. A JSONObject is used directly or cloned. A ConvertibleMessage
	 * supplies its _getAsObject(false, cloneIt) result with trustField ignored, and a result that
	 * is not a JSONObject fails the cast. A String must begin with '{' and is parsed by fastjson.
	 * Anything else returns false. The cache is cleared only on the accepted paths, so a rejected
	 * input keeps the old jsonObject and cached values.
	 */
	public boolean convertFrom(Object value, boolean trustField, boolean cloneIt) {
		com.alibaba.fastjson.JSONObject src;

		if (value == null)
			return false;
		// Reset before the type checks, so a rejected non-null input still clears the changed
		// flag.
		changed = false;

		if (value instanceof com.alibaba.fastjson.JSONObject) {
			clearCache();

			src = (com.alibaba.fastjson.JSONObject) value;
			this.jsonObject = !trustField ? (cloneIt ? src.clone()
					: src) : confusionToRawObject(src, cloneIt);
			return true;
		} else if (value instanceof com.prilerio.generic.convert.ConvertibleMessage) {
			clearCache();

			this.jsonObject = (JSONObject) ((com.prilerio.generic.convert.ConvertibleMessage) value)
					._getAsObject(false, cloneIt);
			return true;
		} else if (value instanceof String && ((String) value).startsWith("{")) {
			clearCache();

			src = JSONObject.parseObject((String) value);
			this.jsonObject = !trustField ? (cloneIt ? src.clone()
					: src) : confusionToRawObject(src, cloneIt);
			return true;
		}

		return false;
	}

	/**
	 * A null argument means this instance. convertFromSuper(null) then reloads from its own
	 * trusted view; with the identity mapping this reassigns the same JSONObject, clears the cache
	 * and resets changed.
	 */
	public boolean convertFromSuper(
			com.prilerio.generic.convert.ConvertibleMessage convertible) {
		if (convertible == null)
			convertible = this;

		return convertFrom(convertible._getAsObject(true), true);
	}

	public boolean convertTo(
			com.prilerio.generic.convert.ConvertibleMessage convertible) {
		return convertTo(convertible, false);
	}

	/**
	 * Returns false for a null target; otherwise the target's convertFrom decides. That call is
	 * made with trustField false, and this method's flag goes in the third, cloneIt position. With
	 * the default false the target therefore shares this object's JSONObject. A null jsonObject
	 * makes the target reject the call.
	 */
	public boolean convertTo(
			com.prilerio.generic.convert.ConvertibleMessage convertible, boolean trustField) {
		if (convertible == null)
			return false;

		return convertible.convertFrom(jsonObject, false, trustField);
	}

	/**
	 * Instance getters return null, or 0 for numbers, when there is no backing object. Otherwise
	 * they return the cached value, or parse one and cache it. Only non-null values are cached, so
	 * an absent key is reparsed on every call. A cached value also outlives direct edits to the
	 * JSONObject until clearCache runs.
	 */
	public String getAddrdesc() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_ADDRDESC);
			if (value == null) {
				value = getAddrdescObj(jsonObject);
				putCachedValue(FIELD_ADDRDESC, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public String getAddressDetail() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_ADDRESSDETAIL);
			if (value == null) {
				value = getAddressDetailObj(jsonObject);
				putCachedValue(FIELD_ADDRESSDETAIL, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public String getAddressId() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_ADDRESSID);
			if (value == null) {
				value = getAddressIdObj(jsonObject);
				putCachedValue(FIELD_ADDRESSID, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public String getAddressType() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_ADDRESSTYPE);
			if (value == null) {
				value = getAddressTypeObj(jsonObject);
				putCachedValue(FIELD_ADDRESSTYPE, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * Once a City is parsed or set, later calls return that same cached object rather than
	 * converting the JSON again.
	 */
	public com.prilerio.xmlife.dto.area.City getCity() {
		com.prilerio.xmlife.dto.area.City value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (com.prilerio.xmlife.dto.area.City) getCachedValue(FIELD_CITY);
			if (value == null) {
				value = getCityObj(jsonObject);
				putCachedValue(FIELD_CITY, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public String getContacts() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_CONTACTS);
			if (value == null) {
				value = getContactsObj(jsonObject);
				putCachedValue(FIELD_CONTACTS, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public com.prilerio.xmlife.dto.area.ResidentalDistrict getDistrict() {
		com.prilerio.xmlife.dto.area.ResidentalDistrict value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (com.prilerio.xmlife.dto.area.ResidentalDistrict) getCachedValue(FIELD_DISTRICT);
			if (value == null) {
				value = getDistrictObj(jsonObject);
				putCachedValue(FIELD_DISTRICT, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * 0.0 comes from either no backing object or a missing or unconvertible lat. A cached Double
	 * is unboxed directly.
	 */
	public double getLat() {
		Double value;
		if (jsonObject == null) {
			value = 0.0;
		} else {
			value = (Double) getCachedValue(FIELD_LAT);
			if (value == null) {
				value = getLatObj(jsonObject);
				putCachedValue(FIELD_LAT, value);
				if (value == null) {
					value = 0.0;
				}
			}
		}
		return (double) (value);
	}

	public double getLng() {
		Double value;
		if (jsonObject == null) {
			value = 0.0;
		} else {
			value = (Double) getCachedValue(FIELD_LNG);
			if (value == null) {
				value = getLngObj(jsonObject);
				putCachedValue(FIELD_LNG, value);
				if (value == null) {
					value = 0.0;
				}
			}
		}
		return (double) (value);
	}

	public String getMapDistrictName() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_MAPDISTRICTNAME);
			if (value == null) {
				value = getMapDistrictNameObj(jsonObject);
				putCachedValue(FIELD_MAPDISTRICTNAME, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	public String getPhone() {
		String value;
		if (jsonObject == null) {
			value = null;
		} else {
			value = (String) getCachedValue(FIELD_PHONE);
			if (value == null) {
				value = getPhoneObj(jsonObject);
				putCachedValue(FIELD_PHONE, value);
				if (value == null) {
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * The literal is boxed to a Long, so the final unboxing never sees null.
	 */
	public long getUid() {
		Long value;
		if (jsonObject == null) {
			value = 0L;
		} else {
			value = (Long) getCachedValue(FIELD_UID);
			if (value == null) {
				value = getUidObj(jsonObject);
				putCachedValue(FIELD_UID, value);
				if (value == null) {
					value = (long) 0;
				}
			}
		}
		return (long) (value);
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies each top-level key of src over the backing object. Existing entries are replaced
	 * without merging nested objects, and keys found only here stay. For example, merging
	 * {"phone":"x"} into {"phone":"y","uid":5} leaves {"phone":"x","uid":5}. Nested values end up
	 * shared by reference with src. changed is set and the cache cleared before copying, and the
	 * observer gets null instead of a key.
	 */
	public boolean merge(com.alibaba.fastjson.JSONObject src, boolean trustField) {
		if (src == null)
			return false;

		changed = true;
		try {
			clearCache();

			// With the identity mapping this returns src itself, since cloneIt is false.
			if (trustField)
				src = confusionToRawObject(src, false);
			ensureJsonObject();

			for (String name : src.keySet()) {
				jsonObject.put(name, src.get(name));
			}

			if (observer != null) {
				observer.onChanged(null);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Takes the other message's backing object, not a clone, and merges it with trustField false.
	 * A result that is not a JSONObject fails the cast.
	 */
	public boolean merge(com.prilerio.generic.convert.ConvertibleMessage convertible) {
		if (convertible == null)
			return false;

		return merge((JSONObject) convertible._getAsObject(false), false);
	}

	/**
	 * Instance setters update the cache first, then the JSON, then notify the observer.
	 * ensureJsonObject must run before the static setter, because that setter does nothing on a
	 * null src. A null value removes both the cache entry and the JSON key.
	 */
	public void setAddrdesc(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_ADDRDESC,
				value == null ? null : value);
		setAddrdesc(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_ADDRDESC);
		}
	}

	public void setAddressDetail(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_ADDRESSDETAIL,
				value == null ? null : value);
		setAddressDetail(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_ADDRESSDETAIL);
		}
	}

	public void setAddressId(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_ADDRESSID,
				value == null ? null : value);
		setAddressId(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_ADDRESSID);
		}
	}

	public void setAddressType(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_ADDRESSTYPE,
				value == null ? null : value);
		setAddressType(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_ADDRESSTYPE);
		}
	}

	/**
	 * The City itself is cached while the JSON gets its _getAsObject(false) form. getCity
	 * therefore returns the very instance passed in until the cache is cleared.
	 */
	public void setCity(com.prilerio.xmlife.dto.area.City value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_CITY, value == null ? null : value);
		setCity(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_CITY);
		}
	}

	public void setContacts(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_CONTACTS,
				value == null ? null : value);
		setContacts(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_CONTACTS);
		}
	}

	/**
	 * Same split as setCity: the district object is cached, and its _getAsObject(false) form goes
	 * to the JSON.
	 */
	public void setDistrict(com.prilerio.xmlife.dto.area.ResidentalDistrict value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_DISTRICT, value == null ? null : value);
		setDistrict(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_DISTRICT);
		}
	}

	/**
	 * The double is boxed for the cache and is never null. A lat of 0.0 is therefore cached too,
	 * unlike a missing key.
	 */
	public void setLat(double value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_LAT, value);
		setLat(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_LAT);
		}
	}

	public void setLng(double value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_LNG, value);
		setLng(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_LNG);
		}
	}

	public void setMapDistrictName(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_MAPDISTRICTNAME,
				value == null ? null : value);
		setMapDistrictName(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_MAPDISTRICTNAME);
		}
	}

	public void setPhone(String value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_PHONE,
				value == null ? null : value);
		setPhone(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_PHONE);
		}
	}

	/**
	 * Same as setLat: the boxed uid, including 0, is cached and always written.
	 */
	public void setUid(long value) {
		changed = true;

		ensureJsonObject();
		putCachedValue(FIELD_UID, value);
		setUid(value, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_UID);
		}
	}

	/**
	 * Mirror of confusionToRawObject. It clones on request and renames nothing.
	 */
	public com.alibaba.fastjson.JSONObject toConfusionObject(com.alibaba.fastjson.JSONObject src,
			boolean cloneIt) {
		if (src == null)
			return src;

		if (cloneIt)
			src = src.clone();

		return src;
	}

	/**
	 * Produces the same text as toString.
	 */
	public String toJSONString() {
		return toString();
	}

	/**
	 * Writes "{}" when there is no backing object. Otherwise fastjson serializes with
	 * circular-reference detection off, so a nested object that appears twice is written out again
	 * instead of as a $ref marker.
	 */
	public String toString() {
		return (jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect));
	}
}
