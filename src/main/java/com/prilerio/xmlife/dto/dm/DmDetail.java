/*
 * DmDetail keeps its data in a fastjson JSONObject and offers typed read and write access to
 * fifteen keys, such as banner, categories, beginTime and status. Static helpers read or write
 * those keys on any JSONObject or RpcJsonSource, turning missing or unconvertible values into 0,
 * false or null. Instance getters parse through those helpers and remember results in a
 * per-instance cache. Instance setters, _setField, merge, convertFrom and _setJSONObject keep that
 * cache in step with the backing object. Setters, merge and a successful _setField also mark the
 * instance changed and notify an optional observer. Static lookup maps, built lazily under a class
 * lock, give generic conversion code each key's name, type and list element type.
 */
package com.prilerio.xmlife.dto.dm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Besides typed fields, the class answers the generic ConvertibleMessage calls: _getField,
 * _setField, _getFieldType, convertFrom, convertTo and merge. Other code can therefore move data
 * between message types by key name without knowing this class.
 */
public class DmDetail implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource, java.io.Serializable, Cloneable{

    /**
     * These constants are the JSON keys that every static and instance accessor reads and writes,
     * and the keys of the lookup maps.
     */
    public static final String FIELD_BANNER = "banner";
    public static final String FIELD_BANNERHEIGHT = "bannerHeight";
    public static final String FIELD_BANNERWIDTH = "bannerWidth";
    public static final String FIELD_BEGINTIME = "beginTime";
    public static final String FIELD_CATEGORIES = "categories";
    public static final String FIELD_COLORBACKGROUND = "colorBackground";
    public static final String FIELD_COLORELEVATOR = "colorElevator";
    public static final String FIELD_COLORSHELF = "colorShelf";
    public static final String FIELD_ENDTIME = "endTime";
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_SHOWELEVATOR = "showElevator";
    public static final String FIELD_SHOWPRODUCTDETAIL = "showProductDetail";
    public static final String FIELD_SHOWSHELF = "showShelf";
    public static final String FIELD_STATUS = "status";

    /**
     * Each _CONFUSION constant holds exactly the same string as its FIELD_ partner, so both name
     * maps built from them send every key to itself.
     */
    public static final java.lang.String FIELD_BANNER_CONFUSION = "banner";
    public static final java.lang.String FIELD_BANNERHEIGHT_CONFUSION = "bannerHeight";
    public static final java.lang.String FIELD_BANNERWIDTH_CONFUSION = "bannerWidth";
    public static final java.lang.String FIELD_BEGINTIME_CONFUSION = "beginTime";
    public static final java.lang.String FIELD_CATEGORIES_CONFUSION = "categories";
    public static final java.lang.String FIELD_COLORBACKGROUND_CONFUSION = "colorBackground";
    public static final java.lang.String FIELD_COLORELEVATOR_CONFUSION = "colorElevator";
    public static final java.lang.String FIELD_COLORSHELF_CONFUSION = "colorShelf";
    public static final java.lang.String FIELD_ENDTIME_CONFUSION = "endTime";
    public static final java.lang.String FIELD_ID_CONFUSION = "id";
    public static final java.lang.String FIELD_NAME_CONFUSION = "name";
    public static final java.lang.String FIELD_SHOWELEVATOR_CONFUSION = "showElevator";
    public static final java.lang.String FIELD_SHOWPRODUCTDETAIL_CONFUSION = "showProductDetail";
    public static final java.lang.String FIELD_SHOWSHELF_CONFUSION = "showShelf";
    public static final java.lang.String FIELD_STATUS_CONFUSION = "status";

    /**
     * Gives the element types of generic fields, looked up by key name; only categories has an
     * entry, mapping to ProductCategory.
     */
    private static java.util.HashMap<java.lang.String, java.lang.Class<?>[]> fieldGenericTypes = null;
    /**
     * Gives each of the fifteen keys its Java type, using primitive TYPE classes for the int, long
     * and boolean fields.
     */
    private static java.util.HashMap<java.lang.String, java.lang.Class<?>> fieldTypes = null;
    /**
     * Maps each key to its _CONFUSION name; it is also the source of _getAllFields.
     */
    private static java.util.HashMap<java.lang.String, java.lang.String> confusionNames = null;
    /**
     * Filled with the same pairs as confusionNames and read by _getRawName.
     */
    private static java.util.HashMap<java.lang.String, java.lang.String> rawNames = null;

    /**
     * This is the backing store. It stays null until a setter, _setField, merge, _getAsObject or a
     * successful convertFrom or _setJSONObject gives it a value. While it is null, instance
     * getters return null, 0 or false.
     */
    protected com.alibaba.fastjson.JSONObject jsonObject;
    /**
     * Setters, _setField and merge set this to true. convertFrom with a non-null argument resets
     * it to false, even when it then returns false.
     */
    protected boolean changed;
    /**
     * If set, this observer hears about each setter, each successful _setField and each merge;
     * merge reports a null field name.
     */
    protected com.prilerio.generic.convert.ChangeObserver observer;
    /**
     * Holds parsed getter results keyed by field name. It is created on the first non-null put,
     * and null results are never stored in it.
     */
    private java.util.concurrent.ConcurrentHashMap<String, Object> cache = null;

    /**
     * The backing object stays null, so getters return defaults and toString gives "{}" until data
     * is set.
     */
    public DmDetail() {
    }

