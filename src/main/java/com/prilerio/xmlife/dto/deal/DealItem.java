/*
 * Wraps one deal line item stored as a fastjson JSONObject and gives typed read and write access
 * to its 33 known keys, among them price, num, seller, pics and check. Static getXxxObj/getXxx
 * helpers read and convert one key from any JSONObject, static setXxx helpers write one key into
 * any JSONObject, and the xxxFrom helpers read through an RpcJsonSource. The instance getters and
 * setters run through those same static helpers on the object's own rawJsonObject. Instance
 * getters keep converted values in a per-object cache, which setters, _setField, merge,
 * convertFrom and _setJSONObject update or clear, so the backing object should only be changed
 * through these methods if reads are to stay current. Writers also raise the changed flag and
 * notify an optional ChangeObserver, and four static tables, built once under a class lock, give
 * each field's type and an identity mapping between raw and confusion names.
 */
package com.prilerio.xmlife.dto.deal;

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

/**
 * Implements the conversion and RPC-source contracts over a single backing JSONObject that may
 * stay null until a setter, _setField, merge or _getAsObject creates it. Cloneable is declared,
 * but clone() builds a new instance through the copying constructor instead of calling
 * Object.clone, so the cache and observer are not carried over.
 */
public class DealItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Key names for the JSON object. Every FIELD_X_CONFUSION constant holds the same string as its
     * FIELD_X twin, which matches the identity entries that initLookupTables puts in
     * confusionNames and rawNames. The instance accessors further down use the same strings as
     * literals, so a renamed key has to be changed in the constant, the literals and the lookup
     * tables.
     */
    public static final String FIELD_ADDNUM = "addNum";
    public static final String FIELD_ADDNUM_CONFUSION = "addNum";
    public static final String FIELD_BARCODE = "barCode";
    public static final String FIELD_BARCODE_CONFUSION = "barCode";
    public static final String FIELD_BOOTHID = "boothId";
    public static final String FIELD_BOOTHID_CONFUSION = "boothId";
    public static final String FIELD_BULK = "bulk";
    public static final String FIELD_BULKCONFIRMED = "bulkConfirmed";
    public static final String FIELD_BULKCONFIRMED_CONFUSION = "bulkConfirmed";
    public static final String FIELD_BULK_CONFUSION = "bulk";
    public static final String FIELD_CANCELTYPE = "cancelType";
    public static final String FIELD_CANCELTYPE_CONFUSION = "cancelType";
    public static final String FIELD_CANPARTIALLYRETURN = "canPartiallyReturn";
    public static final String FIELD_CANPARTIALLYRETURN_CONFUSION = "canPartiallyReturn";
    public static final String FIELD_CHANGEPRICE = "changePrice";
    public static final String FIELD_CHANGEPRICE_CONFUSION = "changePrice";
    public static final String FIELD_CHECK = "check";
    public static final String FIELD_CHECK_CONFUSION = "check";
    public static final String FIELD_DMPRODUCT = "dmProduct";
    public static final String FIELD_DMPRODUCT_CONFUSION = "dmProduct";
    public static final String FIELD_ISINDEPENDENCTSETTLE = "isIndependenctSettle";
    public static final String FIELD_ISINDEPENDENCTSETTLE_CONFUSION = "isIndependenctSettle";
    public static final String FIELD_ISPRODUCTLIMIT = "isProductLimit";
    public static final String FIELD_ISPRODUCTLIMIT_CONFUSION = "isProductLimit";
    public static final String FIELD_LOWESTPRICE = "lowestPrice";
    public static final String FIELD_LOWESTPRICE_CONFUSION = "lowestPrice";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_NEWBARCODE = "newBarCode";
    public static final String FIELD_NEWBARCODE_CONFUSION = "newBarCode";
    public static final String FIELD_NUM = "num";
    public static final String FIELD_NUM_CONFUSION = "num";
    public static final String FIELD_ORDERNUM = "orderNum";
    public static final String FIELD_ORDERNUM_CONFUSION = "orderNum";
    public static final String FIELD_ORDERPRICE = "orderPrice";
    public static final String FIELD_ORDERPRICE_CONFUSION = "orderPrice";
    public static final String FIELD_ORIGINPRICE = "originPrice";
    public static final String FIELD_ORIGINPRICE_CONFUSION = "originPrice";
    public static final String FIELD_PIC = "pic";
    public static final String FIELD_PICS = "pics";
    public static final String FIELD_PICS_CONFUSION = "pics";
    public static final String FIELD_PIC_CONFUSION = "pic";
    public static final String FIELD_PNUM = "pnum";
    public static final String FIELD_PNUM_CONFUSION = "pnum";
    public static final String FIELD_PPRICE = "pprice";
    public static final String FIELD_PPRICE_CONFUSION = "pprice";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_PRICE_CONFUSION = "price";
    public static final String FIELD_PRODUCTID = "productId";
    public static final String FIELD_PRODUCTID_CONFUSION = "productId";
    public static final String FIELD_RETURNREASON = "returnReason";
    public static final String FIELD_RETURNREASON_CONFUSION = "returnReason";
    public static final String FIELD_SELLER = "seller";
    public static final String FIELD_SELLERID = "sellerId";
    public static final String FIELD_SELLERID_CONFUSION = "sellerId";
    public static final String FIELD_SELLERPHONE = "sellerPhone";
    public static final String FIELD_SELLERPHONE_CONFUSION = "sellerPhone";
    public static final String FIELD_SELLER_CONFUSION = "seller";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";
    public static final String FIELD_UNIT = "unit";
    public static final String FIELD_UNIT_CONFUSION = "unit";
    public static final String FIELD_WEIGHT = "weight";
    public static final String FIELD_WEIGHT_CONFUSION = "weight";
    public static final String FIELD_ZERODM = "zeroDM";
    public static final String FIELD_ZERODM_CONFUSION = "zeroDM";
    /**
     * Created in initLookupTables but given no entries, so a lookup through
     * _getGenricFieldTypeStatic returns null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Maps each field name to its declared Java type. initLookupTables also tests this map for
     * null to decide whether the four tables still need building, so all four are created and
     * filled together on the first lookup.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Maps a raw field name to its confusion name. Every entry maps a name to itself, and its key
     * set is the field list that _getAllFields returns.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Reverse of confusionNames, read by _getRawName. It is filled with the same identity pairs,
     * so a name that resolves at all resolves to itself.
     */
    private static HashMap<String, String> rawNames = null;
    /**
     * Backing store for every field. When it is adopted without a copy, it is the caller's own
     * object, so edits made through either reference are visible through the other.
     */
    protected JSONObject rawJsonObject;
    /**
     * Raised by every instance setter, by _setField and by merge. It is cleared only by
     * convertFrom when given non-null input, and _setJSONObject leaves it unchanged.
     */
    protected boolean changed;
    /**
     * At most one listener. It is told the field name after each single-field write, or null after
     * merge replaces several keys at once.
     */
    protected ChangeObserver observer;
    /**
     * Converted values keyed by raw field name, created lazily on the first non-null put.
     * ConcurrentHashMap rejects null keys and values, so a missing entry is the only way to mean
     * "not cached", and a null field name throws once the map exists.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Leaves rawJsonObject and the cache null. Getters then return 0, false or null, and the first
     * write creates an empty JSONObject.
     */
    public DealItem() {
    }

    /**
     * Uses copy=false, so the instance adopts raw itself. Later outside edits to raw show through
     * any getter whose value has not already been cached.
     */
    public DealItem(JSONObject raw, boolean confusion) {
        this(raw, confusion, false);
    }

    /**
     * The boolean result of convertFrom is dropped here. A null raw argument does not fail but
     * leaves rawJsonObject null. Because confusionToRawObject is an identity here, confusion true
     * and false give the same result.
     */
    public DealItem(JSONObject raw, boolean confusion, boolean copy) {
        this();
        this.convertFrom(raw, confusion, copy);
    }

    /**
     * Takes the source message's object through its _getAsObject(false, false), so both messages
     * share one backing JSONObject.
     */
    public DealItem(ConvertibleMessage raw) {
        this(raw, false, false);
    }

    /**
     * With copy fixed to false, the source's backing object is shared rather than cloned.
     */
    public DealItem(ConvertibleMessage raw, boolean confusion) {
        this(raw, confusion, false);
    }

    /**
     * copy=true asks the source's _getAsObject for a clone, so later writes to either message do
     * not reach the other's top-level map.
     */
    public DealItem(ConvertibleMessage raw, boolean confusion, boolean copy) {
        this();
        this.convertFrom(raw, confusion, copy);
    }

    /**
     * A null field returns null without building the tables. Any other name is looked up in
     * genericFieldTypes, which has no entries, so the result is null for all fields, including the
     * array fields name and pics.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        Class<?>[] result = null;
        if (field != null) {
            initLookupTables();
            result = DealItem.genericFieldTypes.get(field);
        }

        return result;
    }

    /**
     * Unboxes getAddNumObj's result and uses 0 when it is null. For {"addNum":3}, the converter's
     * Integer 3 becomes 3. A missing key, a converter that yields null, or a failed conversion all
     * give 0, so a stored 0 cannot be told apart from an absent one here.
     */
    public static int getAddNum(JSONObject rawObject) {
        Integer value = getAddNumObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * The raw value is null when rawObject is null or has no addNum key, and it goes to
     * JsonConverter with Integer as the target class. The cast sits inside the try block, so a
     * converter result of some other type throws a ClassCastException that is caught, printed and
     * turned into null like any other conversion failure. Every getXxxObj below follows this same
     * shape, with its own key and target class.
     */
    public static Integer getAddNumObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ADDNUM), Integer.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * The ternary returns the value unchanged, so this gives exactly what getBarCodeObj gives:
     * null stays null, and no empty-string default is applied.
     */
    public static String getBarCode(JSONObject rawObject) {
        String value = getBarCodeObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target, read from the barCode key. A conversion failure is printed to standard error
     * and comes back as null, so callers cannot tell it apart from a missing key.
     */
    public static String getBarCodeObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_BARCODE), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Same as getBoothIdObj, with no default for a missing value.
     */
    public static String getBoothId(JSONObject rawObject) {
        String value = getBoothIdObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * Reads boothId as a String in the same way as getBarCodeObj, with its own key.
     */
    public static String getBoothIdObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_BOOTHID), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Missing, null-converted and failed values all collapse to false. Call getBulkObj when
     * "absent" has to be told apart from an explicit false.
     */
    public static boolean getBulk(JSONObject rawObject) {
        Boolean value = getBulkObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * For {"bulkConfirmed":true} the converter's TRUE becomes true; a missing key gives false.
     */
    public static boolean getBulkConfirmed(JSONObject rawObject) {
        Boolean value = getBulkConfirmedObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean target for the bulkConfirmed key. It is read independently of bulk, so the two flags
     * can disagree in stored data.
     */
    public static Boolean getBulkConfirmedObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_BULKCONFIRMED), Boolean.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Boolean reader for the bulk key. The instance getBulk caches what this returns.
     */
    public static Boolean getBulkObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_BULK), Boolean.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default false covers the same missing and failed cases as the other boolean readers.
     */
    public static boolean getCanPartiallyReturn(JSONObject rawObject) {
        Boolean value = getCanPartiallyReturnObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean target under canPartiallyReturn. canPartiallyReturnFrom reuses this for any
     * RpcJsonSource.
     */
    public static Boolean getCanPartiallyReturnObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_CANPARTIALLYRETURN),
                            Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Unboxes getCancelTypeObj's result with default 0, so a stored 0 and a missing key read the
     * same way.
     */
    public static int getCancelType(JSONObject rawObject) {
        Integer value = getCancelTypeObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer target for cancelType. The value is not range-checked, so any integer the converter
     * yields is returned.
     */
    public static Integer getCancelTypeObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_CANCELTYPE), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Example: {"changePrice":150} gives 150 when the converter returns Integer 150; a conversion
     * error gives 0.
     */
    public static int getChangePrice(JSONObject rawObject) {
        Integer value = getChangePriceObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for changePrice, following the same pattern as getAddNumObj.
     */
    public static Integer getChangePriceObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_CHANGEPRICE), Integer.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Object-typed field: the ternary passes null through, so there is no default object.
     */
    public static DealItemCheck getCheck(JSONObject rawObject) {
        DealItemCheck value = getCheckObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * DealItemCheck is the target class, so the nested value under check goes to the converter to
     * build that type. The instance getCheck caches the result, so repeated calls there return the
     * same object until the cache is cleared.
     */
    public static DealItemCheck getCheckObj(JSONObject rawObject) {
        DealItemCheck result = null;
        try {
            result = (DealItemCheck) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_CHECK), DealItemCheck.class,
                            null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Defaults to false when getDmProductObj yields null.
     */
    public static boolean getDmProduct(JSONObject rawObject) {
        Boolean value = getDmProductObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean target under dmProduct; it is read separately from zeroDM.
     */
    public static Boolean getDmProductObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_DMPRODUCT), Boolean.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Keeps the key spelling isIndependenctSettle. Stored data must use that exact spelling for
     * this to read anything but the false default.
     */
    public static boolean getIsIndependenctSettle(JSONObject rawObject) {
        Boolean value = getIsIndependenctSettleObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean target for the isIndependenctSettle key; conversion errors are printed and turned
     * into null.
     */
    public static Boolean getIsIndependenctSettleObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ISINDEPENDENCTSETTLE),
                            Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Defaults to false for a missing or unconvertible isProductLimit value.
     */
    public static boolean getIsProductLimit(JSONObject rawObject) {
        Boolean value = getIsProductLimitObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean reader for isProductLimit, following the same pattern as the other flag readers.
     */
    public static Boolean getIsProductLimitObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ISPRODUCTLIMIT), Boolean.class,
                            null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Although the name suggests a price, this field is declared boolean here and in fieldTypes,
     * so it returns false for a missing value.
     */
    public static boolean getLowestPrice(JSONObject rawObject) {
        Boolean value = getLowestPriceObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Converts lowestPrice to Boolean, matching the boolean type recorded for it in
     * initLookupTables.
     */
    public static Boolean getLowestPriceObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_LOWESTPRICE), Boolean.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Array field with no default: a missing or failed value stays null, not an empty array.
     */
    public static String[] getName(JSONObject rawObject) {
        String[] value = getNameObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String[] target, so the JSON array under name goes to the converter for element-wise
     * conversion. The array returned here is not cached; only the instance getName stores it.
     */
    public static String[] getNameObj(JSONObject rawObject) {
        String[] result = null;
        try {
            result = ((String[]) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_NAME), String[].class,
                            null, 0, false));
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Passes null through with no empty-string default.
     */
    public static String getNewBarCode(JSONObject rawObject) {
        String value = getNewBarCodeObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String reader for newBarCode, kept separate from barCode.
     */
    public static String getNewBarCodeObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_NEWBARCODE), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Example: {"num":2} gives 2; a missing key gives 0.
     */
    public static int getNum(JSONObject rawObject) {
        Integer value = getNumObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer target for num. pnum and orderNum are separate keys, read by their own methods.
     */
    public static Integer getNumObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_NUM), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default 0 when the orderNum value is missing or unconvertible.
     */
    public static int getOrderNum(JSONObject rawObject) {
        Integer value = getOrderNumObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for orderNum, following the getAddNumObj pattern.
     */
    public static Integer getOrderNumObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ORDERNUM), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Unboxes the orderPrice reader with default 0.
     */
    public static int getOrderPrice(JSONObject rawObject) {
        Integer value = getOrderPriceObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer target for orderPrice; the value is returned as stored, with no unit scaling.
     */
    public static Integer getOrderPriceObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ORDERPRICE), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns 0 for a missing originPrice, just as for a stored 0.
     */
    public static int getOriginPrice(JSONObject rawObject) {
        Integer value = getOriginPriceObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for originPrice under its own key.
     */
    public static Integer getOriginPriceObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ORIGINPRICE), Integer.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Single-picture field with null passed through; the pics array is read separately.
     */
    public static String getPic(JSONObject rawObject) {
        String value = getPicObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target for the pic key.
     */
    public static String getPicObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PIC), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns null, not an empty array, when pics is missing or fails to convert.
     */
    public static String[] getPics(JSONObject rawObject) {
        String[] value = getPicsObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String[] target under pics, converted the same way as name.
     */
    public static String[] getPicsObj(JSONObject rawObject) {
        String[] result = null;
        try {
            result = ((String[]) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PICS), String[].class,
                            null, 0, false));
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default 0 for a missing pnum.
     */
    public static int getPnum(JSONObject rawObject) {
        Integer value = getPnumObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for the pnum key.
     */
    public static Integer getPnumObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PNUM), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default 0 for a missing pprice.
     */
    public static int getPprice(JSONObject rawObject) {
        Integer value = getPpriceObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer target for pprice, kept separate from price.
     */
    public static Integer getPpriceObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PPRICE), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Example: {"price":999} gives 999, and an unconvertible price gives 0 after the stack trace
     * is printed.
     */
    public static int getPrice(JSONObject rawObject) {
        Integer value = getPriceObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for price under the price key.
     */
    public static Integer getPriceObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PRICE), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns null when productId is missing.
     */
    public static String getProductId(JSONObject rawObject) {
        String value = getProductIdObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target under productId.
     */
    public static String getProductIdObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_PRODUCTID), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Unboxes returnReason with default 0, so 0 means either stored 0 or absent.
     */
    public static int getReturnReason(JSONObject rawObject) {
        Integer value = getReturnReasonObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for returnReason.
     */
    public static Integer getReturnReasonObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_RETURNREASON), Integer.class, null,
                            0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Passes null through with no default.
     */
    public static String getSeller(JSONObject rawObject) {
        String value = getSellerObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * Returns null when sellerId is missing, with no empty-string default.
     */
    public static String getSellerId(JSONObject rawObject) {
        String value = getSellerIdObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target under sellerId.
     */
    public static String getSellerIdObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_SELLERID), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * String reader for the seller key.
     */
    public static String getSellerObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_SELLER), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns null when sellerPhone is missing.
     */
    public static String getSellerPhone(JSONObject rawObject) {
        String value = getSellerPhoneObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target under sellerPhone, returned as stored with no formatting.
     */
    public static String getSellerPhoneObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_SELLERPHONE), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default 0 for a missing status.
     */
    public static int getStatus(JSONObject rawObject) {
        Integer value = getStatusObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for status.
     */
    public static Integer getStatusObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_STATUS), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns null when unit is missing.
     */
    public static String getUnit(JSONObject rawObject) {
        String value = getUnitObj(rawObject);

        return (value != null) ? value : null;
    }

    /**
     * String target under unit.
     */
    public static String getUnitObj(JSONObject rawObject) {
        String result = null;
        try {
            result = (String) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_UNIT), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default 0 for a missing weight.
     */
    public static int getWeight(JSONObject rawObject) {
        Integer value = getWeightObj(rawObject);

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Integer reader for weight; the number is returned as stored.
     */
    public static Integer getWeightObj(JSONObject rawObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_WEIGHT), Integer.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Default false for a missing zeroDM.
     */
    public static boolean getZeroDM(JSONObject rawObject) {
        Boolean value = getZeroDMObj(rawObject);

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Boolean target under zeroDM.
     */
    public static Boolean getZeroDMObj(JSONObject rawObject) {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(rawObject == null ? null : rawObject.get(FIELD_ZERODM), Boolean.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Builds all four static tables once. Every lookup method calls this first, and because the
     * lock is taken on every call, a thread that reads the maps afterwards sees them fully filled.
     * A concurrent first caller waits on the lock, then finds fieldTypes non-null and skips the
     * rebuild.
     */
    private static void initLookupTables() {
        synchronized (DealItem.class) {
            // fieldTypes is the sentinel. It is assigned here before being filled, which is safe
            // only because all readers pass through this same lock.
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap();
                fieldTypes = new HashMap();
                confusionNames = new HashMap();
                rawNames = new HashMap();
                // Identity pairs: each raw name maps to an equal confusion name, so
                // _getConfusionName("num") returns "num", and a name missing from this list
                // returns null.
                confusionNames.put("addNum", "addNum");
                confusionNames.put("barCode", "barCode");
                confusionNames.put("boothId", "boothId");
                confusionNames.put("bulk", "bulk");
                confusionNames.put("bulkConfirmed", "bulkConfirmed");
                confusionNames.put("canPartiallyReturn", "canPartiallyReturn");
                confusionNames.put("cancelType", "cancelType");
                confusionNames.put("changePrice", "changePrice");
                confusionNames.put("check", "check");
                confusionNames.put("dmProduct", "dmProduct");
                confusionNames.put("isIndependenctSettle", "isIndependenctSettle");
                confusionNames.put("isProductLimit", "isProductLimit");
                confusionNames.put("lowestPrice", "lowestPrice");
                confusionNames.put("name", "name");
                confusionNames.put("newBarCode", "newBarCode");
                confusionNames.put("num", "num");
                confusionNames.put("orderNum", "orderNum");
                confusionNames.put("orderPrice", "orderPrice");
                confusionNames.put("originPrice", "originPrice");
                confusionNames.put("pic", "pic");
                confusionNames.put("pics", "pics");
                confusionNames.put("pnum", "pnum");
                confusionNames.put("pprice", "pprice");
                confusionNames.put("price", "price");
                confusionNames.put("productId", "productId");
                confusionNames.put("returnReason", "returnReason");
                confusionNames.put("seller", "seller");
                confusionNames.put("sellerId", "sellerId");
                confusionNames.put("sellerPhone", "sellerPhone");
                confusionNames.put("status", "status");
                confusionNames.put("unit", "unit");
                confusionNames.put("weight", "weight");
                confusionNames.put("zeroDM", "zeroDM");
                // Same 33 identity pairs in the reverse table, so _getRawName agrees with
                // _getConfusionName for every known field.
                rawNames.put("addNum", "addNum");
                rawNames.put("barCode", "barCode");
                rawNames.put("boothId", "boothId");
                rawNames.put("bulk", "bulk");
                rawNames.put("bulkConfirmed", "bulkConfirmed");
                rawNames.put("canPartiallyReturn", "canPartiallyReturn");
                rawNames.put("cancelType", "cancelType");
                rawNames.put("changePrice", "changePrice");
                rawNames.put("check", "check");
                rawNames.put("dmProduct", "dmProduct");
                rawNames.put("isIndependenctSettle", "isIndependenctSettle");
                rawNames.put("isProductLimit", "isProductLimit");
                rawNames.put("lowestPrice", "lowestPrice");
                rawNames.put("name", "name");
                rawNames.put("newBarCode", "newBarCode");
                rawNames.put("num", "num");
                rawNames.put("orderNum", "orderNum");
                rawNames.put("orderPrice", "orderPrice");
                rawNames.put("originPrice", "originPrice");
                rawNames.put("pic", "pic");
                rawNames.put("pics", "pics");
                rawNames.put("pnum", "pnum");
                rawNames.put("pprice", "pprice");
                rawNames.put("price", "price");
                rawNames.put("productId", "productId");
                rawNames.put("returnReason", "returnReason");
                rawNames.put("seller", "seller");
                rawNames.put("sellerId", "sellerId");
                rawNames.put("sellerPhone", "sellerPhone");
                rawNames.put("status", "status");
                rawNames.put("unit", "unit");
                rawNames.put("weight", "weight");
                rawNames.put("zeroDM", "zeroDM");
                // Integer.TYPE and Boolean.TYPE are the primitive int and boolean classes,
                // matching the primitive instance getters, whereas the Obj readers convert to the
                // wrapper classes.
                fieldTypes.put("addNum", Integer.TYPE);
                fieldTypes.put("barCode", String.class);
                fieldTypes.put("boothId", String.class);
                fieldTypes.put("bulk", Boolean.TYPE);
                fieldTypes.put("bulkConfirmed", Boolean.TYPE);
                fieldTypes.put("canPartiallyReturn", Boolean.TYPE);
                fieldTypes.put("cancelType", Integer.TYPE);
                fieldTypes.put("changePrice", Integer.TYPE);
                fieldTypes.put("check", DealItemCheck.class);
                fieldTypes.put("dmProduct", Boolean.TYPE);
                fieldTypes.put("isIndependenctSettle", Boolean.TYPE);
                fieldTypes.put("isProductLimit", Boolean.TYPE);
                fieldTypes.put("lowestPrice", Boolean.TYPE);
                // name and pics are recorded as String[], matching the array getters; no element
                // type is recorded in genericFieldTypes.
                fieldTypes.put("name", String[].class);
                fieldTypes.put("newBarCode", String.class);
                fieldTypes.put("num", Integer.TYPE);
                fieldTypes.put("orderNum", Integer.TYPE);
                fieldTypes.put("orderPrice", Integer.TYPE);
                fieldTypes.put("originPrice", Integer.TYPE);
                fieldTypes.put("pic", String.class);
                fieldTypes.put("pics", String[].class);
                fieldTypes.put("pnum", Integer.TYPE);
                fieldTypes.put("pprice", Integer.TYPE);
                fieldTypes.put("price", Integer.TYPE);
                fieldTypes.put("productId", String.class);
                fieldTypes.put("returnReason", Integer.TYPE);
                fieldTypes.put("seller", String.class);
                fieldTypes.put("sellerId", String.class);
                fieldTypes.put("sellerPhone", String.class);
                fieldTypes.put("status", Integer.TYPE);
                fieldTypes.put("unit", String.class);
                fieldTypes.put("weight", Integer.TYPE);
                fieldTypes.put("zeroDM", Boolean.TYPE);
            }

        }

    }

    /**
     * A null source gives false without calling anything. Otherwise the source's RPC JSONObject
     * goes to the static reader, so this works for any RpcJsonSource and bypasses a DealItem's
     * value cache.
     */
    public static boolean canPartiallyReturnFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getCanPartiallyReturnObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Reads cancelType through any RpcJsonSource; a null source or null result gives 0.
     */
    public static int cancelTypeFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getCancelTypeObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Null source or unconvertible value gives 0.
     */
    public static int changePriceFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getChangePriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Returns a converted DealItemCheck, or null for a null source or a failed conversion; nothing
     * is cached.
     */
    public static DealItemCheck checkFrom(RpcJsonSource json) {
        DealItemCheck value = null;
        if (json == null) {
            value = null;
        } else {
            value = getCheckObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * The cast to Object selects createFrom(Object, boolean, boolean), the one overload that does
     * the work, so every variant shares its null-on-failure result.
     */
    public static DealItem createFrom(JSONObject raw, boolean confusion) {
        return createFrom((Object) raw, confusion, false);
    }

    public static DealItem createFrom(JSONObject raw, boolean confusion, boolean copy) {
        return createFrom((Object) raw, confusion, copy);
    }

    public static DealItem createFrom(ConvertibleMessage raw) {
        return createFrom((Object) raw, false, false);
    }

    public static DealItem createFrom(ConvertibleMessage raw, boolean confusion) {
        return createFrom((Object) raw, confusion, false);
    }

    /**
     * Unlike the constructor with the same arguments, this returns null instead of an empty item
     * when conversion fails.
     */
    public static DealItem createFrom(ConvertibleMessage raw, boolean confusion, boolean copy) {
        return createFrom((Object) raw, confusion, copy);
    }

    /**
     * Returns null whenever convertFrom refuses the input: null, a type other than JSONObject,
     * ConvertibleMessage or String, or a String not starting with "{". For example,
     * createFrom("[1]") gives null, while createFrom("{\"num\":2}") gives an item whose getNum()
     * reads the parsed value.
     */
    public static DealItem createFrom(Object msg, boolean confusion, boolean copy) {
        DealItem result = new DealItem();
        if (!result.convertFrom(msg, confusion, copy)) {
            result = null;
        }

        return result;
    }

    /**
     * The text must begin with "{" exactly: because startsWith is used, leading whitespace such as
     * " {}" is rejected and null is returned.
     */
    public static DealItem createFrom(String raw) {
        return createFrom((Object) raw, false, false);
    }

    public static DealItem createFrom(String raw, boolean confusion) {
        return createFrom((Object) raw, confusion, false);
    }

    public static DealItem createFrom(String raw, boolean confusion, boolean copy) {
        return createFrom((Object) raw, confusion, copy);
    }

    /**
     * Null source or null result gives false.
     */
    public static boolean dmProductFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getDmProductObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Reads addNum through the source's RPC object; 0 when the source is null.
     */
    public static int addNumFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getAddNumObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Null source gives null, as does a missing barCode.
     */
    public static String barCodeFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getBarCodeObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static String boothIdFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getBoothIdObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * Reads bulkConfirmed through any RpcJsonSource, with default false.
     */
    public static boolean bulkConfirmedFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getBulkConfirmedObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Null source or missing bulk gives false.
     */
    public static boolean bulkFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getBulkObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    public static boolean isIndependenctSettleFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getIsIndependenctSettleObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    public static boolean isProductLimitFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getIsProductLimitObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    public static boolean lowestPriceFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getLowestPriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Returns the converted String[] or null; the array is freshly converted on every call, with
     * no cache.
     */
    public static String[] nameFrom(RpcJsonSource json) {
        String[] value = null;
        if (json == null) {
            value = null;
        } else {
            value = getNameObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static String newBarCodeFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getNewBarCodeObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * Null source or missing num gives 0.
     */
    public static int numFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getNumObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static int orderNumFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getOrderNumObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static int orderPriceFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getOrderPriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static int originPriceFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getOriginPriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static String picFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getPicObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * Array result passes through; null when the source is null or pics is missing.
     */
    public static String[] picsFrom(RpcJsonSource json) {
        String[] value = null;
        if (json == null) {
            value = null;
        } else {
            value = getPicsObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static int pnumFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getPnumObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static int ppriceFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getPpriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Reads price through the source's RPC object, with default 0.
     */
    public static int priceFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getPriceObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static String productIdFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getProductIdObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * Default 0 when the source or returnReason is missing.
     */
    public static int returnReasonFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getReturnReasonObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static String sellerFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getSellerObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static String sellerIdFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getSellerIdObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static String sellerPhoneFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getSellerPhoneObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    /**
     * A null rawObject makes this a no-op. The value is always written boxed, so 0 is stored as
     * "addNum":0 rather than removing the key; primitive setters never remove keys.
     */
    public static void setAddNum(int addNum, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ADDNUM, Integer.valueOf(addNum));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * For String fields, null removes the key instead of storing a JSON null, so the key is absent
     * afterwards.
     */
    public static void setBarCode(String barCode, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (barCode == null) {
                    rawObject.remove(FIELD_BARCODE);
                } else {
                    rawObject.put(FIELD_BARCODE, barCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setBoothId(String boothId, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (boothId == null) {
                    rawObject.remove(FIELD_BOOTHID);
                } else {
                    rawObject.put(FIELD_BOOTHID, boothId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Always writes the boxed flag, so false is stored explicitly rather than removed.
     */
    public static void setBulk(boolean bulk, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_BULK, Boolean.valueOf(bulk));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setBulkConfirmed(boolean bulkConfirmed, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_BULKCONFIRMED, Boolean.valueOf(bulkConfirmed));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setCanPartiallyReturn(boolean canPartiallyReturn, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_CANPARTIALLYRETURN, Boolean.valueOf(canPartiallyReturn));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setCancelType(int cancelType, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_CANCELTYPE, Integer.valueOf(cancelType));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setChangePrice(int changePrice, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_CHANGEPRICE, Integer.valueOf(changePrice));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * null removes the check key. Otherwise the stored value is what check._getAsObject(false)
     * returns, so the JSON holds the check's object form rather than the DealItemCheck instance
     * itself.
     */
    public static void setCheck(DealItemCheck check, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (check == null) {
                    rawObject.remove(FIELD_CHECK);
                } else {
                    rawObject.put(FIELD_CHECK, ((check == null) ? null : check._getAsObject(false)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setDmProduct(boolean dmProduct, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_DMPRODUCT, Boolean.valueOf(dmProduct));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setIsIndependenctSettle(boolean isIndependenctSettle, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ISINDEPENDENCTSETTLE, Boolean.valueOf(isIndependenctSettle));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setIsProductLimit(boolean isProductLimit, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ISPRODUCTLIMIT, Boolean.valueOf(isProductLimit));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setLowestPrice(boolean lowestPrice, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_LOWESTPRICE, Boolean.valueOf(lowestPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * A null array removes the key; otherwise a fresh JSONArray is filled in order, so {"a","b"}
     * is stored as ["a","b"]. null elements are kept, and an empty array is stored as [] rather
     * than removing the key.
     */
    public static void setName(String[] name, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (name == null) {
                    rawObject.remove(FIELD_NAME);
                } else {
                    JSONArray array = (name == null) ? null : new JSONArray();
                    if (name != null)
                        for (String item : name) {
                            array.add(item);
                        }

                    rawObject.put(FIELD_NAME, array);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setNewBarCode(String newBarCode, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (newBarCode == null) {
                    rawObject.remove(FIELD_NEWBARCODE);
                } else {
                    rawObject.put(FIELD_NEWBARCODE, newBarCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setNum(int num, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_NUM, Integer.valueOf(num));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setOrderNum(int orderNum, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ORDERNUM, Integer.valueOf(orderNum));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setOrderPrice(int orderPrice, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ORDERPRICE, Integer.valueOf(orderPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setOriginPrice(int originPrice, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ORIGINPRICE, Integer.valueOf(originPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setPic(String pic, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (pic == null) {
                    rawObject.remove(FIELD_PIC);
                } else {
                    rawObject.put(FIELD_PIC, pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Stores pics the same way as setName: null removes the key, otherwise the elements are copied
     * in order into a new JSONArray, and an empty array becomes [].
     */
    public static void setPics(String[] pics, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (pics == null) {
                    rawObject.remove(FIELD_PICS);
                } else {
                    JSONArray array = (pics == null) ? null : new JSONArray();
                    if (pics != null)
                        for (String item : pics) {
                            array.add(item);
                        }

                    rawObject.put(FIELD_PICS, array);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setPnum(int pnum, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_PNUM, Integer.valueOf(pnum));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setPprice(int pprice, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_PPRICE, Integer.valueOf(pprice));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Writes the boxed price into rawObject. Exceptions from put are printed and swallowed, so a
     * caller gets no failure signal.
     */
    public static void setPrice(int price, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_PRICE, Integer.valueOf(price));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setProductId(String productId, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (productId == null) {
                    rawObject.remove(FIELD_PRODUCTID);
                } else {
                    rawObject.put(FIELD_PRODUCTID, productId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setReturnReason(int returnReason, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_RETURNREASON, Integer.valueOf(returnReason));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * null removes seller; a non-null value, including an empty string, is stored as given.
     */
    public static void setSeller(String seller, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (seller == null) {
                    rawObject.remove(FIELD_SELLER);
                } else {
                    rawObject.put(FIELD_SELLER, seller);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setSellerId(String sellerId, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (sellerId == null) {
                    rawObject.remove(FIELD_SELLERID);
                } else {
                    rawObject.put(FIELD_SELLERID, sellerId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setSellerPhone(String sellerPhone, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (sellerPhone == null) {
                    rawObject.remove(FIELD_SELLERPHONE);
                } else {
                    rawObject.put(FIELD_SELLERPHONE, sellerPhone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setStatus(int status, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_STATUS, Integer.valueOf(status));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setUnit(String unit, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                if (unit == null) {
                    rawObject.remove(FIELD_UNIT);
                } else {
                    rawObject.put(FIELD_UNIT, unit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setWeight(int weight, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_WEIGHT, Integer.valueOf(weight));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void setZeroDM(boolean zeroDM, JSONObject rawObject) {
        if (rawObject != null) {
            try {
                rawObject.put(FIELD_ZERODM, Boolean.valueOf(zeroDM));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Null source or missing status gives 0.
     */
    public static int statusFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getStatusObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    public static String unitFrom(RpcJsonSource json) {
        String value = null;
        if (json == null) {
            value = null;
        } else {
            value = getUnitObj(json._getRpcJSONObject());
        }

        return ((value == null) ? null : value);
    }

    public static int weightFrom(RpcJsonSource json) {
        Integer value = null;
        if (json == null) {
            value = null;
        } else {
            value = getWeightObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.intValue() : 0;
    }

    /**
     * Null source or missing zeroDM gives false.
     */
    public static boolean zeroDMFrom(RpcJsonSource json) {
        Boolean value = null;
        if (json == null) {
            value = null;
        } else {
            value = getZeroDMObj(json._getRpcJSONObject());
        }

        return (value != null) ? value.booleanValue() : false;
    }

    /**
     * Returns the live key set of the shared static map, not a copy, so it lists all 33 names in
     * HashMap order, and changing it would change the table for every instance.
     */
    @Override
    public Set<String> _getAllFields() {
        initLookupTables();

        return DealItem.confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) this._getAsObject(false, confusion);
    }

    /**
     * Looks up the default field's raw value and converts it to Number. For DealItem,
     * _getDefalutField returns null, so this returns null unless a subclass supplies a default
     * field.
     */
    @Override
    public Number _getAsNumber() {
        String defaultField = this._getDefalutField();
        Number result = null;
        if (defaultField == null) {
            result = null;
        } else {
            try {
                result = (Number) JsonConverter.jsonObjectToObject(this._getField(defaultField), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return this._getAsObject(confusion, false);
    }

    /**
     * When no backing object exists, an empty one is created and kept, so the result is never null
     * and this call has the side effect of giving the instance a backing object. With copy=true
     * the caller gets a clone, and later edits to it do not reach this instance's top-level map.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        Object result = null;
        if (null == this.rawJsonObject) {
            this.ensureJsonObject();
            return copy ? this.rawJsonObject.clone() : this.rawJsonObject;
        } else {
            // The confusion path goes through toConfusionObject, which here only optionally
            // clones, so both branches yield the same keys.
            result = (!confusion) ? (copy ? this.rawJsonObject.clone() : this.rawJsonObject) : this.toConfusionObject(this.rawJsonObject, copy);
            return result;
        }
    }

    /**
     * Converts the default field to String; for DealItem that field is null, so the result is
     * null.
     */
    @Override
    public String _getAsString() {
        String defaultField = this._getDefalutField();
        String result = null;
        if (defaultField == null) {
            result = null;
        } else {
            try {
                result = (String) JsonConverter.jsonObjectToObject(this._getField(defaultField), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    /**
     * Identity lookup: a known name comes back unchanged, an unknown one gives null. Example:
     * "seller" gives "seller", and "foo" gives null.
     */
    public String _getConfusionName(String rawName) {
        initLookupTables();
        String name = DealItem.confusionNames.get(rawName);

        return (name != null) ? name : null;
    }

    /**
     * Returning null turns off the default-field conversions in _getAsNumber and _getAsString.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored value without conversion or caching, so name comes back as whatever array
     * object is stored there, not as a String[].
     */
    @Override
    public Object _getField(String field) {
        return this.rawJsonObject == null ? null : this.rawJsonObject.get(field);
    }

    /**
     * A null name returns null without building the tables. Example: "price" gives int.class,
     * "check" gives DealItemCheck.class, and an unknown name gives null.
     */
    @Override
    public Class<?> _getFieldType(String field) {
        Class<?> result = null;
        if (field != null) {
            initLookupTables();
            result = DealItem.fieldTypes.get(field);
        }

        return result;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Live backing object with no copy, possibly null. Editing it directly skips the cache, the
     * changed flag and the observer.
     */
    public JSONObject _getRawJSONObject() {
        return rawJsonObject;
    }

    /**
     * Reverse identity lookup; a known name comes back unchanged, and an unknown one gives null.
     */
    public String _getRawName(String confusionName) {
        initLookupTables();
        String name = DealItem.rawNames.get(confusionName);

        return (name != null) ? name : null;
    }

    /**
     * The same live object that the static xxxFrom readers use when given a DealItem; it is null
     * until something creates it.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.rawJsonObject;
    }

    /**
     * Generic write path: marks the item changed, ensures a backing object, drops the field's
     * cached value, stores the converted value and notifies the observer. It returns false only
     * when the conversion or put throws JSONException; any other exception propagates.
     */
    @Override
    public boolean _setField(String field, Object value) {
        boolean result = true;
        this.changed = true;
        ensureJsonObject();
        // Dropping rather than storing the value means the next typed getter reconverts from the
        // stored JSON form, which may not be the same instance as value. A null field throws here
        // once the cache map exists.
        this.putCachedValue(field, null);
        try {
            // A null value is stored as a JSON null under the key, unlike the typed String
            // setters, which remove the key. Otherwise the value is converted according to its
            // runtime class.
            rawJsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(field);
        }

        return result;
    }

    /**
     * Replaces the backing object as given, with no copy, and clears the value cache. It does not
     * touch the changed flag or the observer.
     */
    public DealItem _setJSONObject(JSONObject json) {
        // Cache entries belonged to the previous object, so they are dropped before the new one is
        // used. Passing null leaves the item with no backing object, and getters then return their
        // defaults.
        this.clearCachedValues();
        this.rawJsonObject = json;

        return this;
    }

    /**
     * Only one observer is kept; a new call replaces the old one, and null stops notifications.
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Returns null both for an uncached field and when the cache map was never created.
     */
    protected Object getCachedValue(String field) {
        return valueCache == null ? null : this.valueCache.get(field);
    }

    /**
     * Called before every write so the static setters, which do nothing on null, always have an
     * object to write into.
     */
    protected void ensureJsonObject() {
        if (null == this.rawJsonObject) {
            this.rawJsonObject = new JSONObject();
        }

    }

    /**
     * Stores non-null values and removes the entry for null, because ConcurrentHashMap cannot hold
     * null values.
     */
    protected void putCachedValue(String field, Object value) {
        if (this.valueCache == null) {
            // Removing from a map that does not exist is unnecessary, so a null value never causes
            // the map to be created.
            if (value == null) {
                return;
            }

            this.valueCache = new ConcurrentHashMap<String,Object>();
        }

        if (value != null) {
            this.valueCache.put(field, value);
        } else {
            this.valueCache.remove(field);
        }

    }

    /**
     * Empties the map but keeps the instance, so later puts reuse it.
     */
    protected void clearCachedValues() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }

    }

    /**
     * Builds a new item through the copying constructor, so it gets a clone of the backing object,
     * with changed false, no observer and an empty cache. If this item has no backing object,
     * convertFrom refuses the null, and the clone also has none.
     */
    @Override
    public Object clone() {
        return new DealItem(this.rawJsonObject, false, true);
    }

    /**
     * Typed shortcut that casts the result of clone().
     */
    public DealItem cloneThis() {
        return (DealItem) this.clone();
    }

    /**
     * Identity conversion: returns obj itself, or its clone when clone is true; null passes
     * through as null.
     */
    public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
        return obj != null ? (clone ? obj.clone() : obj) : obj;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return this.convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return this.convertFrom(obj, confusion, false);
    }

    /**
     * Accepts a JSONObject, another ConvertibleMessage, or JSON text starting with "{", and makes
     * it the backing object, cloned when clone is true. Null input returns false and changes
     * nothing. Any other input returns false after clearing changed.
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean clone) {
        boolean result = true;
        if (obj == null) {
            return false;
        } else {
            // Reset before the type checks, so a rejected non-null input still clears the flag
            // while keeping the old backing object.
            this.changed = false;
            if (obj instanceof JSONObject) {
                // Values cached from the previous object would be stale, so each accepted branch
                // clears them before switching.
                this.clearCachedValues();
                JSONObject json = (JSONObject) obj;
                if (confusion) {
                    this.rawJsonObject = this.confusionToRawObject(json, clone);
                } else {
                    this.rawJsonObject = clone ? json.clone() : json;
                }
            } else if (obj instanceof ConvertibleMessage) {
                this.clearCachedValues();
                // Takes the other message's object form; if that form is not a JSONObject, the
                // cast throws, and nothing here catches it.
                this.rawJsonObject = (JSONObject)((ConvertibleMessage) obj)._getAsObject(false, clone);
            } else if (obj instanceof String && ((String) obj).startsWith("{")) {
                this.clearCachedValues();
                // A parse error from fastjson propagates to the caller, and at that point the
                // cache has already been cleared.
                JSONObject json = JSONObject.parseObject((String) obj);
                if (confusion) {
                    this.rawJsonObject = this.confusionToRawObject(json, clone);
                } else {
                    this.rawJsonObject = clone ? json.clone() : json;
                }
            } else {
                // Unsupported types leave rawJsonObject and the cache as they were.
                result = false;
            }

            return result;
        }
    }

    /**
     * With a null msg, the item reloads its own object form, creating an empty object if none
     * exists. Both steps use the identity confusion mapping, so the keys are taken over unchanged.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        return this.convertFrom((msg == null ? this : msg)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return this.convertTo(msg, false);
    }

    /**
     * Hands this item's live object, possibly null, to msg.convertFrom, with cloning left to that
     * method. A null msg returns false. When the target is a DealItem and this item has no object,
     * the target refuses the null and returns false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean clone) {
        return (msg != null) ? msg.convertFrom(this.rawJsonObject, false, clone) : false;
    }

    /**
     * A null backing object returns 0 without touching the cache. Otherwise a cached value is
     * returned directly; failing that, the value is read through getAddNumObj and cached. Example:
     * with {"addNum":4}, the first call converts and caches 4, and the second returns 4 without
     * converting again. A null result cannot be cached, so a missing key is converted again on
     * every call.
     */
    public int getAddNum() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            // The literal matches FIELD_ADDNUM; changing one without the other would split the
            // cache key from the JSON key.
            Integer value = (Integer) this.getCachedValue("addNum");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getAddNumObj(this.rawJsonObject);
                this.putCachedValue("addNum", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    /**
     * An empty string is non-null, so it is cached and returned like any other value; only null
     * leads to a reread.
     */
    public String getBarCode() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("barCode");
            if (value != null) {
                result = value;
            } else {
                value = getBarCodeObj(this.rawJsonObject);
                this.putCachedValue("barCode", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public String getBoothId() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("boothId");
            if (value != null) {
                result = value;
            } else {
                value = getBoothIdObj(this.rawJsonObject);
                this.putCachedValue("boothId", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    /**
     * A cached Boolean.FALSE is non-null, so a stored false is served from the cache after the
     * first read.
     */
    public boolean getBulk() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("bulk");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getBulkObj(this.rawJsonObject);
                this.putCachedValue("bulk", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    public boolean getBulkConfirmed() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("bulkConfirmed");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getBulkConfirmedObj(this.rawJsonObject);
                this.putCachedValue("bulkConfirmed", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    public boolean getCanPartiallyReturn() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("canPartiallyReturn");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getCanPartiallyReturnObj(this.rawJsonObject);
                this.putCachedValue("canPartiallyReturn", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    /**
     * Example: after setCancelType(2), the cache holds 2 and this returns it without reading the
     * JSON.
     */
    public int getCancelType() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("cancelType");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getCancelTypeObj(this.rawJsonObject);
                this.putCachedValue("cancelType", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public int getChangePrice() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("changePrice");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getChangePriceObj(this.rawJsonObject);
                this.putCachedValue("changePrice", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    /**
     * Returns the cached DealItemCheck instance itself, so changes made to it show up in later
     * calls but are not written back to the JSON until setCheck is called.
     */
    public DealItemCheck getCheck() {
        DealItemCheck result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            DealItemCheck value = (DealItemCheck) this.getCachedValue("check");
            if (value != null) {
                result = value;
            } else {
                value = getCheckObj(this.rawJsonObject);
                this.putCachedValue("check", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public boolean getDmProduct() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("dmProduct");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getDmProductObj(this.rawJsonObject);
                this.putCachedValue("dmProduct", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    public boolean getIsIndependenctSettle() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("isIndependenctSettle");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getIsIndependenctSettleObj(this.rawJsonObject);
                this.putCachedValue("isIndependenctSettle", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    public boolean getIsProductLimit() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("isProductLimit");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getIsProductLimitObj(this.rawJsonObject);
                this.putCachedValue("isProductLimit", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    public boolean getLowestPrice() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("lowestPrice");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getLowestPriceObj(this.rawJsonObject);
                this.putCachedValue("lowestPrice", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    /**
     * Returns the cached array instance itself. After setName(arr), this returns arr, so later
     * changes to arr appear here but not in the stored JSONArray.
     */
    public String[] getName() {
        String[] result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String[] value = ((String[]) this.getCachedValue("name"));
            if (value != null) {
                result = value;
            } else {
                value = getNameObj(this.rawJsonObject);
                this.putCachedValue("name", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public String getNewBarCode() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("newBarCode");
            if (value != null) {
                result = value;
            } else {
                value = getNewBarCodeObj(this.rawJsonObject);
                this.putCachedValue("newBarCode", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public int getNum() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("num");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getNumObj(this.rawJsonObject);
                this.putCachedValue("num", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public int getOrderNum() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("orderNum");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getOrderNumObj(this.rawJsonObject);
                this.putCachedValue("orderNum", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public int getOrderPrice() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("orderPrice");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getOrderPriceObj(this.rawJsonObject);
                this.putCachedValue("orderPrice", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public int getOriginPrice() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("originPrice");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getOriginPriceObj(this.rawJsonObject);
                this.putCachedValue("originPrice", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public String getPic() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("pic");
            if (value != null) {
                result = value;
            } else {
                value = getPicObj(this.rawJsonObject);
                this.putCachedValue("pic", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    /**
     * Same caching as getName: the array from the first successful read, or from setPics, is
     * returned on each later call.
     */
    public String[] getPics() {
        String[] result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String[] value = ((String[]) this.getCachedValue("pics"));
            if (value != null) {
                result = value;
            } else {
                value = getPicsObj(this.rawJsonObject);
                this.putCachedValue("pics", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public int getPnum() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("pnum");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getPnumObj(this.rawJsonObject);
                this.putCachedValue("pnum", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public int getPprice() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("pprice");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getPpriceObj(this.rawJsonObject);
                this.putCachedValue("pprice", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    /**
     * Cached price first; otherwise converted from JSON, with 0 for a missing or failed value.
     */
    public int getPrice() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("price");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getPriceObj(this.rawJsonObject);
                this.putCachedValue("price", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public String getProductId() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("productId");
            if (value != null) {
                result = value;
            } else {
                value = getProductIdObj(this.rawJsonObject);
                this.putCachedValue("productId", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public int getReturnReason() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("returnReason");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getReturnReasonObj(this.rawJsonObject);
                this.putCachedValue("returnReason", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public String getSeller() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("seller");
            if (value != null) {
                result = value;
            } else {
                value = getSellerObj(this.rawJsonObject);
                this.putCachedValue("seller", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public String getSellerId() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("sellerId");
            if (value != null) {
                result = value;
            } else {
                value = getSellerIdObj(this.rawJsonObject);
                this.putCachedValue("sellerId", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public String getSellerPhone() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("sellerPhone");
            if (value != null) {
                result = value;
            } else {
                value = getSellerPhoneObj(this.rawJsonObject);
                this.putCachedValue("sellerPhone", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public int getStatus() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("status");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getStatusObj(this.rawJsonObject);
                this.putCachedValue("status", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public String getUnit() {
        String result = null;
        if (this.rawJsonObject == null) {
            result = null;
        } else {
            String value = (String) this.getCachedValue("unit");
            if (value != null) {
                result = value;
            } else {
                value = getUnitObj(this.rawJsonObject);
                this.putCachedValue("unit", value);
                result = (value != null) ? value : null;
            }
        }

        return result;
    }

    public int getWeight() {
        int result = 0;
        if (this.rawJsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) this.getCachedValue("weight");
            if (value != null) {
                result = value.intValue();
            } else {
                value = getWeightObj(this.rawJsonObject);
                this.putCachedValue("weight", value);
                result = (value != null) ? value.intValue() : 0;
            }
        }

        return result;
    }

    public boolean getZeroDM() {
        boolean result = false;
        if (this.rawJsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) this.getCachedValue("zeroDM");
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getZeroDMObj(this.rawJsonObject);
                this.putCachedValue("zeroDM", value);
                result = (value != null) ? value.booleanValue() : false;
            }
        }

        return result;
    }

    /**
     * True after any write since the last successful convertFrom; merge and _setField raise it
     * even when their write fails.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies every key of json into the backing object, overwriting matching keys and keeping the
     * others. It clears the whole cache, raises changed and notifies the observer with a null
     * field. A null json returns false without changing anything. Only JSONException is caught,
     * turning the result false.
     */
    public boolean merge(JSONObject json, boolean confusion) {
        boolean result = true;
        if (json == null) {
            return false;
        } else {
            // Raised before the copy, so it stays true even if the merge later fails.
            this.changed = true;

            try {
                this.clearCachedValues();
                if (confusion) {
                    // Identity mapping; with confusion=false the keys are used as given.
                    json = this.confusionToRawObject(json, false);
                }

                this.ensureJsonObject();
                // Example: a backing object of {"num":1,"pic":"a"} merged with {"num":3} becomes
                // {"num":3,"pic":"a"}. Values are put by reference, so nested objects are shared
                // with json.
                for (String key : json.keySet()) {
                    this.rawJsonObject.put(key, json.get(key));
                }

                if (this.observer != null) {
                    // A null field name tells the observer that several fields may have changed.
                    this.observer.onChanged((String) null);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                result = false;
            }

            return result;
        }
    }

    /**
     * Uses the other message's live object without copying, so nested values end up shared between
     * the two items.
     */
    @Override
    public boolean merge(ConvertibleMessage msg) {
        return msg == null ? false : this.merge((JSONObject) msg._getAsObject(false), false);
    }

    /**
     * Order matters: changed is raised, the backing object is ensured so the static setter has a
     * target, the cache is updated, the JSON is written, and only then is the observer told.
     * Example: setAddNum(5) leaves the cache at 5, the JSON at {"addNum":5}, and the observer
     * receives "addNum".
     */
    public void setAddNum(int addNum) {
        this.changed = true;
        this.ensureJsonObject();
        // Filled before the JSON write, so the following getter returns this value without
        // reconverting.
        this.putCachedValue("addNum", Integer.valueOf(addNum));
        setAddNum(addNum, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("addNum");
        }

    }

    /**
     * A null barCode both removes the cache entry and removes the key, so getBarCode returns null
     * afterwards.
     */
    public void setBarCode(String barCode) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("barCode", barCode);
        setBarCode(barCode, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("barCode");
        }

    }

    public void setBoothId(String boothId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("boothId", boothId);
        setBoothId(boothId, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("boothId");
        }

    }

    public void setBulk(boolean bulk) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("bulk", Boolean.valueOf(bulk));
        setBulk(bulk, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("bulk");
        }

    }

    public void setBulkConfirmed(boolean bulkConfirmed) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("bulkConfirmed", Boolean.valueOf(bulkConfirmed));
        setBulkConfirmed(bulkConfirmed, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("bulkConfirmed");
        }

    }

    public void setCanPartiallyReturn(boolean canPartiallyReturn) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("canPartiallyReturn", Boolean.valueOf(canPartiallyReturn));
        setCanPartiallyReturn(canPartiallyReturn, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("canPartiallyReturn");
        }

    }

    public void setCancelType(int cancelType) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("cancelType", Integer.valueOf(cancelType));
        setCancelType(cancelType, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("cancelType");
        }

    }

    public void setChangePrice(int changePrice) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("changePrice", Integer.valueOf(changePrice));
        setChangePrice(changePrice, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("changePrice");
        }

    }

    /**
     * The cache keeps the given instance, while the JSON gets its object form; getCheck then
     * returns this same instance.
     */
    public void setCheck(DealItemCheck check) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("check", check);
        setCheck(check, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("check");
        }

    }

    public void setDmProduct(boolean dmProduct) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("dmProduct", Boolean.valueOf(dmProduct));
        setDmProduct(dmProduct, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("dmProduct");
        }

    }

    public void setIsIndependenctSettle(boolean isIndependenctSettle) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("isIndependenctSettle", Boolean.valueOf(isIndependenctSettle));
        setIsIndependenctSettle(isIndependenctSettle, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("isIndependenctSettle");
        }

    }

    public void setIsProductLimit(boolean isProductLimit) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("isProductLimit", Boolean.valueOf(isProductLimit));
        setIsProductLimit(isProductLimit, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("isProductLimit");
        }

    }

    public void setLowestPrice(boolean lowestPrice) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("lowestPrice", Boolean.valueOf(lowestPrice));
        setLowestPrice(lowestPrice, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("lowestPrice");
        }

    }

    /**
     * The cache keeps the caller's array itself, while the JSON gets a new JSONArray copy, so
     * later changes to the caller's array are seen by getName but not by the stored JSON.
     */
    public void setName(String[] name) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("name", name);
        setName(name, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("name");
        }

    }

    public void setNewBarCode(String newBarCode) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("newBarCode", newBarCode);
        setNewBarCode(newBarCode, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("newBarCode");
        }

    }

    public void setNum(int num) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("num", Integer.valueOf(num));
        setNum(num, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("num");
        }

    }

    public void setOrderNum(int orderNum) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("orderNum", Integer.valueOf(orderNum));
        setOrderNum(orderNum, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("orderNum");
        }

    }

    public void setOrderPrice(int orderPrice) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("orderPrice", Integer.valueOf(orderPrice));
        setOrderPrice(orderPrice, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("orderPrice");
        }

    }

    public void setOriginPrice(int originPrice) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("originPrice", Integer.valueOf(originPrice));
        setOriginPrice(originPrice, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("originPrice");
        }

    }

    public void setPic(String pic) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("pic", pic);
        setPic(pic, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("pic");
        }

    }

    /**
     * Same ownership as setName: the cache keeps the caller's array, and the JSON gets a copy of
     * its elements.
     */
    public void setPics(String[] pics) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("pics", pics);
        setPics(pics, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("pics");
        }

    }

    public void setPnum(int pnum) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("pnum", Integer.valueOf(pnum));
        setPnum(pnum, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("pnum");
        }

    }

    public void setPprice(int pprice) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("pprice", Integer.valueOf(pprice));
        setPprice(pprice, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("pprice");
        }

    }

    /**
     * Example: setPrice(0) stores "price":0 and caches 0; the key is written, not removed.
     */
    public void setPrice(int price) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("price", Integer.valueOf(price));
        setPrice(price, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("price");
        }

    }

    public void setProductId(String productId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("productId", productId);
        setProductId(productId, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("productId");
        }

    }

    public void setReturnReason(int returnReason) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("returnReason", Integer.valueOf(returnReason));
        setReturnReason(returnReason, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("returnReason");
        }

    }

    /**
     * null removes both the cached value and the seller key; the observer is still notified with
     * "seller".
     */
    public void setSeller(String seller) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("seller", seller);
        setSeller(seller, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("seller");
        }

    }

    public void setSellerId(String sellerId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("sellerId", sellerId);
        setSellerId(sellerId, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("sellerId");
        }

    }

    public void setSellerPhone(String sellerPhone) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("sellerPhone", sellerPhone);
        setSellerPhone(sellerPhone, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("sellerPhone");
        }

    }

    public void setStatus(int status) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("status", Integer.valueOf(status));
        setStatus(status, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("status");
        }

    }

    public void setUnit(String unit) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("unit", unit);
        setUnit(unit, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("unit");
        }

    }

    public void setWeight(int weight) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("weight", Integer.valueOf(weight));
        setWeight(weight, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("weight");
        }

    }

    public void setZeroDM(boolean zeroDM) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("zeroDM", Boolean.valueOf(zeroDM));
        setZeroDM(zeroDM, this.rawJsonObject);
        if (this.observer != null) {
            this.observer.onChanged("zeroDM");
        }

    }

    /**
     * Identity conversion paired with confusionToRawObject: returns obj, or its clone when clone
     * is true, and null stays null.
     */
    public JSONObject toConfusionObject(JSONObject obj, boolean clone) {
        return obj != null ? (clone ? obj.clone() : obj) : obj;
    }

    /**
     * Same text as toString.
     */
    public String toJSONString() {
        return this.toString();
    }

    /**
     * An item with no backing object prints as "{}" without creating one.
     * DisableCircularReferenceDetect makes fastjson write repeated objects out in full instead of
     * as "$ref" references.
     */
    @Override
    public String toString() {
        return this.rawJsonObject == null ? "{}"
                        : JSON.toJSONString((Object) this.rawJsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }

}
