/*
 * Exposes a deal order held as a fastjson JSONObject through typed read-only getters for the
 * address, prices, flags, product lists, shop and toast. convertFrom, fromObject or parseFrom
 * binds the backing object. Each getter then returns a cached value if one is present; otherwise
 * it calls its static parse helper, which converts the raw JSON value through JsonConverter and
 * turns any exception into null, and it caches a non-null result. The two list getters take their
 * element types from static tables that initMaps builds once under the class lock.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DealOrderInfo implements com.prilerio.generic.convert.JsonConvertible, com.prilerio.generic.convert.RpcJsonSource {

    /**
     * Item types for list fields, filled by initMaps and read through getElementClasses.
     */
    private static HashMap<String, Class<?>[]> elementClasses = null;
    /**
     * Declared type of each JSON field; its null check is the guard that decides whether initMaps
     * builds the tables.
     */
    private static HashMap<String, Class<?>> fieldClasses = null;
    /**
     * initMaps maps each field name to itself here and in fieldAliasMap.
     */
    private static HashMap<String, String> fieldNameMap = null;
    private static HashMap<String, String> fieldAliasMap = null;
    /**
     * Backing data read by every getter; null until bound, and the caller's own object whenever
     * copy was false.
     */
    protected JSONObject json;
    /**
     * convertFrom resets it to false for any non-null argument; no method in this class sets it to
     * true.
     */
    protected boolean changed;
    // Parsed field values, keyed by JSON field name
    private ConcurrentHashMap<String, Object> cache = null;

    public DealOrderInfo() {
    }

    /**
     * The result of convertFrom is ignored, so a null jsonObject leaves json null and every getter
     * returns its default.
     */
    public DealOrderInfo(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        convertFrom(jsonObject, confusion, copy);
    }

    /**
     * Returns null instead of an empty instance when convertFrom rejects obj: for null, for a
     * string not starting with "{", or for any type other than JSONObject, JsonConvertible or
     * String.
     */
    public static DealOrderInfo fromObject(Object obj, boolean confusion, boolean copy) {
        DealOrderInfo dealOrderInfo = new DealOrderInfo();
        if (!dealOrderInfo.convertFrom(obj, confusion, copy)) {
            return null;
        }
        return dealOrderInfo;
    }

    /**
     * Each parse helper passes the raw value, or null when jsonObject is null, to JsonConverter
     * with the target class; any exception is printed and becomes null, so a bad value makes the
     * getter return its default instead of throwing.
     */
    public static Address parseAddress(JSONObject jsonObject) {
        Address address;
        try {
            address = (Address) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("address"), Address.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            address = null;
        }
        return address;
    }

    /**
     * A null name returns null without building the tables; any other name builds them first, and
     * a name with no element type also gets null.
     */
    public static Class<?>[] getElementClasses(String str) {
        if (str == null) {
            return null;
        }
        initMaps();
        return elementClasses.get(str);
    }

    /**
     * Neither flag is set, so the parsed JSONObject becomes the backing object directly;
     * parseFrom("[1]") returns null because the text does not begin with "{".
     */
    public static DealOrderInfo parseFrom(String str) {
        return fromObject(str, false, false);
    }

    public static Boolean parseBulkDealNeedConfirmed(JSONObject jsonObject) {
        Boolean bool;
        try {
            bool = (Boolean) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("bulkDealNeedConfirmed"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            bool = null;
        }
        return bool;
    }

    public static Integer parseCheckCode(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("checkCode"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    public static Long parseDealId(JSONObject jsonObject) {
        Long dealId;
        try {
            dealId = (Long) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("dealId"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            dealId = null;
        }
        return dealId;
    }

    /**
     * Passes the "dealItems" element types ({ProductDto}) so JsonConverter knows what to build for
     * each item.
     */
    public static List<ProductDto> parseDealItems(JSONObject jsonObject) {
        List<ProductDto> list;
        try {
            list = (List) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("dealItems"), List.class, getElementClasses("dealItems"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public static Integer parseDealPrice(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("dealPrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    public static Boolean parseIncludeBulkProduct(JSONObject jsonObject) {
        Boolean bool;
        try {
            bool = (Boolean) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("includeBulkProduct"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            bool = null;
        }
        return bool;
    }

    public static Boolean parseIsShopInDiscount(JSONObject jsonObject) {
        Boolean bool;
        try {
            bool = (Boolean) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("isShopInDiscount"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            bool = null;
        }
        return bool;
    }

    public static Integer parseMemberCardReducePrice(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("memberCardReducePrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    public static Integer parseProductPrice(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("productPrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    public static Long parseProductPromotionTime(JSONObject jsonObject) {
        Long productPromotionTime;
        try {
            productPromotionTime = (Long) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("productPromotionTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            productPromotionTime = null;
        }
        return productPromotionTime;
    }

    public static Integer parseProductReducePrice(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("productReducePrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    /**
     * Same steps as parseDealItems, with Product as the element type from the "products" entry.
     */
    public static List<Product> parseProducts(JSONObject jsonObject) {
        List<Product> list;
        try {
            list = (List) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("products"), List.class, getElementClasses("products"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public static Integer parseShipFee(JSONObject jsonObject) {
        Integer num;
        try {
            num = (Integer) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("shipFee"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            num = null;
        }
        return num;
    }

    public static Shop parseShop(JSONObject jsonObject) {
        Shop shop;
        try {
            shop = (Shop) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("shop"), Shop.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            shop = null;
        }
        return shop;
    }

    public static String parseToast(JSONObject jsonObject) {
        String str;
        try {
            str = (String) com.prilerio.generic.convert.JsonConverter.convert(jsonObject == null ? null : jsonObject.get("toast"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * The copy holds its own clone of json (copy = true) and starts with an empty cache. If json is
     * null, convertFrom rejects it and the copy stays empty too.
     */
    @Override
    public Object clone() {
        return new DealOrderInfo(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
        if (obj == null) {
            return false;
        }
        this.changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jsonObject = (JSONObject) obj;
            // Both branches clone only when copy is true; confusion alone does not change the result.
            if (confusion) {
                this.json = copyIfNeeded(jsonObject, copy);
            } else {
                this.json = copy ? jsonObject.clone() : jsonObject;
            }
            return true;
        } else if (obj instanceof com.prilerio.generic.convert.JsonConvertible) {
            clearCache();
            // Takes the other object's JSON without cloning unless copy is set, so both instances
            // then share one JSONObject. Writes through either are visible to both, but neither
            // cache notices them.
            this.json = (JSONObject) ((com.prilerio.generic.convert.JsonConvertible) obj)._getAsObject(false, copy);
            return true;
        } else if (!(obj instanceof String) || !((String) obj).startsWith("{")) {
            // Rejected input leaves json and the cache untouched, although changed was already
            // reset above.
            return false;
        } else {
            clearCache();
            // If parseObject throws on malformed text, the cache is already cleared but json still
            // holds the previous object.
            JSONObject parseObject = JSONObject.parseObject((String) obj);
            if (confusion) {
                this.json = copyIfNeeded(parseObject, copy);
            } else {
                this.json = copy ? parseObject.clone() : parseObject;
            }
            return true;
        }
    }

    // Lazily builds the static field metadata tables
    private static void initMaps() {
        // Locking on the class and testing fieldClasses inside the lock builds the tables once,
        // and a thread that passes through this block sees them fully filled.
        synchronized (DealOrderInfo.class) {
            if (fieldClasses == null) {
                elementClasses = new HashMap();
                fieldClasses = new HashMap();
                fieldNameMap = new HashMap();
                fieldAliasMap = new HashMap();
                // Each of the 23 field names maps to itself in both name maps.
                fieldNameMap.put("address", "address");
                fieldNameMap.put("bulkDealNeedConfirmed", "bulkDealNeedConfirmed");
                fieldNameMap.put("checkCode", "checkCode");
                fieldNameMap.put("couponCutPrice", "couponCutPrice");
                fieldNameMap.put("couponRequirePrice", "couponRequirePrice");
                fieldNameMap.put("dealId", "dealId");
                fieldNameMap.put("dealItems", "dealItems");
                fieldNameMap.put("dealPrice", "dealPrice");
                fieldNameMap.put("dealRuleReduces", "dealRuleReduces");
                fieldNameMap.put("includeBulkProduct", "includeBulkProduct");
                fieldNameMap.put("isDealsPaid", "isDealsPaid");
                fieldNameMap.put("isShopInDiscount", "isShopInDiscount");
                fieldNameMap.put("memberCardReducePrice", "memberCardReducePrice");
                fieldNameMap.put("overweightShipfee", "overweightShipfee");
                fieldNameMap.put("productPrice", "productPrice");
                fieldNameMap.put("productPromotionTime", "productPromotionTime");
                fieldNameMap.put("productReducePrice", "productReducePrice");
                fieldNameMap.put("products", "products");
                fieldNameMap.put("shipFee", "shipFee");
                fieldNameMap.put("shop", "shop");
                fieldNameMap.put("shopCheckCode", "shopCheckCode");
                fieldNameMap.put("toast", "toast");
                fieldNameMap.put("weight", "weight");
                fieldAliasMap.put("address", "address");
                fieldAliasMap.put("bulkDealNeedConfirmed", "bulkDealNeedConfirmed");
                fieldAliasMap.put("checkCode", "checkCode");
                fieldAliasMap.put("couponCutPrice", "couponCutPrice");
                fieldAliasMap.put("couponRequirePrice", "couponRequirePrice");
                fieldAliasMap.put("dealId", "dealId");
                fieldAliasMap.put("dealItems", "dealItems");
                fieldAliasMap.put("dealPrice", "dealPrice");
                fieldAliasMap.put("dealRuleReduces", "dealRuleReduces");
                fieldAliasMap.put("includeBulkProduct", "includeBulkProduct");
                fieldAliasMap.put("isDealsPaid", "isDealsPaid");
                fieldAliasMap.put("isShopInDiscount", "isShopInDiscount");
                fieldAliasMap.put("memberCardReducePrice", "memberCardReducePrice");
                fieldAliasMap.put("overweightShipfee", "overweightShipfee");
                fieldAliasMap.put("productPrice", "productPrice");
                fieldAliasMap.put("productPromotionTime", "productPromotionTime");
                fieldAliasMap.put("productReducePrice", "productReducePrice");
                fieldAliasMap.put("products", "products");
                fieldAliasMap.put("shipFee", "shipFee");
                fieldAliasMap.put("shop", "shop");
                fieldAliasMap.put("shopCheckCode", "shopCheckCode");
                fieldAliasMap.put("toast", "toast");
                fieldAliasMap.put("weight", "weight");
                // Scalars are registered by primitive TYPE and list fields as List.class, with
                // their item types kept in elementClasses below.
                fieldClasses.put("address", Address.class);
                fieldClasses.put("bulkDealNeedConfirmed", Boolean.TYPE);
                fieldClasses.put("checkCode", Integer.TYPE);
                fieldClasses.put("couponCutPrice", Integer.TYPE);
                fieldClasses.put("couponRequirePrice", Integer.TYPE);
                fieldClasses.put("dealId", Long.TYPE);
                fieldClasses.put("dealItems", List.class);
                fieldClasses.put("dealPrice", Integer.TYPE);
                fieldClasses.put("dealRuleReduces", List.class);
                fieldClasses.put("includeBulkProduct", Boolean.TYPE);
                fieldClasses.put("isDealsPaid", Boolean.TYPE);
                fieldClasses.put("isShopInDiscount", Boolean.TYPE);
                fieldClasses.put("memberCardReducePrice", Integer.TYPE);
                fieldClasses.put("overweightShipfee", Integer.TYPE);
                fieldClasses.put("productPrice", Integer.TYPE);
                fieldClasses.put("productPromotionTime", Long.TYPE);
                fieldClasses.put("productReducePrice", Integer.TYPE);
                fieldClasses.put("products", List.class);
                fieldClasses.put("shipFee", Integer.TYPE);
                fieldClasses.put("shop", Shop.class);
                fieldClasses.put("shopCheckCode", Integer.TYPE);
                fieldClasses.put("toast", String.class);
                fieldClasses.put("weight", Integer.TYPE);
                // Only these three list fields have element types; getElementClasses returns null
                // for every other name.
                elementClasses.put("dealItems", new Class[]{ProductDto.class});
                elementClasses.put("dealRuleReduces", new Class[]{com.prilerio.xmlife.dto.cart.DiscountRule.class});
                elementClasses.put("products", new Class[]{Product.class});
            }
        }
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        // Both paths return a clone only when copy is true; otherwise the caller gets the live
        // backing object.
        if (this.json != null) {
            return confusion ? cloneIfNeeded(this.json, copy) : copy ? this.json.clone() : this.json;
        } else {
            // The empty object is kept, so later getters pass their null-json check and go through
            // the cache and parse steps.
            ensureJson();
            return copy ? this.json.clone() : this.json;
        }
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns json as is, null when nothing is bound; unlike _getAsObject it never creates it.
        return this.json;
    }

    public JSONObject cloneIfNeeded(JSONObject jsonObject, boolean copy) {
        return (jsonObject == null || !copy) ? jsonObject : jsonObject.clone();
    }

    /**
     * A null parse result is not cached, so a missing or unconvertible address is parsed again on
     * each call.
     */
    public Address getAddress() {
        Address address = null;
        if (this.json != null) {
            Address address2 = (Address) getCached("address");
            if (address2 != null) {
                return address2;
            }
            address2 = parseAddress(this.json);
            putCache("address", address2);
            if (address2 != null) {
                address = address2;
            }
        }
        return address;
    }

    /**
     * ConcurrentHashMap rejects null values, so a null value removes the key; the map is created
     * only once a non-null value arrives.
     */
    protected void putCache(String str, Object obj) {
        if (this.cache == null) {
            if (obj == null) {
                return;
            }
            this.cache = new ConcurrentHashMap();
        }
        if (obj != null) {
            this.cache.put(str, obj);
        } else {
            this.cache.remove(str);
        }
    }

    public JSONObject copyIfNeeded(JSONObject jsonObject, boolean copy) {
        return (jsonObject == null || !copy) ? jsonObject : jsonObject.clone();
    }

    /**
     * If parsing yields null, the method returns false and putCache stores nothing, so the next
     * call parses again; a parsed true or false is cached and later calls skip parsing.
     */
    public boolean isBulkDealNeedConfirmed() {
        if (this.json == null) {
            return false;
        }
        Boolean bool = (Boolean) getCached("bulkDealNeedConfirmed");
        if (bool != null) {
            return bool.booleanValue();
        }
        bool = parseBulkDealNeedConfirmed(this.json);
        putCache("bulkDealNeedConfirmed", bool);
        return bool != null ? bool.booleanValue() : false;
    }

    public int getCheckCode() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("checkCode");
        if (num != null) {
            return num.intValue();
        }
        num = parseCheckCode(this.json);
        putCache("checkCode", num);
        return num != null ? num.intValue() : 0;
    }

    /**
     * Null means either nothing is cached under this key or the map was never created.
     */
    protected Object getCached(String str) {
        return this.cache == null ? null : this.cache.get(str);
    }

    /**
     * 0 stands for both an absent and an unconvertible dealId, since neither is cached and both
     * fall through to the default.
     */
    public long getDealId() {
        if (this.json == null) {
            return 0;
        }
        Long dealId = (Long) getCached("dealId");
        if (dealId != null) {
            return dealId.longValue();
        }
        dealId = parseDealId(this.json);
        putCache("dealId", dealId);
        return dealId != null ? dealId.longValue() : 0;
    }

    /**
     * The cached list instance itself is returned, so a caller that changes it changes what later
     * calls return until the cache is cleared.
     */
    public List<ProductDto> getDealItems() {
        if (this.json == null) {
            return null;
        }
        List<ProductDto> list = (List) getCached("dealItems");
        if (list != null) {
            return list;
        }
        list = parseDealItems(this.json);
        putCache("dealItems", list);
        return list != null ? list : null;
    }

    public int getDealPrice() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("dealPrice");
        if (num != null) {
            return num.intValue();
        }
        num = parseDealPrice(this.json);
        putCache("dealPrice", num);
        return num != null ? num.intValue() : 0;
    }

    public boolean isIncludeBulkProduct() {
        if (this.json == null) {
            return false;
        }
        Boolean bool = (Boolean) getCached("includeBulkProduct");
        if (bool != null) {
            return bool.booleanValue();
        }
        bool = parseIncludeBulkProduct(this.json);
        putCache("includeBulkProduct", bool);
        return bool != null ? bool.booleanValue() : false;
    }

    public boolean isShopInDiscount() {
        if (this.json == null) {
            return false;
        }
        Boolean bool = (Boolean) getCached("isShopInDiscount");
        if (bool != null) {
            return bool.booleanValue();
        }
        bool = parseIsShopInDiscount(this.json);
        putCache("isShopInDiscount", bool);
        return bool != null ? bool.booleanValue() : false;
    }

    public int getMemberCardReducePrice() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("memberCardReducePrice");
        if (num != null) {
            return num.intValue();
        }
        num = parseMemberCardReducePrice(this.json);
        putCache("memberCardReducePrice", num);
        return num != null ? num.intValue() : 0;
    }

    public int getProductPrice() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("productPrice");
        if (num != null) {
            return num.intValue();
        }
        num = parseProductPrice(this.json);
        putCache("productPrice", num);
        return num != null ? num.intValue() : 0;
    }

    public long getProductPromotionTime() {
        if (this.json == null) {
            return 0;
        }
        Long productPromotionTime = (Long) getCached("productPromotionTime");
        if (productPromotionTime != null) {
            return productPromotionTime.longValue();
        }
        productPromotionTime = parseProductPromotionTime(this.json);
        putCache("productPromotionTime", productPromotionTime);
        return productPromotionTime != null ? productPromotionTime.longValue() : 0;
    }

    public int getProductReducePrice() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("productReducePrice");
        if (num != null) {
            return num.intValue();
        }
        num = parseProductReducePrice(this.json);
        putCache("productReducePrice", num);
        return num != null ? num.intValue() : 0;
    }

    /**
     * As with getDealItems, the same list instance is handed out from the cache on later calls.
     */
    public List<Product> getProducts() {
        if (this.json == null) {
            return null;
        }
        List<Product> list = (List) getCached("products");
        if (list != null) {
            return list;
        }
        list = parseProducts(this.json);
        putCache("products", list);
        return list != null ? list : null;
    }

    public int getShipFee() {
        if (this.json == null) {
            return 0;
        }
        Integer num = (Integer) getCached("shipFee");
        if (num != null) {
            return num.intValue();
        }
        num = parseShipFee(this.json);
        putCache("shipFee", num);
        return num != null ? num.intValue() : 0;
    }

    /**
     * The same Shop instance is returned on each call until convertFrom clears the cache.
     */
    public Shop getShop() {
        if (this.json == null) {
            return null;
        }
        Shop shop = (Shop) getCached("shop");
        if (shop != null) {
            return shop;
        }
        shop = parseShop(this.json);
        putCache("shop", shop);
        return shop != null ? shop : null;
    }

    /**
     * An absent toast returns null and, being uncached, is looked up again on every call.
     */
    public String getToast() {
        if (this.json == null) {
            return null;
        }
        String str = (String) getCached("toast");
        if (str != null) {
            return str;
        }
        str = parseToast(this.json);
        putCache("toast", str);
        return str != null ? str : null;
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * Gives the same text as toString, including "{}" when nothing is bound.
     */
    public String toJsonString() {
        return toString();
    }

    protected void clearCache() {
        // Empties the map but keeps it, so putCache does not need to create it again.
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated sub-objects out in full
        // instead of as $ref references.
        return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }
}