    /**
     * Passes false as the clone flag, so the instance keeps the given JSONObject itself rather
     * than a copy.
     */
    public DmDetail(final com.alibaba.fastjson.JSONObject jsonObject, final boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * The constructor cannot report failure. If convertFrom rejects the input, for example null,
     * the instance is left empty with a null backing object. createFrom returns null in that case
     * instead.
     */
    public DmDetail(final com.alibaba.fastjson.JSONObject jsonobject, final boolean flag, final boolean flag1) {
        this();
        this.convertFrom(jsonobject, flag, flag1);
    }

    /**
     * Takes the source's backing object through its _getAsObject(false, false), so both instances
     * may end up sharing one JSONObject.
     */
    public DmDetail(final com.prilerio.generic.convert.ConvertibleMessage obj) {
        this(obj, false, false);
    }

    /**
     * The boolean is passed on as convertFrom's second flag, which the ConvertibleMessage branch
     * of convertFrom does not read.
     */
    public DmDetail(final com.prilerio.generic.convert.ConvertibleMessage convertiblemessage, final boolean flag) {
        this(convertiblemessage, flag, false);
    }

    /**
     * Only the last flag has an effect for a ConvertibleMessage source: it asks the source for a
     * clone of its object.
     */
    public DmDetail(final com.prilerio.generic.convert.ConvertibleMessage obj, final boolean flag, final boolean flag1) {
        this();
        this.convertFrom(obj, flag, flag1);
    }

    /**
     * Returns null for a null name and for every key except categories, whose entry is a
     * one-element array holding ProductCategory. It builds the lookup maps first if needed.
     */
    public static java.lang.Class<?>[] _getGenricFieldTypeStatic(final java.lang.String s) {
        if (s == null) {
            return null;
        }
        initLookupMaps();
        return fieldGenericTypes.get(s);
    }

    /**
     * The *From helpers read one key from any RpcJsonSource through its _getRpcJSONObject. A null
     * source gives the type's default without a lookup. For a DmDetail source they read the
     * backing object directly and bypass its cache.
     */
    public static java.lang.String bannerFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s =  null;
        } else {
            s = getBannerObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    /**
     * For a source whose object holds bannerHeight 320 this returns 320. A null source, or a null
     * result from getBannerHeightObj (including a conversion that threw), gives 0.
     */
    public static int bannerHeightFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.Integer integer;
        if (obj == null) {
            integer = null;
        } else {
            integer = getBannerHeightObj(obj._getRpcJSONObject());
        }
        return (integer == null) ? Integer.valueOf(0).intValue() :  integer.intValue();
    }

