/*
 * Task gives typed access to one task record held in a fastjson JSONObject (rawJsonObject),
 * covering 46 keys such as price, status, shopper and deliverer details, an Address and two lists
 * of deal items. Static getX and getXObj methods convert one key of any JSONObject through
 * JsonConverter, static setX(value, target) methods write or remove one key, and xFrom methods
 * read the same keys from any RpcJsonSource. Instance getters look in valueCache first, fall back
 * to the static getXObj on rawJsonObject and cache any non-null result. Instance setters set
 * changed, create the backing object if needed, update valueCache and the JSON, then notify the
 * observer. convertFrom, createFrom, merge and clone replace or fill the backing object and clear
 * valueCache, while initLookupTables builds the shared name and type tables once under a lock on
 * Task.class.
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
import com.prilerio.xmlife.dto.user.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instances carry no lock of their own. valueCache is a ConcurrentHashMap, but rawJsonObject,
 * changed and observer are plain fields, and each getter's check, convert and store steps are not
 * atomic, so two threads reading the same uncached key may both convert it and the last store
 * wins. clone() builds a new Task from the backing object instead of calling Object.clone, so the
 * copy starts with no observer, an empty cache and changed false.
 */
public class Task implements ConvertibleMessage,
  RpcJsonSource,
  Serializable,
  Cloneable {
  /**
   * Each FIELD_X constant and its FIELD_X_CONFUSION partner hold the same string, matching both
   * the lookup-table keys in initLookupTables and the literals the static getters and setters pass
   * to get, put and remove. The accessors use the literals, not these constants, so renaming a
   * JSON key means changing the constant, the table entries and every literal for that key
   * together.
   */
  public static final String FIELD_ADDRESS = "address";
  public static final String FIELD_ADDRESS_CONFUSION = "address";
  public static final String FIELD_BEGINDELIVERTIME = "beginDeliverTime";
  public static final String FIELD_BEGINDELIVERTIME_CONFUSION = "beginDeliverTime";
  public static final String FIELD_BUYDONE = "buyDone";
  public static final String FIELD_BUYDONE_CONFUSION = "buyDone";
  public static final String FIELD_CREATED = "created";
  public static final String FIELD_CREATED_CONFUSION = "created";
  public static final String FIELD_CUSTOMID = "customId";
  public static final String FIELD_CUSTOMID_CONFUSION = "customId";
  public static final String FIELD_CUSTOMNAME = "customName";
  public static final String FIELD_CUSTOMNAME_CONFUSION = "customName";
  public static final String FIELD_CUSTOMPHONE = "customPhone";
  public static final String FIELD_CUSTOMPHONE_CONFUSION = "customPhone";
  public static final String FIELD_DEALDONE = "dealDone";
  public static final String FIELD_DEALDONE_CONFUSION = "dealDone";
  public static final String FIELD_DEALID = "dealId";
  public static final String FIELD_DEALID_CONFUSION = "dealId";
  public static final String FIELD_DEALPRICE = "dealPrice";
  public static final String FIELD_DEALPRICE_CONFUSION = "dealPrice";
  public static final String FIELD_DELITIME = "deliTime";
  public static final String FIELD_DELITIME_CONFUSION = "deliTime";
  public static final String FIELD_DELIVERERAVATAR = "delivererAvatar";
  public static final String FIELD_DELIVERERAVATAR_CONFUSION = "delivererAvatar";
  public static final String FIELD_DELIVERERID = "delivererId";
  public static final String FIELD_DELIVERERID_CONFUSION = "delivererId";
  public static final String FIELD_DELIVERERNAME = "delivererName";
  public static final String FIELD_DELIVERERNAME_CONFUSION = "delivererName";
  public static final String FIELD_DELIVERERPHONE = "delivererPhone";
  public static final String FIELD_DELIVERERPHONE_CONFUSION = "delivererPhone";
  public static final String FIELD_DESC = "desc";
  public static final String FIELD_DESC_CONFUSION = "desc";
  public static final String FIELD_HASAPPRAISED = "hasAppraised";
  public static final String FIELD_HASAPPRAISED_CONFUSION = "hasAppraised";
  public static final String FIELD_HASRETURN = "hasReturn";
  public static final String FIELD_HASRETURN_CONFUSION = "hasReturn";
  public static final String FIELD_ITEMGROUPS = "itemGroups";
  public static final String FIELD_ITEMGROUPS_CONFUSION = "itemGroups";
  public static final String FIELD_ITEMS = "items";
  public static final String FIELD_ITEMS_CONFUSION = "items";
  public static final String FIELD_MWORKFLOW = "mWorkFlow";
  public static final String FIELD_MWORKFLOW_CONFUSION = "mWorkFlow";
  public static final String FIELD_ORIGINALPRICE = "originalPrice";
  public static final String FIELD_ORIGINALPRICE_CONFUSION = "originalPrice";
  public static final String FIELD_OTHERTASKDONENUM = "otherTaskDoneNum";
  public static final String FIELD_OTHERTASKDONENUM_CONFUSION = "otherTaskDoneNum";
  public static final String FIELD_PRICE = "price";
  public static final String FIELD_PRICE_CONFUSION = "price";
  public static final String FIELD_REVIEW = "review";
  public static final String FIELD_REVIEW_CONFUSION = "review";
  public static final String FIELD_SHIPADDRID = "shipaddrid";
  public static final String FIELD_SHIPADDRID_CONFUSION = "shipaddrid";
  public static final String FIELD_SHOPICON = "shopIcon";
  public static final String FIELD_SHOPICON_CONFUSION = "shopIcon";
  public static final String FIELD_SHOPID = "shopId";
  public static final String FIELD_SHOPID_CONFUSION = "shopId";
  public static final String FIELD_SHOPLAT = "shopLat";
  public static final String FIELD_SHOPLAT_CONFUSION = "shopLat";
  public static final String FIELD_SHOPLNG = "shopLng";
  public static final String FIELD_SHOPLNG_CONFUSION = "shopLng";
  public static final String FIELD_SHOPLOGO = "shopLogo";
  public static final String FIELD_SHOPLOGO_CONFUSION = "shopLogo";
  public static final String FIELD_SHOPNAME = "shopName";
  public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
  public static final String FIELD_SHOPPERASSIGNTIME = "shopperAssignTime";
  public static final String FIELD_SHOPPERASSIGNTIME_CONFUSION = "shopperAssignTime";
  public static final String FIELD_SHOPPERAVATAR = "shopperAvatar";
  public static final String FIELD_SHOPPERAVATAR_CONFUSION = "shopperAvatar";
  public static final String FIELD_SHOPPERBUYDONE = "shopperBuyDone";
  public static final String FIELD_SHOPPERBUYDONE_CONFUSION = "shopperBuyDone";
  public static final String FIELD_SHOPPERID = "shopperId";
  public static final String FIELD_SHOPPERID_CONFUSION = "shopperId";
  public static final String FIELD_SHOPPERNAME = "shopperName";
  public static final String FIELD_SHOPPERNAME_CONFUSION = "shopperName";
  public static final String FIELD_SHOPPERPHONE = "shopperPhone";
  public static final String FIELD_SHOPPERPHONE_CONFUSION = "shopperPhone";
  public static final String FIELD_SHOPPERREADTIME = "shopperReadTime";
  public static final String FIELD_SHOPPERREADTIME_CONFUSION = "shopperReadTime";
  public static final String FIELD_SHORTID = "shortId";
  public static final String FIELD_SHORTID_CONFUSION = "shortId";
  public static final String FIELD_SHOWTYPE = "showType";
  public static final String FIELD_SHOWTYPE_CONFUSION = "showType";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_STATUS_CONFUSION = "status";
  public static final String FIELD_SWORKFLOW = "sWorkFlow";
  public static final String FIELD_SWORKFLOW_CONFUSION = "sWorkFlow";
  public static final String FIELD_TASKDONE = "taskDone";
  public static final String FIELD_TASKDONE_CONFUSION = "taskDone";
  public static final String FIELD_TASKID = "taskId";
  public static final String FIELD_TASKID_CONFUSION = "taskId";
  public static final String FIELD_TASKNUM = "taskNum";
  public static final String FIELD_TASKNUM_CONFUSION = "taskNum";

  /**
   * Element classes for the List-typed keys, which getItemGroupsObj and getItemsObj pass to
   * JsonConverter. Only itemGroups and items have entries, so every other key yields null. The map
   * is shared by all instances and filled once by initLookupTables.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;

  /**
   * Declared Java type of each key, returned by _getFieldType. initLookupTables also treats a null
   * value here as meaning no table has been built yet, so this must stay the map whose null check
   * guards the build.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;

  /**
   * Maps every key to the identical string. Its key set is the field list returned by
   * _getAllFields, so adding a key to the record means adding it here too.
   */
  private static HashMap<String, String> confusionNames = null;

  /**
   * Reverse of confusionNames, again mapping every key to itself. _getRawName answers from it and
   * returns null for any unknown name.
   */
  private static HashMap<String, String> rawNames = null;

  /**
   * Backing store for every instance accessor. For a bare Task it stays null until a setter,
   * _setField, merge or _getAsObject creates it. When convertFrom adopts a JSONObject without
   * copying, this is the caller's own object, so writes through this task also change that
   * caller's JSONObject, and the reverse.
   */
  protected JSONObject rawJsonObject;

  /**
   * True after any typed setter, _setField or merge call. convertFrom resets it to false whenever
   * it gets a non-null source, even one of an unsupported type, while _setJSONObject leaves it
   * unchanged.
   */
  protected boolean changed;

  /**
   * Single listener told about each change. Setters pass the key they wrote, _setField passes its
   * name argument, and merge passes null to mean that an unknown set of keys changed. Neither
   * clone nor convertFrom carries it over.
   */
  protected ChangeObserver observer;

  /**
   * Converted values keyed by JSON key, created on the first non-null store. Null values are never
   * kept, because ConcurrentHashMap rejects them, so a key whose conversion yields null is
   * converted again on every read. Everything that replaces or bulk-edits rawJsonObject clears
   * this map. Writes made straight into the object returned by _getAsObject or _getRawJSONObject
   * do not clear it, and can leave stale entries here.
   */
  private ConcurrentHashMap<String, Object> valueCache = null;

  /**
   * Leaves rawJsonObject and valueCache null. Instance getters then return null, 0, 0.0 or false
   * without allocating anything, and the first setter creates the backing object.
   */
  public Task() {
  }

  /**
   * Same as the three-argument form with copy false, so the task adopts the caller's JSONObject
   * itself rather than a clone.
   */
  public Task(JSONObject source, boolean confusion) {
    this(source, confusion, false);
  }

  /**
   * convertFrom's boolean result is dropped here, so a null source quietly yields an empty task
   * with a null backing object. createFrom is the entry point that reports such a failure by
   * returning null.
   */
  public Task(JSONObject source, boolean confusion, boolean copy) {
    this();
    convertFrom(source, confusion, copy);
  }

  /**
   * Traced with a Task source: this(source, false, false) reaches convertFrom with copy false,
   * which takes source._getAsObject(false, false), the source's live rawJsonObject. Both tasks
   * then share one JSONObject, so a setter on either changes what the other serializes, although
   * each keeps its own valueCache. If the source had no backing object yet, _getAsObject first
   * creates an empty one inside the source.
   */
  public Task(ConvertibleMessage source) {
    this(source, false, false);
  }

  public Task(ConvertibleMessage source, boolean copy) {
    this(source, copy, false);
  }

  public Task(ConvertibleMessage source, boolean copy, boolean confusion) {
    this();
    convertFrom(source, copy, confusion);
  }

  /**
   * Returns null for a null field without building the tables. Otherwise it builds them if needed
   * and returns the stored array itself, so a caller writing into the array would change the table
   * for every instance. The List getters call this on every read, so each List read takes the
   * Task.class lock once.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String field) {
    Class<?>[] types = null;
    if (field != null) {
      initLookupTables();
      types = genericFieldTypes.get(field);
    }
    return types;
  }

  /**
   * Reads straight from jsonSource._getRpcJSONObject() without consulting any valueCache. For a
   * Task source that is its rawJsonObject, so values written by that task's setters are seen here.
   * A null jsonSource, or a conversion that yields null, gives null.
   */
  public static Address addressFrom(RpcJsonSource jsonSource) {
    Address value = null;
    Address tmpObj = (jsonSource == null) ? null : getAddressObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * Returns 0L both when jsonSource is null and when getBeginDeliverTimeObj yields null, so the
   * caller cannot tell an absent value from a stored 0. Calling getBeginDeliverTimeObj on the
   * source's JSON object shows the difference.
   */
  public static long beginDeliverTimeFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getBeginDeliverTimeObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * Reads buyDone from another source's RPC object. 0L stands for a null source as well as for a
   * null conversion.
   */
  public static long buyDoneFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getBuyDoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * Builds all four tables exactly once. The null test on fieldTypes sits inside the synchronized
   * block, so a second thread that arrives while the first is still filling the maps waits for the
   * lock and then finds them complete, not half filled. Every reader that touches the maps
   * (_getAllFields, _getFieldType, the two name lookups and _getGenricFieldTypeStatic) calls this
   * first, so none of them finds a null map.
   */
  private static void initLookupTables() {
    synchronized (Task.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();
        // Identity entries: each key maps to the same string. _getConfusionName therefore returns
        // its argument for any known key and null for anything else, for example "price" gives
        // "price" and "Price" gives null.
        confusionNames.put("address", "address");
        confusionNames.put("beginDeliverTime", "beginDeliverTime");
        confusionNames.put("buyDone", "buyDone");
        confusionNames.put("created", "created");
        confusionNames.put("customId", "customId");
        confusionNames.put("customName", "customName");
        confusionNames.put("customPhone", "customPhone");
        confusionNames.put("dealDone", "dealDone");
        confusionNames.put("dealId", "dealId");
        confusionNames.put("dealPrice", "dealPrice");
        confusionNames.put("deliTime", "deliTime");
        confusionNames.put("delivererAvatar", "delivererAvatar");
        confusionNames.put("delivererId", "delivererId");
        confusionNames.put("delivererName", "delivererName");
        confusionNames.put("delivererPhone", "delivererPhone");
        confusionNames.put("desc", "desc");
        confusionNames.put("hasAppraised", "hasAppraised");
        confusionNames.put("hasReturn", "hasReturn");
        confusionNames.put("itemGroups", "itemGroups");
        confusionNames.put("items", "items");
        confusionNames.put("mWorkFlow", "mWorkFlow");
        confusionNames.put("originalPrice", "originalPrice");
        confusionNames.put("otherTaskDoneNum", "otherTaskDoneNum");
        confusionNames.put("price", "price");
        confusionNames.put("review", "review");
        confusionNames.put("sWorkFlow", "sWorkFlow");
        confusionNames.put("shipaddrid", "shipaddrid");
        confusionNames.put("shopIcon", "shopIcon");
        confusionNames.put("shopId", "shopId");
        confusionNames.put("shopLat", "shopLat");
        confusionNames.put("shopLng", "shopLng");
        confusionNames.put("shopLogo", "shopLogo");
        confusionNames.put("shopName", "shopName");
        confusionNames.put("shopperAssignTime", "shopperAssignTime");
        confusionNames.put("shopperAvatar", "shopperAvatar");
        confusionNames.put("shopperBuyDone", "shopperBuyDone");
        confusionNames.put("shopperId", "shopperId");
        confusionNames.put("shopperName", "shopperName");
        confusionNames.put("shopperPhone", "shopperPhone");
        confusionNames.put("shopperReadTime", "shopperReadTime");
        confusionNames.put("shortId", "shortId");
        confusionNames.put("showType", "showType");
        confusionNames.put("status", "status");
        confusionNames.put("taskDone", "taskDone");
        confusionNames.put("taskId", "taskId");
        confusionNames.put("taskNum", "taskNum");
        // Same identity pattern in the reverse direction. A key added to one table but not the
        // other would make _getConfusionName and _getRawName disagree about which keys exist.
        rawNames.put("address", "address");
        rawNames.put("beginDeliverTime", "beginDeliverTime");
        rawNames.put("buyDone", "buyDone");
        rawNames.put("created", "created");
        rawNames.put("customId", "customId");
        rawNames.put("customName", "customName");
        rawNames.put("customPhone", "customPhone");
        rawNames.put("dealDone", "dealDone");
        rawNames.put("dealId", "dealId");
        rawNames.put("dealPrice", "dealPrice");
        rawNames.put("deliTime", "deliTime");
        rawNames.put("delivererAvatar", "delivererAvatar");
        rawNames.put("delivererId", "delivererId");
        rawNames.put("delivererName", "delivererName");
        rawNames.put("delivererPhone", "delivererPhone");
        rawNames.put("desc", "desc");
        rawNames.put("hasAppraised", "hasAppraised");
        rawNames.put("hasReturn", "hasReturn");
        rawNames.put("itemGroups", "itemGroups");
        rawNames.put("items", "items");
        rawNames.put("mWorkFlow", "mWorkFlow");
        rawNames.put("originalPrice", "originalPrice");
        rawNames.put("otherTaskDoneNum", "otherTaskDoneNum");
        rawNames.put("price", "price");
        rawNames.put("review", "review");
        rawNames.put("sWorkFlow", "sWorkFlow");
        rawNames.put("shipaddrid", "shipaddrid");
        rawNames.put("shopIcon", "shopIcon");
        rawNames.put("shopId", "shopId");
        rawNames.put("shopLat", "shopLat");
        rawNames.put("shopLng", "shopLng");
        rawNames.put("shopLogo", "shopLogo");
        rawNames.put("shopName", "shopName");
        rawNames.put("shopperAssignTime", "shopperAssignTime");
        rawNames.put("shopperAvatar", "shopperAvatar");
        rawNames.put("shopperBuyDone", "shopperBuyDone");
        rawNames.put("shopperId", "shopperId");
        rawNames.put("shopperName", "shopperName");
        rawNames.put("shopperPhone", "shopperPhone");
        rawNames.put("shopperReadTime", "shopperReadTime");
        rawNames.put("shortId", "shortId");
        rawNames.put("showType", "showType");
        rawNames.put("status", "status");
        rawNames.put("taskDone", "taskDone");
        rawNames.put("taskId", "taskId");
        rawNames.put("taskNum", "taskNum");
        // Primitive classes mark keys whose instance getters return 0, 0L, 0.0 or false when the
        // value is absent. review alone uses Integer.class, matching getReview, which returns null
        // instead of 0. Id types are not uniform: customId, dealId, delivererId and shopperId are
        // long, taskId and shortId are int, and shopId and shipaddrid are String, and the getters
        // convert to exactly these types.
        fieldTypes.put("address", Address.class);
        fieldTypes.put("beginDeliverTime", long.class);
        fieldTypes.put("buyDone", long.class);
        fieldTypes.put("created", long.class);
        fieldTypes.put("customId", long.class);
        fieldTypes.put("customName", String.class);
        fieldTypes.put("customPhone", String.class);
        fieldTypes.put("dealDone", long.class);
        fieldTypes.put("dealId", long.class);
        fieldTypes.put("dealPrice", int.class);
        fieldTypes.put("deliTime", long.class);
        fieldTypes.put("delivererAvatar", String.class);
        fieldTypes.put("delivererId", long.class);
        fieldTypes.put("delivererName", String.class);
        fieldTypes.put("delivererPhone", String.class);
        fieldTypes.put("desc", String.class);
        fieldTypes.put("hasAppraised", boolean.class);
        fieldTypes.put("hasReturn", boolean.class);
        fieldTypes.put("itemGroups", List.class);
        fieldTypes.put("items", List.class);
        fieldTypes.put("mWorkFlow", int.class);
        fieldTypes.put("originalPrice", int.class);
        fieldTypes.put("otherTaskDoneNum", int.class);
        fieldTypes.put("price", int.class);
        fieldTypes.put("review", Integer.class);
        fieldTypes.put("sWorkFlow", int.class);
        fieldTypes.put("shipaddrid", String.class);
        fieldTypes.put("shopIcon", String.class);
        fieldTypes.put("shopId", String.class);
        fieldTypes.put("shopLat", double.class);
        fieldTypes.put("shopLng", double.class);
        fieldTypes.put("shopLogo", String.class);
        fieldTypes.put("shopName", String.class);
        fieldTypes.put("shopperAssignTime", long.class);
        fieldTypes.put("shopperAvatar", String.class);
        fieldTypes.put("shopperBuyDone", long.class);
        fieldTypes.put("shopperId", long.class);
        fieldTypes.put("shopperName", String.class);
        fieldTypes.put("shopperPhone", String.class);
        fieldTypes.put("shopperReadTime", long.class);
        fieldTypes.put("shortId", int.class);
        fieldTypes.put("showType", int.class);
        fieldTypes.put("status", int.class);
        fieldTypes.put("taskDone", long.class);
        fieldTypes.put("taskId", int.class);
        fieldTypes.put("taskNum", int.class);
        // fieldTypes records only List for the two list keys, so this is the one place their
        // element class is kept. getItemGroupsObj and getItemsObj pass it to JsonConverter.
        genericFieldTypes.put("itemGroups", new Class<?>[] { DealItemGroup.class });
        genericFieldTypes.put("items", new Class<?>[] { DealItem.class });
      }
    }
  }

  /**
   * Like the two-flag JSONObject form with copy false. It returns null only for a null source,
   * because convertFrom accepts any non-null JSONObject.
   */
  public static Task createFrom(JSONObject source, boolean confusion) {
    return createFrom((Object) source, confusion, false);
  }

  public static Task createFrom(JSONObject source, boolean confusion, boolean copy) {
    return createFrom((Object) source, confusion, copy);
  }

  public static Task createFrom(ConvertibleMessage source) {
    return createFrom((Object) source, false, false);
  }

  public static Task createFrom(ConvertibleMessage source, boolean copy) {
    return createFrom((Object) source, copy, false);
  }

  public static Task createFrom(ConvertibleMessage source, boolean copy, boolean confusion) {
    return createFrom((Object) source, copy, confusion);
  }

  /**
   * Every createFrom overload ends here. A new Task runs convertFrom and is returned only when
   * that reports success. The result is null for a null source, for a String not starting with
   * "{", and for any object that is neither a JSONObject, a ConvertibleMessage nor such a String.
   * Exceptions from parsing or casting inside convertFrom are not caught here and reach the
   * caller.
   */
  public static Task createFrom(Object source, boolean confusion, boolean copy) {
    Task obj = new Task();
    return obj.convertFrom(source, confusion, copy) ? obj : null;
  }

  /**
   * The text must begin exactly with "{". For example "{\"status\":2}" is parsed into the backing
   * object, while " {\"status\":2}" with a leading space, or a JSON array, makes this return null
   * without any parsing.
   */
  public static Task createFrom(String source) {
    return createFrom((Object) source, false, false);
  }

  public static Task createFrom(String source, boolean confusion) {
    return createFrom((Object) source, confusion, false);
  }

  public static Task createFrom(String source, boolean confusion, boolean copy) {
    return createFrom((Object) source, confusion, copy);
  }

  /**
   * Reads the created key as a long from any RpcJsonSource, with 0L for a null source or a null
   * conversion. No cache is involved, so each call converts again.
   */
  public static long createdFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getCreatedObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * customId is a long key. A null source, or a null result from getCustomIdObj, reads as 0L.
   */
  public static long customIdFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getCustomIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * Null comes back both for a null jsonSource and whenever getCustomNameObj yields null. Unlike
   * the numeric readers, no default is substituted.
   */
  public static String customNameFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getCustomNameObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String customPhoneFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getCustomPhoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * dealDone is a long key with 0L standing for both absent and zero.
   */
  public static long dealDoneFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getDealDoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static long dealIdFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getDealIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * dealPrice is read as an int, with 0 when jsonSource is null or getDealPriceObj yields null.
   */
  public static int dealPriceFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getDealPriceObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * deliTime is read like the other long keys, converted afresh from the source on every call.
   */
  public static long deliTimeFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getDeliTimeObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static String delivererAvatarFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getDelivererAvatarObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static long delivererIdFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getDelivererIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static String delivererNameFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getDelivererNameObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String delivererPhoneFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getDelivererPhoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String descFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getDescObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * Identical in result to getAddressObj. Reference-typed keys have no default to substitute, so
   * the Obj and plain forms differ only for primitive keys.
   */
  public static Address getAddress(JSONObject source) {
    Address value = null;
    Address tmpObj = getAddressObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * The converter call and the cast both sit inside the try, so a conversion failure or a value of
   * the wrong class is printed and turned into null instead of propagating. A null source is not
   * rejected here; null is passed on to the converter.
   */
  public static Address getAddressObj(JSONObject source) {
    Address value = null;
    try {
      Address tmpObj = (Address) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("address"), Address.class, null, 0, false);
      value = (tmpObj == null) ? null : tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getBeginDeliverTime(JSONObject source) {
    long value = 0L;
    Long tmpObj = getBeginDeliverTimeObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * Returns the boxed value so an absent or unconvertible key can be told apart from 0, whereas
   * the plain getBeginDeliverTime collapses both to 0L. Any exception, including a
   * ClassCastException from the Long cast, is caught, printed and turned into null.
   */
  public static Long getBeginDeliverTimeObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("beginDeliverTime"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * For example, if getBuyDoneObj yields 1700 the result is 1700L, and if it yields null the
   * result is 0L.
   */
  public static long getBuyDone(JSONObject source) {
    long value = 0L;
    Long tmpObj = getBuyDoneObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getBuyDoneObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("buyDone"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getCreated(JSONObject source) {
    long value = 0L;
    Long tmpObj = getCreatedObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  /**
   * Same pattern as every scalar Obj getter: take source.get("created"), convert it to Long, and
   * return null on any exception.
   */
  public static Long getCreatedObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("created"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getCustomId(JSONObject source) {
    long value = 0L;
    Long tmpObj = getCustomIdObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getCustomIdObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("customId"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * For String keys null passes straight through from getCustomNameObj, so callers must handle
   * null themselves.
   */
  public static String getCustomName(JSONObject source) {
    String value = null;
    String tmpObj = getCustomNameObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getCustomNameObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("customName"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getCustomPhone(JSONObject source) {
    String value = null;
    String tmpObj = getCustomPhoneObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getCustomPhoneObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("customPhone"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getDealDone(JSONObject source) {
    long value = 0L;
    Long tmpObj = getDealDoneObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getDealDoneObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("dealDone"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getDealId(JSONObject source) {
    long value = 0L;
    Long tmpObj = getDealIdObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getDealIdObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("dealId"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getDealPrice(JSONObject source) {
    int value = 0;
    Integer tmpObj = getDealPriceObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * dealPrice is an int key, so the converter is asked for an Integer. If it throws, the exception
   * is printed and null returned.
   */
  public static Integer getDealPriceObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("dealPrice"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getDeliTime(JSONObject source) {
    long value = 0L;
    Long tmpObj = getDeliTimeObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getDeliTimeObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("deliTime"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getDelivererAvatar(JSONObject source) {
    String value = null;
    String tmpObj = getDelivererAvatarObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getDelivererAvatarObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("delivererAvatar"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getDelivererId(JSONObject source) {
    long value = 0L;
    Long tmpObj = getDelivererIdObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getDelivererIdObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("delivererId"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getDelivererName(JSONObject source) {
    String value = null;
    String tmpObj = getDelivererNameObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getDelivererNameObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("delivererName"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getDelivererPhone(JSONObject source) {
    String value = null;
    String tmpObj = getDelivererPhoneObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getDelivererPhoneObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("delivererPhone"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getDesc(JSONObject source) {
    String value = null;
    String tmpObj = getDescObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getDescObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("desc"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Returns false both for a stored false and whenever getHasAppraisedObj yields null, so absence
   * reads as false.
   */
  public static boolean getHasAppraised(JSONObject source) {
    boolean value = false;
    Boolean tmpObj = getHasAppraisedObj(source);
    value = (tmpObj == null) ? false : tmpObj.booleanValue();
    return value;
  }

  public static Boolean getHasAppraisedObj(JSONObject source) {
    Boolean value = null;
    try {
      Boolean tmpObj = (Boolean) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("hasAppraised"), Boolean.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static boolean getHasReturn(JSONObject source) {
    boolean value = false;
    Boolean tmpObj = getHasReturnObj(source);
    value = (tmpObj == null) ? false : tmpObj.booleanValue();
    return value;
  }

  public static Boolean getHasReturnObj(JSONObject source) {
    Boolean value = null;
    try {
      Boolean tmpObj = (Boolean) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("hasReturn"), Boolean.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * No empty-list default is substituted: a null from getItemGroupsObj comes back as null, so
   * callers must check before iterating.
   */
  public static List<DealItemGroup> getItemGroups(JSONObject source) {
    List<DealItemGroup> value = null;
    List<DealItemGroup> tmpObj = getItemGroupsObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * Passes List.class plus the element class from genericFieldTypes, which
   * _getGenricFieldTypeStatic loads after building the tables. The cast to List<DealItemGroup> is
   * unchecked, so the compiler cannot verify element types, and a wrong element class would
   * surface only when an element is used.
   */
  public static List<DealItemGroup> getItemGroupsObj(JSONObject source) {
    List<DealItemGroup> value = null;
    try {
      List<DealItemGroup> tmpObj = (List<DealItemGroup>) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("itemGroups"), List.class, _getGenricFieldTypeStatic("itemGroups"), 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static List<DealItem> getItems(JSONObject source) {
    List<DealItem> value = null;
    List<DealItem> tmpObj = getItemsObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * Same as getItemGroupsObj, with DealItem as the element class. Any exception is printed and
   * turns into null rather than an empty list.
   */
  public static List<DealItem> getItemsObj(JSONObject source) {
    List<DealItem> value = null;
    try {
      List<DealItem> tmpObj = (List<DealItem>) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("items"), List.class, _getGenricFieldTypeStatic("items"), 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * mWorkFlow and sWorkFlow are separate int keys with their own getters. Both read as 0 when the
   * Obj form yields null.
   */
  public static int getMWorkFlow(JSONObject source) {
    int value = 0;
    Integer tmpObj = getMWorkFlowObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getMWorkFlowObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("mWorkFlow"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getOriginalPrice(JSONObject source) {
    int value = 0;
    Integer tmpObj = getOriginalPriceObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getOriginalPriceObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("originalPrice"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getOtherTaskDoneNum(JSONObject source) {
    int value = 0;
    Integer tmpObj = getOtherTaskDoneNumObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getOtherTaskDoneNumObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("otherTaskDoneNum"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getPrice(JSONObject source) {
    int value = 0;
    Integer tmpObj = getPriceObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getPriceObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("price"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * review is the one numeric key kept boxed. The Integer from getReviewObj is returned unchanged,
   * so an absent or unconvertible review stays null instead of becoming 0.
   */
  public static Integer getReview(JSONObject source) {
    Integer value = null;
    Integer tmpObj = getReviewObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static Integer getReviewObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("review"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getSWorkFlow(JSONObject source) {
    int value = 0;
    Integer tmpObj = getSWorkFlowObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getSWorkFlowObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("sWorkFlow"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * shipaddrid is an all-lowercase key. The constant, the table entries and this literal all use
   * exactly "shipaddrid", so a key with any other casing in incoming JSON is not found.
   */
  public static String getShipaddrid(JSONObject source) {
    String value = null;
    String tmpObj = getShipaddridObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShipaddridObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shipaddrid"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopIcon(JSONObject source) {
    String value = null;
    String tmpObj = getShopIconObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopIconObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopIcon"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * shopId is read as a String, unlike the long ids elsewhere, so whatever JSON value is stored is
   * handed to the converter with String.class as the target.
   */
  public static String getShopId(JSONObject source) {
    String value = null;
    String tmpObj = getShopIdObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopIdObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopId"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Returns 0.0 both for a stored 0.0 and when getShopLatObj yields null. getShopLatObj keeps the
   * two cases apart.
   */
  public static double getShopLat(JSONObject source) {
    double value = 0.0D;
    Double tmpObj = getShopLatObj(source);
    value = (tmpObj == null) ? 0.0D : tmpObj.doubleValue();
    return value;
  }

  public static Double getShopLatObj(JSONObject source) {
    Double value = null;
    try {
      Double tmpObj = (Double) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopLat"), Double.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Same as getShopLat for the shopLng key. The two coordinates are read independently, so one can
   * be present while the other defaults to 0.0.
   */
  public static double getShopLng(JSONObject source) {
    double value = 0.0D;
    Double tmpObj = getShopLngObj(source);
    value = (tmpObj == null) ? 0.0D : tmpObj.doubleValue();
    return value;
  }

  public static Double getShopLngObj(JSONObject source) {
    Double value = null;
    try {
      Double tmpObj = (Double) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopLng"), Double.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopLogo(JSONObject source) {
    String value = null;
    String tmpObj = getShopLogoObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopLogoObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopLogo"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopName(JSONObject source) {
    String value = null;
    String tmpObj = getShopNameObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopNameObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopName"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getShopperAssignTime(JSONObject source) {
    long value = 0L;
    Long tmpObj = getShopperAssignTimeObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getShopperAssignTimeObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperAssignTime"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopperAvatar(JSONObject source) {
    String value = null;
    String tmpObj = getShopperAvatarObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopperAvatarObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperAvatar"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getShopperBuyDone(JSONObject source) {
    long value = 0L;
    Long tmpObj = getShopperBuyDoneObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getShopperBuyDoneObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperBuyDone"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getShopperId(JSONObject source) {
    long value = 0L;
    Long tmpObj = getShopperIdObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getShopperIdObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperId"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopperName(JSONObject source) {
    String value = null;
    String tmpObj = getShopperNameObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopperNameObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperName"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getShopperPhone(JSONObject source) {
    String value = null;
    String tmpObj = getShopperPhoneObj(source);
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String getShopperPhoneObj(JSONObject source) {
    String value = null;
    try {
      String tmpObj = (String) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperPhone"), String.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getShopperReadTime(JSONObject source) {
    long value = 0L;
    Long tmpObj = getShopperReadTimeObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getShopperReadTimeObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shopperReadTime"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getShortId(JSONObject source) {
    int value = 0;
    Integer tmpObj = getShortIdObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getShortIdObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("shortId"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getShowType(JSONObject source) {
    int value = 0;
    Integer tmpObj = getShowTypeObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getShowTypeObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("showType"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getStatus(JSONObject source) {
    int value = 0;
    Integer tmpObj = getStatusObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getStatusObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("status"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * taskDone is a long key like buyDone and dealDone, with 0L standing for absent.
   */
  public static long getTaskDone(JSONObject source) {
    long value = 0L;
    Long tmpObj = getTaskDoneObj(source);
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static Long getTaskDoneObj(JSONObject source) {
    Long value = null;
    try {
      Long tmpObj = (Long) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("taskDone"), Long.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * taskId is an int key, unlike the long dealId, so the converter is asked for an Integer. A null
   * from getTaskIdObj reads as 0.
   */
  public static int getTaskId(JSONObject source) {
    int value = 0;
    Integer tmpObj = getTaskIdObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getTaskIdObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("taskId"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getTaskNum(JSONObject source) {
    int value = 0;
    Integer tmpObj = getTaskNumObj(source);
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static Integer getTaskNumObj(JSONObject source) {
    Integer value = null;
    try {
      Integer tmpObj = (Integer) JsonConverter.jsonObjectToObject((source == null) ? null : source.get("taskNum"), Integer.class, null, 0, false);
      value = tmpObj;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Bypasses caches and reads hasAppraised from the source's RPC object. A null source or a null
   * conversion gives false.
   */
  public static boolean hasAppraisedFrom(RpcJsonSource jsonSource) {
    boolean value = false;
    Boolean tmpObj = (jsonSource == null) ? null : getHasAppraisedObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? false : tmpObj.booleanValue();
    return value;
  }

  /**
   * hasReturn reads false for a null source, a null conversion and a stored false alike.
   */
  public static boolean hasReturnFrom(RpcJsonSource jsonSource) {
    boolean value = false;
    Boolean tmpObj = (jsonSource == null) ? null : getHasReturnObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? false : tmpObj.booleanValue();
    return value;
  }

  /**
   * Nothing is cached here, so every call runs the full list conversion again. A null source
   * yields null.
   */
  public static List<DealItemGroup> itemGroupsFrom(RpcJsonSource jsonSource) {
    List<DealItemGroup> value = null;
    List<DealItemGroup> tmpObj = (jsonSource == null) ? null : getItemGroupsObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * Converts the items key afresh on each call, with DealItem as the element class, and returns
   * null for a null source.
   */
  public static List<DealItem> itemsFrom(RpcJsonSource jsonSource) {
    List<DealItem> value = null;
    List<DealItem> tmpObj = (jsonSource == null) ? null : getItemsObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static int mWorkFlowFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getMWorkFlowObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static int originalPriceFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getOriginalPriceObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static int otherTaskDoneNumFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getOtherTaskDoneNumObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * price is read as an int and defaults to 0, exactly like dealPrice and originalPrice.
   */
  public static int priceFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getPriceObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * Keeps null: a null source or an absent review gives null, never 0.
   */
  public static Integer reviewFrom(RpcJsonSource jsonSource) {
    Integer value = null;
    Integer tmpObj = (jsonSource == null) ? null : getReviewObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static int sWorkFlowFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getSWorkFlowObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * A null target makes this a no-op, and a null value removes the key instead of storing a JSON
   * null. Otherwise the key receives whatever value._getAsObject(false) returns. Any exception is
   * printed and not rethrown.
   */
  public static void setAddress(Address value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("address");
        else
          target.put("address", (value == null) ? null : value._getAsObject(false));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Primitive setters always store a boxed value and have no removal branch. Once beginDeliverTime
   * is present, the typed setters can only overwrite it, for example with 0L, and never delete it.
   */
  public static void setBeginDeliverTime(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("beginDeliverTime", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setBuyDone(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("buyDone", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setCreated(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("created", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setCustomId(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("customId", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null name removes the key, so after setCustomName(null, obj), obj.containsKey("customName")
   * is false. _setField with null instead keeps the key with a JSON null.
   */
  public static void setCustomName(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("customName");
        else
          target.put("customName", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setCustomPhone(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("customPhone");
        else
          target.put("customPhone", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDealDone(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("dealDone", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * dealId is stored as a boxed Long for every input, 0L included.
   */
  public static void setDealId(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("dealId", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDealPrice(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("dealPrice", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDeliTime(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("deliTime", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDelivererAvatar(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("delivererAvatar");
        else
          target.put("delivererAvatar", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDelivererId(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("delivererId", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDelivererName(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("delivererName");
        else
          target.put("delivererName", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDelivererPhone(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("delivererPhone");
        else
          target.put("delivererPhone", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setDesc(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("desc");
        else
          target.put("desc", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stores Boolean.valueOf(value), so the key always ends up present with true or false and is
   * never removed by this setter.
   */
  public static void setHasAppraised(boolean value, JSONObject target) {
    if (target != null) {
      try {
        target.put("hasAppraised", Boolean.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setHasReturn(boolean value, JSONObject target) {
    if (target != null) {
      try {
        target.put("hasReturn", Boolean.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null list removes the key, while an empty list writes an empty JSONArray, so the two stay
   * distinguishable in the JSON. Each element is written as its own _getAsObject(false) result,
   * and a null element becomes a null array entry. A new array is built on every call, so later
   * changes to the list are not reflected in the target.
   */
  public static void setItemGroups(List<DealItemGroup> value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("itemGroups");
        else {
          JSONArray items = (value == null) ? null : new JSONArray();
          if (value != null) {
            for (DealItemGroup item : value)
              items.add((item == null) ? null : item._getAsObject(false));

          }
          target.put("itemGroups", items);
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same conversion as setItemGroups, for DealItem elements. Elements are added in iteration
   * order, so the array keeps the order of the list.
   */
  public static void setItems(List<DealItem> value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("items");
        else {
          JSONArray items = (value == null) ? null : new JSONArray();
          if (value != null) {
            for (DealItem item : value)
              items.add((item == null) ? null : item._getAsObject(false));

          }
          target.put("items", items);
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * mWorkFlow is written as a boxed Integer, independently of sWorkFlow.
   */
  public static void setMWorkFlow(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("mWorkFlow", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setOriginalPrice(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("originalPrice", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setOtherTaskDoneNum(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("otherTaskDoneNum", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setPrice(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("price", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null review removes the key, and a non-null one is stored as an Integer of the same value.
   */
  public static void setReview(Integer value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("review");
        else
          target.put("review", (value == null) ? null : Integer.valueOf(value.intValue()));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setSWorkFlow(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("sWorkFlow", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShipaddrid(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shipaddrid");
        else
          target.put("shipaddrid", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopIcon(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopIcon");
        else
          target.put("shopIcon", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopId(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopId");
        else
          target.put("shopId", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The coordinate is stored as a boxed Double. Nothing here checks its range, so any double, NaN
   * included, is put into the JSON as given.
   */
  public static void setShopLat(double value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopLat", Double.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopLng(double value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopLng", Double.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopLogo(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopLogo");
        else
          target.put("shopLogo", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopName(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopName");
        else
          target.put("shopName", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperAssignTime(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopperAssignTime", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperAvatar(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopperAvatar");
        else
          target.put("shopperAvatar", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperBuyDone(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopperBuyDone", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperId(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopperId", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperName(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopperName");
        else
          target.put("shopperName", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperPhone(String value, JSONObject target) {
    if (target != null) {
      try {
        if (value == null)
          target.remove("shopperPhone");
        else
          target.put("shopperPhone", value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopperReadTime(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shopperReadTime", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * shortId is stored as given. There is no link to taskId, and each key is set separately.
   */
  public static void setShortId(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("shortId", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShowType(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("showType", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * status is stored as given with no range check. What its values mean is decided by the code
   * that reads them.
   */
  public static void setStatus(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("status", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTaskDone(long value, JSONObject target) {
    if (target != null) {
      try {
        target.put("taskDone", Long.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTaskId(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("taskId", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTaskNum(int value, JSONObject target) {
    if (target != null) {
      try {
        target.put("taskNum", Integer.valueOf(value));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reads shipaddrid as a String from the source's RPC object, with null for a null source.
   */
  public static String shipaddridFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShipaddridObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String shopIconFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopIconObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String shopIdFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * shopLat is read as a double, with 0.0 for a null source or a null conversion.
   */
  public static double shopLatFrom(RpcJsonSource jsonSource) {
    double value = 0.0D;
    Double tmpObj = (jsonSource == null) ? null : getShopLatObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0.0D : tmpObj.doubleValue();
    return value;
  }

  public static double shopLngFrom(RpcJsonSource jsonSource) {
    double value = 0.0D;
    Double tmpObj = (jsonSource == null) ? null : getShopLngObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0.0D : tmpObj.doubleValue();
    return value;
  }

  public static String shopLogoFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopLogoObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String shopNameFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopNameObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  /**
   * shopperAssignTime is read as a long and defaults to 0L, with no cache involved.
   */
  public static long shopperAssignTimeFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getShopperAssignTimeObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static String shopperAvatarFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopperAvatarObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static long shopperBuyDoneFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getShopperBuyDoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static long shopperIdFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getShopperIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static String shopperNameFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopperNameObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static String shopperPhoneFrom(RpcJsonSource jsonSource) {
    String value = null;
    String tmpObj = (jsonSource == null) ? null : getShopperPhoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? null : tmpObj;
    return value;
  }

  public static long shopperReadTimeFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getShopperReadTimeObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static int shortIdFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getShortIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static int showTypeFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getShowTypeObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * status is read afresh from the source each call, defaulting to 0.
   */
  public static int statusFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getStatusObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  public static long taskDoneFrom(RpcJsonSource jsonSource) {
    long value = 0L;
    Long tmpObj = (jsonSource == null) ? null : getTaskDoneObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0L : tmpObj.longValue();
    return value;
  }

  public static int taskIdFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getTaskIdObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * taskNum is read afresh from the source, defaulting to 0.
   */
  public static int taskNumFrom(RpcJsonSource jsonSource) {
    int value = 0;
    Integer tmpObj = (jsonSource == null) ? null : getTaskNumObj(jsonSource._getRpcJSONObject());
    value = (tmpObj == null) ? 0 : tmpObj.intValue();
    return value;
  }

  /**
   * Returns the key-set view of the static confusionNames map, not a copy. Every caller sees the
   * same live set, and removing from it would remove the key from the table for all instances.
   */
  @Override
  public Set<String> _getAllFields() {
    initLookupTables();
    return confusionNames.keySet();
  }

  /**
   * Never null, because _getAsObject first creates an empty backing object when none exists.
   * Calling this on a bare Task therefore allocates rawJsonObject.
   */
  @Override
  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean confusion) {
    return (JSONObject) _getAsObject(false, confusion);
  }

  /**
   * Converts the value under _getDefalutField to a Number. Because _getDefalutField returns null
   * in this class, this returns null without reading anything unless a subclass overrides it.
   */
  @Override
  public Number _getAsNumber() {
    Number value = null;
    String field = _getDefalutField();
    if (field == null)
      value = null;
    else
      try {
        Number tmpObj = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        value = tmpObj;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    return value;
  }

  @Override
  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean confusion) {
    return _getAsObject(confusion, false);
  }

  /**
   * Every branch ends with either rawJsonObject itself or its clone, chosen by clone. confusion
   * only decides whether toConfusionObject does the work, and that helper renames nothing. With no
   * backing object, an empty one is created and stored first, so the result is never null. With
   * clone false the caller holds the live object, and writes made through it bypass changed, the
   * observer and valueCache.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean clone) {
    Object value = null;
    if (rawJsonObject == null) {
      ensureJsonObject();
      value = clone ? rawJsonObject.clone() : rawJsonObject;
    } else if (!confusion)
      value = clone ? rawJsonObject.clone() : rawJsonObject;
    else {
      value = toConfusionObject(rawJsonObject, clone);
    }
    return value;
  }

  /**
   * Like _getAsNumber: with _getDefalutField returning null here, the result is null unless a
   * subclass names a default field, in which case that key's value is converted to a String.
   */
  @Override
  public String _getAsString() {
    String value = null;
    String field = _getDefalutField();
    if (field == null)
      value = null;
    else
      try {
        String tmpObj = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        value = tmpObj;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    return value;
  }

  /**
   * Identity lookup: a known key returns itself, while an unknown name or null returns null.
   */
  public String _getConfusionName(String rawName) {
    initLookupTables();
    String value = confusionNames.get(rawName);
    value = (value == null) ? null : value;
    return value;
  }

  /**
   * Returns null, which makes _getAsNumber and _getAsString return null. A subclass can override
   * it to name the key those methods read.
   */
  @Override
  public String _getDefalutField() {
    return null;
  }

  /**
   * Returns the raw JSON value under name with no conversion and no cache lookup, or null when
   * there is no backing object. For items, that is the stored JSON array, not a List<DealItem>.
   */
  @Override
  public Object _getField(String name) {
    return (rawJsonObject == null) ? null : rawJsonObject.get(name);
  }

  /**
   * A null rawName returns null without building the tables, and unknown names also return null.
   */
  @Override
  public Class<?> _getFieldType(String rawName) {
    Class<?> value = null;
    if (rawName == null) {
      value = null;
    } else {
      initLookupTables();
      value = fieldTypes.get(rawName);
    }
    return value;
  }

  /**
   * Instance form of _getGenricFieldTypeStatic. It returns the shared array for itemGroups or
   * items and null for any other key.
   */
  @Override
  public Class<?>[] _getGenricFieldType(String field) {
    return _getGenricFieldTypeStatic(field);
  }

  /**
   * The live backing object, possibly null. Unlike _getAsObject it never creates one, and writing
   * into it bypasses changed, the observer and valueCache.
   */
  public JSONObject _getRawJSONObject() {
    return this.rawJsonObject;
  }

  /**
   * Identity lookup in rawNames. Unknown names return null.
   */
  public String _getRawName(String name) {
    String value = null;
    initLookupTables();
    value = rawNames.get(name);
    value = (value == null) ? null : value;
    return value;
  }

  /**
   * Same object as _getRawJSONObject. The static xFrom readers use this when a Task is their
   * source, so a task that was never written gives them null here and they return their defaults.
   */
  @Override
  public JSONObject _getRpcJSONObject() {
    return this.rawJsonObject;
  }

  /**
   * Generic write path: mark changed, ensure a backing object, drop any cached value for name so
   * the next typed getter reconverts from JSON, then store the value converted by
   * JsonConverter.objectToJSONObject using its runtime class. Only JSONException is caught. It
   * makes the method return false, but by then changed is already true and the cache entry already
   * dropped, and the observer is not told.
   */
  @Override
  public boolean _setField(String name, Object value) {
    boolean ret = true;
    changed = true;
    ensureJsonObject();
    putCachedValue(name, null);
    try {
      // A null value is stored as an explicit JSON null under name, so the key stays present. The
      // typed setters remove the key for null instead.
      rawJsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    // Reached only after a successful put, so the observer hears only about writes that landed.
    if (observer != null) {
      observer.onChanged(name);
    }
    return ret;
  }

  /**
   * Replaces the backing object and clears valueCache without touching changed.
   */
  public Task _setJSONObject(JSONObject jsonObject) {
    this.clearCachedValues();
    this.rawJsonObject = jsonObject;
    return this;
  }

  /**
   * Holds one observer at a time. A new call replaces the previous one, and null turns
   * notification off.
   */
  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  /**
   * Returns null both when the cache was never created and when the key has no entry. Getters
   * treat either case as a miss and reconvert.
   */
  protected Object getCachedValue(String key) {
    return (this.valueCache == null) ? null : this.valueCache.get(key);
  }

  /**
   * Lazily creates an empty backing object. Every write path calls this first, because the static
   * setters silently do nothing on a null target.
   */
  protected void ensureJsonObject()
  {
    if (this.rawJsonObject == null)
      this.rawJsonObject = new JSONObject();
  }

  /**
   * Creates the map only when there is a non-null value to store, so clearing a key on a task that
   * never cached anything allocates nothing. A null obj removes the key instead of being put,
   * because ConcurrentHashMap rejects null values with a NullPointerException.
   */
  protected void putCachedValue(String key, Object obj)
  {
    if (this.valueCache == null) {
      if (obj == null) {
        return;
      }
      this.valueCache = new ConcurrentHashMap<String, Object>();
    }
    if (obj != null)
      this.valueCache.put(key, obj);
    else
      this.valueCache.remove(key);
  }

  /**
   * Empties the map but keeps the instance for reuse. It does nothing if nothing was ever cached.
   */
  protected void clearCachedValues()
  {
    if (this.valueCache != null)
      this.valueCache.clear();
  }

  /**
   * Builds a new Task over rawJsonObject.clone() (copy true) rather than over the same object. The
   * copy has no observer, no cache and changed false. If this task has no backing object,
   * convertFrom receives null, and the clone is left with a null backing object as well.
   */
  @Override
  public Object clone() {
    return new Task(this.rawJsonObject, false, true);
  }

  /**
   * Typed shortcut for clone(). The cast always holds because clone() constructs a Task.
   */
  public Task cloneThis() {
    return (Task) clone();
  }

  /**
   * Returns source itself or its clone depending on copy, and null for null. No key is renamed,
   * consistent with the identity name tables, so the confusion flag in convertFrom and merge only
   * decides whether this helper is used.
   */
  public JSONObject confusionToRawObject(JSONObject source, boolean copy) {
    return (source != null) ? ((copy ? source.clone() : source)) : source;
  }

  @Override
  public boolean convertFrom(Object source) {
    return convertFrom(source, false, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean confusion) {
    return convertFrom(source, confusion, false);
  }

  /**
   * Returns false for null and for unsupported types. A JSONObject is adopted directly or cloned,
   * a ConvertibleMessage hands over the object from its _getAsObject, and a String is parsed only
   * when it starts with "{". Each accepted branch clears valueCache before swapping rawJsonObject,
   * so no value converted from the old object is returned afterwards. The observer is not
   * notified.
   */
  @Override
  public boolean convertFrom(Object source, boolean confusion, boolean copy)
  {
    boolean ret = false;
    if (source == null)
      ret = false;
    else {
      // This reset comes before the type checks, so even a rejected Integer or "[1]" string leaves
      // changed false.
      this.changed = false;
      if ((source instanceof JSONObject)) {
        clearCachedValues();
        JSONObject jsonObejct = (JSONObject) source;
        if (confusion)
          this.rawJsonObject = confusionToRawObject(jsonObejct, copy);
        else {
          // Without copy, the caller's JSONObject becomes this task's backing object, so later
          // setters write into it.
          this.rawJsonObject = (copy ? jsonObejct.clone() : jsonObejct);
        }
        ret = true;
      }
      else if ((source instanceof ConvertibleMessage)) {
        clearCachedValues();
        // The cast to JSONObject is outside any try, so a source whose _getAsObject returns
        // another type throws ClassCastException to the caller. For a Task source, the second
        // argument is its clone flag, which decides whether this task gets a clone or the source's
        // live object.
        this.rawJsonObject = ((JSONObject) ((ConvertibleMessage) source)._getAsObject(false, copy));
        ret = true;
      }
      else if (((source instanceof String)) && (((String) source).startsWith("{"))) {
        clearCachedValues();
        // An exception thrown by parseObject for malformed text is not caught. It propagates out
        // of convertFrom, and out of any createFrom that called it, after valueCache has already
        // been cleared.
        JSONObject object = JSONObject.parseObject((String) source);
        if (confusion)
          this.rawJsonObject = confusionToRawObject(object, copy);
        else {
          this.rawJsonObject = (copy ? object.clone() : object);
        }
        ret = true;
      }
    }
    return ret;
  }

  /**
   * A null source means this task itself. _getAsObject(true) yields its own rawJsonObject,
   * creating an empty one if needed, and convertFrom then readopts that same object, so the net
   * effect is to clear valueCache and reset changed to false. Another Task source hands over its
   * live object without a copy, so both tasks end up sharing it.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage source) {
    source = source == null ? this : source;
    return convertFrom(source._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage target) {
    return convertTo(target, false);
  }

  /**
   * A null target returns false and nothing changes. Otherwise the target's convertFrom decides
   * the result and receives this task's rawJsonObject, which is null for a task that was never
   * written and then makes a Task target return false.
   */
  @Override
  public boolean convertTo(ConvertibleMessage target, boolean confusion) {
    return target != null ? target.convertFrom(this.rawJsonObject, false, confusion) : false;
  }

  /**
   * Cache-first read. After setAddress, the cache holds the very instance that was passed in, and
   * it is returned as is. On a miss the key is converted from JSON, and the result is cached only
   * if it is non-null.
   */
  public Address getAddress() {
    Address value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (Address) getCachedValue("address");
      if (value == null) {
        value = getAddressObj(rawJsonObject);
        putCachedValue("address", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * Worked trace: on the first call, if getBeginDeliverTimeObj yields 5, the value 5 is stored in
   * the cache and returned, and later calls return the cached 5 without touching JSON. If it
   * yields null, nothing is cached, 0L is returned, and every later call converts again.
   */
  public long getBeginDeliverTime() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      // The (Long) cast relies on every cache writer for this key storing a Long.
      // setBeginDeliverTime stores Long.valueOf, while _setField, merge, convertFrom and
      // _setJSONObject only remove entries.
      Long l = (Long) getCachedValue("beginDeliverTime");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getBeginDeliverTimeObj(rawJsonObject);
        putCachedValue("beginDeliverTime", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  /**
   * buyDone follows the same cache-first scheme. No backing object means 0L without creating one.
   */
  public long getBuyDone() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("buyDone");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getBuyDoneObj(rawJsonObject);
        putCachedValue("buyDone", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public long getCreated() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("created");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getCreatedObj(rawJsonObject);
        putCachedValue("created", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public long getCustomId() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("customId");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getCustomIdObj(rawJsonObject);
        putCachedValue("customId", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  /**
   * A cached String is returned directly. On a miss the JSON value is converted, and a null result
   * is not cached, so an absent name is looked up in the JSON on each call.
   */
  public String getCustomName() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("customName");
      if (value == null) {
        value = getCustomNameObj(rawJsonObject);
        putCachedValue("customName", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getCustomPhone() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("customPhone");
      if (value == null) {
        value = getCustomPhoneObj(rawJsonObject);
        putCachedValue("customPhone", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public long getDealDone() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("dealDone");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getDealDoneObj(rawJsonObject);
        putCachedValue("dealDone", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  /**
   * dealId is cached as the Long written by setDealId or produced by getDealIdObj. 0L is returned
   * when there is neither a cached nor a converted value.
   */
  public long getDealId() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("dealId");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getDealIdObj(rawJsonObject);
        putCachedValue("dealId", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  /**
   * dealPrice is cached as an Integer, because setDealPrice stores Integer.valueOf, which matches
   * the (Integer) cast here.
   */
  public int getDealPrice() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("dealPrice");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getDealPriceObj(rawJsonObject);
        putCachedValue("dealPrice", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public long getDeliTime() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("deliTime");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getDeliTimeObj(rawJsonObject);
        putCachedValue("deliTime", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public String getDelivererAvatar() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("delivererAvatar");
      if (value == null) {
        value = getDelivererAvatarObj(rawJsonObject);
        putCachedValue("delivererAvatar", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * delivererId is served from the cache when present. Otherwise it is converted from JSON, and a
   * null conversion reads as 0L.
   */
  public long getDelivererId() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("delivererId");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getDelivererIdObj(rawJsonObject);
        putCachedValue("delivererId", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public String getDelivererName() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("delivererName");
      if (value == null) {
        value = getDelivererNameObj(rawJsonObject);
        putCachedValue("delivererName", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getDelivererPhone() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("delivererPhone");
      if (value == null) {
        value = getDelivererPhoneObj(rawJsonObject);
        putCachedValue("delivererPhone", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getDesc() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("desc");
      if (value == null) {
        value = getDescObj(rawJsonObject);
        putCachedValue("desc", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * An absent key reads as false. A Boolean cached by setHasAppraised is returned without touching
   * JSON.
   */
  public boolean getHasAppraised() {
    boolean value = false;
    if (rawJsonObject == null)
      value = false;
    else {
      Boolean l = (Boolean) getCachedValue("hasAppraised");
      if (l != null) {
        value = l.booleanValue();
      } else {
        Boolean objValue = getHasAppraisedObj(rawJsonObject);
        putCachedValue("hasAppraised", objValue);
        value = (objValue == null) ? false : objValue.booleanValue();
      }
    }
    return value;
  }

  public boolean getHasReturn() {
    boolean value = false;
    if (rawJsonObject == null)
      value = false;
    else {
      Boolean l = (Boolean) getCachedValue("hasReturn");
      if (l != null) {
        value = l.booleanValue();
      } else {
        Boolean objValue = getHasReturnObj(rawJsonObject);
        putCachedValue("hasReturn", objValue);
        value = (objValue == null) ? false : objValue.booleanValue();
      }
    }
    return value;
  }

  /**
   * After setItemGroups(list), this returns that same list object from the cache, while
   * rawJsonObject holds the JSONArray built at set time. Adding to the list afterwards changes
   * what this getter returns, but not what toString or _getAsObject produce, until setItemGroups
   * is called again.
   */
  public List<DealItemGroup> getItemGroups() {
    List<DealItemGroup> value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (List<DealItemGroup>) getCachedValue("itemGroups");
      if (value == null) {
        value = getItemGroupsObj(rawJsonObject);
        putCachedValue("itemGroups", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * Same cache behaviour as getItemGroups for the items key. Any non-null list, empty ones
   * included, is cached, while a null result is reconverted on each call.
   */
  public List<DealItem> getItems() {
    List<DealItem> value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (List<DealItem>) getCachedValue("items");
      if (value == null) {
        value = getItemsObj(rawJsonObject);
        putCachedValue("items", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public int getMWorkFlow() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("mWorkFlow");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getMWorkFlowObj(rawJsonObject);
        putCachedValue("mWorkFlow", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public int getOriginalPrice() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("originalPrice");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getOriginalPriceObj(rawJsonObject);
        putCachedValue("originalPrice", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public int getOtherTaskDoneNum() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("otherTaskDoneNum");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getOtherTaskDoneNumObj(rawJsonObject);
        putCachedValue("otherTaskDoneNum", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  /**
   * price is an int key cached as an Integer. 0 covers no backing object, no cached value and a
   * null conversion alike.
   */
  public int getPrice() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("price");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getPriceObj(rawJsonObject);
        putCachedValue("price", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  /**
   * Keeps review boxed: a cached Integer is returned, otherwise getReviewObj's result, with null
   * meaning no review value.
   */
  public Integer getReview() {
    Integer value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (Integer) getCachedValue("review");
      if (value == null) {
        value = getReviewObj(rawJsonObject);
        putCachedValue("review", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * sWorkFlow is cached separately from mWorkFlow, under its own key.
   */
  public int getSWorkFlow() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("sWorkFlow");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getSWorkFlowObj(rawJsonObject);
        putCachedValue("sWorkFlow", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public String getShipaddrid() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shipaddrid");
      if (value == null) {
        value = getShipaddridObj(rawJsonObject);
        putCachedValue("shipaddrid", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getShopIcon() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopIcon");
      if (value == null) {
        value = getShopIconObj(rawJsonObject);
        putCachedValue("shopIcon", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getShopId() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopId");
      if (value == null) {
        value = getShopIdObj(rawJsonObject);
        putCachedValue("shopId", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  /**
   * shopLat is cached as a Double. 0.0 is returned both when there is no backing object and when
   * the key does not convert.
   */
  public double getShopLat() {
    double value = 0.0D;
    if (rawJsonObject == null)
      value = 0.0D;
    else {
      Double l = (Double) getCachedValue("shopLat");
      if (l != null) {
        value = l.doubleValue();
      } else {
        Double objValue = getShopLatObj(rawJsonObject);
        putCachedValue("shopLat", objValue);
        value = (objValue == null) ? 0.0D : objValue.doubleValue();
      }
    }
    return value;
  }

  public double getShopLng() {
    double value = 0.0D;
    if (rawJsonObject == null)
      value = 0.0D;
    else {
      Double l = (Double) getCachedValue("shopLng");
      if (l != null) {
        value = l.doubleValue();
      } else {
        Double objValue = getShopLngObj(rawJsonObject);
        putCachedValue("shopLng", objValue);
        value = (objValue == null) ? 0.0D : objValue.doubleValue();
      }
    }
    return value;
  }

  public String getShopLogo() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopLogo");
      if (value == null) {
        value = getShopLogoObj(rawJsonObject);
        putCachedValue("shopLogo", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getShopName() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopName");
      if (value == null) {
        value = getShopNameObj(rawJsonObject);
        putCachedValue("shopName", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public long getShopperAssignTime() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("shopperAssignTime");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getShopperAssignTimeObj(rawJsonObject);
        putCachedValue("shopperAssignTime", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public String getShopperAvatar() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopperAvatar");
      if (value == null) {
        value = getShopperAvatarObj(rawJsonObject);
        putCachedValue("shopperAvatar", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public long getShopperBuyDone() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("shopperBuyDone");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getShopperBuyDoneObj(rawJsonObject);
        putCachedValue("shopperBuyDone", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public long getShopperId() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("shopperId");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getShopperIdObj(rawJsonObject);
        putCachedValue("shopperId", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public String getShopperName() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopperName");
      if (value == null) {
        value = getShopperNameObj(rawJsonObject);
        putCachedValue("shopperName", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public String getShopperPhone() {
    String value = null;
    if (rawJsonObject == null)
      value = null;
    else {
      value = (String) getCachedValue("shopperPhone");
      if (value == null) {
        value = getShopperPhoneObj(rawJsonObject);
        putCachedValue("shopperPhone", value);
        value = (value == null) ? null : value;
      }
    }
    return value;
  }

  public long getShopperReadTime() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("shopperReadTime");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getShopperReadTimeObj(rawJsonObject);
        putCachedValue("shopperReadTime", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  public int getShortId() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("shortId");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getShortIdObj(rawJsonObject);
        putCachedValue("shortId", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public int getShowType() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("showType");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getShowTypeObj(rawJsonObject);
        putCachedValue("showType", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  /**
   * status is read through the cache. Because setStatus caches the new Integer before writing
   * JSON, a read right after a set never reconverts.
   */
  public int getStatus() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("status");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getStatusObj(rawJsonObject);
        putCachedValue("status", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public long getTaskDone() {
    long value = 0L;
    if (rawJsonObject == null)
      value = 0L;
    else {
      Long l = (Long) getCachedValue("taskDone");
      if (l != null) {
        value = l.longValue();
      } else {
        Long objValue = getTaskDoneObj(rawJsonObject);
        putCachedValue("taskDone", objValue);
        value = (objValue == null) ? 0L : objValue.longValue();
      }
    }
    return value;
  }

  /**
   * taskId is cached as an Integer and defaults to 0, like the other int keys.
   */
  public int getTaskId() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("taskId");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getTaskIdObj(rawJsonObject);
        putCachedValue("taskId", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  public int getTaskNum() {
    int value = 0;
    if (rawJsonObject == null)
      value = 0;
    else {
      Integer l = (Integer) getCachedValue("taskNum");
      if (l != null) {
        value = l.intValue();
      } else {
        Integer objValue = getTaskNumObj(rawJsonObject);
        putCachedValue("taskNum", objValue);
        value = (objValue == null) ? 0 : objValue.intValue();
      }
    }
    return value;
  }

  /**
   * Reports whether a typed setter, _setField or merge has run since the last convertFrom with a
   * non-null source. A clone starts as a new task with this false.
   */
  public boolean hasChanged() {
    return this.changed;
  }

  /**
   * Copies each top-level entry of source into the backing object, creating that object if needed
   * and overwriting existing keys, while keys absent from source are kept. Values are put by
   * reference, so both objects then hold the same nested values. For example, merging {"status":3}
   * into {"status":1,"price":20} leaves {"status":3,"price":20}.
   */
  public boolean merge(JSONObject source, boolean confusion) {
    boolean ret = false;
    if (source == null)
      ret = false;
    else {
      // Set before the work begins, so changed is true even if a JSONException stops the loop
      // partway.
      this.changed = true;
      try {
        // The whole cache is cleared because any key may be overwritten, and unlike the setters,
        // no converted value is put back.
        clearCachedValues();
        source = confusion ? confusionToRawObject(source, false) : source;
        ensureJsonObject();
        for (String name : source.keySet()) {
          rawJsonObject.put(name, source.get(name));
        }
        // A null name tells the observer that an unspecified set of keys changed.
        if (this.observer != null)
          this.observer.onChanged(null);
        ret = true;
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return ret;
  }

  /**
   * Merges the source's live object (_getAsObject with confusion false), and a null source returns
   * false. If the source's _getAsObject does not return a JSONObject, the cast throws. A Task
   * source with no backing object gets an empty one created, so the merge adds nothing but still
   * sets changed and notifies.
   */
  @Override
  public boolean merge(ConvertibleMessage source) {
    return source == null ? false : merge((JSONObject) source._getAsObject(false), false);
  }

  /**
   * ensureJsonObject runs before the static setter because that setter ignores a null target. The
   * cache is updated first, so a null value removes the cached entry and the next getAddress
   * converts from JSON again. The observer is called even if the static setter printed and
   * swallowed an exception.
   */
  public void setAddress(Address value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("address", value);
    setAddress(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("address");
    }
  }

  /**
   * Caches Long.valueOf(value) so getBeginDeliverTime can serve it without reconversion, then
   * writes the same value into the JSON. For example, setBeginDeliverTime(0L) still stores 0
   * rather than removing the key.
   */
  public void setBeginDeliverTime(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("beginDeliverTime", Long.valueOf(value));
    setBeginDeliverTime(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("beginDeliverTime");
    }
  }

  public void setBuyDone(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("buyDone", Long.valueOf(value));
    setBuyDone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("buyDone");
    }
  }

  public void setCreated(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("created", Long.valueOf(value));
    setCreated(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("created");
    }
  }

  public void setCustomId(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("customId", Long.valueOf(value));
    setCustomId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("customId");
    }
  }

  /**
   * With null, the cache entry is removed and the key deleted, so getCustomName then returns
   * whatever the JSON lookup yields for a missing key. With a value, both the cache and the JSON
   * get the same String.
   */
  public void setCustomName(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("customName", value);
    setCustomName(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("customName");
    }
  }

  public void setCustomPhone(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("customPhone", value);
    setCustomPhone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("customPhone");
    }
  }

  public void setDealDone(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealDone", Long.valueOf(value));
    setDealDone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("dealDone");
    }
  }

  public void setDealId(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealId", Long.valueOf(value));
    setDealId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("dealId");
    }
  }

  /**
   * dealPrice is cached as Integer.valueOf(value), the same boxed type getDealPrice casts to.
   */
  public void setDealPrice(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealPrice", Integer.valueOf(value));
    setDealPrice(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("dealPrice");
    }
  }

  public void setDeliTime(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("deliTime", Long.valueOf(value));
    setDeliTime(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("deliTime");
    }
  }

  public void setDelivererAvatar(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("delivererAvatar", value);
    setDelivererAvatar(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("delivererAvatar");
    }
  }

  public void setDelivererId(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("delivererId", Long.valueOf(value));
    setDelivererId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("delivererId");
    }
  }

  public void setDelivererName(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("delivererName", value);
    setDelivererName(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("delivererName");
    }
  }

  public void setDelivererPhone(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("delivererPhone", value);
    setDelivererPhone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("delivererPhone");
    }
  }

  public void setDesc(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("desc", value);
    setDesc(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("desc");
    }
  }

  /**
   * Caches Boolean.valueOf(value). From then on getHasAppraised serves this value without
   * conversion, until something clears the cache.
   */
  public void setHasAppraised(boolean value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("hasAppraised", Boolean.valueOf(value));
    setHasAppraised(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("hasAppraised");
    }
  }

  public void setHasReturn(boolean value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("hasReturn", Boolean.valueOf(value));
    setHasReturn(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("hasReturn");
    }
  }

  /**
   * Caches the caller's list object and writes a freshly built JSONArray. getItemGroups explains
   * why later edits to that list show in the getter but not in the JSON.
   */
  public void setItemGroups(List<DealItemGroup> value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("itemGroups", value);
    setItemGroups(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("itemGroups");
    }
  }

  public void setItems(List<DealItem> value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("items", value);
    setItems(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("items");
    }
  }

  public void setMWorkFlow(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("mWorkFlow", Integer.valueOf(value));
    setMWorkFlow(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("mWorkFlow");
    }
  }

  public void setOriginalPrice(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("originalPrice", Integer.valueOf(value));
    setOriginalPrice(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("originalPrice");
    }
  }

  public void setOtherTaskDoneNum(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("otherTaskDoneNum", Integer.valueOf(value));
    setOtherTaskDoneNum(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("otherTaskDoneNum");
    }
  }

  public void setPrice(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("price", Integer.valueOf(value));
    setPrice(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("price");
    }
  }

  /**
   * setReview(null) removes both the cached entry and the JSON key. It is the only numeric setter
   * that can make its key absent.
   */
  public void setReview(Integer value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("review", value);
    setReview(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("review");
    }
  }

  public void setSWorkFlow(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("sWorkFlow", Integer.valueOf(value));
    setSWorkFlow(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("sWorkFlow");
    }
  }

  public void setShipaddrid(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shipaddrid", value);
    setShipaddrid(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shipaddrid");
    }
  }

  public void setShopIcon(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopIcon", value);
    setShopIcon(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopIcon");
    }
  }

  /**
   * shopId is a String, so null removes both the cache entry and the key, just as for the other
   * String setters.
   */
  public void setShopId(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopId", value);
    setShopId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopId");
    }
  }

  /**
   * Stores the coordinate in the cache and the JSON, then notifies with "shopLat". Setting
   * latitude and longitude takes two calls and produces two notifications.
   */
  public void setShopLat(double value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopLat", Double.valueOf(value));
    setShopLat(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopLat");
    }
  }

  public void setShopLng(double value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopLng", Double.valueOf(value));
    setShopLng(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopLng");
    }
  }

  public void setShopLogo(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopLogo", value);
    setShopLogo(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopLogo");
    }
  }

  public void setShopName(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopName", value);
    setShopName(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopName");
    }
  }

  public void setShopperAssignTime(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperAssignTime", Long.valueOf(value));
    setShopperAssignTime(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperAssignTime");
    }
  }

  public void setShopperAvatar(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperAvatar", value);
    setShopperAvatar(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperAvatar");
    }
  }

  public void setShopperBuyDone(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperBuyDone", Long.valueOf(value));
    setShopperBuyDone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperBuyDone");
    }
  }

  public void setShopperId(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperId", Long.valueOf(value));
    setShopperId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperId");
    }
  }

  public void setShopperName(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperName", value);
    setShopperName(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperName");
    }
  }

  public void setShopperPhone(String value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperPhone", value);
    setShopperPhone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperPhone");
    }
  }

  public void setShopperReadTime(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopperReadTime", Long.valueOf(value));
    setShopperReadTime(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shopperReadTime");
    }
  }

  public void setShortId(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shortId", Integer.valueOf(value));
    setShortId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("shortId");
    }
  }

  public void setShowType(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("showType", Integer.valueOf(value));
    setShowType(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("showType");
    }
  }

  /**
   * Notifies with "status" after the write. An observer that reads getStatus() inside onChanged
   * sees the new value, because the cache and the JSON are both updated first.
   */
  public void setStatus(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("status", Integer.valueOf(value));
    setStatus(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("status");
    }
  }

  public void setTaskDone(long value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("taskDone", Long.valueOf(value));
    setTaskDone(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("taskDone");
    }
  }

  public void setTaskId(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("taskId", Integer.valueOf(value));
    setTaskId(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("taskId");
    }
  }

  /**
   * Like every typed setter, this keeps the order changed, backing object, cache, JSON, then
   * observer.
   */
  public void setTaskNum(int value) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("taskNum", Integer.valueOf(value));
    setTaskNum(value, rawJsonObject);
    if (observer != null) {
      observer.onChanged("taskNum");
    }
  }

  /**
   * Returns source or its clone depending on copy, and null for null. No keys are renamed, so
   * _getAsObject(true, ...) differs from _getAsObject(false, ...) only in which helper it goes
   * through.
   */
  public JSONObject toConfusionObject(JSONObject source, boolean copy) {
    return (source != null) ? ((copy ? source.clone() : source)) : source;
  }

  /**
   * Same text as toString.
   */
  public String toJSONString()
  {
    return toString();
  }

  /**
   * A task with no backing object prints as "{}" without creating one. Otherwise the live object
   * is serialized with fastjson's circular-reference detection turned off, so an object reached
   * twice is written out in full each time instead of as a reference marker, and a genuine cycle
   * is not guarded against.
   */
  @Override
  public String toString() {
    return (this.rawJsonObject == null) ? "{}" : JSON.toJSONString(this.rawJsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
