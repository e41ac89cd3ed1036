/*
 * Wraps a fastjson JSONObject holding a record of fourteen named fields and gives typed access to
 * it in three layers. Static getXxx, getXxxObj and setXxx helpers work on any JSONObject, static
 * xxxFrom helpers read through an RpcJsonSource, and instance getters and setters work on the
 * backing rawObject. Instance getters parse a field once through JsonConverter and keep the result
 * in cachedValues until a setter, merge, convertFrom or _setJSONObject replaces it. Setters update
 * the cache and the JSON together, set changed, and then notify the observer. Instances are filled
 * from a JSONObject, a ConvertibleMessage or a JSON string starting with '{'; the confusion names
 * equal the raw ones, so confusion handling only decides whether to clone.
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Manager implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * These are the plain JSON keys of the fourteen fields, but the accessors below use identical
   * string literals rather than these constants, so renaming a key means changing every literal as
   * well as the constant.
   */
  public static final String    FIELD_AREANAMES = "areaNames";
  public static final String    FIELD_AVATAR = "avatar";
  public static final String    FIELD_ENABLE = "enable";
  public static final String    FIELD_ID = "id";
  public static final String    FIELD_IDCARD = "idcard";
  public static final String    FIELD_ISACTIVE = "isActive";
  public static final String    FIELD_NAME = "name";
  public static final String    FIELD_ONLINE = "online";
  public static final String    FIELD_PHONE = "phone";
  public static final String    FIELD_SHOPNAMES = "shopNames";
  public static final String    FIELD_TITLE = "title";
  public static final String    FIELD_TODAYRETURNDEALNUM = "todayReturnDealNum";
  public static final String    FIELD_TOTALDEALS = "totalDeals";
  public static final String    FIELD_UID = "uid";

  /**
   * The confusion-name constants carry exactly the same strings as the plain ones, matching the
   * identity maps that initTypeMaps builds.
   */
  public static final String    FIELD_AREANAMES_CONFUSION = "areaNames";
  public static final String    FIELD_AVATAR_CONFUSION = "avatar";
  public static final String    FIELD_ENABLE_CONFUSION = "enable";
  public static final String    FIELD_ID_CONFUSION = "id";
  public static final String    FIELD_IDCARD_CONFUSION = "idcard";
  public static final String    FIELD_ISACTIVE_CONFUSION = "isActive";
  public static final String    FIELD_NAME_CONFUSION = "name";
  public static final String    FIELD_ONLINE_CONFUSION = "online";
  public static final String    FIELD_PHONE_CONFUSION = "phone";
  public static final String    FIELD_SHOPNAMES_CONFUSION = "shopNames";
  public static final String    FIELD_TITLE_CONFUSION = "title";
  public static final String    FIELD_TODAYRETURNDEALNUM_CONFUSION = "todayReturnDealNum";
  public static final String    FIELD_TOTALDEALS_CONFUSION = "totalDeals";
  public static final String    FIELD_UID_CONFUSION = "uid";

  /**
   * 字段类型及名称映射，首次使用时初始化
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  /**
   * initTypeMaps uses this map as its built-or-not flag; every reader calls initTypeMaps first,
   * and the lock taken there makes the filled maps visible to the reading thread.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * Both name maps send each of the fourteen keys to itself, so confusion and raw lookups only
   * filter out unknown names.
   */
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  /**
   * 存放本对象数据的 JSON 对象，读取过的字段值缓存在 cachedValues 中
   */
  protected JSONObject rawObject;

  /**
   * 数据是否被修改过
   */
  protected boolean changed;
  /**
   * Each instance setter and _setField call onChanged with the field name; merge calls it with
   * null to mean that many keys may have changed.
   */
  protected ChangeObserver observer;
  /**
   * Created on the first non-null store; ConcurrentHashMap refuses null values, which is why
   * putCachedValue turns a null into a removal.
   */
  private ConcurrentHashMap<String, Object> cachedValues = null;

  /**
   * Leaves rawObject null, so typed getters return null, false or 0 until the first setter or
   * _getAsObject call creates an empty JSONObject.
   */
  public Manager()
  {
    // Default Constructor
  }

  public Manager(JSONObject json, boolean fromConfusion)
  {
    this(json, fromConfusion, false);
  }

  public Manager(JSONObject json, boolean fromConfusion, boolean clone)
  {
    this();
    // The boolean result of convertFrom is dropped, so a null json yields an instance whose
    // rawObject stays null rather than an error.
    convertFrom(json, fromConfusion, clone);
  }

  /**
   * The ConvertibleMessage branch of convertFrom ignores fromConfusion and takes the source's
   * backing object, cloned only when clone is true.
   */
  public Manager(ConvertibleMessage json)
  {
    this(json, false);
  }

  public Manager(ConvertibleMessage json, boolean fromConfusion)
  {
    this(json, fromConfusion, false);
  }

  public Manager(ConvertibleMessage json, boolean fromConfusion, boolean clone)
  {
    this();
    convertFrom(json, fromConfusion, clone);
  }

  /**
   * get Generic Field type
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String jsonName)
  {
    // genericFieldTypes receives no entries in initTypeMaps, so past the null check this returns
    // null for every name, known or not.
    Class<?>[] result;
    if (jsonName == null) {
      result = null;
    } else {
      initTypeMaps();
      result = genericFieldTypes.get(jsonName);
    }
    return result;
  }

  /**
   * Each xxxFrom helper reads the source's RPC JSON object through the matching static getter, so
   * it sees the stored JSON and not any cache the source keeps; a null source or a missing field
   * gives null.
   */
  public static String[] areaNamesFrom(RpcJsonSource source)
  {
    String[] result;
    if (source == null) {
      result = null;
    } else {
      result = getAreaNamesObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  public static String avatarFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getAvatarObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  private static void initTypeMaps()
  {
    // Locking on the class and testing fieldTypes inside the lock builds the four maps exactly
    // once, even when several threads arrive together.
    synchronized (Manager.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();

        confusionNames.put("areaNames", "areaNames");
        confusionNames.put("avatar", "avatar");
        confusionNames.put("enable", "enable");
        confusionNames.put("id", "id");
        confusionNames.put("idcard", "idcard");
        confusionNames.put("isActive", "isActive");
        confusionNames.put("name", "name");
        confusionNames.put("online", "online");
        confusionNames.put("phone", "phone");
        confusionNames.put("shopNames", "shopNames");
        confusionNames.put("title", "title");
        confusionNames.put("todayReturnDealNum", "todayReturnDealNum");
        confusionNames.put("totalDeals", "totalDeals");
        confusionNames.put("uid", "uid");

        rawNames.put("areaNames", "areaNames");
        rawNames.put("avatar", "avatar");
        rawNames.put("enable", "enable");
        rawNames.put("id", "id");
        rawNames.put("idcard", "idcard");
        rawNames.put("isActive", "isActive");
        rawNames.put("name", "name");
        rawNames.put("online", "online");
        rawNames.put("phone", "phone");
        rawNames.put("shopNames", "shopNames");
        rawNames.put("title", "title");
        rawNames.put("todayReturnDealNum", "todayReturnDealNum");
        rawNames.put("totalDeals", "totalDeals");
        rawNames.put("uid", "uid");

        // Primitive TYPE classes mark the fields whose getters return primitives; for example
        // _getFieldType("uid") yields long.class, while "areaNames" yields String[].class.
        fieldTypes.put("areaNames", String[].class);
        fieldTypes.put("avatar", String.class);
        fieldTypes.put("enable", Boolean.TYPE);
        fieldTypes.put("id", String.class);
        fieldTypes.put("idcard", String.class);
        fieldTypes.put("isActive", Boolean.TYPE);
        fieldTypes.put("name", String.class);
        fieldTypes.put("online", Boolean.TYPE);
        fieldTypes.put("phone", String.class);
        fieldTypes.put("shopNames", String[].class);
        fieldTypes.put("title", String.class);
        fieldTypes.put("todayReturnDealNum", Integer.TYPE);
        fieldTypes.put("totalDeals", Integer.TYPE);
        fieldTypes.put("uid", Long.TYPE);
      }
    }
  }

  public static Manager createFrom(JSONObject source, boolean fromConfusion)
  {
    return createFrom(source, fromConfusion, false);
  }

  public static Manager createFrom(JSONObject source, boolean fromConfusion, boolean clone)
  {
    // The cast to Object selects the general overload; without it this call would resolve to
    // itself and recurse until the stack overflows.
    return createFrom((Object) source, fromConfusion, clone);
  }

  public static Manager createFrom(ConvertibleMessage source)
  {
    return createFrom(source, false);
  }

  public static Manager createFrom(ConvertibleMessage source, boolean fromConfusion)
  {
    return createFrom(source, fromConfusion, false);
  }

  public static Manager createFrom(ConvertibleMessage source, boolean fromConfusion, boolean clone)
  {
    // The same cast is needed here so the call does not resolve back to this ConvertibleMessage
    // overload.
    return createFrom((Object) source, fromConfusion, clone);
  }

  /**
   * @param source
   *          - a ConvertibleMessage, JSONObject or JSON string
   * @param fromConfusion
   *          - whether the source uses the confusion field names
   * @param clone
   *          - whether the source JSON is copied
   * @return Manager instance, or null if the source cannot be converted
   */
  public static Manager createFrom(Object source, boolean fromConfusion, boolean clone)
  {
    // The fresh instance is discarded when convertFrom rejects the source, for example null, a
    // Number, or a string that does not start with '{', so callers get null instead of an empty
    // Manager.
    Manager result = new Manager();
    if (result.convertFrom(source, fromConfusion, clone)) {
      return result;
    }
    return null;
  }

  public static Manager createFrom(String source)
  {
    return createFrom(source, false);
  }

  public static Manager createFrom(String source, boolean fromConfusion)
  {
    return createFrom(source, fromConfusion, false);
  }

  public static Manager createFrom(String source, boolean fromConfusion, boolean clone)
  {
    // The String reaches convertFrom(Object, ...), whose string branch needs '{' as the first
    // character; " {}" with a leading space therefore returns null.
    Manager result = new Manager();
    if (result.convertFrom(source, fromConfusion, clone)) {
      return result;
    }
    return null;
  }

  public static boolean enableFrom(RpcJsonSource source)
  {
    Boolean result;
    if (source == null) {
      result = null;
    } else {
      result = getEnableObj(source._getRpcJSONObject());
    }
    // A null source, a missing key and a failed conversion all collapse to false, so callers
    // cannot tell an absent value from an explicit false.
    return result != null ? (boolean) result : false;
  }

  public static String[] getAreaNames(JSONObject source)
  {
    // This gives the same result as getAreaNamesObj; the plain and Obj forms differ only for the
    // boolean and numeric fields, where the plain form turns null into false or 0.
    String[] result = getAreaNamesObj(source);
    return result != null ? result : null;
  }

  public static String[] getAreaNamesObj(JSONObject source)
  {
    String[] result = null;
    try {
      // A null source passes null to the converter instead of returning early; any exception from
      // the lookup or the conversion is printed, and the field then reads as null.
      Object data = source == null ? null : source.get("areaNames");
      result = (String[]) JsonConverter.jsonObjectToObject(data, String[].class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getAvatar(JSONObject source)
  {
    String result = getAvatarObj(source);
    return result != null ? result : null;
  }

  public static String getAvatarObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("avatar");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * For example {"enable": true} gives true, while {} or a value the converter rejects gives
   * false.
   */
  public static boolean getEnable(JSONObject source)
  {
    Boolean result = getEnableObj(source);
    return result != null ? (boolean) result : false;
  }

  public static Boolean getEnableObj(JSONObject source)
  {
    Boolean result = null;
    try {
      Object data = source == null ? null : source.get("enable");
      result = (Boolean) JsonConverter.jsonObjectToObject(data, Boolean.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getId(JSONObject source)
  {
    String result = getIdObj(source);
    return result != null ? result : null;
  }

  public static String getIdObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("id");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getIdcard(JSONObject source)
  {
    String result = getIdcardObj(source);
    return result != null ? result : null;
  }

  public static String getIdcardObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("idcard");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean getIsActive(JSONObject source)
  {
    Boolean result = getIsActiveObj(source);
    return result != null ? (boolean) result : false;
  }

  public static Boolean getIsActiveObj(JSONObject source)
  {
    Boolean result = null;
    try {
      Object data = source == null ? null : source.get("isActive");
      result = (Boolean) JsonConverter.jsonObjectToObject(data, Boolean.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getName(JSONObject source)
  {
    String result = getNameObj(source);
    return result != null ? result : null;
  }

  public static String getNameObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("name");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean getOnline(JSONObject source)
  {
    Boolean result = getOnlineObj(source);
    return result != null ? (boolean) result : false;
  }

  public static Boolean getOnlineObj(JSONObject source)
  {
    Boolean result = null;
    try {
      Object data = source == null ? null : source.get("online");
      result = (Boolean) JsonConverter.jsonObjectToObject(data, Boolean.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getPhone(JSONObject source)
  {
    String result = getPhoneObj(source);
    return result != null ? result : null;
  }

  public static String getPhoneObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("phone");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String[] getShopNames(JSONObject source)
  {
    String[] result = getShopNamesObj(source);
    return result != null ? result : null;
  }

  public static String[] getShopNamesObj(JSONObject source)
  {
    String[] result = null;
    try {
      Object data = source == null ? null : source.get("shopNames");
      result = (String[]) JsonConverter.jsonObjectToObject(data, String[].class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getTitle(JSONObject source)
  {
    String result = getTitleObj(source);
    return result != null ? result : null;
  }

  public static String getTitleObj(JSONObject source)
  {
    String result = null;
    try {
      Object data = source == null ? null : source.get("title");
      result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * For example {"todayReturnDealNum": 3} gives 3; a missing key gives 0, the same as a stored 0.
   */
  public static int getTodayReturnDealNum(JSONObject source)
  {
    Integer result = getTodayReturnDealNumObj(source);
    return result != null ? (int) result : 0;
  }

  public static Integer getTodayReturnDealNumObj(JSONObject source)
  {
    Integer result = null;
    try {
      Object data = source == null ? null : source.get("todayReturnDealNum");
      result = (Integer) JsonConverter.jsonObjectToObject(data, Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static int getTotalDeals(JSONObject source)
  {
    Integer result = getTotalDealsObj(source);
    return result != null ? (int) result : 0;
  }

  public static Integer getTotalDealsObj(JSONObject source)
  {
    Integer result = null;
    try {
      Object data = source == null ? null : source.get("totalDeals");
      result = (Integer) JsonConverter.jsonObjectToObject(data, Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * An absent or unconvertible uid reads as 0L, so a stored 0 cannot be told apart from no value.
   */
  public static long getUid(JSONObject source)
  {
    Long result = getUidObj(source);
    return result != null ? (long) result : 0;
  }

  public static Long getUidObj(JSONObject source)
  {
    Long result = null;
    try {
      Object data = source == null ? null : source.get("uid");
      result = (Long) JsonConverter.jsonObjectToObject(data, Long.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String idFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getIdObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  public static String idcardFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getIdcardObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  public static boolean isActiveFrom(RpcJsonSource source)
  {
    Boolean result;
    if (source == null) {
      result = null;
    } else {
      result = getIsActiveObj(source._getRpcJSONObject());
    }
    return result != null ? (boolean) result : false;
  }

  public static String nameFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getNameObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  public static boolean onlineFrom(RpcJsonSource source)
  {
    Boolean result;
    if (source == null) {
      result = null;
    } else {
      result = getOnlineObj(source._getRpcJSONObject());
    }
    return result != null ? (boolean) result : false;
  }

  public static String phoneFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getPhoneObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  /**
   * A null array removes the key rather than storing JSON null. Otherwise each element, nulls
   * included, is copied into a new JSONArray, so later changes to the caller's array do not reach
   * the JSON.
   */
  public static void setAreaNames(String[] areanames, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (areanames == null) {
          dest.remove("areaNames");
        } else {
          JSONArray array = areanames == null ? null : new JSONArray();
          if (areanames != null) {
            for (String item : areanames) {
              array.add(item);
            }
          }
          dest.put("areaNames", array);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * String setters follow the same rule: null deletes the key, so a later read sees the field as
   * absent and returns null.
   */
  public static void setAvatar(String avatar, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (avatar == null) {
          dest.remove("avatar");
        } else {
          dest.put("avatar", avatar);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Primitive setters always write the key, so false, 0 and 0L are stored explicitly and never
   * remove it.
   */
  public static void setEnable(boolean enable, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("enable", enable);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setId(String id, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (id == null) {
          dest.remove("id");
        } else {
          dest.put("id", id);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setIdcard(String idcard, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (idcard == null) {
          dest.remove("idcard");
        } else {
          dest.put("idcard", idcard);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setIsActive(boolean isActive, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("isActive", isActive);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setName(String name, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (name == null) {
          dest.remove("name");
        } else {
          dest.put("name", name);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setOnline(boolean online, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("online", online);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setPhone(String phone, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (phone == null) {
          dest.remove("phone");
        } else {
          dest.put("phone", phone);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setShopNames(String[] shopnames, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (shopnames == null) {
          dest.remove("shopNames");
        } else {
          JSONArray array = shopnames == null ? null : new JSONArray();
          if (shopnames != null) {
            for (String item : shopnames) {
              array.add(item);
            }
          }
          dest.put("shopNames", array);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTitle(String title, JSONObject dest)
  {
    if (dest != null) {
      try {
        if (title == null) {
          dest.remove("title");
        } else {
          dest.put("title", title);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTodayReturnDealNum(int todayReturnDealNum, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("todayReturnDealNum", todayReturnDealNum);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setTotalDeals(int totalDeals, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("totalDeals", totalDeals);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void setUid(long uid, JSONObject dest)
  {
    if (dest != null) {
      try {
        dest.put("uid", uid);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static String[] shopNamesFrom(RpcJsonSource source)
  {
    String[] result;
    if (source == null) {
      result = null;
    } else {
      result = getShopNamesObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  public static String titleFrom(RpcJsonSource source)
  {
    String result;
    if (source == null) {
      result = null;
    } else {
      result = getTitleObj(source._getRpcJSONObject());
    }
    return result != null ? result : null;
  }

  /**
   * A null source or a missing field yields 0.
   */
  public static int todayReturnDealNumFrom(RpcJsonSource source)
  {
    Integer result;
    if (source == null) {
      result = null;
    } else {
      result = getTodayReturnDealNumObj(source._getRpcJSONObject());
    }
    return result != null ? (int) result : 0;
  }

  public static int totalDealsFrom(RpcJsonSource source)
  {
    Integer result;
    if (source == null) {
      result = null;
    } else {
      result = getTotalDealsObj(source._getRpcJSONObject());
    }
    return result != null ? (int) result : 0;
  }

  public static long uidFrom(RpcJsonSource source)
  {
    Long result;
    if (source == null) {
      result = null;
    } else {
      result = getUidObj(source._getRpcJSONObject());
    }
    return result != null ? (long) result : 0;
  }

  @Override
  public Set<String> _getAllFields()
  {
    // The returned set is a live view of the shared static map, so all instances see the same
    // fourteen names, and removing from it would change the map for every caller.
    initTypeMaps();
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean toConfusion)
  {
    return (JSONObject) _getAsObject(false, toConfusion);
  }

  @Override
  public Number _getAsNumber()
  {
    Number result = null;
    // _getDefalutField returns null in this class, so this method returns null for every instance.
    String field = _getDefalutField();
    if (field == null) {
      result = null;
    } else {
      try {
        Object data = _getField(field);
        result = (Number) JsonConverter.jsonObjectToObject(data, Number.class, null, 0, false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  @Override
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean toConfusion)
  {
    return _getAsObject(toConfusion, false);
  }

  @Override
  public Object _getAsObject(boolean toConfusion, boolean clone)
  {
    // When there is no backing object yet, one is created and kept, so this never returns null,
    // and afterwards the instance holds an empty record. The toConfusion flag is not applied on
    // this path.
    if (rawObject == null) {
      ensureRawObject();
      return clone ? rawObject.clone() : rawObject;
    } else if (toConfusion) {
      // toConfusionObject only clones on request, because the confusion and raw names are
      // identical.
      return toConfusionObject(rawObject, clone);
    } else {
      return clone ? rawObject.clone() : rawObject;
    }
  }

  @Override
  public String _getAsString()
  {
    String result = null;
    // As in _getAsNumber, the null default field makes this return null for every instance.
    String field = _getDefalutField();
    if (field == null) {
      result = null;
    } else {
      try {
        Object data = _getField(field);
        result = (String) JsonConverter.jsonObjectToObject(data, String.class, null, 0, false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public String _getConfusionName(String fieldname)
  {
    initTypeMaps();
    // For example "phone" maps to "phone", while a name outside the fourteen, such as "foo", gives
    // null.
    String result = confusionNames.get(fieldname);
    return result != null ? result : null;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String field)
  {
    // Returns the stored JSON value as it is, without conversion, and without reading or filling
    // cachedValues.
    return rawObject == null ? null : rawObject.get(field);
  }

  /**
   * get Field type
   */
  @Override
  public Class<?> _getFieldType(String jsonName)
  {
    Class<?> result;
    if (jsonName == null) {
      result = null;
    } else {
      initTypeMaps();
      // For example "totalDeals" gives int.class; unknown names give null.
      result = fieldTypes.get(jsonName);
    }
    return result;
  }

  /**
   * get Generic Field type
   */
  @Override
  public Class<?>[] _getGenricFieldType(String jsonName)
  {
    return _getGenricFieldTypeStatic(jsonName);
  }

  /**
   * @return the json
   */
  public JSONObject _getRawJSONObject()
  {
    // Returns the live backing object, possibly null. Writing to it directly bypasses
    // cachedValues, so typed getters may keep returning values cached before the write.
    return rawObject;
  }

  public String _getRawName(String fieldName)
  {
    initTypeMaps();
    String result = rawNames.get(fieldName);
    return result != null ? result : null;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    // This is the same live object as _getRawJSONObject, and it is the one every xxxFrom helper
    // reads.
    return rawObject;
  }

  @Override
  public boolean _setField(String fieldName, Object fieldValue)
  {
    boolean result = true;
    changed = true;
    ensureRawObject();
    // The stale cached value is dropped first so the next typed getter re-parses what is written
    // here. A null fieldValue is stored as null, and only JSONException is caught.
    // On that failure false is returned with changed already true and no observer call.
    putCachedValue(fieldName, null);
    try {
      // JsonConverter converts the value according to its runtime class before it is stored.
      rawObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (observer != null) {
      observer.onChanged(fieldName);
    }
    return result;
  }

  /**
   * @param jsonObject
   *          the json to set
   * @return this
   */
  public Manager _setJSONObject(JSONObject jsonObject)
  {
    // Swaps the backing object and clears cachedValues without touching changed.
    this.clearCache();
    // A null argument is allowed and returns the instance to its empty state, where getters return
    // defaults.
    this.rawObject = jsonObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver observer)
  {
    // Replaces any earlier observer; passing null turns notifications off, because every notify
    // site checks for null.
    this.observer = observer;
  }

  protected Object getCachedValue(String key)
  {
    // A null here can mean there is no cache yet, no entry for the key, or a field last read as
    // absent; callers treat all three as a miss.
    return cachedValues == null ? null : cachedValues.get(key);
  }

  protected void ensureRawObject()
  {
    // Called before every write so that setters, _setField and merge also work on an instance
    // built with no data.
    if (rawObject == null) {
      rawObject = new JSONObject();
    }
  }

  protected void putCachedValue(String key, Object value)
  {
    // For example, putCachedValue("id", null) before any cache exists does nothing; once a cache
    // exists it removes "id", so the next getId re-reads the JSON.
    if (cachedValues == null) {
      if (value == null) {
        return;
      }
      cachedValues = new ConcurrentHashMap<String, Object>();
    }
    if (value != null) {
      cachedValues.put(key, value);
    } else {
      cachedValues.remove(key);
    }
  }

  protected void clearCache()
  {
    // The map instance is kept and only emptied, so later stores reuse it.
    if (cachedValues != null) {
      cachedValues.clear();
    }
  }

  /**
   * 克隆
   */
  @Override
  public Object clone()
  {
    // Goes through convertFrom with clone true, so the copy gets its own JSONObject. The cache,
    // observer and changed flag are not carried over, and changed starts as false. If rawObject is
    // null the copy has none either, because convertFrom rejects null.
    return new Manager(rawObject, false, true);
  }

  public Manager cloneThis()
  {
    return (Manager) clone();
  }

  /**
   * 混淆名与原始名相同，这里只按需复制
   */
  public JSONObject confusionToRawObject(JSONObject source, boolean clone)
  {
    JSONObject result = source;
    if (result != null) {
      // A null source comes back as null.
      result = clone ? source.clone() : source;
    }
    return result != null ? result : result;
  }

  @Override
  public boolean convertFrom(Object source)
  {
    return convertFrom(source, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion)
  {
    return convertFrom(source, fromConfusion, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion, boolean clone)
  {
    // A null source returns false before anything is touched, so the instance keeps its data,
    // cache and changed flag.
    if (source == null) {
      return false;
    }
    // changed is reset before the type checks, so even an unsupported source that ends in false
    // leaves changed as false.
    changed = false;
    if (source instanceof JSONObject) {
      // The cache is cleared only after a branch accepts the source, because the old cached values
      // describe the JSONObject being replaced.
      clearCache();
      JSONObject json = (JSONObject) source;
      if (fromConfusion) {
        rawObject = confusionToRawObject(json, clone);
      } else {
        rawObject = clone ? json.clone() : json;
      }
      return true;
    } else if (source instanceof ConvertibleMessage) {
      clearCache();
      // fromConfusion is not used in this branch. The cast needs the source's _getAsObject to
      // return a JSONObject, and a Manager source with no data hands over a newly created empty
      // one.
      rawObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, clone);
      return true;
    } else if (source instanceof String && ((String) source).startsWith("{")) {
      clearCache();
      JSONObject json = JSONObject.parseObject((String) source);
      if (fromConfusion) {
        rawObject = confusionToRawObject(json, clone);
      } else {
        rawObject = clone ? json.clone() : json;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage source)
  {
    // A null source makes the instance convert from its own data. _getAsObject(true) asks for
    // confusion names and convertFrom is told so, which here means no renaming and no clone.
    ConvertibleMessage actual = source == null ? this : source;
    return convertFrom(actual._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest)
  {
    return convertTo(dest, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest, boolean clone)
  {
    // Hands over the backing object itself unless clone is true, so without cloning both messages
    // then edit the same JSON. A null rawObject reaches dest as null, which convertFrom in this
    // class rejects with false.
    return dest == null ? false : dest.convertFrom(rawObject, false, clone);
  }

  public String[] getAreaNames()
  {
    String[] result;
    if (rawObject == null) {
      result = null;
    } else {
      // A cache hit returns the very array stored earlier, by a setter or a previous parse, so a
      // caller that modifies it changes what later getAreaNames calls return.
      result = (String[]) getCachedValue("areaNames");
      if (result == null) {
        // A missing field parses to null, which putCachedValue does not store, so absent fields
        // are re-read from the JSON on every call.
        result = getAreaNamesObj(rawObject);
        putCachedValue("areaNames", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public String getAvatar()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("avatar");
      if (result == null) {
        result = getAvatarObj(rawObject);
        putCachedValue("avatar", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public boolean getEnable()
  {
    boolean result;
    if (rawObject == null) {
      result = false;
    } else {
      // A cached Boolean is used even when it is false; only a missing entry triggers parsing. For
      // example, after setEnable(false) the cache holds FALSE and no parse happens.
      Boolean number = (Boolean) getCachedValue("enable");
      if (number != null) {
        result = number;
      } else {
        Boolean obj = getEnableObj(rawObject);
        putCachedValue("enable", obj);
        result = obj != null ? (boolean) obj : false;
      }
    }
    return result;
  }

  public String getId()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("id");
      if (result == null) {
        result = getIdObj(rawObject);
        putCachedValue("id", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public String getIdcard()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("idcard");
      if (result == null) {
        result = getIdcardObj(rawObject);
        putCachedValue("idcard", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public boolean getIsActive()
  {
    boolean result;
    if (rawObject == null) {
      result = false;
    } else {
      Boolean number = (Boolean) getCachedValue("isActive");
      if (number != null) {
        result = number;
      } else {
        Boolean obj = getIsActiveObj(rawObject);
        putCachedValue("isActive", obj);
        result = obj != null ? (boolean) obj : false;
      }
    }
    return result;
  }

  public String getName()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("name");
      if (result == null) {
        result = getNameObj(rawObject);
        putCachedValue("name", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public boolean getOnline()
  {
    boolean result;
    if (rawObject == null) {
      result = false;
    } else {
      Boolean number = (Boolean) getCachedValue("online");
      if (number != null) {
        result = number;
      } else {
        Boolean obj = getOnlineObj(rawObject);
        putCachedValue("online", obj);
        result = obj != null ? (boolean) obj : false;
      }
    }
    return result;
  }

  public String getPhone()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("phone");
      if (result == null) {
        result = getPhoneObj(rawObject);
        putCachedValue("phone", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public String[] getShopNames()
  {
    String[] result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String[]) getCachedValue("shopNames");
      if (result == null) {
        result = getShopNamesObj(rawObject);
        putCachedValue("shopNames", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public String getTitle()
  {
    String result;
    if (rawObject == null) {
      result = null;
    } else {
      result = (String) getCachedValue("title");
      if (result == null) {
        result = getTitleObj(rawObject);
        putCachedValue("title", result);
        if (result == null) {
          result = null;
        }
      }
    }
    return result;
  }

  public int getTodayReturnDealNum()
  {
    int result;
    if (rawObject == null) {
      result = 0;
    } else {
      // Numbers follow the same pattern: after setTodayReturnDealNum(5) the cache holds 5, and
      // that value is returned without reading rawObject.
      Integer number = (Integer) getCachedValue("todayReturnDealNum");
      if (number != null) {
        result = number;
      } else {
        Integer obj = getTodayReturnDealNumObj(rawObject);
        putCachedValue("todayReturnDealNum", obj);
        result = obj != null ? (int) obj : 0;
      }
    }
    return result;
  }

  public int getTotalDeals()
  {
    int result;
    if (rawObject == null) {
      result = 0;
    } else {
      Integer number = (Integer) getCachedValue("totalDeals");
      if (number != null) {
        result = number;
      } else {
        Integer obj = getTotalDealsObj(rawObject);
        putCachedValue("totalDeals", obj);
        result = obj != null ? (int) obj : 0;
      }
    }
    return result;
  }

  public long getUid()
  {
    long result;
    if (rawObject == null) {
      result = 0;
    } else {
      Long number = (Long) getCachedValue("uid");
      if (number != null) {
        result = number;
      } else {
        Long obj = getUidObj(rawObject);
        putCachedValue("uid", obj);
        result = obj != null ? (long) obj : 0;
      }
    }
    return result;
  }

  /**
   * changed becomes true through any setter, _setField or merge, and only convertFrom resets it to
   * false; _setJSONObject leaves it as it is, and a clone starts at false.
   */
  public boolean hasChanged()
  {
    return changed;
  }

  public boolean merge(JSONObject source, boolean fromConfusion)
  {
    if (source == null) {
      return false;
    }
    // changed is set and the cache cleared before the copy, so even a partly applied merge counts
    // as a change and no stale cached value survives.
    changed = true;
    try {
      clearCache();
      JSONObject jsonObj = fromConfusion ? confusionToRawObject(source, false) : source;
      ensureRawObject();
      // Keys are copied one at a time with put. Existing keys are overwritten, keys the source
      // lacks are kept, and values are shared with the source rather than copied.
      for (String key : jsonObj.keySet()) {
        rawObject.put(key, jsonObj.get(key));
      }
      if (observer != null) {
        // A null field name tells the observer that any number of fields may have changed.
        observer.onChanged(null);
      }
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean merge(ConvertibleMessage obj)
  {
    // Takes the other message's own backing object without cloning, so the values merged in are
    // shared by both objects.
    return obj == null ? false : merge((JSONObject) obj._getAsObject(false), false);
  }

  /**
   * The cache is updated before the JSON, and the observer is called last, once both hold the new
   * value, so a listener calling getAreaNames sees it. The array reference itself is cached while
   * the JSON gets a copy; for example, changing areanames[0] afterwards alters getAreaNames but
   * not the toString output.
   */
  public void setAreaNames(String[] areanames)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("areaNames", areanames);
    setAreaNames(areanames, rawObject);
    if (observer != null) {
      observer.onChanged("areaNames");
    }
  }

  /**
   * A null avatar clears both the cache entry and the JSON key, so getAvatar then returns null.
   */
  public void setAvatar(String avatar)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("avatar", avatar);
    setAvatar(avatar, rawObject);
    if (observer != null) {
      observer.onChanged("avatar");
    }
  }

  /**
   * Primitive setters cache a boxed value, so the next getEnable answers from the cache even for
   * false.
   */
  public void setEnable(boolean enable)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("enable", Boolean.valueOf(enable));
    setEnable(enable, rawObject);
    if (observer != null) {
      observer.onChanged("enable");
    }
  }

  public void setId(String id)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("id", id);
    setId(id, rawObject);
    if (observer != null) {
      observer.onChanged("id");
    }
  }

  public void setIdcard(String idcard)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("idcard", idcard);
    setIdcard(idcard, rawObject);
    if (observer != null) {
      observer.onChanged("idcard");
    }
  }

  public void setIsActive(boolean isActive)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("isActive", Boolean.valueOf(isActive));
    setIsActive(isActive, rawObject);
    if (observer != null) {
      observer.onChanged("isActive");
    }
  }

  public void setName(String name)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("name", name);
    setName(name, rawObject);
    if (observer != null) {
      observer.onChanged("name");
    }
  }

  public void setOnline(boolean online)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("online", Boolean.valueOf(online));
    setOnline(online, rawObject);
    if (observer != null) {
      observer.onChanged("online");
    }
  }

  public void setPhone(String phone)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("phone", phone);
    setPhone(phone, rawObject);
    if (observer != null) {
      observer.onChanged("phone");
    }
  }

  public void setShopNames(String[] shopnames)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("shopNames", shopnames);
    setShopNames(shopnames, rawObject);
    if (observer != null) {
      observer.onChanged("shopNames");
    }
  }

  public void setTitle(String title)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("title", title);
    setTitle(title, rawObject);
    if (observer != null) {
      observer.onChanged("title");
    }
  }

  /**
   * The count is stored as given; zero and negative values are not checked or rejected.
   */
  public void setTodayReturnDealNum(int todayReturnDealNum)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("todayReturnDealNum", Integer.valueOf(todayReturnDealNum));
    setTodayReturnDealNum(todayReturnDealNum, rawObject);
    if (observer != null) {
      observer.onChanged("todayReturnDealNum");
    }
  }

  public void setTotalDeals(int totalDeals)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("totalDeals", Integer.valueOf(totalDeals));
    setTotalDeals(totalDeals, rawObject);
    if (observer != null) {
      observer.onChanged("totalDeals");
    }
  }

  /**
   * For example, setUid(7L) caches Long 7 and stores 7 under "uid", and getUid then returns 7
   * without conversion.
   */
  public void setUid(long uid)
  {
    changed = true;
    ensureRawObject();
    putCachedValue("uid", Long.valueOf(uid));
    setUid(uid, rawObject);
    if (observer != null) {
      observer.onChanged("uid");
    }
  }

  public JSONObject toConfusionObject(JSONObject raw, boolean clone)
  {
    // Confusion and raw names are the same, so the only work is the optional clone; null stays
    // null.
    return raw != null ? (clone ? raw.clone() : raw) : raw;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // An instance without a backing object prints "{}". DisableCircularReferenceDetect makes
    // fastjson write each repeated reference in full instead of as a "$ref" path.
    return this.rawObject == null ? "{}" : JSON.toJSONString(this.rawObject,
        new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
