/*
 * Customer keeps a customer record as a fastjson JSONObject and gives typed access to fourteen
 * keys in it, from avatar to uid. The static get and set methods work on any JSONObject. The
 * getters pass the raw value through JsonConverter and turn failures into null, and their
 * primitive forms map null to 0 or false; the setters write boxed values or remove String keys
 * that are set to null. The instance getters call those statics on the backing object and keep
 * converted values in a per-instance cache, while the instance setters update cache and JSON
 * together, set the changed flag and notify an optional observer. convertFrom and the createFrom
 * factories attach the backing object from a JSONObject, another convertible or JSON text, either
 * shared or cloned, and the field-name and field-type lookups come from static maps built once,
 * under a class lock, on first use.
 */
package com.prilerio.xmlife.dto.customer;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * As an RpcJsonSource it hands out its backing object itself, so the static *From readers can read
 * another Customer's fields straight from JSON without going through that instance's value cache.
 */
public class Customer implements JsonConvertible, RpcJsonSource {
    /**
     * Each FIELD_ constant and its _CONFUSION twin hold the same key, matching the identity
     * entries that checkAndInitial puts into the two name maps.
     */
    public static final String FIELD_AVATAR = "avatar";
    public static final String FIELD_AVATAR_CONFUSION = "avatar";
    public static final String FIELD_BALANCE = "balance";
    public static final String FIELD_BALANCE_CONFUSION = "balance";
    public static final String FIELD_BIRTHDAY = "birthday";
    public static final String FIELD_BIRTHDAY_CONFUSION = "birthday";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_CITY_CONFUSION = "city";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_CREATED_CONFUSION = "created";
    public static final String FIELD_DEALS = "deals";
    public static final String FIELD_DEALS_CONFUSION = "deals";
    public static final String FIELD_ENABLE = "enable";
    public static final String FIELD_ENABLE_CONFUSION = "enable";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_GENDER_CONFUSION = "gender";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_CONFUSION = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_PHONE_CONFUSION = "phone";
    public static final String FIELD_RECENTCITY = "recentCity";
    public static final String FIELD_RECENTCITY_CONFUSION = "recentCity";
    public static final String FIELD_SOURCETYPE = "sourceType";
    public static final String FIELD_SOURCETYPE_CONFUSION = "sourceType";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_UID_CONFUSION = "uid";
    private static final boolean mHasConfusionField = false;
    /**
     * Per-field generic type arguments. checkAndInitial creates this map but never fills it, so
     * every lookup on it returns null.
     */
    private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;
    /**
     * Declared type of each field. It also serves as the lazy-init flag: checkAndInitial builds
     * all four maps only while this one is still null.
     */
    private static HashMap<String, Class<?>> mFieldTypeMap = null;
    /**
     * Raw name to alternate name; the next map goes the other way. For every key in either map,
     * the name maps to itself.
     */
    private static HashMap<String, String> mFieldToConfusionMap = null;
    private static HashMap<String, String> mConfusionToFieldMap = null;

    /**
     * Set to true by every typed setter, _setField and merge. It is reset to false by convertFrom
     * whenever that gets a non-null source, including sources it then rejects.
     */
    protected boolean mChanged;
    /**
     * Backing JSON. It stays null until a setter, merge or _getAsObject creates it or convertFrom
     * attaches one. When attached without copy it is the caller's own object, so edits on either
     * side show on the other.
     */
    protected JSONObject mObj;
    /**
     * Receives the field name after each typed setter or successful _setField, and null after
     * merge to signal that many keys may have changed.
     */
    protected StringHandler mObserver;
    /**
     * Converted getter results by field name. The map is created only when the first non-null
     * value is stored, and null values are never kept, so an absent key is a cache miss on every
     * read.
     */
    private ConcurrentHashMap<String, Object> mValueCache = null;

