/*
 * Wraps one fastjson JSONObject as a typed record of thirteen named fields, reading and writing
 * each field directly in that object. Static get/set helpers work on any JSONObject, and the xFrom
 * helpers work on an RpcJsonSource. The instance getters call the static ones and keep decoded
 * values in a per-instance cache. The instance setters update that cache, write through the static
 * setters, set the changed flag and then notify the observer. convertFrom, merge and
 * _setJSONObject replace or extend the JSONObject and clear the cache first, so getters decode
 * afresh afterwards, and the static field tables are built once, on first use, under a class lock.
 */
package com.prilerio.xmlife.dto.area;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements ConvertibleMessage and RpcJsonSource over the json field. clone copies json into a
 * new instance, so the copy starts with changed false and no observer.
 */
public class ResidentalDistrict
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each FIELD_X constant holds the JSON key of one field. Each FIELD_X_CONFUSION holds the same
   * string, matching the identity entries put in confusionNames and rawNames.
   */
  public static final String FIELD_ADDRESS = "address";
  public static final String FIELD_ADDRESS_CONFUSION = "address";
  public static final String FIELD_AREAID = "areaId";
  public static final String FIELD_AREAID_CONFUSION = "areaId";
  public static final String FIELD_AREANAME = "areaName";
  public static final String FIELD_AREANAME_CONFUSION = "areaName";
  public static final String FIELD_CREATED = "created";
  public static final String FIELD_CREATED_CONFUSION = "created";
  public static final String FIELD_ID = "id";
  public static final String FIELD_ID_CONFUSION = "id";
  public static final String FIELD_ISACTIVE = "isActive";
  public static final String FIELD_ISACTIVE_CONFUSION = "isActive";
  public static final String FIELD_ISTRANSFROMMAP = "isTransfromMap";
  public static final String FIELD_ISTRANSFROMMAP_CONFUSION = "isTransfromMap";
  public static final String FIELD_LAT = "lat";
  public static final String FIELD_LAT_CONFUSION = "lat";
  public static final String FIELD_LNG = "lng";
  public static final String FIELD_LNG_CONFUSION = "lng";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_NAME_CONFUSION = "name";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_TYPE_CONFUSION = "type";
  public static final String FIELD_ZONEID = "zoneId";
  public static final String FIELD_ZONEID_CONFUSION = "zoneId";
  public static final String FIELD_ZONENAME = "zoneName";
  public static final String FIELD_ZONENAME_CONFUSION = "zoneName";
  /**
   * Stays empty after initStaticMaps because no entries are ever put in it, so
   * _getGenricFieldTypeStatic returns null for every name.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  /**
   * Maps each field key to its Java type: primitive classes for the int, long, boolean and double
   * fields, and String.class for text. initStaticMaps tests this map for null to decide whether
   * all four maps still need building.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * Every entry maps a field key to itself. Its key set is what _getAllFields returns.
   */
  private static HashMap<String, String> confusionNames = null;
  /**
   * Reverse table read by _getRawName, and also an identity map for every field.
   */
  private static HashMap<String, String> rawNames = null;
  /**
   * The backing object that every getter and setter reads and writes. It is null until a
   * conversion, setter, _setField, merge or _getAsObject creates or assigns one. After a
   * conversion with reference false, it is the caller's own object.
   */
  protected JSONObject json;
  /**
   * Set true by every setter, _setField and merge. convertFrom resets it to false for any non-null
   * source, while _setJSONObject leaves it as it is.
   */
  protected boolean changed;
  /**
   * Told the changed field key after a setter or _setField writes json, or told null after a
   * merge. It is not told when convertFrom or _setJSONObject replaces json.
   */
  protected ChangeObserver observer;
  // Decoded field values, filled lazily by the getters
  private ConcurrentHashMap<String, Object> cache = null;

  /**
   * Leaves json null, so every instance getter returns its default (null, 0, false, 0L or 0.0)
   * until data is loaded.
   */
  public ResidentalDistrict()
  {
  }

  public ResidentalDistrict(JSONObject jsonObject, boolean isRaw)
  {
    // reference defaults to false, so the given JSONObject is held rather than copied, and later
    // edits by either side are seen by both.
    this(jsonObject, isRaw, false);
  }

  public ResidentalDistrict(JSONObject jsonObject, boolean isRaw, boolean reference)
  {
    this();
    // A null source makes convertFrom return false and leaves the instance empty. That result is
    // dropped here, whereas createFrom turns it into a null return.
    convertFrom(jsonObject, isRaw, reference);
  }

  public ResidentalDistrict(ConvertibleMessage objectSource)
  {
    // Both flags are false, so this instance takes the source's own JSONObject rather than a copy.
    this(objectSource, false, false);
  }

  public ResidentalDistrict(ConvertibleMessage objectSource, boolean isRaw)
  {
    // isRaw has no effect on a ConvertibleMessage source, because that branch of convertFrom
    // passes on only the reference flag.
    this(objectSource, isRaw, false);
  }

  public ResidentalDistrict(ConvertibleMessage objectSource, boolean isRaw, boolean reference)
  {
    this();
    convertFrom(objectSource, isRaw, reference);
  }

  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    Class[] type = null;

    // A null name skips both the map build and the lookup. Any other name also ends with null,
    // since genericFieldTypes holds no entries.
    if (fieldName != null) {
      initStaticMaps();
      type = (Class[])genericFieldTypes.get(fieldName);
    }

    return type;
  }

  public static String addressFrom(RpcJsonSource rpcObject)
  {
    String value = null;
    // A null source returns null without reading anything. Otherwise the value is decoded through
    // getAddressObj from whatever JSONObject the source exposes as its RPC object.
    value = rpcObject == null ? null : getAddressObj(rpcObject._getRpcJSONObject());

    return value == null ? null : value;
  }

  public static int areaIdFrom(RpcJsonSource rpcObject)
  {
    Integer value = null;
    value = rpcObject == null ? null : getAreaIdObj(rpcObject._getRpcJSONObject());

    // A missing or undecodable areaId falls back to 0, so it cannot be told apart from a stored 0.
    // Call getAreaIdObj on the JSONObject when that difference matters.
    return value != null ? value.intValue() : 0;
  }

  public static String areaNameFrom(RpcJsonSource rpcObject)
  {
    String value = null;
    value = rpcObject == null ? null : getAreaNameObj(rpcObject._getRpcJSONObject());

    return value == null ? null : value;
  }

  private static void initStaticMaps() {
    // The class lock makes concurrent first calls build the maps only once.
    synchronized (ResidentalDistrict.class) {
      // Only fieldTypes is tested, but all four maps are created and filled together inside this
      // locked block.
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
      

        // Every entry maps a key to itself. So _getConfusionName and _getRawName return their
        // argument for the thirteen field keys, and null for any other name such as "userId".
        confusionNames.put("address", "address");
        confusionNames.put("areaId", "areaId");
        confusionNames.put("areaName", "areaName");
        confusionNames.put("created", "created");
        confusionNames.put("id", "id");
        confusionNames.put("isActive", "isActive");
        confusionNames.put("isTransfromMap", "isTransfromMap");
        confusionNames.put("lat", "lat");
        confusionNames.put("lng", "lng");
        confusionNames.put("name", "name");
        confusionNames.put("type", "type");
        confusionNames.put("zoneId", "zoneId");
        confusionNames.put("zoneName", "zoneName");

        rawNames.put("address", "address");
        rawNames.put("areaId", "areaId");
        rawNames.put("areaName", "areaName");
        rawNames.put("created", "created");
        rawNames.put("id", "id");
        rawNames.put("isActive", "isActive");
        rawNames.put("isTransfromMap", "isTransfromMap");
        rawNames.put("lat", "lat");
        rawNames.put("lng", "lng");
        rawNames.put("name", "name");
        rawNames.put("type", "type");
        rawNames.put("zoneId", "zoneId");
        rawNames.put("zoneName", "zoneName");

        // The primitive classes here match the return types of the instance getters, while the
        // static Obj helpers decode to the boxed classes.
        fieldTypes.put("address", String.class);
        fieldTypes.put("areaId", Integer.TYPE);
        fieldTypes.put("areaName", String.class);
        fieldTypes.put("created", Long.TYPE);
        fieldTypes.put("id", String.class);
        fieldTypes.put("isActive", Boolean.TYPE);
        fieldTypes.put("isTransfromMap", Boolean.TYPE);
        fieldTypes.put("lat", Double.TYPE);
        fieldTypes.put("lng", Double.TYPE);
        fieldTypes.put("name", String.class);
        fieldTypes.put("type", Integer.TYPE);
        fieldTypes.put("zoneId", Integer.TYPE);
        fieldTypes.put("zoneName", String.class);
      }
    }
  }

  public static ResidentalDistrict createFrom(JSONObject jsonObject, boolean isRaw)
  {
    // Each createFrom overload funnels into createFrom(Object, boolean, boolean). The cast to
    // Object makes this call pick that overload rather than a typed one.
    return createFrom((Object)jsonObject, isRaw, false);
  }

  public static ResidentalDistrict createFrom(JSONObject jsonObject, boolean isRaw, boolean reference)
  {
    return createFrom((Object)jsonObject, isRaw, reference);
  }

  public static ResidentalDistrict createFrom(ConvertibleMessage objectSource)
  {
    return createFrom((Object)objectSource, false, false);
  }

  public static ResidentalDistrict createFrom(ConvertibleMessage objectSource, boolean isRaw)
  {
    return createFrom((Object)objectSource, isRaw, false);
  }

  public static ResidentalDistrict createFrom(ConvertibleMessage objectSource, boolean isRaw, boolean reference)
  {
    return createFrom((Object)objectSource, isRaw, reference);
  }

  public static ResidentalDistrict createFrom(Object source, boolean isRaw, boolean reference)
  {
    ResidentalDistrict object = new ResidentalDistrict();
    // Returns null whenever convertFrom rejects the source: a null, a String not starting with
    // '{', or any type other than JSONObject, ConvertibleMessage or String. A malformed string
    // that does start with '{' throws from the parser instead of returning null.
    return !object.convertFrom(source, isRaw, reference) ? null : object;
  }

  public static ResidentalDistrict createFrom(String rawJsonString)
  {
    // Parses JSON text with both flags false. For example, "{\"id\":\"a1\"}" yields an instance
    // holding the parsed object, while the same text with a leading space yields null.
    return createFrom((Object)rawJsonString, false, false);
  }

  public static ResidentalDistrict createFrom(String jsonString, boolean isRaw)
  {
    return createFrom((Object)jsonString, isRaw, false);
  }

  public static ResidentalDistrict createFrom(String jsonString, boolean isRaw, boolean reference)
  {
    return createFrom((Object)jsonString, isRaw, reference);
  }

  public static long createdFrom(RpcJsonSource rpcObject)
  {
    Long value = null;
    value = rpcObject == null ? null : getCreatedObj(rpcObject._getRpcJSONObject());

    // A missing or undecodable created value becomes 0L, just as a null source does.
    return value != null ? value.longValue() : 0L;
  }

  public static String getAddress(JSONObject jobj)
  {
    String value = getAddressObj(jobj);

    return value == null ? null : value;
  }

  public static String getAddressObj(JSONObject jobj)
  {
    String value = null;
    try {
      // Hands the raw value to JsonConverter for conversion to String. A null jobj passes null to
      // the converter instead of failing here.
      value = (String)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("address"), String.class, null, 0, false);
    }
    catch (Exception e) {
      // Any conversion failure is printed and swallowed, leaving value null, so callers see the
      // same result as for a missing key.
      e.printStackTrace();
    }
    return value;
  }

  public static int getAreaId(JSONObject jobj)
  {
    Integer value = getAreaIdObj(jobj);

    // A null boxed result (missing key, null jobj or failed decode) becomes 0.
    return value != null ? value.intValue() : 0;
  }

  public static Integer getAreaIdObj(JSONObject jobj)
  {
    Integer value = null;
    try {
      // Decoded as Integer.class, while fieldTypes records the primitive int for this key.
      value = (Integer)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("areaId"), Integer.class, null, 0, false);
    }
    catch (Exception e) {
      // As in the other static decoders, the failure is printed and treated as an absent value.
      e.printStackTrace();
    }
    return value;
  }

  public static String getAreaName(JSONObject jobj)
  {
    String value = getAreaNameObj(jobj);

    return value == null ? null : value;
  }

  public static String getAreaNameObj(JSONObject jobj)
  {
    String value = null;
    try {
      value = (String)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("areaName"), String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static long getCreated(JSONObject jobj)
  {
    Long value = getCreatedObj(jobj);

    return value != null ? value.longValue() : 0L;
  }

  public static Long getCreatedObj(JSONObject jobj)
  {
    Long value = null;
    try {
      // Decoded as Long.class, matching the Long cast in the instance getter getCreated.
      value = (Long)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("created"), Long.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getId(JSONObject jobj)
  {
    String value = getIdObj(jobj);

    return value == null ? null : value;
  }

  public static String getIdObj(JSONObject jobj)
  {
    String value = null;
    try {
      // id is text and decodes to String, even though it acts as the record key in the FIELD_ID
      // constant.
      value = (String)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("id"), String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static boolean getIsActive(JSONObject jobj)
  {
    Boolean value = getIsActiveObj(jobj);

    return value != null ? value.booleanValue() : false;
  }

  public static Boolean getIsActiveObj(JSONObject jobj)
  {
    Boolean value = null;
    try {
      // Decoded as Boolean. getIsActive, isActiveFrom and the instance getter all map null to
      // false, so an absent flag reads as false.
      value = (Boolean)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("isActive"), Boolean.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static boolean getIsTransfromMap(JSONObject jobj)
  {
    Boolean value = getIsTransfromMapObj(jobj);

    return value != null ? value.booleanValue() : false;
  }

  public static Boolean getIsTransfromMapObj(JSONObject jobj)
  {
    Boolean value = null;
    try {
      // Same Boolean decoding as isActive, under the key spelled "isTransfromMap".
      value = (Boolean)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("isTransfromMap"), Boolean.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static double getLat(JSONObject jobj)
  {
    Double value = getLatObj(jobj);

    return value != null ? value.doubleValue() : 0.0D;
  }

  public static Double getLatObj(JSONObject jobj)
  {
    Double value = null;
    try {
      // lat and lng decode to Double, and every primitive path maps null to 0.0. Because 0.0 is
      // also a valid coordinate, call getLatObj or getLngObj to tell a missing value from zero.
      value = (Double)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("lat"), Double.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static double getLng(JSONObject jobj)
  {
    Double value = getLngObj(jobj);

    return value != null ? value.doubleValue() : 0.0D;
  }

  public static Double getLngObj(JSONObject jobj)
  {
    Double value = null;
    try {
      value = (Double)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("lng"), Double.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getName(JSONObject jobj)
  {
    String value = getNameObj(jobj);

    return value == null ? null : value;
  }

  public static String getNameObj(JSONObject jobj)
  {
    String value = null;
    try {
      value = (String)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("name"), String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getType(JSONObject jobj)
  {
    Integer value = getTypeObj(jobj);

    return value != null ? value.intValue() : 0;
  }

  public static Integer getTypeObj(JSONObject jobj)
  {
    Integer value = null;
    try {
      // Decoded as Integer, and mapped to 0 by the primitive getters when missing.
      value = (Integer)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("type"), Integer.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static int getZoneId(JSONObject jobj)
  {
    Integer value = getZoneIdObj(jobj);

    return value != null ? value.intValue() : 0;
  }

  public static Integer getZoneIdObj(JSONObject jobj)
  {
    Integer value = null;
    try {
      value = (Integer)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("zoneId"), Integer.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String getZoneName(JSONObject jobj)
  {
    String value = getZoneNameObj(jobj);

    return value == null ? null : value;
  }

  public static String getZoneNameObj(JSONObject jobj)
  {
    String value = null;
    try {
      value = (String)JsonConverter.jsonObjectToObject((jobj == null) ? null : jobj.get("zoneName"), String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static String idFrom(RpcJsonSource rpcObject)
  {
    String value = null;
    // A null source returns null. Otherwise the id is read from the source's RPC JSONObject.
    value = rpcObject == null ? null : getIdObj(rpcObject._getRpcJSONObject());

    return value == null ? null : value;
  }

  public static boolean isActiveFrom(RpcJsonSource rpcObject)
  {
    Boolean value = null;
    value = rpcObject == null ? null : getIsActiveObj(rpcObject._getRpcJSONObject());

    // Absent, undecodable or null-source values all read as false.
    return value != null ? value.booleanValue() : false;
  }

  public static boolean isTransfromMapFrom(RpcJsonSource rpcObject)
  {
    Boolean value = null;
    value = rpcObject == null ? null : getIsTransfromMapObj(rpcObject._getRpcJSONObject());

    return value != null ? value.booleanValue() : false;
  }

  public static double latFrom(RpcJsonSource rpcObject)
  {
    Double value = null;
    value = rpcObject == null ? null : getLatObj(rpcObject._getRpcJSONObject());

    // A null source, a missing key and a failed decode all give 0.0.
    return value != null ? value.doubleValue() : 0.0D;
  }

  public static double lngFrom(RpcJsonSource rpcObject)
  {
    Double value = null;
    value = rpcObject == null ? null : getLngObj(rpcObject._getRpcJSONObject());

    return value != null ? value.doubleValue() : 0.0D;
  }

  public static String nameFrom(RpcJsonSource rpcObject)
  {
    String value = null;
    value = rpcObject == null ? null : getNameObj(rpcObject._getRpcJSONObject());

    return value == null ? null : value;
  }

  public static void setAddress(String source, JSONObject targetJSONObject)
  {
    // A null target makes every static setter a silent no-op.
    if (targetJSONObject == null) return;
    try {
      // For the String fields, null deletes the key instead of storing a JSON null. The key is
      // then absent, and toString leaves it out.
      if (source == null)
        targetJSONObject.remove("address");
      else {
        targetJSONObject.put("address", source);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setAreaId(int source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      // A primitive argument cannot be null, so the key is always written and cannot be removed
      // through this setter. _setField("areaId", null) deletes it.
      targetJSONObject.put("areaId", Integer.valueOf(source));
    }
    catch (Exception e) {
      // Failures are printed and swallowed, so the caller gets no signal that the write did not
      // happen.
      e.printStackTrace();
    }
  }

  public static void setAreaName(String source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      if (source == null)
        targetJSONObject.remove("areaName");
      else {
        targetJSONObject.put("areaName", source);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setCreated(long source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      // The long is boxed with Long.valueOf so the stored value keeps the full long range.
      targetJSONObject.put("created", Long.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setId(String source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      if (source == null)
        targetJSONObject.remove("id");
      else {
        targetJSONObject.put("id", source);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setIsActive(boolean source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      // Stores a Boolean object, which toString writes as a JSON true or false.
      targetJSONObject.put("isActive", Boolean.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setIsTransfromMap(boolean source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      targetJSONObject.put("isTransfromMap", Boolean.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setLat(double source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      // Stores the exact double. For example, setLat(31.2, obj) puts 31.2 under "lat".
      targetJSONObject.put("lat", Double.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setLng(double source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      targetJSONObject.put("lng", Double.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setName(String source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      if (source == null)
        targetJSONObject.remove("name");
      else {
        targetJSONObject.put("name", source);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setType(int source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      targetJSONObject.put("type", Integer.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setZoneId(int source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      targetJSONObject.put("zoneId", Integer.valueOf(source));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setZoneName(String source, JSONObject targetJSONObject)
  {
    if (targetJSONObject == null) return;
    try {
      if (source == null)
        targetJSONObject.remove("zoneName");
      else {
        targetJSONObject.put("zoneName", source);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static int typeFrom(RpcJsonSource rpcObject)
  {
    Integer value = null;
    // A null source gives 0 without reading anything.
    value = rpcObject == null ? null : getTypeObj(rpcObject._getRpcJSONObject());

    return value != null ? value.intValue() : 0;
  }

  public static int zoneIdFrom(RpcJsonSource rpcObject)
  {
    Integer value = null;
    value = rpcObject == null ? null : getZoneIdObj(rpcObject._getRpcJSONObject());

    return value != null ? value.intValue() : 0;
  }

  public static String zoneNameFrom(RpcJsonSource rpcObject)
  {
    String value = null;
    value = rpcObject == null ? null : getZoneNameObj(rpcObject._getRpcJSONObject());

    return value == null ? null : value;
  }

  public Set<String> _getAllFields() {
    initStaticMaps();
    // Returns a view of the shared static map rather than a copy, so removing from it would change
    // the map every instance uses. It lists only the thirteen declared fields, not userId or
    // userToken.
    return confusionNames.keySet();
  }

  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  public JSONObject _getAsJsonObject(boolean isRaw) {
    // The argument is passed as the second parameter, reference, with isRaw fixed to false. So
    // _getAsJsonObject(true) returns a clone of json, and _getAsJsonObject(false) returns the
    // shared object.
    return (JSONObject)_getAsObject(false, isRaw);
  }

  public Number _getAsNumber()
  {
    String field = _getDefalutField();

    Number value = null;
    if (field != null) {
      try {
        // _getDefalutField returns null in this class, so this branch is skipped and _getAsNumber
        // returns null.
        value = (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    return value;
  }

  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  public Object _getAsObject(boolean isRaw)
  {
    return _getAsObject(isRaw, false);
  }

  public Object _getAsObject(boolean isRaw, boolean reference)
  {
    Object target = null;
    if (this.json == null) {
      // With no json yet, an empty one is created and kept, so this call gives the instance a json
      // as a side effect. isRaw is ignored in this branch.
      ensureJson();
      target = reference ? this.json.clone() : this.json;
    } else {
      // With isRaw true, the result goes through toConfusionObject, which here gives the same
      // result as the reference test alone. For example, _getAsObject(true, false) returns
      // this.json itself.
      target = isRaw ? toConfusionObject(this.json, reference) : (reference ? this.json.clone() : this.json);
    }

    return target;
  }

  public String _getAsString()
  {
    // Works like _getAsNumber but decodes to String, so it also returns null here because
    // _getDefalutField gives null.
    String field = _getDefalutField();

    String value = null;
    if (field != null) {
      try {
        value = (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    return value;
  }

  public String _getConfusionName(String rawName) {
    initStaticMaps();
    // Example: "lat" maps to "lat", while "userId" has no entry and gives null.
    String name = confusionNames.get(rawName);

    return name == null ? null : name;
  }

  public String _getDefalutField() {
    return null;
  }

  public Object _getField(String fieldName)
  {
    // Returns the stored JSON value as is, without decoding and without the cache. A missing key
    // and a stored JSON null both give null.
    return this.json == null ? null : this.json.get(fieldName);
  }

  public Class<?> _getFieldType(String fieldName)
  {
    Class type = null;

    if (fieldName != null) {
      initStaticMaps();
      // Gives primitive classes for numeric and boolean fields, such as int.class for "areaId",
      // and null for unknown names.
      type = (Class)fieldTypes.get(fieldName);
    }

    return type;
  }

  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return _getGenricFieldTypeStatic(fieldName);
  }

  public JSONObject _getRawJSONObject()
  {
    // Returns the live json rather than a copy. Edits made through it do not touch the cache, so a
    // getter that already cached a value keeps returning it until the cache is cleared or that
    // field is set.
    return this.json;
  }

  public String _getRawName(String confusionName) {
    initStaticMaps();
    String name = rawNames.get(confusionName);

    return name == null ? null : name;
  }

  public JSONObject _getRpcJSONObject()
  {
    // Same live object as _getRawJSONObject. This is what every static xFrom helper reads when
    // given this instance.
    return this.json;
  }

  public boolean _setField(String fieldName, Object value)
  {
    // changed is set before the write, so it stays true even when the conversion fails and false
    // is returned.
    this.changed = true;
    ensureJson();
    // Drops only this field's cache entry, so the next getter call decodes the new value from
    // json.
    putCached(fieldName, null);
    try {
      // null removes the key. Any other value is first converted by JsonConverter according to its
      // runtime class, then stored.
      if (value == null)
        this.json.remove(fieldName);
      else
        this.json.put(fieldName, JsonConverter.objectToJSONObject(value, value.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      // On a JSONException the method returns before the observer is notified.
      return false;
    }
    if (this.observer != null) {
      this.observer.onChanged(fieldName);
    }

    return true;
  }

  /**
   * json is replaced and the cache cleared, without touching changed, so getters decode values from
   * the new object.
   */
  public ResidentalDistrict _setJSONObject(JSONObject jsonObject) {
    this.clearCache();
    this.json = jsonObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver observer)
  {
    // Only one observer is held. Setting another replaces it, and null stops notifications.
    this.observer = observer;
  }

  protected Object getCached(String key) {
    // A null cache means nothing has been cached yet, so every key misses.
    return this.cache == null ? null : this.cache.get(key);
  }

  protected void ensureJson() {
    // Lazily creates json so that setters, _setField and merge always have an object to write
    // into.
    if (this.json == null)
      this.json = new JSONObject();
  }

  // A null value removes the cached entry
  protected void putCached(String key, Object value)
  {
    if (this.cache == null)
    {
      // Removing from a cache that does not exist needs no work, so the map is created only when a
      // real value arrives.
      if (value == null) return;
      this.cache = new ConcurrentHashMap();
    }
    // ConcurrentHashMap rejects null values, which is why null becomes a remove rather than a put.
    if (value != null)
      this.cache.put(key, value);
    else
      this.cache.remove(key);
  }

  protected void clearCache()
  {
    // Entries are dropped but the map is kept for reuse.
    if (this.cache != null)
      this.cache.clear();
  }

  public Object clone()
  {
    // reference true makes convertFrom clone json, so the copy does not share the top-level
    // object. If json is null, convertFrom rejects the source and the clone is empty.
    return new ResidentalDistrict(this.json, false, true);
  }

  public ResidentalDistrict cloneThis()
  {
    // The cast cannot fail, because clone always builds a ResidentalDistrict.
    return (ResidentalDistrict)clone();
  }

  public JSONObject confusionToRawObject(JSONObject jsonObject, boolean reference) {
    // Returns the input, or its clone when reference is true, and leaves null as null.
    // toConfusionObject has the same body.
    return jsonObject != null ? (reference ? jsonObject.clone() : jsonObject) : jsonObject;
  }

  public boolean convertFrom(Object source)
  {
    return convertFrom(source, false, false);
  }

  public boolean convertFrom(Object source, boolean isRaw)
  {
    return convertFrom(source, isRaw, false);
  }

  public boolean convertFrom(Object source, boolean isRaw, boolean reference)
  {
    // A null source leaves every field as it was, including changed.
    if (source == null)
    {
      return false;
    }

    // changed is reset for any non-null source, even one rejected at the end. An Integer source,
    // for example, leaves json untouched but sets changed to false.
    this.changed = false;
    if ((source instanceof JSONObject))
    {
      // The cache is cleared only in branches that replace json, so a rejected source keeps the
      // cache and json consistent.
      clearCache();
      JSONObject jobj = (JSONObject)source;
      if (isRaw) {
        this.json = confusionToRawObject(jobj, reference);
      }
      else {
        // reference true stores a clone, while false stores the caller's object itself.
        this.json = (reference ? jobj.clone() : jobj);
      }

      return true;
    }

    if ((source instanceof ConvertibleMessage))
    {
      clearCache();
      // Asks the source for its non-raw object with the same reference flag, and casts the result
      // to JSONObject. isRaw is not used in this branch.
      this.json = ((JSONObject)((ConvertibleMessage)source)._getAsObject(false, reference));
      return true;
    }
    if ((source instanceof String)) {
      String jsonString = (String)source;
      // Only a string whose first character is '{' is parsed. There is no trimming, so leading
      // whitespace or a JSON array falls through to false.
      if (jsonString.startsWith("{"))
      {
        clearCache();
        // A parse failure is not caught here and reaches the caller, after the cache and changed
        // have already been reset and with json unchanged.
        JSONObject jobj = JSONObject.parseObject(jsonString);
        if (isRaw) {
          this.json = confusionToRawObject(jobj, reference);
        }
        else {
          this.json = (reference ? jobj.clone() : jobj);
        }

        return true;
      }
    }

    return false;
  }

  public boolean convertFromSuper(ConvertibleMessage source)
  {
    if (source == null) {
      // A null source means reloading from this instance itself.
      source = this;
    }
    // Takes the source's raw object with reference false and adopts it as raw, so json becomes
    // that same object rather than a copy. For this instance the net effect is keeping json,
    // clearing the cache and resetting changed.
    return convertFrom(source._getAsObject(true), true);
  }

  public boolean convertTo(ConvertibleMessage target)
  {
    return convertTo(target, false);
  }

  public boolean convertTo(ConvertibleMessage target, boolean reference) {
    // Passes this json to target.convertFrom without copying when reference is false, so the
    // target then shares the object. A null target gives false.
    return target != null ? target.convertFrom(this.json, false, reference) : false;
  }

  public String getAddress()
  {
    String value = null;

    // With no json, the default is returned without touching the cache.
    if (this.json == null) {
      return null;
    }

    // On a cache miss, the decoded value is stored. A null result is removed rather than stored,
    // so a missing key is decoded again on every call.
    if ((value = (String)getCached("address")) == null) {
      putCached("address", value = getAddressObj(this.json));
      if (value == null) {
        return null;
      }

    }

    return value == null ? null : value;
  }

  /** The user that the district was chosen for (older answers carry "userId" and "userToken"). */
  public int getUserId()
  {
    // Read straight from json, with no caching, and not among the declared fields. fastjson's
    // getIntValue gives 0 when the key is absent.
    return (this.json == null) ? 0 : this.json.getIntValue("userId");
  }

  public String getUserToken()
  {
    // getString gives null when the key is absent. There is no dedicated setter, so this value
    // changes only through loaded JSON, merge or _setField.
    return (this.json == null) ? null : this.json.getString("userToken");
  }

  public int getAreaId()
  {
    Integer value = null;

    if (this.json == null) {
      return 0;
    }

    if ((value = (Integer)getCached("areaId")) == null) {
      // Follows the same cache-then-decode steps as getAddress. The cast holds because only
      // Integers are cached under "areaId", by this getter and setAreaId.
      putCached("areaId", value = getAreaIdObj(this.json));
      if (value == null) {
        return 0;
      }

    }

    return value != null ? value.intValue() : 0;
  }

  public String getAreaName()
  {
    String value = null;

    if (this.json == null) {
      return null;
    }

    if ((value = (String)getCached("areaName")) == null) {
      putCached("areaName", value = getAreaNameObj(this.json));
      if (value == null) {
        return null;
      }

    }

    return value == null ? null : value;
  }

  public long getCreated()
  {
    Long value = null;

    if (this.json == null) {
      return 0L;
    }

    // Cached values here are Longs, put by this getter or setCreated.
    if ((value = (Long)getCached("created")) == null) {
      putCached("created", value = getCreatedObj(this.json));
      if (value == null) {
        return 0L;
      }

    }

    return value != null ? value.longValue() : 0L;
  }

  public String getId()
  {
    String value = null;

    if (this.json == null) {
      return null;
    }

    if ((value = (String)getCached("id")) == null) {
      putCached("id", value = getIdObj(this.json));
      if (value == null) {
        return null;
      }

    }

    return value == null ? null : value;
  }

  public boolean getIsActive()
  {
    Boolean value = null;

    if (this.json == null) {
      return false;
    }

    // A cached Boolean.FALSE is non-null, so a false flag is served from the cache after the first
    // read.
    if ((value = (Boolean)getCached("isActive")) == null) {
      putCached("isActive", value = getIsActiveObj(this.json));
      if (value == null) {
        return false;
      }

    }

    return value != null ? value.booleanValue() : false;
  }

  public boolean getIsTransfromMap()
  {
    Boolean value = null;

    if (this.json == null) {
      return false;
    }

    if ((value = (Boolean)getCached("isTransfromMap")) == null) {
      putCached("isTransfromMap", value = getIsTransfromMapObj(this.json));
      if (value == null) {
        return false;
      }

    }

    return value != null ? value.booleanValue() : false;
  }

  public double getLat()
  {
    Double value = null;

    if (this.json == null) {
      return 0.0D;
    }

    // A cached Double from setLat is returned as is, without going back to json.
    if ((value = (Double)getCached("lat")) == null) {
      putCached("lat", value = getLatObj(this.json));
      if (value == null) {
        return 0.0D;
      }

    }

    return value != null ? value.doubleValue() : 0.0D;
  }

  public double getLng()
  {
    Double value = null;

    if (this.json == null) {
      return 0.0D;
    }

    if ((value = (Double)getCached("lng")) == null) {
      putCached("lng", value = getLngObj(this.json));
      if (value == null) {
        return 0.0D;
      }

    }

    return value != null ? value.doubleValue() : 0.0D;
  }

  public String getName()
  {
    String value = null;

    if (this.json == null) {
      return null;
    }

    if ((value = (String)getCached("name")) == null) {
      putCached("name", value = getNameObj(this.json));
      if (value == null) {
        return null;
      }

    }

    return value == null ? null : value;
  }

  public int getType()
  {
    Integer value = null;

    if (this.json == null) {
      return 0;
    }

    // Missing or undecodable type reads as 0, the same as a stored 0.
    if ((value = (Integer)getCached("type")) == null) {
      putCached("type", value = getTypeObj(this.json));
      if (value == null) {
        return 0;
      }

    }

    return value != null ? value.intValue() : 0;
  }

  public int getZoneId()
  {
    Integer value = null;

    if (this.json == null) {
      return 0;
    }

    if ((value = (Integer)getCached("zoneId")) == null) {
      putCached("zoneId", value = getZoneIdObj(this.json));
      if (value == null) {
        return 0;
      }

    }

    return value != null ? value.intValue() : 0;
  }

  public String getZoneName()
  {
    String value = null;

    if (this.json == null) {
      return null;
    }

    // A null name removed by setZoneName leaves no cache entry, so this falls through to decoding
    // the absent key.
    if ((value = (String)getCached("zoneName")) == null) {
      putCached("zoneName", value = getZoneNameObj(this.json));
      if (value == null) {
        return null;
      }

    }

    return value == null ? null : value;
  }

  public boolean hasChanged()
  {
    // Reports changes made through this instance since the last non-null convertFrom. Edits made
    // directly on the JSONObject are not counted.
    return this.changed;
  }

  public boolean merge(JSONObject jsonObject, boolean isRaw) {
    // A null argument returns false and leaves changed and the cache as they were.
    if (jsonObject == null) {
      return false;
    }
    // changed becomes true even for an empty argument. The cache is cleared before copying, so no
    // getter returns a value from before the merge.
    this.changed = true;
    try {
      clearCache();
      JSONObject jobj = isRaw ? confusionToRawObject(jsonObject, false) : jsonObject;
      ensureJson();
      // Top-level keys are copied one by one and overwrite existing ones, and nested values are
      // put as the same references. Example: {"lat":1.0,"name":"A"} merged with {"name":"B"}
      // becomes {"lat":1.0,"name":"B"}.
      for (String key : jobj.keySet()) {
        this.json.put(key, jobj.get(key));
      }
      // The observer receives null as the field name, because any number of keys may have changed.
      if (this.observer != null)
        this.observer.onChanged(null);
    }
    catch (JSONException e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  public boolean merge(ConvertibleMessage jobj)
  {
    // Uses the other message's object without copying it, so the values it holds become shared
    // with this json.
    return jobj == null ? false : merge((JSONObject)jobj._getAsObject(false), false);
  }

  public void setAddress(String address)
  {
    // The order matters. changed is set first, ensureJson gives the static setter a target (it
    // ignores null), the cache gets the new value, json is written, and the observer is told last
    // so it sees the new state.
    this.changed = true;
    ensureJson();
    // Caching the given value lets getAddress return it without decoding. A null address removes
    // the cache entry, matching the key removal below.
    putCached("address", address);
    setAddress(address, this.json);
    if (this.observer != null)
      this.observer.onChanged("address");
  }

  public void setAreaId(int areaId)
  {
    this.changed = true;
    ensureJson();
    // The boxed value is cached as given, so getAreaId returns it without going through
    // JsonConverter.
    putCached("areaId", Integer.valueOf(areaId));
    setAreaId(areaId, this.json);
    if (this.observer != null)
      this.observer.onChanged("areaId");
  }

  public void setAreaName(String areaName)
  {
    this.changed = true;
    ensureJson();
    putCached("areaName", areaName);
    setAreaName(areaName, this.json);
    if (this.observer != null)
      this.observer.onChanged("areaName");
  }

  public void setCreated(long created)
  {
    this.changed = true;
    ensureJson();
    // Cached as a Long, matching the Long cast in getCreated.
    putCached("created", Long.valueOf(created));
    setCreated(created, this.json);
    if (this.observer != null)
      this.observer.onChanged("created");
  }

  public void setId(String id)
  {
    this.changed = true;
    ensureJson();
    putCached("id", id);
    setId(id, this.json);
    if (this.observer != null)
      this.observer.onChanged("id");
  }

  public void setIsActive(boolean isActive)
  {
    this.changed = true;
    ensureJson();
    // Boolean.valueOf caches a non-null value even for false, so the next getIsActive call hits
    // the cache.
    putCached("isActive", Boolean.valueOf(isActive));
    setIsActive(isActive, this.json);
    if (this.observer != null)
      this.observer.onChanged("isActive");
  }

  public void setIsTransfromMap(boolean isTransfromMap)
  {
    this.changed = true;
    ensureJson();
    putCached("isTransfromMap", Boolean.valueOf(isTransfromMap));
    setIsTransfromMap(isTransfromMap, this.json);
    if (this.observer != null)
      this.observer.onChanged("isTransfromMap");
  }

  public void setLat(double lat)
  {
    this.changed = true;
    ensureJson();
    // The exact double is cached. For example, setLat(31.2) followed by getLat() returns 31.2 from
    // the cache.
    putCached("lat", Double.valueOf(lat));
    setLat(lat, this.json);
    if (this.observer != null)
      this.observer.onChanged("lat");
  }

  public void setLng(double lng)
  {
    this.changed = true;
    ensureJson();
    putCached("lng", Double.valueOf(lng));
    setLng(lng, this.json);
    if (this.observer != null)
      this.observer.onChanged("lng");
  }

  public void setName(String name)
  {
    this.changed = true;
    ensureJson();
    // setName(null) removes both the cache entry and the "name" key.
    putCached("name", name);
    setName(name, this.json);
    if (this.observer != null)
      this.observer.onChanged("name");
  }

  public void setType(int type)
  {
    this.changed = true;
    ensureJson();
    putCached("type", Integer.valueOf(type));
    setType(type, this.json);
    if (this.observer != null)
      this.observer.onChanged("type");
  }

  public void setZoneId(int zoneId)
  {
    this.changed = true;
    ensureJson();
    // The primitive int is always written, so the "zoneId" key is present after this call.
    putCached("zoneId", Integer.valueOf(zoneId));
    setZoneId(zoneId, this.json);
    if (this.observer != null)
      this.observer.onChanged("zoneId");
  }

  public void setZoneName(String zoneName)
  {
    this.changed = true;
    ensureJson();
    // A null zoneName removes the key, as with the other String setters.
    putCached("zoneName", zoneName);
    setZoneName(zoneName, this.json);
    if (this.observer != null)
      this.observer.onChanged("zoneName");
  }

  public JSONObject toConfusionObject(JSONObject jsonObject, boolean reference) {
    // Same body as confusionToRawObject. _getAsObject calls it when isRaw is true.
    return jsonObject != null ? (reference ? jsonObject.clone() : jsonObject) : jsonObject;
  }

  public String toJSONString() {
    // Delegates to toString, so both give "{}" for an instance with no json.
    return toString();
  }

  public String toString()
  {
    String jsonObjectString = null;

    if (this.json == null) {
      // No json is created here, unlike in _getAsObject.
      jsonObjectString = "{}";
    }
    else {
      // DisableCircularReferenceDetect makes fastjson write an object that appears twice in full
      // each time, rather than as a $ref entry.
      jsonObjectString = JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }

    return jsonObjectString;
  }
}