    public static int bannerWidthFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.Integer integer;
        if (obj == null) {
            integer = null;
        } else {
            integer = getBannerWidthObj(obj._getRpcJSONObject());
        }
        return (integer == null) ? Integer.valueOf(0).intValue() :  integer.intValue();
    }

    /**
     * The same as bannerHeightFrom, but a missing or failed beginTime becomes 0L.
     */
    public static long beginTimeFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.Long long2;
        if (obj == null) {
            long2 = null;
        } else {
            long2 = getBeginTimeObj(obj._getRpcJSONObject());
        }
        return (long2 == null) ? Long.valueOf(0L).longValue() :  long2.longValue();
    }

    /**
     * Lazily fills the four static maps once per class load. Every static lookup method calls it
     * first. Holding the class lock during the fill keeps a second thread from seeing maps that
     * are only partly built.
     */
    private static void initLookupMaps() {
        synchronized (DmDetail.class) {
            // fieldTypes is the guard, and all four maps are assigned inside this same block. So
            // once the guard is non-null, later calls skip straight past.
            if (fieldTypes == null) {

                fieldGenericTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                confusionNames = new HashMap<>();
                rawNames = new HashMap<>();

                confusionNames.put(FIELD_BANNER,FIELD_BANNER_CONFUSION);
                confusionNames.put(FIELD_BANNERHEIGHT,FIELD_BANNERHEIGHT_CONFUSION);
                confusionNames.put(FIELD_BANNERWIDTH,FIELD_BANNERWIDTH_CONFUSION);
                confusionNames.put(FIELD_BEGINTIME,FIELD_BEGINTIME_CONFUSION);
                confusionNames.put(FIELD_CATEGORIES,FIELD_CATEGORIES_CONFUSION);
                confusionNames.put(FIELD_COLORBACKGROUND,FIELD_COLORBACKGROUND_CONFUSION);
                confusionNames.put(FIELD_COLORELEVATOR,FIELD_COLORELEVATOR_CONFUSION);
                confusionNames.put(FIELD_COLORSHELF,FIELD_COLORSHELF_CONFUSION);
                confusionNames.put(FIELD_ENDTIME,FIELD_ENDTIME_CONFUSION);
                confusionNames.put(FIELD_ID,FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_NAME,FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_SHOWELEVATOR,FIELD_SHOWELEVATOR_CONFUSION);
                confusionNames.put(FIELD_SHOWPRODUCTDETAIL,FIELD_SHOWPRODUCTDETAIL_CONFUSION);
                confusionNames.put(FIELD_SHOWSHELF,FIELD_SHOWSHELF_CONFUSION);
                confusionNames.put(FIELD_STATUS,FIELD_STATUS_CONFUSION);

                rawNames.put(FIELD_BANNER,FIELD_BANNER_CONFUSION);
                rawNames.put(FIELD_BANNERHEIGHT,FIELD_BANNERHEIGHT_CONFUSION);
                rawNames.put(FIELD_BANNERWIDTH,FIELD_BANNERWIDTH_CONFUSION);
                rawNames.put(FIELD_BEGINTIME,FIELD_BEGINTIME_CONFUSION);
                rawNames.put(FIELD_CATEGORIES,FIELD_CATEGORIES_CONFUSION);
                rawNames.put(FIELD_COLORBACKGROUND,FIELD_COLORBACKGROUND_CONFUSION);
                rawNames.put(FIELD_COLORELEVATOR,FIELD_COLORELEVATOR_CONFUSION);
                rawNames.put(FIELD_COLORSHELF,FIELD_COLORSHELF_CONFUSION);
                rawNames.put(FIELD_ENDTIME,FIELD_ENDTIME_CONFUSION);
                rawNames.put(FIELD_ID,FIELD_ID_CONFUSION);
                rawNames.put(FIELD_NAME,FIELD_NAME_CONFUSION);
                rawNames.put(FIELD_SHOWELEVATOR,FIELD_SHOWELEVATOR_CONFUSION);
                rawNames.put(FIELD_SHOWPRODUCTDETAIL,FIELD_SHOWPRODUCTDETAIL_CONFUSION);
                rawNames.put(FIELD_SHOWSHELF,FIELD_SHOWSHELF_CONFUSION);
                rawNames.put(FIELD_STATUS,FIELD_STATUS_CONFUSION);

                // The categories key is typed only as List here. Its element type comes from
                // fieldGenericTypes, which getCategoriesObj passes to the converter.
                fieldTypes.put(FIELD_BANNER,String.class);
                fieldTypes.put(FIELD_BANNERHEIGHT,Integer.TYPE);
                fieldTypes.put(FIELD_BANNERWIDTH,Integer.TYPE);
                fieldTypes.put(FIELD_BEGINTIME,Long.TYPE);
                fieldTypes.put(FIELD_CATEGORIES,List.class);
                fieldTypes.put(FIELD_COLORBACKGROUND,String.class);
                fieldTypes.put(FIELD_COLORELEVATOR,String.class);
                fieldTypes.put(FIELD_COLORSHELF,String.class);
                fieldTypes.put(FIELD_ENDTIME,Long.TYPE);
                fieldTypes.put(FIELD_ID,String.class);
                fieldTypes.put(FIELD_NAME,String.class);
                fieldTypes.put(FIELD_SHOWELEVATOR,Boolean.TYPE);
                fieldTypes.put(FIELD_SHOWPRODUCTDETAIL,Boolean.TYPE);
                fieldTypes.put(FIELD_SHOWSHELF,Boolean.TYPE);
                fieldTypes.put(FIELD_STATUS,Integer.TYPE);

                // Only categories needs an entry, because it is the only collection-typed field.
                fieldGenericTypes.put(FIELD_CATEGORIES,new Class[] { ProductCategory.class });
            }
        }
    }

    /**
     * A missing or unconvertible categories value gives null rather than an empty list.
     */
    public static java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> categoriesFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list;
        if (obj == null) {
            list = null;
        } else {
            list = getCategoriesObj(obj._getRpcJSONObject());
        }
        return list == null ? null : list;
    }

    public static java.lang.String colorBackgroundFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s = null;
        } else {
            s = getColorBackgroundObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    public static java.lang.String colorElevatorFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s = null;
        } else {
            s = getColorElevatorObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    public static java.lang.String colorShelfFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s = null;
        } else {
            s = getColorShelfObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    /**
     * Every createFrom overload funnels into createFrom(Object, boolean, boolean). The casts to
     * Object select that overload instead of recursing into themselves.
     */
    public static DmDetail createFrom(final com.alibaba.fastjson.JSONObject jsonObject, final boolean confusion) {
        return createFrom(jsonObject,confusion,false);
    }

    public static DmDetail createFrom(final com.alibaba.fastjson.JSONObject jsonobject, final boolean flag, final boolean flag1) {
        return createFrom( (Object) jsonobject, flag, flag1);
    }

    public static DmDetail createFrom(final com.prilerio.generic.convert.ConvertibleMessage obj) {
        return createFrom(obj, false, false);
    }

    public static DmDetail createFrom(final com.prilerio.generic.convert.ConvertibleMessage convertiblemessage, final boolean flag) {
        return createFrom(convertiblemessage, flag, false);
    }

    public static DmDetail createFrom(final com.prilerio.generic.convert.ConvertibleMessage obj, final boolean flag, final boolean flag1) {
        return createFrom( (Object) obj, flag, flag1);
    }

    /**
     * Unlike the constructors, this returns null when convertFrom rejects the input: null, an
     * unsupported type, or a string not starting with "{".
     */
    public static DmDetail createFrom(final Object obj, final boolean flag, final boolean flag1) {
        DmDetail detail = new DmDetail();
        return (!detail.convertFrom(obj, flag, flag1)) ? null : detail;
    }

    /**
     * Parses the text as a JSON object. For example, "{\"id\":\"a\"}" gives an instance whose
     * getId() returns "a", while " {..." with a leading space gives null.
     */
    public static DmDetail createFrom(final java.lang.String s) {
        return createFrom( (Object) s, false, false);
    }

    public static DmDetail createFrom(final java.lang.String s, final boolean flag) {
        return createFrom( (Object) s, flag, false);
    }

    public static DmDetail createFrom(final java.lang.String s, final boolean flag, final boolean flag1) {
        return createFrom( (Object) s, flag, flag1);
    }

    public static long endTimeFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.Long long2;
        if (obj == null) {
            long2 = null;
        } else {
            long2 = getEndTimeObj(obj._getRpcJSONObject());
        }
        return (long2 == null) ? Long.valueOf(0L).longValue() :  long2.longValue();
    }

    /**
     * The static getters wrap the matching *Obj call. For String and List fields the ternary
     * returns the same value either way, so null stays null.
     */
    public static java.lang.String getBanner(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getBannerObj(jsonObject);
        return s == null ? null : s;
    }

    /**
     * A null Integer from getBannerHeightObj becomes 0, so callers cannot tell a missing key from
     * a stored 0.
     */
    public static int getBannerHeight(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Integer integer = getBannerHeightObj(jsonObject);
        return (integer == null) ? Integer.valueOf(0).intValue() :  integer.intValue();
    }

    /**
     * The *Obj helpers read the raw value under the key and let JsonConverter.jsonObjectToObject
     * turn it into the field's wrapper type. Any exception is printed and turned into null, so
     * these methods never throw on bad data.
     */
    public static java.lang.Integer getBannerHeightObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Integer value;
        try {
            // A null JSONObject is not an error here: the converter is simply given null as the
            // raw value.
            value = (java.lang.Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNERHEIGHT), Integer.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            value = null;
        }
        return value;
    }

    public static java.lang.String getBannerObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNER), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    public static int getBannerWidth(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Integer integer = getBannerWidthObj(jsonObject);
        return (integer == null) ? Integer.valueOf(0).intValue() : integer.intValue();
    }

    public static java.lang.Integer getBannerWidthObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Integer value;
        try {
            value = (java.lang.Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNERWIDTH), Integer.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            value = null;
        }
        return value;
    }

    public static long getBeginTime(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Long long2 = getBeginTimeObj(jsonObject);
        return (long2 == null) ? Long.valueOf(0L).longValue() : long2.longValue();
    }

    /**
     * Same pattern, with Long.class as the target, so a stored number is turned into a Long by the
     * converter.
     */
    public static java.lang.Long getBeginTimeObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Long long2;
        try {
            long2 = (java.lang.Long)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BEGINTIME), Long.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            long2 = null;
        }
        return long2;
    }

    public static java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> getCategories(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list = getCategoriesObj(jsonObject);
        return list == null ? null : list;
    }

    /**
     * The only read that passes a generic type array, obtained from the lookup maps, so the
     * converter knows to build ProductCategory elements. The cast to List<ProductCategory> is
     * unchecked.
     */
    public static java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> getCategoriesObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list;
        try {
            list = (java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory>)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_CATEGORIES), List.class, _getGenricFieldTypeStatic(FIELD_CATEGORIES), 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            list = null;
        }
        return list;
    }

    public static java.lang.String getColorBackground(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getColorBackgroundObj(jsonObject);
        return s == null ? null : s;
    }

    public static java.lang.String getColorBackgroundObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_COLORBACKGROUND), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    public static java.lang.String getColorElevator(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getColorElevatorObj(jsonObject);
        return s == null ? null : s;
    }

    public static java.lang.String getColorElevatorObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_COLORELEVATOR), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    public static java.lang.String getColorShelf(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getColorShelfObj(jsonObject);
        return s == null ? null : s;
    }

    public static java.lang.String getColorShelfObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_COLORSHELF), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    public static long getEndTime(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Long long2 = getEndTimeObj(jsonObject);
        return (long2 == null) ? Long.valueOf(0L).longValue() :  long2.longValue();
    }

    /**
     * Same pattern for endTime; the instance getter getEndTime relies on it.
     */
    public static java.lang.Long getEndTimeObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.Long long2;
        try {
            long2 = (java.lang.Long)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ENDTIME), Long.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            long2 = null;
        }
        return long2;
    }

    public static java.lang.String getId(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getIdObj(jsonObject);
        return s == null ? null : s;
    }

    public static java.lang.String getIdObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ID), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    public static java.lang.String getName(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.String s = getNameObj(jsonObject);
        return s == null ? null : s;
    }

    public static java.lang.String getNameObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.String s;
        try {
            s = (java.lang.String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_NAME), String.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * A missing or unconvertible showElevator becomes false.
     */
    public static boolean getShowElevator(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2 = getShowElevatorObj(jsonObject);
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    /**
     * Same pattern for the flag fields, with Boolean.class as the target type.
     */
    public static java.lang.Boolean getShowElevatorObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2;
        try {
            boolean2 = (java.lang.Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOWELEVATOR), Boolean.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            boolean2 = null;
        }
        return boolean2;
    }

    public static boolean getShowProductDetail(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2 = getShowProductDetailObj(jsonObject);
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    public static java.lang.Boolean getShowProductDetailObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2;
        try {
            boolean2 = (java.lang.Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOWPRODUCTDETAIL), Boolean.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            boolean2 = null;
        }
        return boolean2;
    }

    public static boolean getShowShelf(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2 = getShowShelfObj(jsonObject);
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    public static java.lang.Boolean getShowShelfObj(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Boolean boolean2;
        try {
            boolean2 = (java.lang.Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOWSHELF), Boolean.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            boolean2 = null;
        }
        return boolean2;
    }

    public static int getStatus(final com.alibaba.fastjson.JSONObject jsonObject) {
        java.lang.Integer integer = getStatusObj(jsonObject);
        return (integer == null) ? Integer.valueOf(0).intValue() :  integer.intValue();
    }

    /**
     * Same pattern for status; the int getters turn its null into 0.
     */
    public static java.lang.Integer getStatusObj(final com.alibaba.fastjson.JSONObject  jsonObject) {
        java.lang.Integer value;
        try {
            value = (java.lang.Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_STATUS), Integer.class, null, 0, false);
        } catch (Exception exception) {
            exception.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Like bannerFrom, this returns null for a null source or a missing or unconvertible id.
     */
    public static java.lang.String idFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s = null;
        } else {
            s = getIdObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    public static java.lang.String nameFrom(final com.prilerio.generic.convert.RpcJsonSource obj) {
        java.lang.String s;
        if (obj == null) {
            s = null;
        } else {
            s = getNameObj(obj._getRpcJSONObject());
        }
        return s == null ? null : s;
    }

    /**
     * The static setters do nothing when the JSONObject is null, and print rather than throw any
     * exception. For String and List fields, a null value removes the key, so a later read sees it
     * as missing.
     */
    public static void setBanner(final java.lang.String s, final com.alibaba.fastjson.JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_BANNER);
                } else {
                    jsonObject.put(FIELD_BANNER, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Primitive fields are always written as boxed values. These setters cannot remove the key;
     * for example, setBannerHeight(0, o) stores 0 rather than deleting bannerHeight.
     */
    public static void setBannerHeight(final int i, final com.alibaba.fastjson.JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_BANNERHEIGHT, Integer.valueOf(i));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setBannerWidth(final int i, final JSONObject   jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_BANNERWIDTH, Integer.valueOf(i));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setBeginTime(final long l, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_BEGINTIME, Long.valueOf(l));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Writes categories as a JSONArray of each element's _getAsObject(false) form. A null list
     * removes the key instead.
     */
    public static void setCategories(final java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (list == null) {
                    jsonObject.remove(FIELD_CATEGORIES);
                } else {
                    JSONArray jsonArray;
                    // Inside the else branch the list is already non-null, so the array is always
                    // created here.
                    if (list == null) {
                        jsonArray = null;
                    } else {
                        jsonArray = new JSONArray();
                    }
                    if (list != null) {
                        for (ProductCategory item : list) {
                            // Null elements are kept as JSON nulls in place, so the array has the
                            // same length and order as the list.
                            jsonArray.add(item == null ? null : item._getAsObject(false));
                        }
                    }
                    // Replaces any existing categories array as a whole; elements are not merged.
                    jsonObject.put(FIELD_CATEGORIES, jsonArray);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setColorBackground(final java.lang.String s, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_COLORBACKGROUND);
                } else {
                    jsonObject.put(FIELD_COLORBACKGROUND, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setColorElevator(final java.lang.String s, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_COLORELEVATOR);
                } else {
                    jsonObject.put(FIELD_COLORELEVATOR, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setColorShelf(final java.lang.String s, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_COLORSHELF);
                } else {
                    jsonObject.put(FIELD_COLORSHELF, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setBeginTime; the long is stored boxed as a Long.
     */
    public static void setEndTime(final long l, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_ENDTIME, Long.valueOf(l));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setId(final java.lang.String s, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_ID);
                } else {
                    jsonObject.put(FIELD_ID, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setName(final java.lang.String s, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                if (s == null) {
                    jsonObject.remove(FIELD_NAME);
                } else {
                    jsonObject.put(FIELD_NAME, s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * The flag setters store a boxed Boolean for both true and false, so the key is always present
     * afterwards.
     */
    public static void setShowElevator(final boolean flag, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_SHOWELEVATOR, Boolean.valueOf(flag));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setShowProductDetail(final boolean flag, final JSONObject   jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_SHOWPRODUCTDETAIL, Boolean.valueOf(flag));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void setShowShelf(final boolean flag, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_SHOWSHELF, Boolean.valueOf(flag));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setBannerHeight, for the status key.
     */
    public static void setStatus(final int i, final JSONObject  jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_STATUS, Integer.valueOf(i));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * A null source, or a missing or unconvertible value, gives false.
     */
    public static boolean showElevatorFrom(final RpcJsonSource obj) {
        java.lang.Boolean boolean2;
        if (obj == null) {
            boolean2 = null;
        } else {
            boolean2 = getShowElevatorObj(obj._getRpcJSONObject());
        }
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    public static boolean showProductDetailFrom(final RpcJsonSource obj) {
        java.lang.Boolean boolean2;
        if (obj == null) {
            boolean2 = null;
        } else {
            boolean2 = getShowProductDetailObj(obj._getRpcJSONObject());
        }
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    public static boolean showShelfFrom(final RpcJsonSource obj) {
        java.lang.Boolean boolean2;
        if (obj == null) {
            boolean2 = null;
        } else {
            boolean2 = getShowShelfObj(obj._getRpcJSONObject());
        }
        return (boolean2 == null) ? Boolean.valueOf(false).booleanValue() : boolean2.booleanValue();
    }

    /**
     * A null source, or a missing or unconvertible value, gives 0.
     */
    public static int statusFrom(final RpcJsonSource obj) {
        java.lang.Integer integer;
        if (obj == null) {
            integer = null;
        } else {
            integer = getStatusObj(obj._getRpcJSONObject());
        }
        return (integer == null) ? Integer.valueOf(0).intValue() : integer.intValue();
    }

    /**
     * Returns the key set of the shared static map: the fifteen FIELD_ names. Every instance sees
     * the same set.
     */
    @Override
    public java.util.Set<String> _getAllFields() {
        initLookupMaps();
        return confusionNames.keySet();
    }

    /**
     * The overload taking a flag passes it as the clone flag, always with confusion false. So true
     * returns a clone of the backing object, and false returns the object itself.
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject(final boolean flag) {
        return (com.alibaba.fastjson.JSONObject) _getAsObject(false, flag);
    }

    /**
     * Converts the value of the default field to a Number. With _getDefalutField returning null in
     * this class, the result is always null.
     */
    @Override
    public java.lang.Number _getAsNumber() {
        java.lang.Number aNumber;
        java.lang.String _getdefalutfield = _getDefalutField();
        if (_getdefalutfield == null) {
            aNumber = null;
        } else {
            try {
                aNumber = (java.lang.Number)JsonConverter.jsonObjectToObject(_getField(_getdefalutfield), Number.class, null, 0, false);
            } catch (Exception exception) {
                exception.printStackTrace();
                aNumber = null;
            }
        }
        return aNumber;
    }

    /**
     * Returns the backing object itself, not a copy, creating an empty one first if needed.
     */
    @Override
    public java.lang.Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public java.lang.Object _getAsObject(final boolean flag) {
        return _getAsObject(flag, false);
    }

    /**
     * The first flag chooses confusion form, the second asks for a clone. Every branch returns the
     * backing object or its clone, because toConfusionObject does nothing more than that. For
     * example, _getAsObject(true, false) returns the same instance as _getAsObject().
     */
    @Override
    public java.lang.Object _getAsObject(final boolean flag, final boolean flag1) {
        Object result;
        if (jsonObject == null) {
            // Reading through this method creates an empty backing object as a side effect. The
            // instance is then no longer in the null state, and toString gives "{}" through
            // serialization instead of the literal.
            ensureJsonObject();
            result = (!flag1) ? jsonObject : jsonObject.clone();
        } else if (!flag) {
            result = (!flag1) ? jsonObject : jsonObject.clone();
        } else {
            result = toConfusionObject(jsonObject, flag1);
        }
        return result;
    }

    /**
     * Same pattern as _getAsNumber with String as the target. Since _getDefalutField returns null
     * here, this also returns null.
     */
    @Override
    public java.lang.String _getAsString() {
        java.lang.String s;
        java.lang.String _getdefalutfield = _getDefalutField();
        if (_getdefalutfield == null) {
            s = null;
        } else {
            try {
                s = (java.lang.String)JsonConverter.jsonObjectToObject(_getField(_getdefalutfield), String.class, null, 0, false);
            } catch (Exception exception) {
                exception.printStackTrace();
                s = null;
            }
        }
        return s ;
    }

    /**
     * Returns the key itself for each of the fifteen names, and null for anything else, including
     * null.
     */
    public java.lang.String _getConfusionName(final java.lang.String s) {
        initLookupMaps();
        java.lang.String s1 = confusionNames.get(s);
        return s1 == null ? null : s1;
    }

    @Override
    public java.lang.String _getDefalutField() {
        return null;
    }

    /**
     * Returns the raw stored value with no type conversion and no cache lookup. A categories entry
     * therefore comes back as fastjson data, not as a List of ProductCategory.
     */
    @Override
    public java.lang.Object _getField(final java.lang.String s) {
        return jsonObject == null ? null : jsonObject.get(s);
    }

    /**
     * Null and unknown names give null. Known names give the class recorded in initLookupMaps,
     * such as Integer.TYPE for status.
     */
    @Override
    public java.lang.Class<?> _getFieldType(final java.lang.String s) {
        if (s == null) {
            return null;
        }
        initLookupMaps();
        return fieldTypes.get(s);
    }

    @Override
    public java.lang.Class<?>[] _getGenricFieldType(final java.lang.String s) {
        return _getGenricFieldTypeStatic(s);
    }

    /**
     * Returns the live backing object. Changes made through it bypass the cache, the changed flag
     * and the observer, so values a getter has already cached do not reflect them.
     */
    public com.alibaba.fastjson.JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    /**
     * Like _getConfusionName, this returns each known key unchanged and null for any other name.
     */
    public java.lang.String _getRawName(final java.lang.String s) {
        initLookupMaps();
        java.lang.String rawName = rawNames.get(s);
        return (rawName== null) ? null : rawName ;
    }

    /**
     * The *From helpers use this hook, so they read this instance's backing object directly,
     * without its cache.
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * Generic setter used by conversion code. It stores a converted form of any value under any
     * key name, including keys outside the fifteen known fields. A null value removes the key.
     */
    @Override
    public boolean _setField(final java.lang.String field, final java.lang.Object value) {
        // The flag is set before the conversion is tried, so a failed conversion still leaves the
        // instance marked as changed.
        changed = true;
        ensureJsonObject();
        boolean result;
        // Drops any cached parse for this key, so the next typed getter re-reads the newly stored
        // value.
        putCached(field, null);
        try {
            if (value == null) {
                jsonObject.remove(field);
            } else {
                // Stores what JsonConverter.objectToJSONObject produces for the value's runtime
                // class, not the value itself. The typed getters will convert it back on read.
                jsonObject.put(field, JsonConverter.objectToJSONObject(value, value.getClass(), false));
            }
            result = true;
        } catch (com.alibaba.fastjson.JSONException exception) {
            exception.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(field);
        }
        return result;
    }

    /**
     * Replaces the backing object and clears the cache. The changed flag and the observer are left
     * as they are.
     */
    public DmDetail _setJSONObject(final com.alibaba.fastjson.JSONObject jsonObject) {
        this.clearCache();
        // The given object is used as it is, without a copy. Passing null returns the instance to
        // its empty state.
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * Only one observer is held; a new call replaces the previous one, and null stops
     * notifications.
     */
    public void _setObjectObserver(final com.prilerio.generic.convert.ChangeObserver changeObserver) {
        this.observer = changeObserver;
    }

    /**
     * A null result means either that no cache exists yet or that nothing is cached under the key.
     */
    protected Object getCached(final String key) {
        return (cache == null) ? null : cache.get(key);
    }

    /**
     * Setters, _setField, merge and _getAsObject call this before writing, so they never touch a
     * null backing object.
     */
    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * A null value deletes the key, because ConcurrentHashMap cannot hold null values. Absent
     * fields are therefore never cached and are parsed again on each getter call.
     */
    protected void putCached(final String key, final Object value) {
        if (cache == null) {
            // Avoids creating a map only to remove a key from it.
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String , Object>();
        }

        if (value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
    }

    /**
     * Empties the cache but keeps the map itself for later puts.
     */
    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Builds a new DmDetail from a clone of the backing object. The new instance has an empty
     * cache, no observer and changed set to false. If the backing object is null, convertFrom
     * rejects it and the copy is empty too.
     */
    @Override
    public java.lang.Object clone() {
        return new DmDetail(jsonObject, false, true);
    }

    /**
     * A typed shortcut for clone(); the cast always succeeds because clone builds a DmDetail.
     */
    public DmDetail cloneThis() {
        return (DmDetail) clone();
    }

    /**
     * Returns the given object, or its clone when the flag is set; null stays null. Because no
     * keys are renamed, the confusion path of convertFrom ends with the same content as the plain
     * path.
     */
    public com.alibaba.fastjson.JSONObject confusionToRawObject(final com.alibaba.fastjson.JSONObject jsonObject, final boolean flag) {
        return (jsonObject != null) ? (!flag ? jsonObject : jsonObject.clone()) : jsonObject;
    }

    @Override
    public boolean convertFrom(final java.lang.Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(final java.lang.Object obj, final boolean flag) {
        return convertFrom(obj, flag, false);
    }

    /**
     * Accepts a JSONObject, another ConvertibleMessage, or a String starting with "{". Each
     * accepted input replaces the backing object and clears the cache. The first flag marks input
     * given in confusion form; the second asks for a copy rather than sharing the input.
     */
    @Override
    public boolean convertFrom(final java.lang.Object obj, final boolean flag, final boolean flag1) {
        if (obj == null) {
            return false;
        }
        // Reset before the type checks, so even an unsupported input that returns false leaves the
        // instance marked as unchanged.
        changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jsonObject = (JSONObject) obj;
            if (flag) {
                this.jsonObject = confusionToRawObject(jsonObject, flag1);
                return true;
            }

            this.jsonObject = (!flag1) ? jsonObject : jsonObject.clone();
            return true;
        }

        // The confusion flag is ignored here. The source hands over its backing object in plain
        // form, cloned only when flag1 is set; otherwise both instances share it.
        if (obj instanceof ConvertibleMessage) {
            clearCache();
            this.jsonObject = (JSONObject)((ConvertibleMessage) obj)._getAsObject(false, flag1);
            return true;
        }

        // The check is a plain prefix test, so leading whitespace or a JSON array makes this
        // return false. Parse errors from parseObject are not caught and reach the caller.
        if ((obj instanceof String) && ((String) obj).startsWith("{")) {
            clearCache();
            JSONObject jsonObject = JSONObject.parseObject((String) obj);
            if (flag) {
                this.jsonObject = confusionToRawObject(jsonObject, flag1);
                return true;
            }

            this.jsonObject = (!flag1) ? jsonObject : jsonObject.clone();
            return true;
        }

        // An unsupported input leaves the backing object and the cache as they were.
        return false;
    }

    /**
     * Reloads from a message's confusion-form object; null means this instance itself. For this,
     * the object passed back is the same backing object, so the net effect is a cleared cache and
     * changed reset to false.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {
        if (obj == null) {
            obj = this;
        }
        return this.convertFrom(obj._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    /**
     * Loads the target from this backing object, sharing it unless the flag asks for a clone. A
     * null backing object makes the target's convertFrom return false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean flag) {
        return obj != null && obj.convertFrom(this.jsonObject, false, flag);
    }

    /**
     * The instance getters check the cache first. On a miss they parse through the static *Obj
     * helper and cache the result. A null backing object gives the default without touching the
     * cache.
     */
    public java.lang.String getBanner() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_BANNER);
            if (s == null) {
                s = getBannerObj(jsonObject);
                // A null result is not stored, so a missing banner is looked up again on each
                // call.
                putCached(FIELD_BANNER, s);
                // This branch assigns the value s already holds; the method returns s either way.
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    /**
     * For example, on {"bannerHeight":320} the first call parses 320, caches Integer 320 and
     * returns it. Later calls return the cached 320 until a setter, merge, convertFrom or
     * _setJSONObject changes the cache.
     */
    public int getBannerHeight() {
        int bannerHeight;
        if (jsonObject == null) {
            bannerHeight = 0;
        } else {
            Integer integer = (Integer) getCached(FIELD_BANNERHEIGHT);
            if (integer != null) {
                bannerHeight = integer.intValue();
            } else {
                integer = getBannerHeightObj(jsonObject);
                putCached(FIELD_BANNERHEIGHT, integer);
                if (integer == null) {
                    bannerHeight = 0;
                } else {
                    bannerHeight = integer.intValue();
                }
            }
        }
        return bannerHeight;

    }

    public int getBannerWidth() {
        int bannerWidth;
        if (jsonObject == null) {
            bannerWidth = 0;
        } else {
            Integer integer = (Integer) getCached(FIELD_BANNERWIDTH);
            if (integer != null) {
                bannerWidth = integer.intValue();
            } else {
                integer = getBannerWidthObj(jsonObject);
                putCached(FIELD_BANNERWIDTH, integer);
                if (integer == null) {
                    bannerWidth = 0;
                } else {
                    bannerWidth = integer.intValue();
                }
            }
        }
        return bannerWidth;
    }

    /**
     * Same cache pattern as getBannerHeight, with 0L as the default.
     */
    public long getBeginTime() {
        long beginTime;
        if (jsonObject == null) {
            beginTime = 0L;
        } else {
            Long long1 = (Long) getCached(FIELD_BEGINTIME);
            if (long1 != null) {
                beginTime = long1.longValue();
            } else {
                long1 = getBeginTimeObj(jsonObject);
                putCached(FIELD_BEGINTIME, long1);
                if (long1 == null) {
                    beginTime = 0L;
                } else {
                    beginTime = long1.longValue();
                }
            }
        }
        return beginTime;
    }

    /**
     * Returns the cached List instance on every call until the cache is cleared. Adding to or
     * removing from that list does not change the JSON array in the backing object.
     */
    public java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> getCategories() {
        java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list;
        if (jsonObject == null) {
            list = null;
        } else {
            list = (java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory>)getCached(FIELD_CATEGORIES);
            if (list == null) {
                list = getCategoriesObj(jsonObject);
                putCached(FIELD_CATEGORIES, list);
                if (list == null) {
                    list = null;
                }
            }
        }
        return list;
    }

    public java.lang.String getColorBackground() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_COLORBACKGROUND);
            if (s == null) {
                s = getColorBackgroundObj(jsonObject);
                putCached(FIELD_COLORBACKGROUND, s);
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    public java.lang.String getColorElevator() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_COLORELEVATOR);
            if (s == null) {
                s = getColorElevatorObj(jsonObject);
                putCached(FIELD_COLORELEVATOR, s);
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    public java.lang.String getColorShelf() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_COLORSHELF);
            if (s == null) {
                s = getColorShelfObj(jsonObject);
                putCached(FIELD_COLORSHELF, s);
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    /**
     * The literal "endTime" is the same string as FIELD_ENDTIME, so it shares its cache entry with
     * setEndTime.
     */
    public long getEndTime() {
        long endTime;
        if (jsonObject == null) {
            endTime = 0L;
        } else {
            Long long1 = (Long) getCached("endTime");
            if (long1 != null) {
                endTime = long1.longValue();
            } else {
                long1 = getEndTimeObj(jsonObject);
                putCached("endTime", long1);
                if (long1 == null) {
                    endTime = 0L;
                } else {
                    endTime = long1.longValue();
                }
            }
        }
        return endTime;
    }

    public java.lang.String getId() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_ID);
            if (s == null) {
                s = getIdObj(jsonObject);
                putCached(FIELD_ID, s);
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    public java.lang.String getName() {
        java.lang.String s;
        if (jsonObject == null) {
            s = null;
        } else {
            s = (java.lang.String) getCached(FIELD_NAME);
            if (s == null) {
                s = getNameObj(jsonObject);
                putCached(FIELD_NAME, s);
                if (s == null) {
                    s = null;
                }
            }
        }
        return s;
    }

    /**
     * Same cache pattern for boolean flags; a missing key gives false and is re-parsed on each
     * call because nothing is cached.
     */
    public boolean getShowElevator() {
        boolean flag;
        if (jsonObject == null) {
            flag = false;
        } else {
            Boolean boolean1 = (Boolean) getCached(FIELD_SHOWELEVATOR);
            if (boolean1 != null) {
                flag = boolean1.booleanValue();
            } else {
                boolean1 = getShowElevatorObj(jsonObject);
                putCached(FIELD_SHOWELEVATOR, boolean1);
                if (boolean1 == null) {
                    flag = false;
                } else {
                    flag = boolean1.booleanValue();
                }
            }
        }
        return flag;
    }

    public boolean getShowProductDetail() {
        boolean flag;
        if (jsonObject == null) {
            flag = false;
        } else {
            Boolean boolean1 = (Boolean) getCached(FIELD_SHOWPRODUCTDETAIL);
            if (boolean1 != null) {
                flag = boolean1.booleanValue();
            } else {
                boolean1 = getShowProductDetailObj(jsonObject);
                putCached(FIELD_SHOWPRODUCTDETAIL, boolean1);
                if (boolean1 == null) {
                    flag = false;
                } else {
                    flag = boolean1.booleanValue();
                }
            }
        }
        return flag;
    }

    public boolean getShowShelf() {
        boolean flag;
        if (jsonObject == null) {
            flag = false;
        } else {
            Boolean boolean1 = (Boolean) getCached(FIELD_SHOWSHELF);
            if (boolean1 != null) {
                flag = boolean1.booleanValue();
            } else {
                boolean1 = getShowShelfObj(jsonObject);
                putCached(FIELD_SHOWSHELF, boolean1);
                if (boolean1 == null) {
                    flag = false;
                } else {
                    flag = boolean1.booleanValue();
                }
            }
        }
        return flag;
    }

    /**
     * Same cache pattern as getBannerHeight; a missing or unconvertible status gives 0.
     */
    public int getStatus() {
        int status;
        if (jsonObject == null) {
            status = 0;
        } else {
            Integer integer = (Integer) getCached(FIELD_STATUS);
            if (integer != null) {
                status = integer.intValue();
            } else {
                integer = getStatusObj(jsonObject);
                putCached(FIELD_STATUS, integer);
                if (integer == null) {
                    status = 0;
                } else {
                    status = integer.intValue();
                }
            }
        }
        return status;
    }

    /**
     * True after any setter, merge or _setField since the last convertFrom with a non-null
     * argument. _setJSONObject does not reset it.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies every top-level key of the argument into the backing object, overwriting existing
     * keys and keeping the rest. For example, {"id":"a","name":"x"} merged with
     * {"name":"y","status":2} gives {"id":"a","name":"y","status":2}.
     */
    public boolean merge(JSONObject jsonObject, boolean flag) {
        if (jsonObject == null) {
            return false;
        }
        changed = true;
        try {
            // The whole cache is dropped, because any key may have been overwritten.
            clearCache();
            if (flag) {
                // confusionToRawObject without cloning returns the same object, so this step
                // leaves the argument unchanged.
                jsonObject = confusionToRawObject(jsonObject, false);
            }
            ensureJsonObject();
            for (String key : jsonObject.keySet()) {
                // Values are copied by reference, so nested objects and arrays end up shared with
                // the argument.
                this.jsonObject.put(key, jsonObject.get(key));
            }
            if (observer != null) {
                // A null field name tells the observer that many fields may have changed at once.
                observer.onChanged(null);
            }
            return true;
        } catch (com.alibaba.fastjson.JSONException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage obj) {
        // Merges the other message's plain-form backing object. For a DmDetail with no data, that
        // call creates an empty object, so the merge copies nothing but still marks this instance
        // as changed and notifies the observer.
        return obj != null && merge((JSONObject) obj._getAsObject(false), false);
    }

    /**
     * Each instance setter runs the same steps in the same order. It marks the instance changed,
     * makes sure a backing object exists, updates the cache, writes the key through the static
     * setter, then notifies the observer with the field name.
     */
    public void setBanner(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        // The cache is updated before the JSON write, so a getter returns the new value at once. A
        // null value removes both the cache entry and the key.
        putCached(FIELD_BANNER, s);
        setBanner(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_BANNER);
        }
    }

    public void setBannerHeight(final int i) {
        changed = true;
        ensureJsonObject();
        // The int is autoboxed here, which gives the same Integer as the explicit Integer.valueOf
        // used by the other setters.
        putCached(FIELD_BANNERHEIGHT, i);
        setBannerHeight(i, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_BANNERHEIGHT);
        }
    }

    public void setBannerWidth(final int i) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_BANNERWIDTH, Integer.valueOf(i));
        setBannerWidth(i, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_BANNERWIDTH);
        }
    }

    public void setBeginTime(final long l) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_BEGINTIME, Long.valueOf(l));
        setBeginTime(l, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_BEGINTIME);
        }
    }

    /**
     * The cache keeps the caller's List itself, while the backing object gets a freshly built
     * JSONArray. getCategories then returns that same caller list until the cache is cleared.
     */
    public void setCategories(final java.util.List<com.prilerio.xmlife.dto.shop.ProductCategory> list) {
        changed = true;
        ensureJsonObject();
        // A null list removes the cache entry, and the static setter removes the key as well.
        putCached(FIELD_CATEGORIES, list);
        setCategories(list, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_CATEGORIES);
        }
    }

    public void setColorBackground(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_COLORBACKGROUND, s);
        setColorBackground(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_COLORBACKGROUND);
        }
    }

    public void setColorElevator(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_COLORELEVATOR, s);
        setColorElevator(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_COLORELEVATOR);
        }
    }

    public void setColorShelf(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_COLORSHELF, s);
        setColorShelf(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_COLORSHELF);
        }
    }

    /**
     * Stores a boxed Long in both places, so getEndTime returns it from the cache without parsing.
     */
    public void setEndTime(final long l) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_ENDTIME, Long.valueOf(l));
        setEndTime(l, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_ENDTIME);
        }
    }

    public void setId(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_ID, s);
        setId(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_ID);
        }
    }

    public void setName(final java.lang.String s) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_NAME, s);
        setName(s, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_NAME);
        }
    }

    public void setShowElevator(final boolean flag) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_SHOWELEVATOR, Boolean.valueOf(flag));
        setShowElevator(flag, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_SHOWELEVATOR);
        }
    }

    public void setShowProductDetail(final boolean flag) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_SHOWPRODUCTDETAIL, Boolean.valueOf(flag));
        setShowProductDetail(flag, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_SHOWPRODUCTDETAIL);
        }
    }

    public void setShowShelf(final boolean flag) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_SHOWSHELF, Boolean.valueOf(flag));
        setShowShelf(flag, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_SHOWSHELF);
        }
    }

    /**
     * Same steps as the other setters; after this call getStatus returns i from the cache.
     */
    public void setStatus(final int i) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_STATUS, Integer.valueOf(i));
        setStatus(i, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_STATUS);
        }
    }

    /**
     * Mirrors confusionToRawObject: it returns the given object, or its clone when the flag is
     * set, and keeps every key name as it is.
     */
    public com.alibaba.fastjson.JSONObject toConfusionObject(final com.alibaba.fastjson.JSONObject jsonObject, final boolean flag) {
        return (jsonObject != null) ? (!flag ? jsonObject : jsonObject.clone()) : jsonObject;
    }

    /**
     * Returns the same text as toString.
     */
    public java.lang.String toJSONString() {
        return toString();
    }

    /**
     * An instance with no backing object prints the literal "{}". Otherwise fastjson serializes
     * the object with circular-reference detection turned off, so repeated references are written
     * out in full instead of as reference markers.
     */
    @Override
    public java.lang.String toString() {
        return (jsonObject == null) ? "{}" : JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }
}
