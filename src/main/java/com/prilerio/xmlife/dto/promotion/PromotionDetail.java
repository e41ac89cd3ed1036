/*
 * Wraps a fastjson JSONObject holding a promotion record of eleven fields and gives typed read and
 * write access to it. Static getX/setX methods work on any JSONObject, and xFrom helpers read an
 * RpcJsonSource's JSON; instance getters call them and keep decoded values in a lazily built
 * cache, while instance setters update cache and JSON together, set the changed flag and notify an
 * optional ChangeObserver. Constructors and createFrom factories all load data through
 * convertFrom. Lazily filled static maps describe field names and types to generic converters;
 * confusion and raw names are identical here, so confusion conversions only pass through or clone.
 */
package com.prilerio.xmlife.dto.promotion;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Record values live only in rawObject; the per-instance cache holds decoded forms of them, and
 * the changed flag and observer report writes made through this wrapper.
 */
public class PromotionDetail implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Four lookup tables shared by every instance, null until initStaticMaps fills them on first
	 * use; each is keyed by the raw field names from the FIELD_ constants below.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Each field has a raw name and a confusion name; in this class every pair is the same string,
	 * so mapping between the two never renames a key.
	 */
	public static final String FIELD_BOTTOM = "bottom";
	public static final String FIELD_BOTTOM_CONFUSION = "bottom";

	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_ENDDATE_CONFUSION = "endDate";

	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";

	public static final String FIELD_PRODUCTGROUPS = "productGroups";
	public static final String FIELD_PRODUCTGROUPS_CONFUSION = "productGroups";

	public static final String FIELD_SHOPLINK = "shopLink";
	public static final String FIELD_SHOPLINK_CONFUSION = "shopLink";

	public static final String FIELD_SHOWNAME = "showName";
	public static final String FIELD_SHOWNAME_CONFUSION = "showName";

	public static final String FIELD_SHOWSHOPLINK = "showShopLink";
	public static final String FIELD_SHOWSHOPLINK_CONFUSION = "showShopLink";

	public static final String FIELD_SHOWSHORTNAME = "showShortName";
	public static final String FIELD_SHOWSHORTNAME_CONFUSION = "showShortName";

	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_STARTDATE_CONFUSION = "startDate";

	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUS_CONFUSION = "status";

	public static final String FIELD_TOP = "top";
	public static final String FIELD_TOP_CONFUSION = "top";

	/**
	 * Returns the element classes for a list-typed field, for example "bottom" gives
	 * {PromotionPageBanner.class}; scalar fields and unknown names give null, and a null name
	 * returns null before the maps are even initialised.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {        
        if (fieldName == null) {
            return null;
        }
        initStaticMaps();
        return PromotionDetail.genericTypes.get(fieldName);
	}

	/**
	 * Reads bottom straight from the source's RPC JSON object, bypassing any instance cache; a
	 * null source, a missing key or a failed conversion all give null.
	 */
	public static List<PromotionPageBanner> bottomFrom(RpcJsonSource mo) {
    	List<PromotionPageBanner> b = (mo == null ? null : getBottomObj(mo._getRpcJSONObject()));
    	return (b == null ? null : b);
    }
    
    /**
     * Fills all four maps once under the class lock; the null test on fieldTypes inside the lock
     * makes every later call return without refilling. Each lookup method calls this before
     * reading a map, so none of them sees the maps unset.
     */
    private static void initStaticMaps() {
        synchronized (PromotionDetail.class) {
            if (PromotionDetail.fieldTypes == null) {
                PromotionDetail.genericTypes = new HashMap<String, Class<?>[]>();
                PromotionDetail.fieldTypes = new HashMap<String, Class<?>>();
                PromotionDetail.confusionNames = new HashMap<String, String>();
                PromotionDetail.rawNames = new HashMap<String, String>();

                confusionNames.put(PromotionDetail.FIELD_BOTTOM, "bottom");
                confusionNames.put(PromotionDetail.FIELD_ENDDATE, "endDate");
                confusionNames.put(PromotionDetail.FIELD_NAME, "name");
                confusionNames.put(PromotionDetail.FIELD_PRODUCTGROUPS, "productGroups");
                confusionNames.put(PromotionDetail.FIELD_SHOPLINK, "shopLink");
                confusionNames.put(PromotionDetail.FIELD_SHOWNAME, "showName");
                confusionNames.put(PromotionDetail.FIELD_SHOWSHOPLINK, "showShopLink");
                confusionNames.put(PromotionDetail.FIELD_SHOWSHORTNAME, "showShortName");
                confusionNames.put(PromotionDetail.FIELD_STARTDATE, "startDate");
                confusionNames.put(PromotionDetail.FIELD_STATUS, "status");
                confusionNames.put(PromotionDetail.FIELD_TOP, "top");

                rawNames.put(PromotionDetail.FIELD_BOTTOM, "bottom");
                rawNames.put(PromotionDetail.FIELD_ENDDATE, "endDate");
                rawNames.put(PromotionDetail.FIELD_NAME, "name");
                rawNames.put(PromotionDetail.FIELD_PRODUCTGROUPS, "productGroups");
                rawNames.put(PromotionDetail.FIELD_SHOPLINK, "shopLink");
                rawNames.put(PromotionDetail.FIELD_SHOWNAME, "showName");
                rawNames.put(PromotionDetail.FIELD_SHOWSHOPLINK, "showShopLink");
                rawNames.put(PromotionDetail.FIELD_SHOWSHORTNAME, "showShortName");
                rawNames.put(PromotionDetail.FIELD_STARTDATE, "startDate");
                rawNames.put(PromotionDetail.FIELD_STATUS, "status");
                rawNames.put(PromotionDetail.FIELD_TOP, "top");

                // Scalars are recorded with primitive types (dates long, status int, the three
                // show flags boolean), while list fields only record List.class and keep their
                // element types in genericTypes.
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_BOTTOM, List.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_ENDDATE, long.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_NAME, String.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_PRODUCTGROUPS, List.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_SHOPLINK, String.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_SHOWNAME, boolean.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_SHOWSHOPLINK, boolean.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_SHOWSHORTNAME, boolean.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_STARTDATE, long.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_STATUS, int.class);
                PromotionDetail.fieldTypes.put(PromotionDetail.FIELD_TOP, List.class);

                // Only the three list fields get generic entries: bottom and top take
                // PromotionPageBanner elements, productGroups takes PromotionProductGroupInfo.
                genericTypes.put(FIELD_BOTTOM, new Class<?>[]{PromotionPageBanner.class});
                genericTypes.put(FIELD_PRODUCTGROUPS, new Class<?>[]{PromotionProductGroupInfo.class});
                genericTypes.put(FIELD_TOP, new Class<?>[]{PromotionPageBanner.class});
            }
        }
    }
    
    /**
     * 创建PromotionDetail对象
     * @param rawObject: 消息对象
     * @param confusion: 是否是混淆消息
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(JSONObject rawObject, boolean confusion) {
        return createFrom((Object) rawObject, confusion, false);
    }

    /**
     * 创建PromotionDetail对象
     * @param messageObj: 消息对象
     * @param confusion: 是否是混淆消息
     * @param clone: 是否克隆对象
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(JSONObject messageObj, boolean confusion, boolean clone) {
        return createFrom((Object) messageObj, confusion, clone);
    }

    /**
     * 创建PromotionDetail对象
     * @param mo: 消息对象
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(ConvertibleMessage mo) {
        return createFrom((Object) mo, false, false);
    }

    /**
     * 创建PromotionDetail对象
     * @param mo: 消息对象
     * @param confusion: 是否是混淆消息
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(ConvertibleMessage mo, boolean confusion) {
        return createFrom((Object) mo, confusion, false);
    }

    /**
     * 创建PromotionDetail对象
     * @param mo: 消息对象
     * @param confusion: 是否是混淆消息
     * @param clone: 是否克隆对象
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(ConvertibleMessage mo, boolean confusion, boolean clone) {
        return createFrom((Object) mo, confusion, clone);
    }

    /**
     * 创建PromotionDetail对象
     * @param rawJsonString: json格式的字符串
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(String rawJsonString) {
        return createFrom((Object) rawJsonString, false, false);
    }

    /**
     * 创建PromotionDetail对象
     * @param json: json格式的字符串
     * @param confusion: 是否是混淆消息
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(String json, boolean confusion) {
        return createFrom((Object) json, confusion, false);
    }

    /**
     * 创建PromotionDetail对象
     * @param json: json 格式的字符串
     * @param confusion: 是否是混淆消息
     * @param clone: 是否克隆对象
     * @return PromotionDetail 对象
     */
    public static PromotionDetail createFrom(String json, boolean confusion, boolean clone) {
        return createFrom((Object) json, confusion, clone);
    }

    /**
     * Every createFrom overload ends here: a fresh instance is filled by convertFrom, and null
     * comes back when the input is rejected, such as a null argument, a string not starting with
     * "{" or any other type. Parse errors from a string input are not caught and reach the caller.
     */
    public static PromotionDetail createFrom(Object mo, boolean confusion, boolean clone) {
        PromotionDetail result = new PromotionDetail();
        if (!result.convertFrom(mo, confusion, clone)) {
            return null;
        }
        return result;
    }
    
    /**
     * Reads endDate from the source's RPC JSON object; a null source, an absent key or a failed
     * conversion all yield 0, so 0 cannot be told apart from a missing date.
     */
    public static long endDateFrom(RpcJsonSource mo) {
    	Long b = (mo == null ? null : getEndDateObj(mo._getRpcJSONObject()));
    	return (b == null ? 0 : b);
    }
    
    /**
     * 获取 bottom 参数
     */
    public static List<PromotionPageBanner> getBottom(JSONObject rawObject) {
    	List<PromotionPageBanner> b = getBottomObj(rawObject);
    	return (b == null ? null : b);
    }

    /**
     * Decodes the "bottom" value into a List, passing the element class from genericTypes so
     * entries are converted to PromotionPageBanner; any exception is printed and turned into null,
     * so a malformed list reads the same as a missing one. The cast is unchecked, so the list
     * holds whatever the converter produced.
     */
    public static List<PromotionPageBanner> getBottomObj(JSONObject rawObject) {        
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("bottom"));
	        return (List<PromotionPageBanner>) JsonConverter.jsonObjectToObject(v, List.class, _getGenricFieldTypeStatic("bottom"), 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 endDate 参数
     */
    public static long getEndDate(JSONObject rawObject) {
    	// Unboxes with 0 as the default, so a missing endDate and a conversion failure both come
    	// back as 0.
    	Long b = getEndDateObj(rawObject);
    	return (b == null ? 0 : b);
    }

    /**
     * Passing Long.class asks the converter for that type instead of casting the raw value, which
     * fastjson may hold as an Integer for small numbers; exceptions are printed and reported as
     * null.
     */
    public static Long getEndDateObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("endDate"));
	        return (Long) JsonConverter.jsonObjectToObject(v, Long.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 name 参数
     */
    public static String getName(JSONObject rawObject) {
    	String b = getNameObj(rawObject);
    	return (b == null ? null : b);
    }

    /**
     * A missing key, a null rawObject and a conversion exception all give null here, and the
     * wrapper getName adds no default.
     */
    public static String getNameObj(JSONObject rawObject) {        
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("name"));
	        return (String) JsonConverter.jsonObjectToObject(v, String.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 productGroups 参数
     */
    public static List<PromotionProductGroupInfo> getProductGroups(JSONObject rawObject) {
    	List<PromotionProductGroupInfo> b = getProductGroupsObj(rawObject);
    	return (b == null ? null : b);
    }

    /**
     * Same pattern as getBottomObj, but the element class taken from genericTypes is
     * PromotionProductGroupInfo.
     */
    public static List<PromotionProductGroupInfo> getProductGroupsObj(JSONObject rawObject) {        
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("productGroups"));
	        return (List<PromotionProductGroupInfo>) JsonConverter.jsonObjectToObject(v, List.class, _getGenricFieldTypeStatic("productGroups"), 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 shopLink 参数
     */
    public static String getShopLink(JSONObject rawObject) {
    	String b = getShopLinkObj(rawObject);
    	return (b == null ? null : b);
    }

    /**
     * Returns null for an absent key; the string is converted, not cast, so a non-string JSON
     * value goes through the converter.
     */
    public static String getShopLinkObj(JSONObject rawObject) {        
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("shopLink"));
	        return (String) JsonConverter.jsonObjectToObject(v, String.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 showName 参数
     */
    public static boolean getShowName(JSONObject rawObject) {
    	Boolean b = getShowNameObj(rawObject);
    	return (b == null ? false : b);
    }

    /**
     * Returns null, not false, when the key is absent or conversion fails, which lets callers tell
     * a missing flag from an explicit false.
     */
    public static Boolean getShowNameObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("showName"));
	        return (Boolean) JsonConverter.jsonObjectToObject(v, Boolean.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 showShopLink 参数
     */
    public static boolean getShowShopLink(JSONObject rawObject) {
    	// Unboxes with false as the default, so an absent flag and a stored false read the same.
    	Boolean b = getShowShopLinkObj(rawObject);
    	return (b == null ? false : b);
    }

    public static Boolean getShowShopLinkObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("showShopLink"));
	        return (Boolean) JsonConverter.jsonObjectToObject(v, Boolean.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 showShortName 参数
     */
    public static boolean getShowShortName(JSONObject rawObject) {
    	Boolean b = getShowShortNameObj(rawObject);
    	return (b == null ? false : b);
    }

    /**
     * Same as getShowNameObj but for the showShortName key.
     */
    public static Boolean getShowShortNameObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("showShortName"));
	        return (Boolean) JsonConverter.jsonObjectToObject(v, Boolean.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 startDate 参数
     */
    public static long getStartDate(JSONObject rawObject) {
    	Long b = getStartDateObj(rawObject);
    	return (b == null ? 0 : b);
    }

    /**
     * Converted to Long like endDate; null on absence or failure.
     */
    public static Long getStartDateObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("startDate"));
	        return (Long) JsonConverter.jsonObjectToObject(v, Long.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 status 参数
     */
    public static int getStatus(JSONObject rawObject) {
    	// Unboxes with 0 as the default; a stored status of 0 and a missing status are
    	// indistinguishable here.
    	Integer b = getStatusObj(rawObject);
    	return (b == null ? 0 : b);
    }

    /**
     * Converted to Integer; a null result means the key is absent or conversion threw.
     */
    public static Integer getStatusObj(JSONObject rawObject) {
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("status"));
	        return (Integer) JsonConverter.jsonObjectToObject(v, Integer.class, null, 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * 获取 top 参数
     */
    public static List<PromotionPageBanner> getTop(JSONObject rawObject) {
    	List<PromotionPageBanner> b = getTopObj(rawObject);
    	return (b == null ? null : b);
    }

    /**
     * Same decoding as getBottomObj but for the "top" key, with PromotionPageBanner elements.
     */
    public static List<PromotionPageBanner> getTopObj(JSONObject rawObject) {        
    	try {
	        Object v = (rawObject == null ? null : rawObject.get("top"));
	        return (List<PromotionPageBanner>) JsonConverter.jsonObjectToObject(v, List.class, _getGenricFieldTypeStatic("top"), 0, false);
	    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * Like the other xFrom helpers, reads through the static getter on the source's RPC JSON
     * without using any cache; a null source or missing name gives null.
     */
    public static String nameFrom(RpcJsonSource mo) {
    	String b = (mo == null ? null : getNameObj(mo._getRpcJSONObject()));
    	return (b == null ? null : b);
    }
    
    public static List<PromotionProductGroupInfo> productGroupsFrom(RpcJsonSource mo) {
    	List<PromotionProductGroupInfo> b = (mo == null ? null : getProductGroupsObj(mo._getRpcJSONObject()));
    	return (b == null ? null : b);
    }
    
    /**
     * A null rawObject is ignored. A null list removes the key, so a later read gives null rather
     * than an empty list; otherwise a new JSONArray of each element's _getAsObject(false) result
     * replaces any existing value, with null elements kept as null entries. Because put runs only
     * after the loop, an exception while building the array is printed and leaves the key
     * untouched.
     */
    public static void setBottom(List<PromotionPageBanner> v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            if (v == null) {
                rawObject.remove("bottom");
            }
            else {
                JSONArray arr = (v == null ? null : new JSONArray());
                if (v != null) {
                    for (PromotionPageBanner elem : v) {
                        arr.add((elem == null ? null : elem._getAsObject(false)));
                    }
                }
                rawObject.put("bottom", arr);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the primitive boxed as Long; this setter cannot remove the key, so after
     * setEndDate(0) the date reads back the same as if it were missing.
     */
    public static void setEndDate(long v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("endDate", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null name removes the key instead of storing a JSON null.
     */
    public static void setName(String v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            if (v == null) {
                rawObject.remove("name");
            }
            else {
                rawObject.put("name", v);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as setBottom: a null list removes the key, and each element is stored as its
     * _getAsObject(false) result.
     */
    public static void setProductGroups(List<PromotionProductGroupInfo> v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            if (v == null) {
                rawObject.remove("productGroups");
            }
            else {
                JSONArray arr = (v == null ? null : new JSONArray());
                if (v != null) {
                    for (PromotionProductGroupInfo elem : v) {
                        arr.add((elem == null ? null : elem._getAsObject(false)));
                    }
                }
                rawObject.put("productGroups", arr);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null link removes the key; any other string replaces the stored value.
     */
    public static void setShopLink(String v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            if (v == null) {
                rawObject.remove("shopLink");
            }
            else {
                rawObject.put("shopLink", v);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The boolean setters always write a value and never remove the key, so false is stored
     * explicitly.
     */
    public static void setShowName(boolean v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("showName", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShowShopLink(boolean v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("showShopLink", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShowShortName(boolean v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("showShortName", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored boxed as Long, like endDate.
     */
    public static void setStartDate(long v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("startDate", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored boxed as Integer; 0 is written explicitly rather than removing the key.
     */
    public static void setStatus(int v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            rawObject.put("status", v);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as setBottom for the "top" key.
     */
    public static void setTop(List<PromotionPageBanner> v, JSONObject rawObject) {
        if (rawObject == null) {
            return;
        }
        try {
            if (v == null) {
                rawObject.remove("top");
            }
            else {
                JSONArray arr = (v == null ? null : new JSONArray());
                if (v != null) {
                    for (PromotionPageBanner elem : v) {
                        arr.add((elem == null ? null : elem._getAsObject(false)));
                    }
                }
                rawObject.put("top", arr);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null source or missing link gives null; reads the source's JSON directly each time.
     */
    public static String shopLinkFrom(RpcJsonSource mo) {
    	String b = (mo == null ? null : getShopLinkObj(mo._getRpcJSONObject()));
    	return (b == null ? null : b);
    }
    
    /**
     * Null source, missing flag or conversion failure gives false.
     */
    public static boolean showNameFrom(RpcJsonSource mo) {
    	Boolean b = (mo == null ? null : getShowNameObj(mo._getRpcJSONObject()));
    	return (b == null ? false : b);
    }
    
    public static boolean showShopLinkFrom(RpcJsonSource mo) {
    	Boolean b = (mo == null ? null : getShowShopLinkObj(mo._getRpcJSONObject()));
    	return (b == null ? false : b);
    }
    
    public static boolean showShortNameFrom(RpcJsonSource mo) {
    	Boolean b = (mo == null ? null : getShowShortNameObj(mo._getRpcJSONObject()));
    	return (b == null ? false : b);
    }
    
    /**
     * Null source, missing value or conversion failure gives 0.
     */
    public static long startDateFrom(RpcJsonSource mo) {
    	Long b = (mo == null ? null : getStartDateObj(mo._getRpcJSONObject()));
    	return (b == null ? 0 : b);
    }
    
    /**
     * Null source, missing value or conversion failure gives 0.
     */
    public static int statusFrom(RpcJsonSource mo) {
    	Integer b = (mo == null ? null : getStatusObj(mo._getRpcJSONObject()));
    	return (b == null ? 0 : b);
    }
    
    /**
     * Null source or missing list gives null; the list is decoded afresh on each call.
     */
    public static List<PromotionPageBanner> topFrom(RpcJsonSource mo) {
    	List<PromotionPageBanner> b = (mo == null ? null : getTopObj(mo._getRpcJSONObject()));
    	return (b == null ? null : b);
    }
    

    /**
     * The wrapped record; null until data is loaded or a write calls ensureRawObject. While it is
     * null every instance getter returns its default without touching the cache.
     */
    protected JSONObject rawObject;

    /**
     * Set true by every setter, by _setField and by merge; reset to false only at the start of
     * convertFrom when its argument is non-null.
     */
    protected boolean changed;
    /**
     * Notified with the field name after setters and _setField, and with null after merge; clone
     * does not carry it over.
     */
    protected ChangeObserver observer;
    /**
     * Decoded field values keyed by raw name, allocated only when a non-null value is first
     * stored. ConcurrentHashMap cannot hold null values, so setCached removes a key instead of
     * storing null.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * Leaves rawObject null: getters return defaults and the first write creates an empty
     * JSONObject.
     */
    public PromotionDetail() {
    }

    public PromotionDetail(JSONObject rawObject, boolean confusion) {
    	this(rawObject, confusion, false);
    }

    /**
     * The result of convertFrom is ignored, so a null argument yields an empty wrapper instead of
     * failing. With clone false the instance shares the caller's JSONObject, and later writes
     * through either side are seen by the other.
     */
    public PromotionDetail(JSONObject rawObject, boolean confusion, boolean clone) {
    	this();
        convertFrom(rawObject, confusion, clone);
    }

    public PromotionDetail(ConvertibleMessage mo) {
    	this(mo, false, false);
    }

    public PromotionDetail(ConvertibleMessage mo, boolean confusion) {
    	this(mo, confusion, false);
    }

    /**
     * For a message source, rawObject becomes whatever the source's _getAsObject(false, clone)
     * returns, cast to JSONObject.
     */
    public PromotionDetail(ConvertibleMessage mo, boolean confusion, boolean clone) {
    	this();
        convertFrom(mo, confusion, clone);
    }
    
    @Override
    public JSONObject _getAsJsonObject() {
    	return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean clone) {
    	// Always requests the raw, non-confusion form; with clone false the result is the live
    	// rawObject itself.
    	return (JSONObject) _getAsObject(false, clone);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method returns null unless a
        // subclass names a default field.
        String defKey = _getDefalutField();
        if (defKey == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(defKey), Number.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean toConfusion) {
        return _getAsObject(toConfusion, false);
    }

    /**
     * With rawObject present, the raw form is it or its clone, and the confusion form goes through
     * toConfusionObject, which here returns the same or a cloned object. With rawObject null, an
     * empty JSONObject is created and kept, so even a read leaves the wrapper non-null, and
     * toConfusion is not consulted.
     */
    @Override
    public Object _getAsObject(boolean toConfusion, boolean clone) {
        if (rawObject != null) {
        	return (!toConfusion ? (clone ? rawObject.clone() : rawObject) : toConfusionObject(rawObject, clone));
        }
        else {
        	ensureRawObject();
        	return (clone ? rawObject.clone() : rawObject);
        }
    }

    @Override
    public String _getAsString() {
        // Returns null in this class for the same reason as _getAsNumber.
        String defKey = _getDefalutField();
        if (defKey == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(defKey), String.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Unknown names give null; for the eleven fields the result equals the argument.
     */
    public String _getConfusionName(String rawName) {
        initStaticMaps();
        String confusionName = PromotionDetail.confusionNames.get(rawName);
        return (confusionName == null ? null : confusionName);
    }

    @Override
    public String _getDefalutField() {
    	return null;
    }

    @Override
    public Object _getField(String name) {
        // Returns the stored JSON value as is, without decoding or caching; null when nothing is
        // loaded or the key is absent.
        return (rawObject == null ? null : rawObject.get(name));
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        
        if (fieldName == null) {
            return null;
        }
        initStaticMaps();
        return (Class<?>) PromotionDetail.fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
    	return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Returns the key view of the shared static confusionNames map, the eleven raw field names,
     * not a copy, so changes made through it would reach every instance.
     */
    @Override
    public Set<String> _getAllFields() {
    	initStaticMaps();
    	return PromotionDetail.confusionNames.keySet();
    }

    /**
     * Returns the live object, possibly null. Writing to it directly does not touch the cache, so
     * getters can keep returning earlier values until convertFrom, _setJSONObject or merge clears
     * the cache.
     */
    public JSONObject _getRawJSONObject() {
        return rawObject;
    }

    public String _getRawName(String confusionName) {
        initStaticMaps();
        String rawName = PromotionDetail.rawNames.get(confusionName);
        return (rawName == null ? null : rawName);
    }

    @Override
    public JSONObject _getRpcJSONObject() {
    	// The same object as _getRawJSONObject; the static xFrom helpers read through this method.
    	return rawObject;
    }

    @Override
    public boolean _setField(String name, Object value) {
        // The flag is set before the write, so a failed conversion still leaves changed true while
        // returning false without notifying the observer. The name is stored as given and is not
        // mapped through the name tables.
        changed = true;
        ensureRawObject();
        setCached(name, null);
        try {
            // A null value is stored as null without conversion. The cache
            // entry was dropped above, so the next getter decodes the new JSON value instead of
            // returning the old one.
            rawObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }
        catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null)
            observer.onChanged(name);
        return true;
    }

    protected Object getCached(String key) {
        // Null both when the cache was never allocated and when the key is absent; getters treat
        // null as a request to decode again.
        return (cache == null ? null : cache.get(key));
    }

    /**
     * Every write path calls this first, because the static setters return early on a null
     * rawObject.
     */
    protected void ensureRawObject() {
    	if (rawObject == null) {
        	rawObject = new JSONObject();
        }
    }

    /**
     * Clears the cache and then swaps in the new object, which may be null; the changed flag and
     * observer are left alone. Returns this for chaining.
     */
    public PromotionDetail _setJSONObject(JSONObject json) {
    	clearCache();
    	rawObject = json;
    	return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
    	this.observer = observer;
    }

    /**
     * For example, with no cache, setCached("name", null) returns at once; setCached("status", 2)
     * allocates the map and stores 2; a later setCached("status", null) removes that entry.
     */
    protected void setCached(String key, Object val) {
        if (cache == null) {
            if (val == null)
                return;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (val != null)
            cache.put(key, val);
        else
            cache.remove(key);
    }

    /**
     * Empties the map but keeps it allocated.
     */
    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    @Override
    public Object clone() {
        // Builds a new wrapper over a cloned copy of rawObject through the JSONObject constructor
        // with clone true; cache and observer are not carried over and changed starts false. A
        // null rawObject makes convertFrom reject it, so the copy is empty.
        PromotionDetail mo = new PromotionDetail(rawObject, false, true);
        return mo;
    }

    public PromotionDetail cloneThis() {
        return (PromotionDetail) clone();
    }

    /**
     * Confusion and raw names coincide, so no keys are renamed; the input or its clone is
     * returned, and null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject confusionObj, boolean clone) {
        return (confusionObj == null ? null : !clone ? confusionObj : confusionObj.clone());
    }

    @Override
    public boolean convertFrom(Object mo) {
    	return convertFrom(mo, false, false);
    }

    @Override
    public boolean convertFrom(Object mo, boolean confusion) {
    	return convertFrom(mo, confusion, false);
    }

    /**
     * Trace: "{\"status\":2}" with confusion and clone false is parsed and adopted, so getStatus
     * then returns 2. A string like "[1]" or one with leading whitespace fails the startsWith test
     * and returns false. On rejection, rawObject and cache are untouched, but changed has already
     * been reset.
     */
    @Override
    public boolean convertFrom(Object mo, boolean confusion, boolean clone) {
        if (mo == null)
            return false;
        this.changed = false;
        if (mo instanceof JSONObject) {
            clearCache();
            JSONObject json = (JSONObject) mo;
            // With confusion true, confusionToRawObject applies the clone flag itself.
            rawObject = (confusion ? confusionToRawObject(json, clone) : (!clone ? json : json.clone()));
        }
        else if (mo instanceof ConvertibleMessage) {
            clearCache();
            // Takes the other message's raw form; a ClassCastException results if that form is not
            // a JSONObject.
            rawObject = (JSONObject) ((ConvertibleMessage) mo)._getAsObject(false, clone);
        }
        else if (mo instanceof String && ((String) mo).startsWith("{")) {
            clearCache();
            // JSON.parseObject throws on malformed text and nothing here catches it; with clone
            // true the freshly parsed object is copied once more.
            JSONObject json = JSON.parseObject((String) mo);
            rawObject = (confusion ? confusionToRawObject(json, clone) : (!clone ? json : json.clone()));
        }
        else
            return false;
        return true;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage mo) {
        // Takes the source's confusion form and reads it back with confusion true. A null argument
        // uses this object, which here re-adopts rawObject itself and clears the cache; if
        // rawObject was null, _getAsObject(true) creates an empty one first.
        return convertFrom((mo == null ? this : mo)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage mo) {
        return convertTo(mo, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage mo, boolean clone) {
        if (mo == null)
            return false;
        // Passes rawObject in raw form to the target's convertFrom. When the target is a
        // PromotionDetail and clone is false, both wrappers share one JSONObject; a null rawObject
        // then makes the target return false.
        return mo.convertFrom(rawObject, false, clone);
    }

    /**
     * Only non-null results are cached, so a missing list is decoded again on every call. The
     * returned list is the cached instance, shared by later calls until the cache is cleared or
     * the field is set.
     */
    public List<PromotionPageBanner> getBottom() {
    	if (rawObject == null) {
			return null;
        }
        List<PromotionPageBanner> v = (List<PromotionPageBanner>) getCached("bottom");
        if (v == null) {
            v = getBottomObj(rawObject);
            setCached("bottom", v);
            if (v == null)
                return null;
        }
        return v;
    }

    /**
     * A cached Long is returned at once; a missing value is not cached, is decoded on each call
     * and reported as 0.
     */
    public long getEndDate() {
    	if (rawObject == null) {
			return 0;
        }
        Long v = (Long) getCached("endDate");
        if (v != null) {
			return v;
        }
        v = getEndDateObj(rawObject);
        setCached("endDate", v);
        return (v == null ? 0 : v);
    }

    /**
     * Same caching rule as getBottom: a missing name is looked up again each time.
     */
    public String getName() {
    	if (rawObject == null) {
			return null;
        }
        String v = (String) getCached("name");
        if (v == null) {
            v = getNameObj(rawObject);
            setCached("name", v);
            if (v == null)
                return null;
        }
        return v;
    }

    /**
     * Decoded once per cache lifetime; the same list instance is returned until the cache is
     * cleared or setProductGroups runs.
     */
    public List<PromotionProductGroupInfo> getProductGroups() {
    	if (rawObject == null) {
			return null;
        }
        List<PromotionProductGroupInfo> v = (List<PromotionProductGroupInfo>) getCached("productGroups");
        if (v == null) {
            v = getProductGroupsObj(rawObject);
            setCached("productGroups", v);
            if (v == null)
                return null;
        }
        return v;
    }

    public String getShopLink() {
    	if (rawObject == null) {
			return null;
        }
        String v = (String) getCached("shopLink");
        if (v == null) {
            v = getShopLinkObj(rawObject);
            setCached("shopLink", v);
            if (v == null)
                return null;
        }
        return v;
    }

    /**
     * A cached Boolean, including false, is returned directly; only a missing flag is decoded
     * again and reported as false.
     */
    public boolean getShowName() {
    	if (rawObject == null) {
			return false;
        }
        Boolean v = (Boolean) getCached("showName");
        if (v != null) {
			return v;
        }
        v = getShowNameObj(rawObject);
        setCached("showName", v);
        return (v == null ? false : v);
    }

    public boolean getShowShopLink() {
    	if (rawObject == null) {
			return false;
        }
        Boolean v = (Boolean) getCached("showShopLink");
        if (v != null) {
			return v;
        }
        v = getShowShopLinkObj(rawObject);
        setCached("showShopLink", v);
        return (v == null ? false : v);
    }

    public boolean getShowShortName() {
    	if (rawObject == null) {
			return false;
        }
        Boolean v = (Boolean) getCached("showShortName");
        if (v != null) {
			return v;
        }
        v = getShowShortNameObj(rawObject);
        setCached("showShortName", v);
        return (v == null ? false : v);
    }

    public long getStartDate() {
    	if (rawObject == null) {
			return 0;
        }
        Long v = (Long) getCached("startDate");
        if (v != null) {
			return v;
        }
        v = getStartDateObj(rawObject);
        setCached("startDate", v);
        return (v == null ? 0 : v);
    }

    /**
     * Returns the cached Integer when present; otherwise decodes, caches any non-null result and
     * maps null to 0.
     */
    public int getStatus() {
    	if (rawObject == null) {
			return 0;
        }
        Integer v = (Integer) getCached("status");
        if (v != null) {
			return v;
        }
        v = getStatusObj(rawObject);
        setCached("status", v);
        return (v == null ? 0 : v);
    }

    public List<PromotionPageBanner> getTop() {
    	if (rawObject == null) {
			return null;
        }
        List<PromotionPageBanner> v = (List<PromotionPageBanner>) getCached("top");
        if (v == null) {
            v = getTopObj(rawObject);
            setCached("top", v);
            if (v == null)
                return null;
        }
        return v;
    }

    /**
     * True after any write through this wrapper since the last accepted convertFrom call.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Example: rawObject {"status":1,"name":"a"} merged with {"status":3,"x":true} becomes
     * {"status":3,"name":"a","x":true}. Keys are copied one by one, overwriting existing ones,
     * keys outside the eleven fields are kept too, and values are put by reference. The whole
     * cache is cleared and the observer gets null rather than field names.
     */
    public boolean merge(JSONObject json, boolean confusion) {
        if (json == null) {
        	return false;
        }
        changed = true;
        try {
            clearCache();
            if (confusion)
                json = confusionToRawObject(json, false);
            ensureRawObject();
            for (String key : json.keySet()) {
                rawObject.put(key, json.get(key));
            }
            if (observer != null) {
                observer.onChanged(null);
            }
            return true;
        }
        catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Uses the message's raw form, which must be a JSONObject for the cast to succeed.
        return (msg == null ? false : merge((JSONObject) msg._getAsObject(false), false));
    }

    /**
     * changed and ensureRawObject come first so the static setter never meets a null rawObject.
     * The cache keeps the list passed in, while the JSON receives a JSONArray built from its
     * elements at this call; a null list removes both the cache entry and the key. The observer is
     * told after both writes.
     */
    public void setBottom(List<PromotionPageBanner> v) {
        changed = true;
        ensureRawObject();
        setCached("bottom", v);
        setBottom(v, rawObject);
        if (observer != null)
            observer.onChanged("bottom");
    }

    /**
     * The value is boxed into the cache as Long, so getEndDate returns it without decoding.
     */
    public void setEndDate(long v) {
        changed = true;
        ensureRawObject();
        setCached("endDate", v);
        setEndDate(v, rawObject);
        if (observer != null)
            observer.onChanged("endDate");
    }

    /**
     * A null name removes both the cache entry and the key, so getName then returns null.
     */
    public void setName(String v) {
        changed = true;
        ensureRawObject();
        setCached("name", v);
        setName(v, rawObject);
        if (observer != null)
            observer.onChanged("name");
    }

    public void setProductGroups(List<PromotionProductGroupInfo> v) {
        changed = true;
        ensureRawObject();
        setCached("productGroups", v);
        setProductGroups(v, rawObject);
        if (observer != null)
            observer.onChanged("productGroups");
    }

    public void setShopLink(String v) {
        changed = true;
        ensureRawObject();
        setCached("shopLink", v);
        setShopLink(v, rawObject);
        if (observer != null)
            observer.onChanged("shopLink");
    }

    /**
     * false is cached too, as a non-null Boolean, so the next getShowName skips decoding.
     */
    public void setShowName(boolean v) {
        changed = true;
        ensureRawObject();
        setCached("showName", v);
        setShowName(v, rawObject);
        if (observer != null)
            observer.onChanged("showName");
    }

    public void setShowShopLink(boolean v) {
        changed = true;
        ensureRawObject();
        setCached("showShopLink", v);
        setShowShopLink(v, rawObject);
        if (observer != null)
            observer.onChanged("showShopLink");
    }

    public void setShowShortName(boolean v) {
        changed = true;
        ensureRawObject();
        setCached("showShortName", v);
        setShowShortName(v, rawObject);
        if (observer != null)
            observer.onChanged("showShortName");
    }

    public void setStartDate(long v) {
        changed = true;
        ensureRawObject();
        setCached("startDate", v);
        setStartDate(v, rawObject);
        if (observer != null)
            observer.onChanged("startDate");
    }

    /**
     * The value is boxed into the cache as Integer and written to the JSON; 0 is stored
     * explicitly.
     */
    public void setStatus(int v) {
        changed = true;
        ensureRawObject();
        setCached("status", v);
        setStatus(v, rawObject);
        if (observer != null)
            observer.onChanged("status");
    }

    /**
     * Same rules as setBottom for the "top" field.
     */
    public void setTop(List<PromotionPageBanner> v) {
        changed = true;
        ensureRawObject();
        setCached("top", v);
        setTop(v, rawObject);
        if (observer != null)
            observer.onChanged("top");
    }

    public JSONObject toConfusionObject(JSONObject rawObj, boolean clone) {
        // With identical names there is nothing to rename; the input or its clone is returned,
        // null stays null.
        return (rawObj == null ? null : !clone ? rawObj : rawObj.clone());
    }

    public String toJSONString() {
    	return toString();
    }

    @Override
    public String toString() {
        // Returns "{}" when nothing is loaded, without creating rawObject;
        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of "$ref" markers.
        return ((rawObject == null ? "{}" : JSON.toJSONString(rawObject, SerializerFeature.DisableCircularReferenceDetect)));
    }

}
