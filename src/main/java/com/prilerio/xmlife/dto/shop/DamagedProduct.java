/*
 * Wraps one fastjson JSONObject as a typed record of nineteen fields (prices, counts, statuses,
 * identifiers, names, pictures and category lists), reading and writing each field by its key in
 * that object. Static helpers read or write one key on any JSONObject or RpcJsonSource, and the
 * instance getters and setters delegate to them against the inherited jsonObject. Along the way
 * they keep a per-field cache of converted values through getAttribute and setAttribute. Each
 * typed setter, _setField and merge set changed, create the backing object if it is absent and
 * then notify the registered ChangeObserver. Instances are filled through convertFrom, and lazily
 * built static tables answer name and type queries, falling back to Entity for names not listed
 * here.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.common.Entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DamagedProduct extends Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * JSON keys for each field, used by every static getter and setter below; each _CONFUSION
	 * constant holds the same string as its plain counterpart, so the two spellings address the
	 * same key.
	 */
	public static final String FIELD_APPLYSTATUS = "applyStatus";
	public static final String FIELD_APPLYSTATUS_CONFUSION = "applyStatus";
	public static final String FIELD_BARCODE = "barCode";
	public static final String FIELD_BARCODE_CONFUSION = "barCode";
	public static final String FIELD_CATEGORYID = "categoryId";
	public static final String FIELD_CATEGORYIDS = "categoryIds";
	public static final String FIELD_CATEGORYIDS_CONFUSION = "categoryIds";
	public static final String FIELD_CATEGORYID_CONFUSION = "categoryId";
	public static final String FIELD_COUNT = "count";
	public static final String FIELD_COUNT_CONFUSION = "count";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_DESCRIPTION_CONFUSION = "description";
	public static final String FIELD_DPRICE = "dprice";
	public static final String FIELD_DPRICE_CONFUSION = "dprice";
	public static final String FIELD_NAMES = "names";
	public static final String FIELD_NAMES_CONFUSION = "names";
	public static final String FIELD_PICTURE = "picture";
	public static final String FIELD_PICTURES = "pictures";
	public static final String FIELD_PICTURES_CONFUSION = "pictures";
	public static final String FIELD_PICTURE_CONFUSION = "picture";
	public static final String FIELD_PID = "pid";
	public static final String FIELD_PID_CONFUSION = "pid";
	public static final String FIELD_PPRICE = "pprice";
	public static final String FIELD_PPRICE_CONFUSION = "pprice";
	public static final String FIELD_PRICE = "price";
	public static final String FIELD_PRICE_CONFUSION = "price";
	public static final String FIELD_ROOTCATEGORYNAMES = "rootCategoryNames";
	public static final String FIELD_ROOTCATEGORYNAMES_CONFUSION = "rootCategoryNames";
	public static final String FIELD_SHOPID = "shopId";
	public static final String FIELD_SHOPID_CONFUSION = "shopId";
	public static final String FIELD_SKUID = "skuId";
	public static final String FIELD_SKUID_CONFUSION = "skuId";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUS_CONFUSION = "status";
	public static final String FIELD_TEMPLATEID = "templateId";
	public static final String FIELD_TEMPLATEID_CONFUSION = "templateId";
	public static final String FIELD_UNIT = "unit";
	public static final String FIELD_UNIT_CONFUSION = "unit";
	/**
	 * Per-field lookup tables, all null until initMaps runs; fieldTypes doubles as the "already
	 * built" flag, so it must stay the map that initMaps tests.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Reads applyStatus from any RpcJsonSource; a null source, a missing key or a failed
	 * conversion all collapse to 0, so callers cannot tell an absent value from a stored zero.
	 */
	public static int applyStatusFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getApplyStatusObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	/**
	 * Same pattern for barCode, but the fallback for a null source or unreadable value is null
	 * rather than a default string.
	 */
	public static String barCodeFrom(RpcJsonSource from) {
		String rev = from == null ? null : getBarCodeObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * Null field names short-circuit before initMaps; since initMaps never puts anything into
	 * fieldGenericTypes, every lookup here currently falls through to Entity's static table.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if(field == null) {
			return null;
		}
		initMaps();
		Class<?>[] rs = fieldGenericTypes.get(field);
		return rs == null ? (Class[])Entity._getGenricFieldTypeStatic(field) : rs;
	}
	// Lazily builds the field name and type tables.
	private static void initMaps() {
		// Locks on the class so two threads cannot both see fieldTypes as null and build the
		// tables twice; readers call initMaps first, so they pass through the same lock and see
		// fully filled maps.
		synchronized(DamagedProduct.class) {
			if(fieldTypes == null) {
				fieldGenericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new java.util.HashMap<String, String>();
				rawNames = new java.util.HashMap<String, String>();
				// Each name maps to itself in both directions, so _getConfusionName and
				// _getRawName return their argument unchanged for these nineteen names.
				confusionNames.put("applyStatus", "applyStatus");
				confusionNames.put("barCode", "barCode");
				confusionNames.put("categoryId", "categoryId");
				confusionNames.put("categoryIds", "categoryIds");
				confusionNames.put("count", "count");
				confusionNames.put("description", "description");
				confusionNames.put("dprice", "dprice");
				confusionNames.put("names", "names");
				confusionNames.put("picture", "picture");
				confusionNames.put("pictures", "pictures");
				confusionNames.put("pid", "pid");
				confusionNames.put("pprice", "pprice");
				confusionNames.put("price", "price");
				confusionNames.put("rootCategoryNames", "rootCategoryNames");
				confusionNames.put("shopId", "shopId");
				confusionNames.put("skuId", "skuId");
				confusionNames.put("status", "status");
				confusionNames.put("templateId", "templateId");
				confusionNames.put("unit", "unit");
				rawNames.put("applyStatus", "applyStatus");
				rawNames.put("barCode", "barCode");
				rawNames.put("categoryId", "categoryId");
				rawNames.put("categoryIds", "categoryIds");
				rawNames.put("count", "count");
				rawNames.put("description", "description");
				rawNames.put("dprice", "dprice");
				rawNames.put("names", "names");
				rawNames.put("picture", "picture");
				rawNames.put("pictures", "pictures");
				rawNames.put("pid", "pid");
				rawNames.put("pprice", "pprice");
				rawNames.put("price", "price");
				rawNames.put("rootCategoryNames", "rootCategoryNames");
				rawNames.put("shopId", "shopId");
				rawNames.put("skuId", "skuId");
				rawNames.put("status", "status");
				rawNames.put("templateId", "templateId");
				rawNames.put("unit", "unit");
				// Numeric fields report int.class and list fields String[].class, matching what
				// the typed getters return.
				fieldTypes.put("applyStatus", int.class);
				fieldTypes.put("barCode", String.class);
				fieldTypes.put("categoryId", String[].class);
				fieldTypes.put("categoryIds", String[].class);
				fieldTypes.put("count", int.class);
				fieldTypes.put("description", String.class);
				fieldTypes.put("dprice", int.class);
				fieldTypes.put("names", String[].class);
				fieldTypes.put("picture", String.class);
				fieldTypes.put("pictures", String[].class);
				fieldTypes.put("pid", String.class);
				fieldTypes.put("pprice", int.class);
				fieldTypes.put("price", int.class);
				fieldTypes.put("rootCategoryNames", String[].class);
				fieldTypes.put("shopId", String.class);
				fieldTypes.put("skuId", String.class);
				fieldTypes.put("status", int.class);
				fieldTypes.put("templateId", String.class);
				fieldTypes.put("unit", String.class);
			}
		}
	}
	/**
	 * Returns the array built by the JSON converter from the source's categoryId value; a null
	 * source or unconvertible value yields null.
	 */
	public static String[] categoryIdFrom(RpcJsonSource from) {
		String[] rev = from == null ? null : getCategoryIdObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String[] categoryIdsFrom(RpcJsonSource from) {
		String[] rev = from == null ? null : getCategoryIdsObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * As with applyStatusFrom, an absent count reads as 0.
	 */
	public static int countFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getCountObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	/**
	 * Every createFrom overload funnels into createFrom(Object, boolean, boolean); the
	 * two-argument forms default copy to false, so the new instance shares the caller's
	 * JSONObject.
	 */
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(JSONObject js, boolean confusion) {
		return createFrom(js, confusion, false);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(JSONObject js, boolean confusion, boolean copy) {
		return createFrom((Object)js, confusion, copy);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(ConvertibleMessage from) {
		return createFrom(from, false, false);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(ConvertibleMessage from, boolean confusion) {
		return createFrom(from, confusion, false);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(ConvertibleMessage from, boolean confusion, boolean copy) {
		return createFrom((Object)from, confusion, copy);
	}
	/**
	 * Unlike the constructors, which keep an empty instance when conversion fails, this returns
	 * null when convertFrom rejects the input, such as null, an unsupported type or a string not
	 * starting with "{".
	 */
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(Object obj, boolean confusion, boolean copy) {
		com.prilerio.xmlife.dto.shop.DamagedProduct instance = new com.prilerio.xmlife.dto.shop.DamagedProduct();
		if(!instance.convertFrom(obj, confusion, copy)) {
			return null;
		}
		return instance;
	}
	/**
	 * The single-argument string form parses with confusion and copy both false; copying has no
	 * visible effect here because the parsed object is new anyway.
	 */
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(String json) {
		return createFrom(json, false, false);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(String json, boolean confusion) {
		return createFrom(json, confusion, false);
	}
	public static com.prilerio.xmlife.dto.shop.DamagedProduct createFrom(String json, boolean confusion, boolean copy) {
		return createFrom((Object)json, confusion, copy);
	}
	/**
	 * Reads description through the source's RPC JSON object; no trimming or default is applied.
	 */
	public static String descriptionFrom(RpcJsonSource from) {
		String rev = from == null ? null : getDescriptionObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * Absent or unconvertible dprice reads as 0.
	 */
	public static int dpriceFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getDpriceObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	/**
	 * Primitive wrapper over getApplyStatusObj: a null result becomes 0. For example,
	 * {"applyStatus":3} gives 3 and {} gives 0.
	 */
	public static int getApplyStatus(JSONObject js) {
		Integer rev = getApplyStatusObj(js);
		return rev == null ? 0 : rev;
	}
	/**
	 * The Obj variants return null instead of a default, so callers that must tell "missing" from
	 * 0 use these.
	 */
	public static Integer getApplyStatusObj(JSONObject js) {
		try {
			// A null JSONObject and a missing key both hand null to JsonConverter, so both cases
			// follow whatever the converter does with null.
			Object o = js == null ? null : js.get(FIELD_APPLYSTATUS);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * Returns the Obj result as is; null when the key is missing or unconvertible.
	 */
	public static String getBarCode(JSONObject js) {
		String rev = getBarCodeObj(js);
		return rev == null ? null : rev;
	}
	public static String getBarCodeObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_BARCODE);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * Same null-returning read for the categoryId list; the declared type is String[] even though
	 * the key name is singular.
	 */
	public static String[] getCategoryId(JSONObject js) {
		String[] rev = getCategoryIdObj(js);
		return rev == null ? null : rev;
	}
	/**
	 * Converts the stored value, normally a JSONArray, into a new String[] via JsonConverter;
	 * failures print a trace and yield null.
	 */
	public static String[] getCategoryIdObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_CATEGORYID);
			return (String[])JsonConverter.jsonObjectToObject(o, String[].class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String[] getCategoryIds(JSONObject js) {
		String[] rev = getCategoryIdsObj(js);
		return rev == null ? null : rev;
	}
	public static String[] getCategoryIdsObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_CATEGORYIDS);
			return (String[])JsonConverter.jsonObjectToObject(o, String[].class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * Absent or unreadable count gives 0.
	 */
	public static int getCount(JSONObject js) {
		Integer rev = getCountObj(js);
		return rev == null ? 0 : rev;
	}
	/**
	 * Integer read of count; failures print and return null.
	 */
	public static Integer getCountObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_COUNT);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getDescription(JSONObject js) {
		String rev = getDescriptionObj(js);
		return rev == null ? null : rev;
	}
	public static String getDescriptionObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_DESCRIPTION);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static int getDprice(JSONObject js) {
		Integer rev = getDpriceObj(js);
		return rev == null ? 0 : rev;
	}
	public static Integer getDpriceObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_DPRICE);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * names list read; null on absence or failure.
	 */
	public static String[] getNames(JSONObject js) {
		String[] rev = getNamesObj(js);
		return rev == null ? null : rev;
	}
	public static String[] getNamesObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_NAMES);
			return (String[])JsonConverter.jsonObjectToObject(o, String[].class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getPicture(JSONObject js) {
		String rev = getPictureObj(js);
		return rev == null ? null : rev;
	}
	public static String getPictureObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_PICTURE);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String[] getPictures(JSONObject js) {
		String[] rev = getPicturesObj(js);
		return rev == null ? null : rev;
	}
	public static String[] getPicturesObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_PICTURES);
			return (String[])JsonConverter.jsonObjectToObject(o, String[].class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getPid(JSONObject js) {
		String rev = getPidObj(js);
		return rev == null ? null : rev;
	}
	public static String getPidObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_PID);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * pprice as a primitive; missing reads as 0.
	 */
	public static int getPprice(JSONObject js) {
		Integer rev = getPpriceObj(js);
		return rev == null ? 0 : rev;
	}
	public static Integer getPpriceObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_PPRICE);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * price as a primitive; missing reads as 0.
	 */
	public static int getPrice(JSONObject js) {
		Integer rev = getPriceObj(js);
		return rev == null ? 0 : rev;
	}
	public static Integer getPriceObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_PRICE);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String[] getRootCategoryNames(JSONObject js) {
		String[] rev = getRootCategoryNamesObj(js);
		return rev == null ? null : rev;
	}
	public static String[] getRootCategoryNamesObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_ROOTCATEGORYNAMES);
			return (String[])JsonConverter.jsonObjectToObject(o, String[].class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getShopId(JSONObject js) {
		String rev = getShopIdObj(js);
		return rev == null ? null : rev;
	}
	public static String getShopIdObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_SHOPID);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getSkuId(JSONObject js) {
		String rev = getSkuIdObj(js);
		return rev == null ? null : rev;
	}
	public static String getSkuIdObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_SKUID);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * status as a primitive; missing reads as 0.
	 */
	public static int getStatus(JSONObject js) {
		Integer rev = getStatusObj(js);
		return rev == null ? 0 : rev;
	}
	public static Integer getStatusObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_STATUS);
			return (Integer)JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getTemplateId(JSONObject js) {
		String rev = getTemplateIdObj(js);
		return rev == null ? null : rev;
	}
	public static String getTemplateIdObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_TEMPLATEID);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String getUnit(JSONObject js) {
		String rev = getUnitObj(js);
		return rev == null ? null : rev;
	}
	public static String getUnitObj(JSONObject js) {
		try {
			Object o = js == null ? null : js.get(FIELD_UNIT);
			return (String)JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	public static String[] namesFrom(RpcJsonSource from) {
		String[] rev = from == null ? null : getNamesObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String pictureFrom(RpcJsonSource from) {
		String rev = from == null ? null : getPictureObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String[] picturesFrom(RpcJsonSource from) {
		String[] rev = from == null ? null : getPicturesObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String pidFrom(RpcJsonSource from) {
		String rev = from == null ? null : getPidObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static int ppriceFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getPpriceObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	public static int priceFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getPriceObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	public static String[] rootCategoryNamesFrom(RpcJsonSource from) {
		String[] rev = from == null ? null : getRootCategoryNamesObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * A null target is ignored silently, so callers must ensure the JSONObject exists first; the
	 * instance setters do this with ensureObject.
	 */
	public static void setApplyStatus(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			// Int setters always store a boxed value and never remove the key, so setting 0 writes
			// "applyStatus":0 rather than leaving the key absent.
			Object o = value;
			js.put(FIELD_APPLYSTATUS, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * String setters differ from int setters on null: instead of storing a null value they remove
	 * the key entirely.
	 */
	public static void setBarCode(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			// Removing the key on null means a later getBarCode sees the key as missing and reads
			// null.
			if(o == null) {
				js.remove(FIELD_BARCODE);
			} else {
				js.put(FIELD_BARCODE, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Array setters remove the key on null, otherwise write a fresh JSONArray; an empty array
	 * writes [] and keeps the key.
	 */
	public static void setCategoryId(String[] value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_CATEGORYID);
			} else {
				// Elements are copied one by one into a new JSONArray, so later edits to the
				// caller's array do not reach the stored JSON.
				JSONArray jarray = value == null ? null : new JSONArray();
				if(value != null) {
					for(String jj : value) {
						jarray.add(jj);
					}
				}
				// Overwrites any previous list under this key rather than appending to it.
				js.put(FIELD_CATEGORYID, jarray);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setCategoryIds(String[] value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_CATEGORYIDS);
			} else {
				JSONArray jarray = value == null ? null : new JSONArray();
				if(value != null) {
					for(String jj : value) {
						jarray.add(jj);
					}
				}
				js.put(FIELD_CATEGORYIDS, jarray);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Writes the count unconditionally; no range check, so negative counts are stored as given.
	 */
	public static void setCount(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			js.put(FIELD_COUNT, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setDescription(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_DESCRIPTION);
			} else {
				js.put(FIELD_DESCRIPTION, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setDprice(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			js.put(FIELD_DPRICE, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Same copy-into-JSONArray behaviour as setCategoryId, under the names key.
	 */
	public static void setNames(String[] value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_NAMES);
			} else {
				JSONArray jarray = value == null ? null : new JSONArray();
				if(value != null) {
					for(String jj : value) {
						jarray.add(jj);
					}
				}
				js.put(FIELD_NAMES, jarray);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setPicture(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_PICTURE);
			} else {
				js.put(FIELD_PICTURE, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Same copy-into-JSONArray behaviour for pictures; null removes the key.
	 */
	public static void setPictures(String[] value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_PICTURES);
			} else {
				JSONArray jarray = value == null ? null : new JSONArray();
				if(value != null) {
					for(String jj : value) {
						jarray.add(jj);
					}
				}
				js.put(FIELD_PICTURES, jarray);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setPid(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_PID);
			} else {
				js.put(FIELD_PID, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setPprice(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			js.put(FIELD_PPRICE, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setPrice(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			js.put(FIELD_PRICE, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Same copy-into-JSONArray behaviour for rootCategoryNames.
	 */
	public static void setRootCategoryNames(String[] value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_ROOTCATEGORYNAMES);
			} else {
				JSONArray jarray = value == null ? null : new JSONArray();
				if(value != null) {
					for(String jj : value) {
						jarray.add(jj);
					}
				}
				js.put(FIELD_ROOTCATEGORYNAMES, jarray);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setShopId(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_SHOPID);
			} else {
				js.put(FIELD_SHOPID, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setSkuId(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_SKUID);
			} else {
				js.put(FIELD_SKUID, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setStatus(int value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			js.put(FIELD_STATUS, o);
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setTemplateId(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_TEMPLATEID);
			} else {
				js.put(FIELD_TEMPLATEID, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	public static void setUnit(String value, JSONObject js) {
		if(js == null) {
			return;
		}
		try {
			Object o = value;
			if(o == null) {
				js.remove(FIELD_UNIT);
			} else {
				js.put(FIELD_UNIT, o);
			}
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Reads shopId from the source's RPC JSON object; null source gives null.
	 */
	public static String shopIdFrom(RpcJsonSource from) {
		String rev = from == null ? null : getShopIdObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String skuIdFrom(RpcJsonSource from) {
		String rev = from == null ? null : getSkuIdObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * status from an RpcJsonSource, defaulting to 0.
	 */
	public static int statusFrom(RpcJsonSource from) {
		Integer rev = from == null ? null : getStatusObj(from._getRpcJSONObject());
		return rev == null ? 0 : rev;
	}
	public static String templateIdFrom(RpcJsonSource from) {
		String rev = from == null ? null : getTemplateIdObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	public static String unitFrom(RpcJsonSource from) {
		String rev = from == null ? null : getUnitObj(from._getRpcJSONObject());
		return rev == null ? null : rev;
	}
	/**
	 * Leaves jsonObject null; getters then return 0 or null until a setter or convertFrom creates
	 * or assigns one.
	 */
	public DamagedProduct() {
	}
	public DamagedProduct(JSONObject js, boolean confusion) {
		this(js, confusion, false);
	}
	/**
	 * The result of convertFrom is ignored, so a null js produces an empty instance rather than a
	 * failure.
	 */
	public DamagedProduct(JSONObject js, boolean confusion, boolean copy) {
		this();
		convertFrom(js, confusion, copy);
	}
	public DamagedProduct(ConvertibleMessage from) {
		this(from, false, false);
	}
	public DamagedProduct(ConvertibleMessage from, boolean confusion) {
		this(from, confusion, false);
	}
	/**
	 * Converting from another message takes its backing object, cloned only when copy is true; the
	 * confusion flag is accepted but the ConvertibleMessage branch of convertFrom does not use it.
	 */
	public DamagedProduct(ConvertibleMessage from, boolean confusion, boolean copy) {
		this();
		convertFrom(from, confusion, copy);
	}
	/**
	 * Returns a new set each call, the union of this class's nineteen names and whatever Entity
	 * reports, so callers may modify it freely.
	 */
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		Set<String> rs = new HashSet<String>();
		rs.addAll(confusionNames.keySet());
		rs.addAll(super._getAllFields());
		return rs;
	}
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	@Override
	public JSONObject _getAsJsonObject(boolean rawName) {
		return (JSONObject)_getAsObject(false, rawName);
	}
	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		if(field == null) {
			return null;
		}
		try {
			return (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	@Override
	public Object _getAsObject(boolean rawName) {
		return _getAsObject(rawName, false);
	}
	@Override
	public Object _getAsObject(boolean rawName, boolean copy) {
		// With no backing object yet, one is created empty and returned, so callers always receive
		// a non-null object; the rawName mapping is skipped in this branch.
		if(jsonObject == null) {
			ensureObject();
			return copy ? jsonObject.clone() : jsonObject;
		}
		// rawName false returns the backing object or its clone; true runs it through
		// toConfusionObject with the copy flag.
		return !rawName ? (copy ? jsonObject.clone() : jsonObject) : toConfusionObject(jsonObject, copy);
	}
	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if(field == null) {
			return null;
		}
		try {
			return (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		} catch(Exception ee) {
			ee.printStackTrace();
			return null;
		}
	}
	@Override
	public String _getConfusionName(String fieldName) {
		initMaps();
		String rs = confusionNames.get(fieldName);
		return rs == null ? super._getConfusionName(fieldName) : rs;
	}
	@Override
	public String _getDefalutField() {
			return null;
	}
	@Override
	public Object _getField(String fieldName) {
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}
	@Override
	public Class<?> _getFieldType(String fieldName) {
		if(fieldName == null) {
			return null;
		}
		initMaps();
		Class<?> rs = fieldTypes.get(fieldName);
		return rs == null ? super._getFieldType(fieldName) : rs;
	}
	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}
	@Override
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	@Override
	public String _getRawName(String confusionName) {
		initMaps();
		String rs = rawNames.get(confusionName);
		return rs == null ? super._getRawName(confusionName) : rs;
	}
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	@Override
	public boolean _setField(String fieldName, Object value) {
		changed = true;
		ensureObject();
		// Clearing the cached value forces the typed getter to re-read this key from JSON on its
		// next call.
		setAttribute(fieldName, null);
		try {
			// The value is converted using its runtime class; a null value is stored as an
			// explicit null under the key rather than removing it.
			jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch(JSONException ee) {
			ee.printStackTrace();
			return false;
		}
		// Observer fires only after a successful put, with the field name that changed.
		if(objectObserver != null) {
			objectObserver.onChanged(fieldName);
		}
		return true;
	}
	@Override
	public com.prilerio.xmlife.dto.shop.DamagedProduct _setJSONObject(JSONObject professionMessage) {
		this.clearAttributes();
		this.jsonObject = professionMessage;
		return this;
	}
	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.objectObserver = observer;
	}
	@Override
	protected void ensureObject() {
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}
	@Override
	public Object clone() {
		return new com.prilerio.xmlife.dto.shop.DamagedProduct(jsonObject, false, true);
	}
	@Override
	public com.prilerio.xmlife.dto.shop.DamagedProduct cloneThis() {
		return (com.prilerio.xmlife.dto.shop.DamagedProduct)clone();
	}
	@Override
	public JSONObject confusionToRawObject(JSONObject js, boolean copy) {
		return js == null ? js : super.confusionToRawObject(js, copy);
	}
	@Override
	public boolean convertFrom(Object from) {
		return convertFrom(from, false, false);
	}
	@Override
	public boolean convertFrom(Object from, boolean confusion) {
		return convertFrom(from, confusion, false);
	}
	@Override
	public boolean convertFrom(Object from, boolean confusion, boolean copy) {
		if(from == null) {
			return false;
		}
		changed = false;
		if(from instanceof JSONObject) {
			clearAttributes();
			// confusion translates keys through confusionToRawObject; otherwise the caller's
			// object is shared unless copy asks for a clone, so later writes here would show up in
			// the caller's JSONObject.
			jsonObject = confusion ? confusionToRawObject((JSONObject)from, copy) : (copy ? ((JSONObject)from).clone() : ((JSONObject)from));
			return true;
		} else if(from instanceof ConvertibleMessage) {
			clearAttributes();
			// Takes the other message's backing object by reference unless copy is true; the cast
			// assumes it returns a JSONObject.
			jsonObject = (JSONObject)((ConvertibleMessage)from)._getAsObject(false, copy);
			return true;
		} else if(from instanceof String) {
			// Only strings starting with "{" are parsed; "[1,2]" or " {}" with a leading space
			// fall through and return false.
			if(((String)from).startsWith("{")) {
				clearAttributes();
				// Malformed JSON after the brace propagates whatever exception parseObject throws,
				// since nothing here catches it; cached values have already been cleared by then.
				JSONObject jfrom = JSONObject.parseObject((String)from);
				jsonObject = confusion ? confusionToRawObject(jfrom, copy) : (copy ? (jfrom.clone()) : jfrom);
				return true;
			}
		}
		// Unsupported types, such as a Map or a number, reach here and leave the backing object
		// unchanged.
		return false;
	}
	@Override
	public boolean convertFromSuper(ConvertibleMessage obj) {
		return convertFrom((obj == null ? this : obj)._getAsObject(true), true);
	}
	@Override
	public boolean convertTo(ConvertibleMessage to) {
		return convertTo(to, false);
	}
	@Override
	public boolean convertTo(ConvertibleMessage to, boolean rawName) {
		return to == null ? false : to.convertFrom(jsonObject, false, rawName);
	}
	/**
	 * Cached Integer wins if present; otherwise the value is parsed once and stored. A missing key
	 * caches null, so each later call re-parses and returns 0.
	 */
	public int getApplyStatus() {
		if(jsonObject == null) {
			return 0;
		}
		// The cast relies on setApplyStatus caching a boxed int under this key; anything else
		// stored there would throw ClassCastException.
		Integer rev = (Integer)getAttribute(FIELD_APPLYSTATUS);
		if(rev != null) {
			return rev;
		}
		rev = getApplyStatusObj(jsonObject);
		setAttribute(FIELD_APPLYSTATUS, rev);
		return rev == null ? 0 : rev;
	}
	/**
	 * String getters follow the same cache-then-parse flow, returning null when the key is absent.
	 */
	public String getBarCode() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_BARCODE);
		// Null doubles as "not cached", so an absent value is looked up in the JSON again on each
		// call.
		if(rev == null) {
			rev = getBarCodeObj(jsonObject);
			setAttribute(FIELD_BARCODE, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	/**
	 * Returns the cached array itself when present, so mutating it changes what later
	 * getCategoryId calls return but not the stored JSON.
	 */
	public String[] getCategoryId() {
		if(jsonObject == null) {
			return null;
		}
		String[] rev = (String[])getAttribute(FIELD_CATEGORYID);
		if(rev == null) {
			rev = getCategoryIdObj(jsonObject);
			setAttribute(FIELD_CATEGORYID, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String[] getCategoryIds() {
		if(jsonObject == null) {
			return null;
		}
		String[] rev = (String[])getAttribute(FIELD_CATEGORYIDS);
		if(rev == null) {
			rev = getCategoryIdsObj(jsonObject);
			setAttribute(FIELD_CATEGORYIDS, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	/**
	 * Cache-then-parse for count; an absent key returns 0.
	 */
	public int getCount() {
		if(jsonObject == null) {
			return 0;
		}
		Integer rev = (Integer)getAttribute(FIELD_COUNT);
		if(rev != null) {
			return rev;
		}
		rev = getCountObj(jsonObject);
		setAttribute(FIELD_COUNT, rev);
		return rev == null ? 0 : rev;
	}
	public String getDescription() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_DESCRIPTION);
		if(rev == null) {
			rev = getDescriptionObj(jsonObject);
			setAttribute(FIELD_DESCRIPTION, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	/**
	 * Cache-then-parse for dprice, defaulting to 0.
	 */
	public int getDprice() {
		if(jsonObject == null) {
			return 0;
		}
		Integer rev = (Integer)getAttribute(FIELD_DPRICE);
		if(rev != null) {
			return rev;
		}
		rev = getDpriceObj(jsonObject);
		setAttribute(FIELD_DPRICE, rev);
		return rev == null ? 0 : rev;
	}
	public String[] getNames() {
		if(jsonObject == null) {
			return null;
		}
		String[] rev = (String[])getAttribute(FIELD_NAMES);
		if(rev == null) {
			rev = getNamesObj(jsonObject);
			setAttribute(FIELD_NAMES, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String getPicture() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_PICTURE);
		if(rev == null) {
			rev = getPictureObj(jsonObject);
			setAttribute(FIELD_PICTURE, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String[] getPictures() {
		if(jsonObject == null) {
			return null;
		}
		String[] rev = (String[])getAttribute(FIELD_PICTURES);
		if(rev == null) {
			rev = getPicturesObj(jsonObject);
			setAttribute(FIELD_PICTURES, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String getPid() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_PID);
		if(rev == null) {
			rev = getPidObj(jsonObject);
			setAttribute(FIELD_PID, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	/**
	 * Cache-then-parse for pprice, defaulting to 0.
	 */
	public int getPprice() {
		if(jsonObject == null) {
			return 0;
		}
		Integer rev = (Integer)getAttribute(FIELD_PPRICE);
		if(rev != null) {
			return rev;
		}
		rev = getPpriceObj(jsonObject);
		setAttribute(FIELD_PPRICE, rev);
		return rev == null ? 0 : rev;
	}
	/**
	 * Cache-then-parse for price, defaulting to 0.
	 */
	public int getPrice() {
		if(jsonObject == null) {
			return 0;
		}
		Integer rev = (Integer)getAttribute(FIELD_PRICE);
		if(rev != null) {
			return rev;
		}
		rev = getPriceObj(jsonObject);
		setAttribute(FIELD_PRICE, rev);
		return rev == null ? 0 : rev;
	}
	public String[] getRootCategoryNames() {
		if(jsonObject == null) {
			return null;
		}
		String[] rev = (String[])getAttribute(FIELD_ROOTCATEGORYNAMES);
		if(rev == null) {
			rev = getRootCategoryNamesObj(jsonObject);
			setAttribute(FIELD_ROOTCATEGORYNAMES, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String getShopId() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_SHOPID);
		if(rev == null) {
			rev = getShopIdObj(jsonObject);
			setAttribute(FIELD_SHOPID, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String getSkuId() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_SKUID);
		if(rev == null) {
			rev = getSkuIdObj(jsonObject);
			setAttribute(FIELD_SKUID, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	/**
	 * Cache-then-parse for status, defaulting to 0.
	 */
	public int getStatus() {
		if(jsonObject == null) {
			return 0;
		}
		Integer rev = (Integer)getAttribute(FIELD_STATUS);
		if(rev != null) {
			return rev;
		}
		rev = getStatusObj(jsonObject);
		setAttribute(FIELD_STATUS, rev);
		return rev == null ? 0 : rev;
	}
	public String getTemplateId() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_TEMPLATEID);
		if(rev == null) {
			rev = getTemplateIdObj(jsonObject);
			setAttribute(FIELD_TEMPLATEID, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	public String getUnit() {
		if(jsonObject == null) {
			return null;
		}
		String rev = (String)getAttribute(FIELD_UNIT);
		if(rev == null) {
			rev = getUnitObj(jsonObject);
			setAttribute(FIELD_UNIT, rev);
			return rev == null ? null : rev;
		}
		return rev;
	}
	@Override
	public boolean hasChanged() {
		return changed;
	}
	@Override
	public boolean merge(JSONObject js, boolean confusion) {
		if(js == null) {
			return false;
		}
		// Marks the record changed before the work, so a JSONException partway through still
		// leaves changed true.
		changed = true;
		try {
			clearAttributes();
			// Renamed keys are mapped back to raw names without copying before the merge.
			js = confusion ? confusionToRawObject(js, false) : js;
			ensureObject();
			// For example, merging {"price":5} into {"price":3,"count":2} gives
			// {"price":5,"count":2}.
			for(String key : js.keySet()) {
				jsonObject.put(key, js.get(key));
			}
			// Passes null as the field name since several keys may have changed at once.
			if(objectObserver != null) {
				objectObserver.onChanged(null);
			}
			return true;
		} catch(JSONException ee) {
			ee.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean merge(ConvertibleMessage obj) {
		return obj == null ? false : merge((JSONObject)obj._getAsObject(false), false);
	}
	/**
	 * Order matters: ensureObject must precede the static setter, which silently does nothing on a
	 * null JSONObject.
	 */
	public void setApplyStatus(int value) {
		changed = true;
		ensureObject();
		// Caches the new value first so the next getApplyStatus returns it without re-parsing.
		setAttribute(FIELD_APPLYSTATUS, value);
		// Writes through to the JSON so serialisation and _getField see the new value too.
		com.prilerio.xmlife.dto.shop.DamagedProduct.setApplyStatus(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_APPLYSTATUS);
		}
	}
	/**
	 * For null, the cache entry becomes null and the key is removed, so a later getter re-reads
	 * and returns null.
	 */
	public void setBarCode(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_BARCODE, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setBarCode(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_BARCODE);
		}
	}
	/**
	 * The cache keeps the caller's array reference while the JSON receives a copied JSONArray;
	 * later edits to the array show through getCategoryId but not in the JSON.
	 */
	public void setCategoryId(String[] value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_CATEGORYID, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setCategoryId(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_CATEGORYID);
		}
	}
	public void setCategoryIds(String[] value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_CATEGORYIDS, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setCategoryIds(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_CATEGORYIDS);
		}
	}
	/**
	 * Same order as setApplyStatus: mark changed, ensure object, cache, write, notify.
	 */
	public void setCount(int value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_COUNT, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setCount(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_COUNT);
		}
	}
	public void setDescription(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_DESCRIPTION, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setDescription(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_DESCRIPTION);
		}
	}
	public void setDprice(int value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_DPRICE, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setDprice(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_DPRICE);
		}
	}
	public void setNames(String[] value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_NAMES, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setNames(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_NAMES);
		}
	}
	public void setPicture(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PICTURE, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setPicture(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_PICTURE);
		}
	}
	public void setPictures(String[] value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PICTURES, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setPictures(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_PICTURES);
		}
	}
	public void setPid(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PID, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setPid(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_PID);
		}
	}
	public void setPprice(int value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PPRICE, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setPprice(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_PPRICE);
		}
	}
	public void setPrice(int value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PRICE, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setPrice(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_PRICE);
		}
	}
	public void setRootCategoryNames(String[] value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_ROOTCATEGORYNAMES, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setRootCategoryNames(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_ROOTCATEGORYNAMES);
		}
	}
	public void setShopId(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_SHOPID, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setShopId(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_SHOPID);
		}
	}
	public void setSkuId(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_SKUID, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setSkuId(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_SKUID);
		}
	}
	public void setStatus(int value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_STATUS, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setStatus(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_STATUS);
		}
	}
	public void setTemplateId(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_TEMPLATEID, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setTemplateId(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_TEMPLATEID);
		}
	}
	public void setUnit(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_UNIT, value);
		com.prilerio.xmlife.dto.shop.DamagedProduct.setUnit(value, jsonObject);
		if(objectObserver != null) {
			objectObserver.onChanged(FIELD_UNIT);
		}
	}
	@Override
	public JSONObject toConfusionObject(JSONObject js, boolean clone) {
		return js == null ? js : super.toConfusionObject(js, clone);
	}
	@Override
	public String toJSONString() {
		return toString();
	}
	@Override
	public String toString() {
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
