/*
 * Wraps one fastjson JSONObject holding nine keys (address, checkCode, couponCutPrice, orderPrice,
 * dealChecks, three boolean flags and toast) and gives typed access to them. The static
 * getX/getXObj/setX methods read or write a single key on any JSONObject, converting through
 * JsonConverter. The XFrom readers apply them to the object an RpcJsonSource returns, and the
 * instance getters and setters apply them to the backing jsonObject. Instance getters keep decoded
 * values in a per-instance cache, which setters, _setField, merge, convertFrom and _setJSONObject
 * update or clear so later reads see the new data. The constructors, createFrom and convertFrom
 * adopt a JSONObject, another message's object or JSON text, either shared or cloned; writes mark
 * the instance changed and notify one optional observer.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.user.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instance methods take no lock: only initTypeMaps synchronizes. The cache is a ConcurrentHashMap,
 * but the backing JSONObject and the changed flag have no guard of their own.
 */
public class OrderCheck
        implements
            ConvertibleMessage,
            RpcJsonSource,
            Serializable,
            Cloneable {

    /**
     * Each FIELD_ constant is the JSON key for one value, and its _CONFUSION twin holds the
     * identical string, so the name maps built in initTypeMaps pair every key with itself.
     */
    public final static String FIELD_ADDRESS = "address";
    public final static String FIELD_ADDRESS_CONFUSION = "address";

    public final static String FIELD_BULKDEALNEEDCONFIRMED = "bulkDealNeedConfirmed";
    public final static String FIELD_BULKDEALNEEDCONFIRMED_CONFUSION = "bulkDealNeedConfirmed";

    public final static String FIELD_CHECKCODE = "checkCode";
    public final static String FIELD_CHECKCODE_CONFUSION = "checkCode";

    public final static String FIELD_COUPONCUTPRICE = "couponCutPrice";
    public final static String FIELD_COUPONCUTPRICE_CONFUSION = "couponCutPrice";

    public final static String FIELD_DEALCHECKS = "dealChecks";
    public final static String FIELD_DEALCHECKS_CONFUSION = "dealChecks";

    public final static String FIELD_INCLUDEBULKPRODUCT = "includeBulkProduct";
    public final static String FIELD_INCLUDEBULKPRODUCT_CONFUSION = "includeBulkProduct";

    public final static String FIELD_ISDEALSPAID = "isDealsPaid";
    public final static String FIELD_ISDEALSPAID_CONFUSION = "isDealsPaid";

    public final static String FIELD_ORDERPRICE = "orderPrice";
    public final static String FIELD_ORDERPRICE_CONFUSION = "orderPrice";

    public final static String FIELD_TOAST = "toast";
    public final static String FIELD_TOAST_CONFUSION = "toast";

    /**
     * all generic type information
     */
    private static HashMap<String, Class<?>[]> genericTypes = null;

    /**
     * all field types by field name
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Confused name by raw name
     */
    private static HashMap<String, String> confusionNames = null;

    /**
     * raw name by confused name
     */
    private static HashMap<String, String> rawNames = null;

    /**
     * is changed
     */
    protected boolean changed;

    /**
     * The single listener told about writes. Typed setters and _setField pass the key they wrote,
     * while merge passes null. clone and the constructors leave it unset on the new instance.
     */
    protected ChangeObserver observer;

    /**
     * Backing store for all nine values, and null until a constructor, convertFrom, _setJSONObject
     * or ensureJsonObject supplies one. Unless a duplicate is requested it is the caller's own
     * object, so outside edits show up here, except for values already held in fieldCache.
     */
    protected JSONObject jsonObject;
    /**
     * Decoded values keyed by field name, created on the first non-null putCached. Null is never
     * stored, so a key that decodes to null is decoded again on every read.
     */
    private ConcurrentHashMap<String, Object> fieldCache = null;

    // ///////////////////////////////////////////////////////////////////
    // /////////////// ////////
    // ///////// Constructors /////////// ////////
    // /////////////// ////////
    // ///////////////////////////////////////////////////////////////////
    /**
     * Usually you shouldn't use this constructor, DO use
     * {@link #createFrom(ConvertibleMessage)}
     */
    public OrderCheck() {
    }

    /**
     * Create from json object, confusion is considered
     *
     * @param o
     * @param confused
     */
    public OrderCheck(JSONObject o, boolean confused) {
        // Duplicate is false, so this instance shares o with the caller instead of copying it.
        this(o, confused, false);
    }

    /**
     * Create from json object, confusion is considered <br>
     * Do NOT duplicate if the json object was not used by other statmment
     *
     * @param o
     * @param confused
     */
    public OrderCheck(JSONObject o, boolean confused, boolean duplicate) {
        this();
        // The boolean result is dropped here: a null or unsupported o leaves an instance with no
        // backing object, whereas createFrom would return null for the same input.
        convertFrom(o, confused, duplicate);
    }

    /**
     * Create from other convertible message object, without confusing
     *
     * @param o
     */
    public OrderCheck(ConvertibleMessage o) {
        // The object returned by the source's _getAsObject(false, false) is adopted as is; for an
        // OrderCheck source that is its own backing object, so both messages then read and write
        // one JSONObject.
        this(o, false, false);
    }

    /**
     * Create from other convertible message object, confusion is considered
     *
     * @param o
     * @param confused
     */
    public OrderCheck(ConvertibleMessage o, boolean confused) {
        this(o, confused, false);
    }

    public OrderCheck(ConvertibleMessage o, boolean confused, boolean duplicate) {
        this();
        convertFrom(o, confused, duplicate);
    }

    // ///////////////////////////////////////////////////////////////////
    // /////////////// ////////
    // ///////// Public Static Members /////////// ////////
    // /////////////// ////////
    // ///////////////////////////////////////////////////////////////////
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        // Only dealChecks has an entry, giving an array holding OrderCheckPerDeal.class; any other
        // name yields null, and a null name returns before the maps are built.
        if (fieldName == null)
            return null;

        // Must come first, because genericTypes stays null until initTypeMaps fills it.
        initTypeMaps();

        return genericTypes.get(fieldName);
    }

    /**
     * Reads from whatever _getRpcJSONObject hands back; the do { } while (false) block lets break
     * jump to the shared return, here when source is null, giving null.
     */
    public static Address addressFrom(RpcJsonSource source) {
        Address ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getAddressObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? null : ret;
    }

    /**
     * A null source, or any decode that ends in null, returns false, the same as a stored false;
     * getBulkDealNeedConfirmedObj keeps that distinction.
     */
    public static boolean bulkDealNeedConfirmedFrom(RpcJsonSource source) {
        Boolean ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getBulkDealNeedConfirmedObj(source
                    ._getRpcJSONObject());
        } while (false);

        return ret == null ? false : ret.booleanValue();
    }

    /**
     * Builds all four static maps once under the class lock. The fieldTypes null check guards the
     * whole set, and every reader calls this method first, so the lock also makes the filled maps
     * visible to other threads.
     */
    private static void initTypeMaps() {
        synchronized (OrderCheck.class) {
            if (fieldTypes == null) {
                genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_ADDRESS, FIELD_ADDRESS_CONFUSION);
                confusionNames.put(FIELD_BULKDEALNEEDCONFIRMED,
                        FIELD_BULKDEALNEEDCONFIRMED_CONFUSION);
                confusionNames.put(FIELD_CHECKCODE, FIELD_CHECKCODE_CONFUSION);
                confusionNames.put(FIELD_COUPONCUTPRICE,
                        FIELD_COUPONCUTPRICE_CONFUSION);
                confusionNames.put(FIELD_DEALCHECKS, FIELD_DEALCHECKS_CONFUSION);
                confusionNames.put(FIELD_INCLUDEBULKPRODUCT,
                        FIELD_INCLUDEBULKPRODUCT_CONFUSION);
                confusionNames.put(FIELD_ISDEALSPAID,
                        FIELD_ISDEALSPAID_CONFUSION);
                confusionNames.put(FIELD_ORDERPRICE, FIELD_ORDERPRICE_CONFUSION);
                confusionNames.put(FIELD_TOAST, FIELD_TOAST_CONFUSION);

                rawNames.put(FIELD_ADDRESS, FIELD_ADDRESS);
                rawNames.put(FIELD_BULKDEALNEEDCONFIRMED,
                        FIELD_BULKDEALNEEDCONFIRMED);
                rawNames.put(FIELD_CHECKCODE, FIELD_CHECKCODE);
                rawNames.put(FIELD_COUPONCUTPRICE, FIELD_COUPONCUTPRICE);
                rawNames.put(FIELD_DEALCHECKS, FIELD_DEALCHECKS);
                rawNames.put(FIELD_INCLUDEBULKPRODUCT,
                        FIELD_INCLUDEBULKPRODUCT);
                rawNames.put(FIELD_ISDEALSPAID, FIELD_ISDEALSPAID);
                rawNames.put(FIELD_ORDERPRICE, FIELD_ORDERPRICE);
                rawNames.put(FIELD_TOAST, FIELD_TOAST);

                // Numbers and flags are registered as primitive int and boolean classes, while the
                // typed accessors decode them as Integer and Boolean.
                fieldTypes.put(FIELD_ADDRESS, Address.class);
                fieldTypes.put(FIELD_BULKDEALNEEDCONFIRMED, boolean.class);
                fieldTypes.put(FIELD_CHECKCODE, int.class);
                fieldTypes.put(FIELD_COUPONCUTPRICE, int.class);
                fieldTypes.put(FIELD_DEALCHECKS, List.class);
                fieldTypes.put(FIELD_INCLUDEBULKPRODUCT, boolean.class);
                fieldTypes.put(FIELD_ISDEALSPAID, boolean.class);
                fieldTypes.put(FIELD_ORDERPRICE, int.class);
                fieldTypes.put(FIELD_TOAST, String.class);

                // dealChecks is the only list key; getDealChecksObj passes this array to
                // JsonConverter as the element type.
                genericTypes.put(FIELD_DEALCHECKS, new Class<?>[]{OrderCheckPerDeal.class});
            }
        }
    }

    /**
     * Like the other XFrom readers, a null source yields the type's default, 0 here, instead of
     * throwing.
     */
    public static int checkCodeFrom(RpcJsonSource source) {
        Integer ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getCheckCodeObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? 0 : ret.intValue();
    }

    public static int couponCutPriceFrom(RpcJsonSource source) {
        Integer ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getCouponCutPriceObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? 0 : ret.intValue();
    }

    /**
     * Create a new OrderCheck instance, or null return
     *
     * @param o          JSONObject
     * @param isConfused Is source object confused
     * @return OrderCheck instance, or null for any failures
     */
    public static OrderCheck createFrom(JSONObject o, boolean isConfused) {
        // Every createFrom overload funnels into createFrom(Object, boolean, boolean); the
        // (Object) cast picks that overload rather than calling this one again.
        return OrderCheck.createFrom((Object) o, isConfused, false);
    }

    /**
     * Create a new OrderCheck instance, or null return
     *
     * @param o          JSONObject
     * @param duplicate  Is source object duplicated
     * @param isConfused Is source object confused
     * @return OrderCheck instance, or null for any failures
     */
    public static OrderCheck createFrom(JSONObject o, boolean isConfused,
                                        boolean duplicate) {
        return OrderCheck.createFrom((Object) o, isConfused, duplicate);
    }

    /**
     * Create a new OrderCheck instance, then it's ready to set to
     * JSONObject-based message object
     *
     * @param o           JSON string
     * @param isConfusion Is <code>o</code> is confused
     * @param duplicate   Is <code>o</code> duplicated
     * @return OrderCheck object, or <code>null</code> for any failure
     */
    public static OrderCheck createFrom(String o, boolean isConfusion,
                                        boolean duplicate) {
        return OrderCheck.createFrom((Object) o, isConfusion, duplicate);
    }

    /**
     * Create a new OrderCheck instance, or null return
     *
     * @param messageObj ConvertibleMessage value
     * @return OrderCheck instance, or null for any failures
     */
    public static OrderCheck createFrom(ConvertibleMessage messageObj) {
        return OrderCheck.createFrom((Object) messageObj, false, false);
    }

    /**
     * Create a new OrderCheck instance, or null return
     *
     * @param messageObj    ConvertibleMessage value
     * @param usingConfused Is <code>messageObj</code> using confused data
     * @return OrderCheck instance, or null for any failures
     */
    public static OrderCheck createFrom(ConvertibleMessage messageObj,
                                        boolean usingConfused) {
        return OrderCheck.createFrom((Object) messageObj, usingConfused, false);
    }

    /**
     * Create a new OrderCheck instance, or null return
     *
     * @param messageObj    ConvertibleMessage value
     * @param usingConfused Is <code>messageObj</code> using confused data
     * @param cloningData   If TRUE, clone internal data
     * @return OrderCheck instance, or null for any failures
     */
    public static OrderCheck createFrom(ConvertibleMessage messageObj,
                                        boolean usingConfused, boolean cloningData) {
        return OrderCheck
                .createFrom((Object) messageObj, usingConfused, cloningData);
    }

    /**
     * Returns null when convertFrom rejects the source, for example createFrom("[1,2]") fails the
     * leading '{' test. Text that does start with '{' but is malformed makes
     * JSONObject.parseObject throw, and nothing on this path catches it.
     */
    public static OrderCheck createFrom(Object sourceObj,
                                        boolean isSourceConfusion, boolean shouldDuplicateSource) {
        OrderCheck ret = null;

        do {
            ret = new OrderCheck();

            boolean success = ret.convertFrom(sourceObj, isSourceConfusion,
                    shouldDuplicateSource);

            if (success == false) {
                ret = null;
                break;
            }
        } while (false);

        return ret;
    }

    /**
     * Create a new OrderCheck instance, then it's ready to set to
     * JSONObject-based message object
     *
     * @param o JSON string
     * @return OrderCheck object, or <code>null</code> for any failure
     */
    public static OrderCheck createFrom(String o) {
        return OrderCheck.createFrom((Object) o, false, false);
    }

    /**
     * Create a new OrderCheck instance, then it's ready to set to
     * JSONObject-based message object
     *
     * @param o           JSON string
     * @param isConfusion Is <code>o</code> is confused
     * @return OrderCheck object, or <code>null</code> for any failure
     */
    public static OrderCheck createFrom(String o, boolean isConfusion) {
        return OrderCheck.createFrom((Object) o, isConfusion, false);
    }

    /**
     * Null source gives null; otherwise the list is decoded fresh from the source's object,
     * bypassing any instance cache.
     */
    public static List<OrderCheckPerDeal> dealChecksFrom(RpcJsonSource source) {
        List<OrderCheckPerDeal> ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getDealChecksObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? null : ret;
    }

    public static Address getAddress(JSONObject o) {
        Address obj = OrderCheck.getAddressObj(o);

        return obj == null ? null : obj;
    }

    /**
     * Pattern shared by every getXObj: fetch the raw value by key, convert it with JsonConverter
     * to the target class, and turn any exception into a printed stack trace and a null result, so
     * conversion failures never reach the caller.
     */
    public static Address getAddressObj(JSONObject source) {
        Object o = null;

        try {
            // A null source is accepted; the raw value is then null and still goes through the
            // converter.
            o = source == null ? null : source.get(FIELD_ADDRESS);

            Object newObj = JsonConverter.jsonObjectToObject(o, Address.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Address) o;
    }

    /**
     * Primitive view: a null from the Obj form, whether the key is absent or conversion failed,
     * becomes false.
     */
    public static boolean getBulkDealNeedConfirmed(JSONObject o) {
        Boolean obj = OrderCheck.getBulkDealNeedConfirmedObj(o);

        return obj == null ? false : obj.booleanValue();
    }

    public static Boolean getBulkDealNeedConfirmedObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_BULKDEALNEEDCONFIRMED);

            Object newObj = JsonConverter.jsonObjectToObject(o, Boolean.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Boolean) o;
    }

    /**
     * A null from getCheckCodeObj becomes 0, so a stored 0 and a missing key read the same.
     */
    public static int getCheckCode(JSONObject o) {
        Integer obj = OrderCheck.getCheckCodeObj(o);

        return obj == null ? 0 : obj.intValue();
    }

    public static Integer getCheckCodeObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_CHECKCODE);

            Object newObj = JsonConverter.jsonObjectToObject(o, Integer.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Integer) o;
    }

    public static int getCouponCutPrice(JSONObject o) {
        Integer obj = OrderCheck.getCouponCutPriceObj(o);

        return obj == null ? 0 : obj.intValue();
    }

    public static Integer getCouponCutPriceObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_COUPONCUTPRICE);

            Object newObj = JsonConverter.jsonObjectToObject(o, Integer.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Integer) o;
    }

    public static List<OrderCheckPerDeal> getDealChecks(JSONObject o) {
        List<OrderCheckPerDeal> obj = OrderCheck.getDealChecksObj(o);

        return obj == null ? null : obj;
    }

    @SuppressWarnings("unchecked")
    public static List<OrderCheckPerDeal> getDealChecksObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_DEALCHECKS);

            // Passing the registered element type also runs initTypeMaps on first use.
            Object newObj = JsonConverter.jsonObjectToObject(o, List.class,
                    _getGenricFieldTypeStatic(FIELD_DEALCHECKS), 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (List<OrderCheckPerDeal>) o;
    }

    public static boolean getIncludeBulkProduct(JSONObject o) {
        Boolean obj = OrderCheck.getIncludeBulkProductObj(o);

        return obj == null ? false : obj.booleanValue();
    }

    public static Boolean getIncludeBulkProductObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_INCLUDEBULKPRODUCT);

            Object newObj = JsonConverter.jsonObjectToObject(o, Boolean.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Boolean) o;
    }

    public static boolean getIsDealsPaid(JSONObject o) {
        Boolean obj = OrderCheck.getIsDealsPaidObj(o);

        return obj == null ? false : obj.booleanValue();
    }

    public static Boolean getIsDealsPaidObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_ISDEALSPAID);

            Object newObj = JsonConverter.jsonObjectToObject(o, Boolean.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Boolean) o;
    }

    public static int getOrderPrice(JSONObject o) {
        Integer obj = OrderCheck.getOrderPriceObj(o);

        return obj == null ? 0 : obj.intValue();
    }

    public static Integer getOrderPriceObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_ORDERPRICE);

            Object newObj = JsonConverter.jsonObjectToObject(o, Integer.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (Integer) o;
    }

    /**
     * Unlike the number and flag readers there is no default here: a missing or failed toast stays
     * null.
     */
    public static String getToast(JSONObject o) {
        String obj = OrderCheck.getToastObj(o);

        return obj == null ? null : obj;
    }

    public static String getToastObj(JSONObject source) {
        Object o = null;

        try {
            o = source == null ? null : source.get(FIELD_TOAST);

            Object newObj = JsonConverter.jsonObjectToObject(o, String.class,
                    null, 0, false);

            o = newObj;
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }

        return (String) o;
    }

    /**
     * Null source gives false, as does any decode ending in null.
     */
    public static boolean includeBulkProductFrom(RpcJsonSource source) {
        Boolean ret=null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getIncludeBulkProductObj(source
                    ._getRpcJSONObject());
        } while (false);

        return ret == null ? false : ret.booleanValue();
    }

    public static boolean isDealsPaidFrom(RpcJsonSource source) {
        Boolean ret = null;

        do {
            if (source == null) {
                break;
            }
            ret = OrderCheck.getIsDealsPaidObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? false : ret.booleanValue();
    }

    public static int orderPriceFrom(RpcJsonSource source) {
        Integer ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getOrderPriceObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? 0 : ret.intValue();
    }

    /**
     * A null address removes the key rather than storing JSON null; otherwise the Address's own
     * form from _getAsObject(false) is stored. Nothing happens when source is null, and failures
     * are only printed.
     */
    public static void setAddress(Address v, JSONObject source) {
        if (source != null) {
            try {
                if (v == null) {
                    source.remove(FIELD_ADDRESS);
                } else {
                    source.put(FIELD_ADDRESS,
                            v == null ? null : v._getAsObject(false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed value; unlike the object setters there is no null case, so the key is
     * always written when source is non-null.
     */
    public static void setBulkDealNeedConfirmed(boolean v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_BULKDEALNEEDCONFIRMED, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setCheckCode(int v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_CHECKCODE, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setCouponCutPrice(int v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_COUPONCUTPRICE, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null removes the key. Otherwise a new JSONArray is built now, one entry per element in list
     * order with null elements kept as null entries, so later changes to the caller's list do not
     * reach the stored array.
     */
    public static void setDealChecks(List<OrderCheckPerDeal> v,
                                     JSONObject source) {
        if (source != null) {
            try {
                if (v == null) {
                    source.remove(FIELD_DEALCHECKS);
                } else {
                    // Each element is stored as its raw JSON form
                    JSONArray array = new JSONArray();
                    for (OrderCheckPerDeal deal : v) {
                        array.add(deal == null ? null : deal._getAsObject(false));
                    }
                    source.put(FIELD_DEALCHECKS, array);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setIncludeBulkProduct(boolean v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_INCLUDEBULKPRODUCT, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setIsDealsPaid(boolean v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_ISDEALSPAID, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setOrderPrice(int v, JSONObject source) {
        if (source != null) {
            try {
                source.put(FIELD_ORDERPRICE, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null removes the key; an empty string is stored as is.
     */
    public static void setToast(String v, JSONObject source) {
        if (source != null) {
            try {
                if (v == null) {
                    source.remove(FIELD_TOAST);
                } else {
                    source.put(FIELD_TOAST, v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String toastFrom(RpcJsonSource source) {
        String ret = null;

        do {
            if (source == null) {
                break;
            }

            ret = OrderCheck.getToastObj(source._getRpcJSONObject());
        } while (false);

        return ret == null ? null : ret;
    }

    /**
     * Returns the key set of the shared static map itself, a live view of the nine names rather
     * than a copy, and the same set for every instance.
     */
    @Override
    public Set<String> _getAllFields() {
        initTypeMaps();

        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * withConfused is fixed to false and this flag travels as _getAsObject's duplicate argument,
     * so true here yields a clone of the backing object.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean withConfused) {
        return (JSONObject) _getAsObject(false, withConfused);
    }

    /**
     * _getDefalutField returns null for this type, so this method and _getAsString break at once
     * and return null; the conversion path runs only when a subclass names a default field.
     */
    @Override
    public Number _getAsNumber() {
        Number ret = null;

        do {
            String fn = _getDefalutField();
            if (fn == null) {
                break;
            }

            try {
                Object obj = _getField(fn);
                ret = (Number) JsonConverter.jsonObjectToObject(obj,
                        Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                ret = null;
                break;
            }
        } while (false);

        return ret;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean withConfused) {
        return _getAsObject(withConfused, false);
    }

    /**
     * Never returns null: a missing backing object is first created empty, which also attaches it
     * to this instance. The withConfused branch goes through toConfusionObject, which returns the
     * same object or its clone just as the plain branch does; duplicate chooses between the live
     * object and a clone.
     */
    @Override
    public Object _getAsObject(boolean withConfused, boolean duplicate) {
        Object ret = null;

        do {
            if (jsonObject == null) {
                ensureJsonObject();
                ret = duplicate ? jsonObject.clone() : jsonObject;
            } else {
                if (withConfused == false) {
                    ret = duplicate ? jsonObject.clone() : jsonObject;
                } else {
                    ret = toConfusionObject(jsonObject, duplicate);
                }
            }
        } while (false);

        return ret;
    }

    @Override
    public java.lang.String _getAsString() {
        String ret = null;

        do {
            String fn = _getDefalutField();
            if (fn == null) {
                break;
            }

            try {
                Object obj = _getField(fn);
                ret = (String) JsonConverter.jsonObjectToObject(obj,
                        String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                ret = null;
                break;
            }
        } while (false);

        return ret;
    }

    /**
     * Example: "toast" maps to "toast"; a name outside the nine, or null, gives null.
     */
    public String _getConfusionName(String rawName) {
        initTypeMaps();

        String ret = confusionNames.get(rawName);

        return ret == null ? null : ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Reads the raw stored value, bypassing both the cache and JsonConverter; null when there is
     * no backing object or no such key.
     */
    @Override
    public Object _getField(String fieldName) {
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    /**
     * Example: "orderPrice" gives int.class and "dealChecks" gives List.class; unknown names give
     * null.
     */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null)
            return null;

        initTypeMaps();

        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Get the underlying JSONObject of this instance, may be null.
     *
     * @return JSONObject
     * @see #_getAsJsonObject()
     * @see #_getAsJsonObject(boolean)
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    /**
     * Example: "dealChecks" gives "dealChecks"; any name not among the nine gives null.
     */
    public String _getRawName(String confusionName) {
        initTypeMaps();

        String ret = rawNames.get(confusionName);

        return ret == null ? null : ret;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.prilerio.generic.convert.RpcJsonSource#_getRpcJSONObject()
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns the live backing object, possibly null, without copying; the static XFrom
        // readers go through it and never see this instance's cache.
        return jsonObject;
    }

    /**
     * Accepts any key, not just the nine. It marks changed and drops only this key's cache entry
     * before writing, so the typed getter decodes the new value next time. Unlike the typed
     * setters, a null value keeps the key with a JSON null. On JSONException it returns false
     * without notifying the observer, though changed is already true and the cache entry already
     * gone.
     */
    @Override
    public boolean _setField(String fieldName, Object value) {
        boolean ret = true;
        this.changed = true;

        ensureJsonObject();

        putCached(fieldName, null);

        do {
            try {
                jsonObject.put(
                        fieldName,
                        value == null ? null : JsonConverter.objectToJSONObject(value,
                                value.getClass(), false));
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } while (false);

        if (observer != null) {
            observer.onChanged(fieldName);
        }

        return ret;
    }

    /**
     * Swaps the backing object and clears the cache without touching changed, so getters decode
     * values from the new object.
     */
    public OrderCheck _setJSONObject(JSONObject jsonObject) {
        this.clearCache();
        // The new object is shared, not copied; null returns the instance to the empty state where
        // every getter returns its default.
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver o) {
        this.observer = o;
    }

    /**
     * Null both for a missing entry and when no cache exists yet; callers treat either as a miss.
     */
    protected Object getCached(String name) {
        return fieldCache == null ? null : fieldCache.get(name);
    }

    /**
     * Called before every write because the static setters skip a null target, so without it a
     * value would land only in the cache.
     */
    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so a null value is expressed as removal, which is how
     * _setField and the setters invalidate one entry. A null value with no cache yet returns early
     * so no empty map is created.
     */
    protected void putCached(String name, Object value) {
        if (fieldCache == null) {
            if (value == null) {
                return;
            }
            fieldCache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            fieldCache.put(name, value);
        } else {
            fieldCache.remove(name);
        }
    }

    /**
     * Keeps the map object for reuse; it stays null if nothing was ever cached.
     */
    protected void clearCache() {
        if (fieldCache != null) {
            fieldCache.clear();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Copies through the duplicate path of convertFrom, so the copy has its own cloned backing
        // object, changed false, no observer and an empty cache. If this instance has no backing
        // object, convertFrom rejects the null and the copy is empty too.
        return new OrderCheck(jsonObject, false, true);
    }

    /**
     * The cast always holds because clone builds an OrderCheck.
     */
    public OrderCheck cloneThis() {
        return (OrderCheck) this.clone();
    }

    /**
     * Returns v itself or its clone with no key renamed, consistent with the identical raw and
     * confusion names; null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject v, boolean duplicate) {
        return v == null ? v : duplicate ? v.clone() : v;
    }

    @Override
    public boolean convertFrom(Object sourceObj) {
        return convertFrom(sourceObj, false, false);
    }

    @Override
    public boolean convertFrom(Object sourceObj, boolean isSourceConfusion) {
        return convertFrom(sourceObj, isSourceConfusion, false);
    }

    @Override
    public boolean convertFrom(Object sourceObj, boolean isSourceConfusion,
                               boolean shouldDuplicateSource) {
        boolean ret = false;

        do {
            if (sourceObj == null) {
                ret = false;
                break;
            }

            // Null was rejected above before any state changed; every other input resets changed
            // here, even one the final else then rejects.
            changed = false;

            if (sourceObj instanceof JSONObject) {
                // Been setted from a JSONObject source object
                clearCache();

                // The cache is cleared before adopting the new object so getters cannot return
                // values decoded from the old one.
                JSONObject v = (JSONObject) sourceObj;
                if (isSourceConfusion) {
                    jsonObject = confusionToRawObject(v, shouldDuplicateSource);
                } else {
                    jsonObject = shouldDuplicateSource ? (v
                            .clone()) : v;
                }
                ret = true;
            } else if (sourceObj instanceof ConvertibleMessage) {
                clearCache();

                // isSourceConfusion is not consulted in this branch; with shouldDuplicateSource
                // false the other message's object is taken as is and cast to JSONObject.
                jsonObject = (JSONObject) (((ConvertibleMessage) sourceObj)
                        ._getAsObject(false, shouldDuplicateSource));
                ret = true;
            } else if (sourceObj instanceof String
                    && ((String) sourceObj).startsWith("{")) {
                clearCache();

                // The cache is already cleared and changed already reset when parseObject runs, so
                // a parse exception leaves the old backing object with an empty cache.
                JSONObject tempObj = JSONObject.parseObject((String) sourceObj);
                if (isSourceConfusion) {
                    // tempObj can be cloned here.
                    jsonObject = confusionToRawObject(tempObj,
                            shouldDuplicateSource);
                } else {
                    jsonObject = shouldDuplicateSource ? tempObj
                            .clone() : tempObj;
                }

                ret = true;
            } else {
                // Reached for any other type and for text not starting with '{', e.g. " {}" with a
                // leading space or "[]"; the backing object stays as it was.
                ret = false;
            }
        } while (false);

        return ret;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage sourceObj) {
        if (sourceObj == null) {
            sourceObj = this;
        }

        // With a null argument this instance converts from itself. The source's object from
        // _getAsObject(true) is adopted with isSourceConfusion true, which here only passes
        // through confusionToRawObject unchanged, so no copy is made.
        return convertFrom(sourceObj._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage targetObj) {
        return convertTo(targetObj, false);
    }

    /**
     * Hands this instance's live backing object, possibly null, to the target's convertFrom as
     * non-confused; an OrderCheck target given shouldDuplicateSource false ends up sharing it. A
     * null target gives false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage targetObj,
                             boolean shouldDuplicateSource) {
        boolean ret = false;

        do {
            if (targetObj == null) {
                ret = false;
                break;
            }

            ret = targetObj.convertFrom(jsonObject, false,
                    shouldDuplicateSource);
        } while (false);

        return ret;
    }

    /**
     * Returns the cached Address when present, otherwise decodes and caches it; a null decode is
     * not cached, so a missing address is decoded again on each call. After setAddress the cache
     * holds the caller's instance, so this returns that very object.
     */
    public Address getAddress() {
        Address ret = null;

        do {
            if (jsonObject == null) {
                break;
            }

            ret = (Address) getCached(FIELD_ADDRESS);

            if (ret == null) {
                Address obj = OrderCheck.getAddressObj(jsonObject);
                putCached(FIELD_ADDRESS, obj);
                ret = obj;

                if (ret == null) { // loading faied only
                    ret = null;
                    break;
                }
            }
        } while (false);

        return ret == null ? null : ret;
    }

    /**
     * With no backing object it returns false without touching the cache. After
     * setBulkDealNeedConfirmed(true) the cache holds TRUE, so this returns true without decoding
     * until a write, merge or cache clear.
     */
    public boolean getBulkDealNeedConfirmed() {
        boolean ret = false;

        do {
            if (jsonObject == null) {
                break;
            }

            Boolean cached = (Boolean) getCached(FIELD_BULKDEALNEEDCONFIRMED);

            if (cached != null) {
                ret = cached;
            } else {
                Boolean obj = OrderCheck.getBulkDealNeedConfirmedObj(jsonObject);
                putCached(FIELD_BULKDEALNEEDCONFIRMED, obj);
                ret = obj == null ? false : obj.booleanValue();
            }
        } while (false);

        return ret;
    }

    /**
     * Example: setCheckCode(7) caches 7 and this returns 7 from the cache; after _setJSONObject
     * with another object the entry is gone and the value is decoded from that object, with a null
     * decode giving 0.
     */
    public int getCheckCode() {
        int ret = 0;

        do {
            if (jsonObject == null) {
                break;
            }

            Integer cached = (Integer) getCached(FIELD_CHECKCODE);

            if (cached != null) {
                ret = cached;
            } else {
                Integer obj = OrderCheck.getCheckCodeObj(jsonObject);
                putCached(FIELD_CHECKCODE, obj);
                ret = obj == null ? 0 : obj;
            }
        } while (false);

        return ret;
    }

    public int getCouponCutPrice() {
        int ret = 0;

        do {
            if (jsonObject == null) {
                break;
            }

            Integer cached = (Integer) getCached(FIELD_COUPONCUTPRICE);

            if (cached != null) {
                ret = cached;
            } else {
                Integer obj = OrderCheck.getCouponCutPriceObj(jsonObject);
                putCached(FIELD_COUPONCUTPRICE, obj);
                ret = obj == null ? 0 : obj;
            }
        } while (false);

        return ret;
    }

    /**
     * Returns the cached list itself. After setDealChecks that is the caller's list, so later
     * edits to it show here but not in the JSONArray already written to the backing object.
     */
    @SuppressWarnings("unchecked")
    public List<OrderCheckPerDeal> getDealChecks() {
        List<OrderCheckPerDeal> obj;
        List<OrderCheckPerDeal> ret = null;

        do {
            if (jsonObject == null) {
                break;
            }

            ret = (List<OrderCheckPerDeal>) getCached(FIELD_DEALCHECKS);

            if (ret == null) {
                obj = OrderCheck.getDealChecksObj(jsonObject);
                putCached(FIELD_DEALCHECKS, obj);
                ret = obj;

                if (ret == null) { // loading faied only
                    ret = null;
                    break;
                }
            }
        } while (false);

        return ret == null ? null : ret;
    }

    /**
     * Same cache-then-decode flow as getBulkDealNeedConfirmed; absent or failed values read as
     * false.
     */
    public boolean getIncludeBulkProduct() {
        boolean ret = false;

        do {
            if (jsonObject == null) {
                break;
            }

            Boolean cached = (Boolean) getCached(FIELD_INCLUDEBULKPRODUCT);

            if (cached != null) {
                ret = cached;
            } else {
                Boolean obj = OrderCheck.getIncludeBulkProductObj(jsonObject);
                putCached(FIELD_INCLUDEBULKPRODUCT, obj);
                ret = obj == null ? false : obj.booleanValue();
            }
        } while (false);

        return ret;
    }

    public boolean getIsDealsPaid() {
        boolean ret = false;

        do {
            if (jsonObject == null) {
                break;
            }

            Boolean cached = (Boolean) getCached(FIELD_ISDEALSPAID);

            if (cached != null) {
                ret = cached;
            } else {
                Boolean obj = OrderCheck.getIsDealsPaidObj(jsonObject);
                putCached(FIELD_ISDEALSPAID, obj);
                ret = obj == null ? false : obj.booleanValue();
            }
        } while (false);

        return ret;
    }

    /**
     * A cached Integer is unboxed directly; on a miss a null decode gives 0 and leaves nothing in
     * the cache.
     */
    public int getOrderPrice() {
        int ret = 0;

        do {
            if (jsonObject == null) {
                break;
            }

            Integer cached = (Integer) getCached(FIELD_ORDERPRICE);

            if (cached != null) {
                ret = cached;
            } else {
                Integer obj = OrderCheck.getOrderPriceObj(jsonObject);
                putCached(FIELD_ORDERPRICE, obj);
                ret = obj == null ? 0 : obj;
            }
        } while (false);

        return ret;
    }

    /**
     * An empty string in the cache counts as a hit; only null triggers decoding.
     */
    public String getToast() {
        String obj;
        String ret = null;

        do {
            if (jsonObject == null) {
                break;
            }

            ret = (String) getCached(FIELD_TOAST);

            if (ret == null) {
                obj = OrderCheck.getToastObj(jsonObject);
                putCached(FIELD_TOAST, obj);
                ret = obj;

                if (ret == null) { // loading faied only
                    ret = null;
                    break;
                }
            }
        } while (false);

        return ret == null ? null : ret;
    }

    /**
     * True after any setter, _setField or merge, including ones that then fail; reset only by
     * convertFrom (and so by the converting constructors and createFrom), not by _setJSONObject.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * It could NOT be treated as clone!
     *
     * @param sourceObj
     * @param withConfusion
     * @return
     */
    public boolean merge(JSONObject sourceObj, boolean withConfusion) {
        // Shallow: each top-level key of sourceObj overwrites the same key here and other keys
        // stay, e.g. {"toast":"a","orderPrice":5} merged with {"toast":"b"} gives
        // {"toast":"b","orderPrice":5}. Values are put by reference, so nested objects end up
        // shared with sourceObj. The whole cache is dropped and the observer receives null as the
        // field name.
        boolean ret = false;

        do {
            if (sourceObj == null) {
                ret = false;
                break;
            }

            this.changed = true;

            try {
                JSONObject tempObj = sourceObj;

                // Drop the cached values
                clearCache();

                if (withConfusion) {
                    tempObj = confusionToRawObject(tempObj, false);
                }

                // ensureJsonObject() should be called to avoid NULL reference
                // exception
                ensureJsonObject();

                Iterator<String> keys = tempObj.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();

                    jsonObject.put(key, tempObj.get(key));
                }

                if (observer != null) {
                    observer.onChanged(null);
                }

                ret = true;
            } catch (JSONException e) {
                e.printStackTrace();
                ret = false;
            }
        } while (false);

        return ret;
    }

    @Override
    public boolean merge(ConvertibleMessage sourceObj) {
        // Merges the source's live object without cloning it; an OrderCheck source with no backing
        // object gets an empty one created by _getAsObject, and this merge then copies nothing but
        // still marks this instance changed.
        return sourceObj == null ? false
                : merge((JSONObject) sourceObj._getAsObject(false), false);
    }

    /**
     * Order matters: mark changed, make sure a backing object exists, update the cache, write the
     * JSON, then notify, so an observer reading back through the getter already sees the new
     * value. A null address removes both the cache entry and the JSON key.
     */
    public void setAddress(Address v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_ADDRESS, v);

        OrderCheck.setAddress(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ADDRESS);
        }
    }

    /**
     * The boolean is boxed into the cache, so the getter's next read is a cache hit rather than a
     * decode.
     */
    public void setBulkDealNeedConfirmed(boolean v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_BULKDEALNEEDCONFIRMED, v);

        OrderCheck.setBulkDealNeedConfirmed(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_BULKDEALNEEDCONFIRMED);
        }
    }

    public void setCheckCode(int v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_CHECKCODE, v);

        OrderCheck.setCheckCode(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_CHECKCODE);
        }
    }

    public void setCouponCutPrice(int v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_COUPONCUTPRICE, v);

        OrderCheck.setCouponCutPrice(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_COUPONCUTPRICE);
        }
    }

    /**
     * The cache keeps v itself while the JSON gets a snapshot array built during this call.
     */
    public void setDealChecks(List<OrderCheckPerDeal> v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_DEALCHECKS, v);

        OrderCheck.setDealChecks(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_DEALCHECKS);
        }
    }

    public void setIncludeBulkProduct(boolean v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_INCLUDEBULKPRODUCT, v);

        OrderCheck.setIncludeBulkProduct(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_INCLUDEBULKPRODUCT);
        }
    }

    public void setIsDealsPaid(boolean v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_ISDEALSPAID, v);

        OrderCheck.setIsDealsPaid(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ISDEALSPAID);
        }
    }

    public void setOrderPrice(int v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_ORDERPRICE, v);

        OrderCheck.setOrderPrice(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ORDERPRICE);
        }
    }

    /**
     * Null clears both the cache entry and the JSON key, so getToast then returns null.
     */
    public void setToast(String v) {
        this.changed = true; // Must set
        ensureJsonObject();

        putCached(FIELD_TOAST, v);

        OrderCheck.setToast(v, jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_TOAST);
        }
    }

    /**
     * Mirror of confusionToRawObject: the same object or its clone, keys unchanged.
     */
    public JSONObject toConfusionObject(JSONObject v, boolean duplicate) {
        return v == null ? v : duplicate ? v.clone() : v;
    }

    /**
     * Same text as toString, including "{}" when there is no backing object.
     */
    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // A missing backing object prints as an empty JSON object rather than "null".
        if (jsonObject == null) {
            return "{}";
        }
        // Serializes the backing object, not the cache; DisableCircularReferenceDetect makes
        // fastjson write repeated references in full instead of $ref markers.
        return JSON.toJSONString(jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