    /**
     * Leaves mObj null; fields read as null, 0 or false until a setter, merge or convertFrom
     * supplies data.
     */
    public Customer() {
        super();
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Shares the given object rather than cloning it, since copy is false. A null object leaves
     * mObj null because the result of convertFrom is ignored.
     */
    public Customer(JSONObject object, boolean fromConfusion) {
        this(object, fromConfusion, false);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Delegates to convertFrom and drops its result, so a null or unsupported source gives an
     * empty instance instead of an error.
     */
    public Customer(JSONObject object, boolean fromConfusion, boolean copy) {
        this();
        this.convertFrom(((Object)object), fromConfusion, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Shares the source's backing object, as copy is false here.
     */
    public Customer(JsonConvertible convertible) {
        this(convertible, false, false);
        Class<Hack> hackClass = Hack.class;
    }

    public Customer(JsonConvertible convertible, boolean fromConfusion) {
        this(convertible, fromConfusion, false);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Takes the source's object through _getAsObject(false, copy), so with copy false both
     * wrappers point at one JSONObject.
     */
    public Customer(JsonConvertible convertible, boolean fromConfusion, boolean copy) {
        this();
        this.convertFrom(((Object)convertible), fromConfusion, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A null field skips initialisation and the lookup. Because the generic map is never filled,
     * the result is null for every field; for example, "uid" gives null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        Class<?>[] types = null;
        if(field != null) {
            checkAndInitial();
            types = Customer.mGenricFieldTypeMap.get(field);
        }

        return types;
    }

    /**
     * Reads the source's RPC JSON object directly, bypassing any value cache the source keeps. A
     * null source, a missing key and an unconvertible value all give null.
     */
    public static String avatarFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getAvatarObj(source._getRpcJSONObject());
    }

    /**
     * Returns 0 for a null source and for a missing or unconvertible key alike, so callers cannot
     * tell these from a stored 0. The other numeric *From readers follow the same rule, and
     * enableFrom does so with false. For example, a source whose JSON lacks "balance" yields 0.
     */
    public static int balanceFrom(RpcJsonSource source) {
        Integer value = null;
        if(source != null) {
            value = Customer.getBalanceObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.intValue();
    }

    public static String birthdayFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getBirthdayObj(source._getRpcJSONObject());
    }

    /**
     * Builds the four static maps once. Every method that reads them calls this first, so passing
     * through the synchronized block also makes the filled maps visible to the reading thread.
     */
    private static void checkAndInitial() {
        synchronized(Customer.class) {
            // mFieldTypeMap is assigned before it is filled, but only inside this lock. Readers
            // wait on the same lock, so none of them sees it half built.
            if(Customer.mFieldTypeMap == null) {
                Customer.mGenricFieldTypeMap = new HashMap<>();
                Customer.mFieldTypeMap = new HashMap<>();
                Customer.mFieldToConfusionMap = new HashMap<>();
                Customer.mConfusionToFieldMap = new HashMap<>();
                Customer.mFieldToConfusionMap.put("avatar", "avatar");
                Customer.mFieldToConfusionMap.put("balance", "balance");
                Customer.mFieldToConfusionMap.put("birthday", "birthday");
                Customer.mFieldToConfusionMap.put("city", "city");
                Customer.mFieldToConfusionMap.put("created", "created");
                Customer.mFieldToConfusionMap.put("deals", "deals");
                Customer.mFieldToConfusionMap.put("enable", "enable");
                Customer.mFieldToConfusionMap.put("gender", "gender");
                Customer.mFieldToConfusionMap.put("id", "id");
                Customer.mFieldToConfusionMap.put("name", "name");
                Customer.mFieldToConfusionMap.put("phone", "phone");
                Customer.mFieldToConfusionMap.put("recentCity", "recentCity");
                Customer.mFieldToConfusionMap.put("sourceType", "sourceType");
                Customer.mFieldToConfusionMap.put("uid", "uid");
                Customer.mConfusionToFieldMap.put("avatar", "avatar");
                Customer.mConfusionToFieldMap.put("balance", "balance");
                Customer.mConfusionToFieldMap.put("birthday", "birthday");
                Customer.mConfusionToFieldMap.put("city", "city");
                Customer.mConfusionToFieldMap.put("created", "created");
                Customer.mConfusionToFieldMap.put("deals", "deals");
                Customer.mConfusionToFieldMap.put("enable", "enable");
                Customer.mConfusionToFieldMap.put("gender", "gender");
                Customer.mConfusionToFieldMap.put("id", "id");
                Customer.mConfusionToFieldMap.put("name", "name");
                Customer.mConfusionToFieldMap.put("phone", "phone");
                Customer.mConfusionToFieldMap.put("recentCity", "recentCity");
                Customer.mConfusionToFieldMap.put("sourceType", "sourceType");
                Customer.mConfusionToFieldMap.put("uid", "uid");
                Customer.mFieldTypeMap.put("avatar", String.class);
                Customer.mFieldTypeMap.put("balance", Integer.TYPE);
                Customer.mFieldTypeMap.put("birthday", String.class);
                Customer.mFieldTypeMap.put("city", Integer.TYPE);
                Customer.mFieldTypeMap.put("created", Long.TYPE);
                Customer.mFieldTypeMap.put("deals", Integer.TYPE);
                Customer.mFieldTypeMap.put("enable", Boolean.TYPE);
                Customer.mFieldTypeMap.put("gender", Integer.TYPE);
                Customer.mFieldTypeMap.put("id", String.class);
                Customer.mFieldTypeMap.put("name", String.class);
                Customer.mFieldTypeMap.put("phone", String.class);
                Customer.mFieldTypeMap.put("recentCity", Integer.TYPE);
                // sourceType is registered as Integer.class rather than int, matching its nullable
                // getter and setter. Every other numeric or boolean field uses a primitive type.
                Customer.mFieldTypeMap.put("sourceType", Integer.class);
                Customer.mFieldTypeMap.put("uid", Long.TYPE);
            }

            return;
        }
    }

    public static int cityFrom(RpcJsonSource source) {
        Integer value = null;
        if(source != null) {
            value = Customer.getCityObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.intValue();
    }

    /**
     * The cast to Object selects the general overload below instead of calling an overload of the
     * same parameter type again.
     */
    public static Customer createFrom(JSONObject object, boolean fromConfusion) {
        return Customer.createFrom(((Object)object), fromConfusion, false);
    }

    public static Customer createFrom(JSONObject object, boolean fromConfusion, boolean copy) {
        return Customer.createFrom(((Object)object), fromConfusion, copy);
    }

    public static Customer createFrom(JsonConvertible convertible) {
        return Customer.createFrom(((Object)convertible), false, false);
    }

    public static Customer createFrom(JsonConvertible convertible, boolean fromConfusion) {
        return Customer.createFrom(((Object)convertible), fromConfusion, false);
    }

    public static Customer createFrom(JsonConvertible convertible, boolean fromConfusion, boolean copy) {
        return Customer.createFrom(((Object)convertible), fromConfusion, copy);
    }

    /**
     * Builds an instance and keeps it only if convertFrom accepts the source. A null source, a
     * String not starting with "{" or any other type gives null. Parse errors from text that does
     * start with "{" are not caught here.
     */
    public static Customer createFrom(Object source, boolean fromConfusion, boolean copy) {
        Customer customer = new Customer();
        if(!customer.convertFrom(source, fromConfusion, copy)) {
            customer = null;
        }

        return customer;
    }

    /**
     * The text must begin with "{" exactly; leading whitespace or a JSON array yields null.
     */
    public static Customer createFrom(String json) {
        return Customer.createFrom(((Object)json), false, false);
    }

    public static Customer createFrom(String json, boolean fromConfusion) {
        return Customer.createFrom(((Object)json), fromConfusion, false);
    }

    public static Customer createFrom(String json, boolean fromConfusion, boolean copy) {
        return Customer.createFrom(((Object)json), fromConfusion, copy);
    }

    public static long createdFrom(RpcJsonSource source) {
        Long value = null;
        if(source != null) {
            value = Customer.getCreatedObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.longValue();
    }

    public static int dealsFrom(RpcJsonSource source) {
        Integer value = null;
        if(source != null) {
            value = Customer.getDealsObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.intValue();
    }

    public static boolean enableFrom(RpcJsonSource source) {
        Boolean value = null;
        if(source != null) {
            value = Customer.getEnableObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return false;
        }

        return value.booleanValue();
    }

    public static int genderFrom(RpcJsonSource source) {
        Integer value = null;
        if(source != null) {
            value = Customer.getGenderObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.intValue();
    }

    public static String getAvatar(JSONObject object) {
        String value = Customer.getAvatarObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    /**
     * A null object hands null to the converter. Any exception, including a failed cast, is
     * printed and turned into null, so callers see failure and absence the same way.
     */
    public static String getAvatarObj(JSONObject object) {
        try {
            return (String)JsonConverter.convert(object == null ? null : object.get("avatar"), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unboxes getBalanceObj and maps null (absent key, null object or failed conversion) to 0.
     */
    public static int getBalance(JSONObject object) {
        Integer value = Customer.getBalanceObj(object);
        if(value != null) {
            return value.intValue();
        }

        return 0;
    }

    /**
     * The cast relies on JsonConverter returning an Integer for the Integer.class target. A
     * ClassCastException is caught below like any other and also becomes null.
     */
    public static Integer getBalanceObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("balance"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getBirthday(JSONObject object) {
        String value = Customer.getBirthdayObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    public static String getBirthdayObj(JSONObject object) {
        try {
            return (String)JsonConverter.convert(object == null ? null : object.get("birthday"), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getCity(JSONObject object) {
        Integer value = Customer.getCityObj(object);
        if(value != null) {
            return value.intValue();
        }

        return 0;
    }

    public static Integer getCityObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("city"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long getCreated(JSONObject object) {
        Long value = Customer.getCreatedObj(object);
        if(value != null) {
            return value.longValue();
        }

        return 0;
    }

    public static Long getCreatedObj(JSONObject object) {
        try {
            return (Long)JsonConverter.convert(object == null ? null : object.get("created"), Long.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getDeals(JSONObject object) {
        Integer value = Customer.getDealsObj(object);
        if(value != null) {
            return value.intValue();
        }

        return 0;
    }

    public static Integer getDealsObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("deals"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean getEnable(JSONObject object) {
        Boolean value = Customer.getEnableObj(object);
        if(value != null) {
            return value.booleanValue();
        }

        return false;
    }

    public static Boolean getEnableObj(JSONObject object) {
        try {
            return (Boolean)JsonConverter.convert(object == null ? null : object.get("enable"), Boolean.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getGender(JSONObject object) {
        Integer value = Customer.getGenderObj(object);
        if(value != null) {
            return value.intValue();
        }

        return 0;
    }

    public static Integer getGenderObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("gender"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getId(JSONObject object) {
        String value = Customer.getIdObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    public static String getIdObj(JSONObject object) {
        try {
            return (String)JsonConverter.convert(object == null ? null : object.get("id"), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getName(JSONObject object) {
        String value = Customer.getNameObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    public static String getNameObj(JSONObject object) {
        try {
            return (String)JsonConverter.convert(object == null ? null : object.get("name"), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPhone(JSONObject object) {
        String value = Customer.getPhoneObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    public static String getPhoneObj(JSONObject object) {
        try {
            return (String)JsonConverter.convert(object == null ? null : object.get("phone"), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getRecentCity(JSONObject object) {
        Integer value = Customer.getRecentCityObj(object);
        if(value != null) {
            return value.intValue();
        }

        return 0;
    }

    public static Integer getRecentCityObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("recentCity"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other numeric getters, this keeps null, so an absent sourceType stays distinct
     * from 0.
     */
    public static Integer getSourceType(JSONObject object) {
        Integer value = Customer.getSourceTypeObj(object);
        if(value == null) {
            value = null;
        }

        return value;
    }

    public static Integer getSourceTypeObj(JSONObject object) {
        try {
            return (Integer)JsonConverter.convert(object == null ? null : object.get("sourceType"), Integer.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long getUid(JSONObject object) {
        Long value = Customer.getUidObj(object);
        if(value != null) {
            return value.longValue();
        }

        return 0;
    }

    public static Long getUidObj(JSONObject object) {
        try {
            return (Long)JsonConverter.convert(object == null ? null : object.get("uid"), Long.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String idFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getIdObj(source._getRpcJSONObject());
    }

    public static String nameFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getNameObj(source._getRpcJSONObject());
    }

    public static String phoneFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getPhoneObj(source._getRpcJSONObject());
    }

    public static int recentCityFrom(RpcJsonSource source) {
        Integer value = null;
        if(source != null) {
            value = Customer.getRecentCityObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.intValue();
    }

    /**
     * Does nothing on a null object. A null avatar removes the key rather than storing a JSON
     * null, so a later read returns null either way.
     */
    public static void setAvatar(String avatar, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(avatar == null) {
                object.remove("avatar");
            }
            else {
                object.put("avatar", avatar);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The primitive setters always store a boxed value and cannot remove the key; for example,
     * setBalance(0, obj) writes "balance":0.
     */
    public static void setBalance(int balance, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("balance", Integer.valueOf(balance));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBirthday(String birthday, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(birthday == null) {
                object.remove("birthday");
            }
            else {
                object.put("birthday", birthday);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCity(int city, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("city", Integer.valueOf(city));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCreated(long created, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("created", Long.valueOf(created));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDeals(int deals, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("deals", Integer.valueOf(deals));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEnable(boolean enable, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("enable", Boolean.valueOf(enable));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGender(int gender, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("gender", Integer.valueOf(gender));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setId(String id, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(id == null) {
                object.remove("id");
            }
            else {
                object.put("id", id);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setName(String name, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(name == null) {
                object.remove("name");
            }
            else {
                object.put("name", name);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPhone(String phone, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(phone == null) {
                object.remove("phone");
            }
            else {
                object.put("phone", phone);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRecentCity(int recentCity, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("recentCity", Integer.valueOf(recentCity));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only numeric setter that takes a nullable value: null removes the key, and anything else
     * is stored as an Integer.
     */
    public static void setSourceType(Integer sourceType, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            if(sourceType == null) {
                object.remove("sourceType");
            }
            else {
                object.put("sourceType", sourceType == null ? null : Integer.valueOf(sourceType.intValue()));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUid(long uid, JSONObject object) {
        if(object == null) {
            return;
        }

        try {
            object.put("uid", Long.valueOf(uid));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps null rather than defaulting, in line with getSourceType.
     */
    public static Integer sourceTypeFrom(RpcJsonSource source) {
        if(source == null) {
            return null;
        }

        return Customer.getSourceTypeObj(source._getRpcJSONObject());
    }

    /**
     * Same rule as balanceFrom, for long: a null source or a missing key gives 0L.
     */
    public static long uidFrom(RpcJsonSource source) {
        Long value = null;
        if(source != null) {
            value = Customer.getUidObj(source._getRpcJSONObject());
        }

        if(value == null) {
            return 0;
        }

        return value.longValue();
    }

    /**
     * Keeps the map object and only empties it, so later _setToCache calls reuse it.
     */
    protected void _clearCache() {
        if(this.mValueCache != null) {
            this.mValueCache.clear();
        }
    }

    /**
     * Returns the key set of the shared static map itself. Callers must not modify it, as that
     * would change the field list and name lookups for every instance.
     */
    public Set<String> _getAllFields() {
        Customer.checkAndInitial();
        return Customer.mFieldToConfusionMap.keySet();
    }

    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    /**
     * Same as _getAsObject(false, copy). A missing backing object is created first, so the result
     * is never null.
     */
    public JSONObject _getAsJsonObject(boolean copy) {
        return (JSONObject)this._getAsObject(false, copy);
    }

    /**
     * Converts the value under the default field to Number. In this class _getDefalutField returns
     * null, so this returns null unless a subclass names a default field.
     */
    public Number _getAsNumber() {
        String field = this._getDefalutField();
        if(field == null) {
            return null;
        }

        try {
            return (Number)JsonConverter.convert(this._getField(field), Number.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean toConfusion) {
        return this._getAsObject(toConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean toConfusion, boolean copy) {
        // With no backing object, an empty one is created and stored first, so even this read
        // leaves mObj non-null. toConfusion is ignored on this path.
        if(this.mObj == null) {
            this.checkAndCreate();
            if(copy) {
                return this.mObj.clone();
            }

            return this.mObj;
        }

        // Raw form: the live object when copy is false, otherwise a clone that later edits here do
        // not touch.
        if(!toConfusion) {
            if(!copy) {
                return this.mObj;
            }

            return this.mObj.clone();
        }

        // toConfusionObject returns the same object or its clone, so the confusion form equals the
        // raw form for this class.
        return this.toConfusionObject(this.mObj, copy);
    }

    /**
     * Same as _getAsNumber but with String as the target, so it also returns null while no default
     * field is named.
     */
    public String _getAsString() {
        String field = this._getDefalutField();
        if(field == null) {
            return null;
        }

        try {
            return (String)JsonConverter.convert(this._getField(field), String.class, null, 0, false);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Alternate names equal raw names for all fourteen known fields. Unknown or null names give
     * null; for example, "uid" gives "uid" and "foo" gives null.
     */
    public String _getConfusionName(String field) {
        Customer.checkAndInitial();
        String name = Customer.mFieldToConfusionMap.get(field);
        if(name == null) {
            name = null;
        }

        return name;
    }

    /**
     * Null means there is no default field, which makes _getAsNumber and _getAsString return null.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored value with no conversion or caching. The result is null both when the key
     * is absent and when no backing object exists.
     */
    public Object _getField(String field) {
        if(this.mObj == null) {
            return null;
        }

        return this.mObj.get(field);
    }

    /**
     * For example, "created" gives long.class, "sourceType" gives Integer.class, and an unknown or
     * null field gives null.
     */
    public Class<?> _getFieldType(String field) {
        Class<?> type = null;
        if(field != null) {
            Customer.checkAndInitial();
            type = Customer.mFieldTypeMap.get(field);
        }

        return type;
    }

    /**
     * Null covers both a miss and a cache that does not exist yet; the getters treat it as "not
     * cached".
     */
    protected Object _getFromCache(String field) {
        if(this.mValueCache == null) {
            return null;
        }

        return this.mValueCache.get(field);
    }

    public Class<?>[] _getGenricFieldType(String field) {
        return Customer._getGenricFieldTypeStatic(field);
    }

    /**
     * The live backing object, possibly null. Edits made directly on it do not clear the value
     * cache, so typed getters may keep returning values they cached before the edit.
     */
    public JSONObject _getRawJSONObject() {
        return this.mObj;
    }

    public String _getRawName(String confusionName) {
        Customer.checkAndInitial();
        String name = Customer.mConfusionToFieldMap.get(confusionName);
        if(name == null) {
            name = null;
        }

        return name;
    }

    /**
     * The same live object as _getRawJSONObject; the static *From readers read another Customer's
     * fields through this.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.mObj;
    }

    /**
     * Marks the object changed and creates the backing object before conversion, so mChanged stays
     * true even when conversion fails and false is returned. The cached entry is dropped first, so
     * the next typed getter reads the converted value back from JSON. A null value is stored as
     * null. The observer is told only on success.
     */
    public boolean _setField(String field, Object value) {
        boolean result = true;
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache(field, null);
        try {
            // The value goes through JsonConverter.convertToType with its runtime class before it
            // is stored. Only JSONException is caught, so other exceptions escape after mChanged
            // and the cache removal have already happened.
            this.mObj.put(field, value == null ? null : JsonConverter.convertToType(value, value.getClass(), false));
        }
        catch(JSONException e) {
            e.printStackTrace();
            return false;
        }

        if(this.mObserver != null) {
            this.mObserver.handle(field);
        }

        return result;
    }

    /**
     * Replaces the backing object as given and clears the value cache. mChanged is left as it was.
     */
    public Customer _setJSONObject(JSONObject mObj) {
        this._clearCache();
        // A null argument detaches the backing object. Getters then return null, 0 or false, and
        // the next setter creates an empty object.
        this.mObj = mObj;
        return this;
    }

    /**
     * Replaces any previous observer; passing null turns notification off.
     */
    public void _setObjectObserver(StringHandler mObserver) {
        this.mObserver = mObserver;
    }

    /**
     * A null value removes the entry. This is how setters record a cleared String field and how
     * _setField invalidates a field.
     */
    protected void _setToCache(String field, Object value) {
        if(this.mValueCache == null) {
            // Skips creating the map just to remove an entry from it.
            if(value == null) {
                return;
            }

            this.mValueCache = new ConcurrentHashMap<>();
        }

        if(value != null) {
            this.mValueCache.put(field, value);
        }
        else {
            this.mValueCache.remove(field);
        }
    }

    /**
     * Each setter, _setField and merge call this before writing, so their writes never hit a null
     * backing object.
     */
    protected void checkAndCreate() {
        if(this.mObj == null) {
            this.mObj = new JSONObject();
        }
    }

    /**
     * Builds a new instance from a clone of the backing object. The observer, the cache and the
     * changed flag are not carried over, and a null backing object gives a clone with none, since
     * convertFrom rejects null.
     */
    @Override
    public Object clone() {
        return new Customer(this.mObj, false, true);
    }

    public Customer cloneThis() {
        return (Customer)this.clone();
    }

    /**
     * Alternate names equal raw names here, so this only clones when copy is true and otherwise
     * returns the argument; null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject object, boolean copy) {
        if(object != null) {
            if(copy) {
                return object.clone();
            }

            return object;
        }

        return object;
    }

    public boolean convertFrom(Object source) {
        return this.convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean fromConfusion) {
        return this.convertFrom(source, fromConfusion, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean fromConfusion, boolean copy) {
        // A null source returns before anything changes, so the changed flag, cache and backing
        // object keep their state.
        if(source == null) {
            return false;
        }

        // Cleared before the source type is checked, so even a rejected non-null source resets the
        // flag.
        this.mChanged = false;
        boolean converted = true;
        if((source instanceof JSONObject)) {
            // Cleared before the new object is attached, so getters cannot return values cached
            // from the previous object.
            this._clearCache();
            JSONObject object = ((JSONObject)source);
            // Both branches give the same object here, since confusionToRawObject only clones when
            // copy is true.
            if(fromConfusion) {
                this.mObj = this.confusionToRawObject(object, copy);
                return converted;
            }

            if(copy) {
                this.mObj = object.clone();
                return converted;
            }

            this.mObj = object;
            return converted;
        }
        else if((source instanceof JsonConvertible)) {
            // Takes the source's raw object. The cast assumes the convertible returns a
            // JSONObject, and with copy false the two wrappers share it.
            this._clearCache();
            this.mObj = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));
            return converted;
        }
        else if(((source instanceof String)) && ((((String)source).startsWith("{")))) {
            this._clearCache();
            JSONObject object = JSONObject.parseObject(((String)source));
            if(fromConfusion) {
                this.mObj = this.confusionToRawObject(object, copy);
                return converted;
            }

            if(copy) {
                this.mObj = object.clone();
                return converted;
            }

            this.mObj = object;
            return converted;
        }

        // Any other source, such as a number or a non-object string, is rejected without replacing
        // mObj, although mChanged has already been reset.
        return false;
    }

    /**
     * Reattaches the object from _getAsObject(true) through the confusion path without copying.
     * With a null argument it uses this instance, which creates an empty backing object if needed,
     * clears the cache and resets mChanged.
     */
    public boolean convertFromSuper(JsonConvertible convertible) {
        if(convertible == null) {
            convertible = this;
        }

        return this.convertFrom(convertible._getAsObject(true), true);
    }

    public boolean convertTo(JsonConvertible target) {
        return this.convertTo(target, false);
    }

    /**
     * Hands over the live backing object, so with copy false the target shares it. If mObj is
     * null, the outcome depends on the target's convertFrom.
     */
    public boolean convertTo(JsonConvertible target, boolean copy) {
        if(target != null) {
            return target.convertFrom(this.mObj, false, copy);
        }

        return false;
    }

    /**
     * Checks the cache first, then the static getter. A null result is not cached, so an absent
     * key is converted again on each call. With no backing object this returns null and touches no
     * cache.
     */
    public String getAvatar() {
        String value = null;
        if(this.mObj != null) {
            value = ((String)this._getFromCache("avatar"));
            if(value == null) {
                value = Customer.getAvatarObj(this.mObj);
                this._setToCache("avatar", value);
            }
        }

        return value;
    }

    /**
     * A cache hit uses the cached Integer. Otherwise the value is converted, a non-null result is
     * cached, and the default is 0, so absent, null and stored 0 all read back as 0.
     */
    public int getBalance() {
        int result = 0;
        if(this.mObj != null) {
            Integer value = ((Integer)this._getFromCache("balance"));
            if(value != null) {
                result = value.intValue();
            }
            else {
                value = Customer.getBalanceObj(this.mObj);
                this._setToCache("balance", value);
                if(value != null) {
                    result = value.intValue();
                }
            }
        }

        return result;
    }

    public String getBirthday() {
        String value = null;
        if(this.mObj != null) {
            value = ((String)this._getFromCache("birthday"));
            if(value == null) {
                value = Customer.getBirthdayObj(this.mObj);
                this._setToCache("birthday", value);
            }
        }

        return value;
    }

    public int getCity() {
        int result = 0;
        if(this.mObj != null) {
            Integer value = ((Integer)this._getFromCache("city"));
            if(value != null) {
                result = value.intValue();
            }
            else {
                value = Customer.getCityObj(this.mObj);
                this._setToCache("city", value);
                if(value != null) {
                    result = value.intValue();
                }
            }
        }

        return result;
    }

    public long getCreated() {
        long result = 0;
        if(this.mObj != null) {
            Long value = ((Long)this._getFromCache("created"));
            if(value != null) {
                result = value.longValue();
            }
            else {
                value = Customer.getCreatedObj(this.mObj);
                this._setToCache("created", value);
                if(value != null) {
                    result = value.longValue();
                }
            }
        }

        return result;
    }

    public int getDeals() {
        int result = 0;
        if(this.mObj != null) {
            Integer value = ((Integer)this._getFromCache("deals"));
            if(value != null) {
                result = value.intValue();
            }
            else {
                value = Customer.getDealsObj(this.mObj);
                this._setToCache("deals", value);
                if(value != null) {
                    result = value.intValue();
                }
            }
        }

        return result;
    }

    public boolean getEnable() {
        boolean result = false;
        if(this.mObj != null) {
            Boolean value = ((Boolean)this._getFromCache("enable"));
            if(value != null) {
                result = value.booleanValue();
            }
            else {
                value = Customer.getEnableObj(this.mObj);
                this._setToCache("enable", value);
                if(value != null) {
                    result = value.booleanValue();
                }
            }
        }

        return result;
    }

    public int getGender() {
        int result = 0;
        if(this.mObj != null) {
            Integer value = ((Integer)this._getFromCache("gender"));
            if(value != null) {
                result = value.intValue();
            }
            else {
                value = Customer.getGenderObj(this.mObj);
                this._setToCache("gender", value);
                if(value != null) {
                    result = value.intValue();
                }
            }
        }

        return result;
    }

    public String getId() {
        String value = null;
        if(this.mObj != null) {
            value = ((String)this._getFromCache("id"));
            if(value == null) {
                value = Customer.getIdObj(this.mObj);
                this._setToCache("id", value);
            }
        }

        return value;
    }

    public String getName() {
        String value = null;
        if(this.mObj != null) {
            value = ((String)this._getFromCache("name"));
            if(value == null) {
                value = Customer.getNameObj(this.mObj);
                this._setToCache("name", value);
            }
        }

        return value;
    }

    public String getPhone() {
        String value = null;
        if(this.mObj != null) {
            value = ((String)this._getFromCache("phone"));
            if(value == null) {
                value = Customer.getPhoneObj(this.mObj);
                this._setToCache("phone", value);
            }
        }

        return value;
    }

    public int getRecentCity() {
        int result = 0;
        if(this.mObj != null) {
            Integer value = ((Integer)this._getFromCache("recentCity"));
            if(value != null) {
                result = value.intValue();
            }
            else {
                value = Customer.getRecentCityObj(this.mObj);
                this._setToCache("recentCity", value);
                if(value != null) {
                    result = value.intValue();
                }
            }
        }

        return result;
    }

    /**
     * Works like getAvatar but for the nullable Integer field; null means the key is absent or
     * unconvertible.
     */
    public Integer getSourceType() {
        Integer value = null;
        if(this.mObj != null) {
            value = ((Integer)this._getFromCache("sourceType"));
            if(value == null) {
                value = Customer.getSourceTypeObj(this.mObj);
                this._setToCache("sourceType", value);
            }
        }

        return value;
    }

    public long getUid() {
        long result = 0;
        if(this.mObj != null) {
            Long value = ((Long)this._getFromCache("uid"));
            if(value != null) {
                result = value.longValue();
            }
            else {
                value = Customer.getUidObj(this.mObj);
                this._setToCache("uid", value);
                if(value != null) {
                    result = value.longValue();
                }
            }
        }

        return result;
    }

    /**
     * Reading and serializing leave this flag alone; only convertFrom with a non-null source
     * resets it.
     */
    public boolean hasChanged() {
        return this.mChanged;
    }

    /**
     * Copies each top-level key of the given object into the backing object. Existing keys are
     * overwritten and the rest are kept, and values are put by reference.
     */
    public boolean merge(JSONObject object, boolean fromConfusion) {
        if(object == null) {
            return false;
        }

        // Set before anything else, so it stays true even for an empty object or a merge that
        // fails.
        this.mChanged = true;
        try {
            // The whole cache is dropped because any field may be overwritten.
            this._clearCache();
            if(fromConfusion) {
                object = this.confusionToRawObject(object, false);
            }

            this.checkAndCreate();
            // For example, a backing object {"name":"a","uid":1} merged with {"uid":2,"city":3}
            // becomes {"name":"a","uid":2,"city":3}.
            for(String key : object.keySet()) {
                this.mObj.put(key, object.get(key));
            }

            if(this.mObserver != null) {
                // Null tells the observer that several fields may have changed at once.
                this.mObserver.handle(null);
            }

            return true;
        }
        catch(JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Merges the convertible's raw object, which is not copied first. A null convertible returns
     * false without marking a change.
     */
    public boolean merge(JsonConvertible convertible) {
        if(convertible == null) {
            return false;
        }

        return this.merge(((JSONObject)convertible._getAsObject(false)), false);
    }

    /**
     * Order matters: cache and JSON are both updated before the observer runs, so a handler that
     * calls getAvatar sees the new value. A null avatar removes both the cache entry and the key.
     */
    public void setAvatar(String avatar) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("avatar", avatar);
        Customer.setAvatar(avatar, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("avatar");
        }
    }

    /**
     * Caches the boxed value directly, so the next getBalance skips conversion. The other
     * primitive setters do the same.
     */
    public void setBalance(int balance) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("balance", Integer.valueOf(balance));
        Customer.setBalance(balance, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("balance");
        }
    }

    public void setBirthday(String birthday) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("birthday", birthday);
        Customer.setBirthday(birthday, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("birthday");
        }
    }

    public void setCity(int city) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("city", Integer.valueOf(city));
        Customer.setCity(city, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("city");
        }
    }

    public void setCreated(long created) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("created", Long.valueOf(created));
        Customer.setCreated(created, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("created");
        }
    }

    public void setDeals(int deals) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("deals", Integer.valueOf(deals));
        Customer.setDeals(deals, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("deals");
        }
    }

    public void setEnable(boolean enable) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("enable", Boolean.valueOf(enable));
        Customer.setEnable(enable, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("enable");
        }
    }

    public void setGender(int gender) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("gender", Integer.valueOf(gender));
        Customer.setGender(gender, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("gender");
        }
    }

    public void setId(String id) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("id", id);
        Customer.setId(id, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("id");
        }
    }

    public void setName(String name) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("name", name);
        Customer.setName(name, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("name");
        }
    }

    public void setPhone(String phone) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("phone", phone);
        Customer.setPhone(phone, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("phone");
        }
    }

    public void setRecentCity(int recentCity) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("recentCity", Integer.valueOf(recentCity));
        Customer.setRecentCity(recentCity, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("recentCity");
        }
    }

    /**
     * A null sourceType removes both the cache entry and the key, so getSourceType then returns
     * null.
     */
    public void setSourceType(Integer sourceType) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("sourceType", sourceType);
        Customer.setSourceType(sourceType, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("sourceType");
        }
    }

    public void setUid(long uid) {
        this.mChanged = true;
        this.checkAndCreate();
        this._setToCache("uid", Long.valueOf(uid));
        Customer.setUid(uid, this.mObj);
        if(this.mObserver != null) {
            this.mObserver.handle("uid");
        }
    }

    /**
     * Alternate names equal raw names, so this clones when copy is true and otherwise returns the
     * argument.
     */
    public JSONObject toConfusionObject(JSONObject object, boolean copy) {
        if(object != null) {
            if(copy) {
                return object.clone();
            }

            return object;
        }

        return object;
    }

    /**
     * Produces the same text as toString.
     */
    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // With no backing object this returns "{}" without creating one.
        if(this.mObj == null) {
            return "{}";
        }

        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of "$ref" markers.
        return JSON.toJSONString(this.mObj, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
