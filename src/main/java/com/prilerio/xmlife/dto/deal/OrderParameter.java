package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * Instances can be filled from a JSONObject, another ConvertibleMessage or a JSON string; the
 * changeObserver flag used throughout picks between sharing the given JSON and working on a clone
 * of it.
 */
public class OrderParameter implements com.prilerio.generic.convert.ConvertibleMessage,com.prilerio.generic.convert.RpcJsonSource,java.io.Serializable,Cloneable {

  /**
   * Each field key is paired with a _CONFUSION key of the same text, so mapping between raw and
   * confusion names leaves every key unchanged.
   */
  public static final String FIELD_DEALPRICE = "dealPrice";//订单总价
  public static final String FIELD_DEALPRICE_CONFUSION = "dealPrice";//订单总价
  public static final String FIELD_DELIVERTIME = "deliverTime";
  public static final String FIELD_DELIVERTIME_CONFUSION = "deliverTime";
  public static final String FIELD_ISPRESCHEDULED = "isPrescheduled";//是否预约配送
  public static final String FIELD_ISPRESCHEDULED_CONFUSION = "isPrescheduled";//是否预约配送
  public static final String FIELD_NOTE = "note";//备注
  public static final String FIELD_NOTE_CONFUSION = "note";//备注
  public static final String FIELD_ORDERITEMS = "orderItems";//订单项列表
  public static final String FIELD_ORDERITEMS_CONFUSION = "orderItems";//订单项列表
  public static final String FIELD_SHOPID = "shopId";//订单所属店铺
  public static final String FIELD_SHOPID_CONFUSION = "shopId";//订单所属店铺

  /**
   * These four static maps stay null until initMaps fills them, and are written nowhere else.
   */
  private static java.util.HashMap<String,Class<?>[]> genericFieldTypes=null;
  private static java.util.HashMap<String,Class<?>> fieldTypes=null;
  private static java.util.HashMap<String,String> confusionNames=null;
  private static java.util.HashMap<String,String> rawNames=null;
  /**
   * Backing store for all fields. It is held by reference when passed in without cloning, so
   * changes made here and by the caller reach each other.
   */
  protected com.alibaba.fastjson.JSONObject jsonObject;
  // converted field values, keyed by field name
  private java.util.concurrent.ConcurrentHashMap<String,Object> cache=null;
  /**
   * Called after each setter, _setField and merge, with the field name, or with null from merge.
   */
  protected com.prilerio.generic.convert.ChangeObserver observer;
  /**
   * Set to true by setters, _setField and merge; convertFrom resets it to false for any non-null
   * input, even when conversion then fails.
   */
  protected boolean changed;

  /**
   * Leaves jsonObject null, so getters return 0, false or null until data is set.
   */
  public OrderParameter(){}
  public OrderParameter(com.alibaba.fastjson.JSONObject jsonObj, boolean isConfusion){
    this(jsonObj,isConfusion,false);
  }
  /**
   * The boolean result of convertFrom is dropped; unsupported input leaves an empty instance
   * rather than failing.
   */
  public OrderParameter(com.alibaba.fastjson.JSONObject jsonObj, boolean isConfusion, boolean changeObserver){
    this();
    convertFrom(jsonObj,isConfusion,changeObserver);
  }
  public OrderParameter(com.prilerio.generic.convert.ConvertibleMessage obj){
    this(obj,false,false);
  }
  public OrderParameter(com.prilerio.generic.convert.ConvertibleMessage obj, boolean isConfusion){
    this(obj,isConfusion,false);
  }
  public OrderParameter(com.prilerio.generic.convert.ConvertibleMessage obj, boolean isConfusion, boolean changeObserver){
    this();
    convertFrom(obj,isConfusion,changeObserver);
  }

  /**
   * Every call takes the class lock, and all four maps are filled inside it before it is released,
   * so a caller that has passed through here never sees half-filled maps.
   */
  private static void initMaps(){
    synchronized (OrderParameter.class){
      if(fieldTypes==null) {
        genericFieldTypes=new java.util.HashMap<String,Class<?>[]>();
        fieldTypes=new java.util.HashMap<String,Class<?>>();
        confusionNames=new java.util.HashMap<String,String>();
        rawNames=new java.util.HashMap<String,String>();
        confusionNames.put(FIELD_DEALPRICE, FIELD_DEALPRICE_CONFUSION);
        confusionNames.put(FIELD_DELIVERTIME, FIELD_DELIVERTIME_CONFUSION);
        confusionNames.put(FIELD_ISPRESCHEDULED, FIELD_ISPRESCHEDULED_CONFUSION);
        confusionNames.put(FIELD_NOTE, FIELD_NOTE_CONFUSION);
        confusionNames.put(FIELD_ORDERITEMS, FIELD_ORDERITEMS_CONFUSION);
        confusionNames.put(FIELD_SHOPID, FIELD_SHOPID_CONFUSION);
        rawNames.put(FIELD_DEALPRICE, FIELD_DEALPRICE_CONFUSION);
        rawNames.put(FIELD_DELIVERTIME, FIELD_DELIVERTIME_CONFUSION);
        rawNames.put(FIELD_ISPRESCHEDULED, FIELD_ISPRESCHEDULED_CONFUSION);
        rawNames.put(FIELD_NOTE, FIELD_NOTE_CONFUSION);
        rawNames.put(FIELD_ORDERITEMS, FIELD_ORDERITEMS_CONFUSION);
        rawNames.put(FIELD_SHOPID, FIELD_SHOPID_CONFUSION);
        // Numeric and boolean fields are recorded as primitive types; orderItems is recorded as
        // List, with its element type kept separately in genericFieldTypes.
        fieldTypes.put(FIELD_DEALPRICE,int.class);
        fieldTypes.put(FIELD_DELIVERTIME,long.class);
        fieldTypes.put(FIELD_ISPRESCHEDULED,boolean.class);
        fieldTypes.put(FIELD_NOTE,String.class);
        fieldTypes.put(FIELD_ORDERITEMS,java.util.List.class);
        fieldTypes.put(FIELD_SHOPID,String.class);
        genericFieldTypes.put(FIELD_ORDERITEMS,new Class<?>[]{OrderItem.class});
      }
    }
  }
  public static OrderParameter createFrom(com.alibaba.fastjson.JSONObject jsonObj, boolean isConfusion){
    return createFrom(jsonObj, isConfusion,false);
  }
  public static OrderParameter createFrom(com.alibaba.fastjson.JSONObject jsonObj, boolean isConfusion, boolean changeObserver){
    return createFrom((Object)jsonObj, isConfusion, changeObserver);
  }
  public static OrderParameter createFrom(com.prilerio.generic.convert.ConvertibleMessage obj){
    return createFrom(obj,false,false);
  }
  public static OrderParameter createFrom(com.prilerio.generic.convert.ConvertibleMessage obj, boolean isConfusion){
    return createFrom(obj,isConfusion,false);
  }
  public static OrderParameter createFrom(com.prilerio.generic.convert.ConvertibleMessage obj, boolean isConfusion, boolean changeObserver){
    return createFrom((Object)obj, isConfusion, changeObserver);
  }
  /**
   * Returns null instead of an empty instance when convertFrom rejects the input, e.g. null, an
   * unsupported type, or a string not starting with "{".
   */
  public static OrderParameter createFrom(Object obj, boolean isConfusion, boolean changeObserver){
    OrderParameter _result=new OrderParameter();
    return _result.convertFrom(obj,isConfusion,changeObserver)?_result:null;
  }
  /**
   * A string such as "[1]" or " {}" with a leading space fails the "{" check in convertFrom and
   * gives null.
   */
  public static OrderParameter createFrom(String jsonStr){
    return createFrom((Object)jsonStr,false,false);
  }
  public static OrderParameter createFrom(String jsonStr, boolean isConfusion){
    return createFrom((Object)jsonStr,isConfusion,false);
  }
  public static OrderParameter createFrom(String jsonStr, boolean isConfusion, boolean changeObserver){
    return createFrom((Object)jsonStr,isConfusion,changeObserver);
  }
  /**
   * Only orderItems has an entry (OrderItem), so every other field name gives null.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
    if(fieldName==null) return null;
    initMaps();
    return genericFieldTypes.get(fieldName);
  }
  @Override
  public Set<String> _getAllFields(){
    initMaps();
    // Returns the key set of the shared static map, so it is the same set for all instances.
    return confusionNames.keySet();
  }
  @Override
  public com.alibaba.fastjson.JSONObject _getAsJsonObject(){
    return _getAsJsonObject(false);
  }
  @Override
  public com.alibaba.fastjson.JSONObject _getAsJsonObject(boolean changeObserver){
    return (com.alibaba.fastjson.JSONObject)_getAsObject(false, changeObserver);
  }
  @Override
  public Object _getAsObject(){
    return _getAsObject(false,false);
  }
  @Override
  public Object _getAsObject(boolean confusion){
    return _getAsObject(confusion,false);
  }
  @Override
  public Object _getAsObject(boolean confusion, boolean changeObserver){
    if(jsonObject==null) {
      ensureJsonObject();
      return changeObserver ? jsonObject.clone() : jsonObject;
    }else if(!confusion){
      return changeObserver ? jsonObject.clone() : jsonObject;
    }
    return toConfusionObject(jsonObject,changeObserver);
  }
  @Override
  public Number _getAsNumber(){
    // _getDefalutField returns null in this class, so here _getAsNumber and _getAsString return
    // null.
    String defaultField=_getDefalutField();
    if(defaultField==null) {
      return null;
    }try{
      return (Number)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(_getField(defaultField),Number.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      return null;
    }
  }
  @Override
  public String _getAsString(){
    String defaultField=_getDefalutField();
    if(defaultField==null) {
      return null;
    }try{
      return (String)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(_getField(defaultField),String.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      return null;
    }
  }
  public String _getConfusionName(String fieldName){
    initMaps();
    String result=confusionNames.get(fieldName);
    // Returns null for names not in the map.
    return result==null?null:result;
  }
  @Override
  public String _getDefalutField(){
    return null;
  }
  @Override
  public Object _getField(String fieldName){
    // Returns the stored JSON value as is, without conversion and without using the cache.
    return jsonObject==null?null:jsonObject.get(fieldName);
  }
  @Override
  public Class<?> _getFieldType(String fieldName){
    if(fieldName==null) return null;
    initMaps();
    return fieldTypes.get(fieldName);
  }
  @Override
  public Class<?>[] _getGenricFieldType(String fieldName){
    return _getGenricFieldTypeStatic(fieldName);
  }
  public com.alibaba.fastjson.JSONObject _getRawJSONObject(){
    return jsonObject;
  }
  public String _getRawName(String confusionFieldName){
    initMaps();
    String result=rawNames.get(confusionFieldName);
    return result==null?null:result;
  }
  @Override
  public com.alibaba.fastjson.JSONObject _getRpcJSONObject(){
    return jsonObject;
  }
  @Override
  public boolean _setField(String fieldName, Object value){
    changed=true;
    ensureJsonObject();
    putCached(fieldName, null);
    try{
      jsonObject.put(fieldName,value == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(value,value.getClass(),false));
    }catch(com.alibaba.fastjson.JSONException e){
      e.printStackTrace();
      return false;
    }
    if(observer!=null)observer.onChanged(fieldName);
    return true;
  }
  /**
   * Swaps in the given object without cloning and clears the cache. It neither sets changed nor
   * notifies the observer.
   */
  public OrderParameter _setJSONObject(com.alibaba.fastjson.JSONObject jsonObj){
    clearCache();
    jsonObject=jsonObj;
    return this;
  }
  public void _setObjectObserver(com.prilerio.generic.convert.ChangeObserver observer){
    this.observer=observer;
  }
  protected Object getCached(String fieldName){
    return cache==null?null:cache.get(fieldName);
  }
  protected void ensureJsonObject(){
    if(jsonObject==null)jsonObject=new com.alibaba.fastjson.JSONObject();
  }
  /**
   * The map is created only when there is a non-null value to store. A null value removes the
   * entry, since ConcurrentHashMap does not accept null values.
   */
  protected void putCached(String fieldName, Object value){
    if(cache==null){
      if(value==null){
        return;
      }else{
        cache=new java.util.concurrent.ConcurrentHashMap<String,Object>();
      }
    }
    if(value!=null){
      cache.put(fieldName,value);
    }else{
      cache.remove(fieldName);
    }
  }
  protected void clearCache(){
    if(cache!=null){
      cache.clear();
    }
  }
  /**
   * Reads from the source's RPC JSON; a null source, a missing key or a failed conversion all give
   * 0.
   */
  public static int dealPriceFrom(com.prilerio.generic.convert.RpcJsonSource source){
    Integer dealPrice=source==null?null: getDealPriceObj(source._getRpcJSONObject());
    return dealPrice==null?0:dealPrice.intValue();
  }
  public static long deliverTimeFrom(com.prilerio.generic.convert.RpcJsonSource source){
    Long deliverTime=source==null?null: getDeliverTimeObj(source._getRpcJSONObject());
    return deliverTime==null?0:deliverTime.longValue();
  }
  public static int getDealPrice(com.alibaba.fastjson.JSONObject jsonObj){
    Integer dealPrice=getDealPriceObj(jsonObj);
    return dealPrice==null?0:dealPrice;
  }
  /**
   * Conversion exceptions are printed and turned into null; the primitive wrappers then map null
   * to 0, false or null.
   */
  public static Integer getDealPriceObj(com.alibaba.fastjson.JSONObject jsonObj){
    Integer dealPrice;
    try{
      dealPrice=(Integer)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_DEALPRICE),Integer.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      dealPrice=null;
    }
    return dealPrice;
  }
  public static long getDeliverTime(com.alibaba.fastjson.JSONObject jsonObj){
    Long deliverTime=getDeliverTimeObj(jsonObj);
    return deliverTime==null?0:deliverTime;
  }
  public static Long getDeliverTimeObj(com.alibaba.fastjson.JSONObject jsonObj){
    Long deliverTime;
    try{
      deliverTime=(Long)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_DELIVERTIME),Long.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      deliverTime=null;
    }
    return deliverTime;
  }
  /**
   * Defaults to false when the value is missing or cannot be converted.
   */
  public static boolean getIsPrescheduled(com.alibaba.fastjson.JSONObject jsonObj){
    Boolean isPrescheduled=getIsPrescheduledObj(jsonObj);
    return isPrescheduled==null?false:isPrescheduled;
  }
  public static Boolean getIsPrescheduledObj(com.alibaba.fastjson.JSONObject jsonObj){
    Boolean isPrescheduled;
    try{
      isPrescheduled=(Boolean)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_ISPRESCHEDULED),Boolean.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      isPrescheduled=null;
    }
    return isPrescheduled;
  }
  public static String getNote(com.alibaba.fastjson.JSONObject jsonObj){
    String note=getNoteObj(jsonObj);
    return note==null?null:note;
  }
  public static String getNoteObj(com.alibaba.fastjson.JSONObject jsonObj){
    String note;
    try{
      note=(String)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_NOTE),String.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      note=null;
    }
    return note;
  }
  public static java.util.List<OrderItem> getOrderItems(com.alibaba.fastjson.JSONObject jsonObj){
    java.util.List<OrderItem> orderItems=getOrderItemsObj(jsonObj);
    return orderItems==null?null:orderItems;
  }
  /**
   * Passes OrderItem.class as the element type so the converter can build OrderItem elements; the
   * cast to List<OrderItem> is unchecked.
   */
  public static java.util.List<OrderItem> getOrderItemsObj(com.alibaba.fastjson.JSONObject jsonObj){
    java.util.List<OrderItem> orderItems;
    try{
      orderItems=(java.util.List<OrderItem>)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_ORDERITEMS),java.util.List.class,_getGenricFieldTypeStatic(FIELD_ORDERITEMS),0,false);
    }catch(Exception e){
      e.printStackTrace();
      orderItems=null;
    }
    return orderItems;
  }
  public static String getShopId(com.alibaba.fastjson.JSONObject jsonObj){
    String shopId=getShopIdObj(jsonObj);
    return shopId==null?null:shopId;
  }
  public static String getShopIdObj(com.alibaba.fastjson.JSONObject jsonObj){
    String shopId;
    try{
      shopId=(String)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_SHOPID),String.class,null,0,false);
    }catch(Exception e){
      e.printStackTrace();
      shopId=null;
    }
    return shopId;
  }
  public static boolean isPrescheduledFrom(com.prilerio.generic.convert.RpcJsonSource source){
    Boolean isPrescheduled=source==null?null: getIsPrescheduledObj(source._getRpcJSONObject());
    return isPrescheduled==null?false:isPrescheduled.booleanValue();
  }
  public static String noteFrom(com.prilerio.generic.convert.RpcJsonSource source){
    String note=source==null?null: getNoteObj(source._getRpcJSONObject());
    return note==null?null:note;
  }
  public static java.util.List<OrderItem> orderItemsFrom(com.prilerio.generic.convert.RpcJsonSource source){
    java.util.List<OrderItem> orderItems=source==null?null: getOrderItemsObj(source._getRpcJSONObject());
    return orderItems==null?null:orderItems;
  }
  /**
   * Does nothing when jsonObj is null; the int is boxed and stored directly, without going through
   * JsonConverter.
   */
  public static void setDealPrice(int dealPrice, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null)jsonObj.put(FIELD_DEALPRICE,dealPrice);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  public static void setDeliverTime(long deliverTime, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null)jsonObj.put(FIELD_DELIVERTIME,deliverTime);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  public static void setIsPrescheduled(boolean isPrescheduled, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null)jsonObj.put(FIELD_ISPRESCHEDULED,isPrescheduled);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * A null note removes the key rather than storing null, so afterwards the key is absent from the
   * JSON.
   */
  public static void setNote(String note, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null){
        if(note==null){
          jsonObj.remove(FIELD_NOTE);
        }else{
          jsonObj.put(FIELD_NOTE, note);
        }
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Each item is stored as its own _getAsObject(false) form, and null items stay as null entries.
   * For example, [a, null] becomes a two-element JSONArray whose second entry is null. A null list
   * removes the key.
   */
  public static void setOrderItems(java.util.List<OrderItem> orderItems, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null){
        if(orderItems==null){
          jsonObj.remove(FIELD_ORDERITEMS);
        }else{
          com.alibaba.fastjson.JSONArray jsonArray;
          jsonArray=orderItems==null?null:new com.alibaba.fastjson.JSONArray();
          if(orderItems!=null) for(OrderItem vs:orderItems){
            jsonArray.add(vs==null?null:vs._getAsObject(false));
          }
          jsonObj.put(FIELD_ORDERITEMS, jsonArray);
        }
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  public static void setShopId(String shopId, com.alibaba.fastjson.JSONObject jsonObj){
    try{
      if(jsonObj!=null){
        if(shopId==null){
          jsonObj.remove(FIELD_SHOPID);
        }else{
          jsonObj.put(FIELD_SHOPID, shopId);
        }
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  public static String shopIdFrom(com.prilerio.generic.convert.RpcJsonSource source){
    String shopId=source==null?null: getShopIdObj(source._getRpcJSONObject());
    return shopId==null?null:shopId;
  }
  /**
   * Because the raw and confusion names are the same, no keys are renamed: it returns the input,
   * or a clone when cloneFirst is true.
   */
  public JSONObject toConfusionObject(JSONObject jsonObj,boolean cloneFirst){
    return jsonObj==null?null:!cloneFirst?jsonObj:jsonObj.clone();
  }
  public JSONObject confusionToRawObject(JSONObject jsonObj,boolean cloneFirst){
    return jsonObj==null?null:!cloneFirst?jsonObj:jsonObj.clone();
  }
  /**
   * changeObserver true makes the constructor clone the JSONObject. The cache and observer are not
   * carried over and changed starts false. With a null store, convertFrom returns false and the
   * clone is empty.
   */
  @Override
  public Object clone(){
    return new OrderParameter(jsonObject,false,true);
  }
  public OrderParameter cloneThis(){
    return (OrderParameter)clone();
  }
  @Override
  public boolean convertFrom(Object objValue){
    return convertFrom(objValue,false,false);
  }
  @Override
  public boolean convertFrom(Object objValue, boolean isConfusion){
    return convertFrom(objValue,isConfusion,false);
  }
  /**
   * Checks run in this order: JSONObject, then ConvertibleMessage, then a String starting with
   * "{". The cache is cleared only when one of these branches is taken. Exceptions from
   * JSONObject.parseObject are not caught here and reach the caller.
   */
  @Override
  public boolean convertFrom(Object objValue, boolean isConfusion, boolean changeObserver){
    if(objValue==null) return false;
    changed=false;
    if (objValue instanceof com.alibaba.fastjson.JSONObject) {
      clearCache();
      com.alibaba.fastjson.JSONObject thisObject=(com.alibaba.fastjson.JSONObject) objValue;
      if(isConfusion){
        jsonObject=confusionToRawObject(thisObject,changeObserver);
        return true;
      }else{
        jsonObject = changeObserver ? thisObject.clone() : thisObject;
        return true;
      }
    }
    if (objValue instanceof com.prilerio.generic.convert.ConvertibleMessage) {
      clearCache();
      // This branch ignores isConfusion and asks the source for its raw form. For an
      // OrderParameter source, changeObserver true makes it return a clone.
      jsonObject=(com.alibaba.fastjson.JSONObject)((com.prilerio.generic.convert.ConvertibleMessage)objValue)._getAsObject(false,changeObserver);
      return true;
    }
    if (objValue instanceof String && ((String) objValue).startsWith("{") ) {
      clearCache();
      com.alibaba.fastjson.JSONObject thisObject=com.alibaba.fastjson.JSONObject.parseObject((String) objValue);
      if(isConfusion) {
        jsonObject = confusionToRawObject(thisObject,changeObserver);
        return true;
      }else{
        jsonObject = changeObserver ? thisObject.clone() : thisObject;
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean convertFromSuper(com.prilerio.generic.convert.ConvertibleMessage superObj){
    if(superObj==null) superObj=this;
    return convertFrom(superObj._getAsObject(true),true);
  }
  @Override
  public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage to){
    return convertTo(to,false);
  }
  @Override
  public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage to, boolean isConfusion){
    // Hands this instance's current JSONObject to the target's convertFrom; a null target gives
    // false.
    return to!=null?to.convertFrom(jsonObject,false,isConfusion):false;
  }
  /**
   * A parsed Integer is cached, but a missing value is not: putCached(null) only removes, so with
   * no dealPrice key each call parses again and returns 0.
   */
  public int getDealPrice(){
    if(jsonObject==null) return 0;
    Integer cachedInteger=(Integer)getCached(FIELD_DEALPRICE);
    if(cachedInteger!=null) return cachedInteger;
    Integer parsed=getDealPriceObj(jsonObject);
    putCached(FIELD_DEALPRICE,parsed);
    return parsed==null?0:parsed;
  }
  public long getDeliverTime(){
    if(jsonObject==null) return 0;
    Long cachedLong=(Long)getCached(FIELD_DELIVERTIME);
    if(cachedLong!=null) return cachedLong;
    Long parsed=getDeliverTimeObj(jsonObject);
    putCached(FIELD_DELIVERTIME,parsed);
    return parsed==null?0:parsed;
  }
  public boolean getIsPrescheduled(){
    if(jsonObject==null) return false;
    Boolean cachedBoolean=(Boolean)getCached(FIELD_ISPRESCHEDULED);
    if(cachedBoolean!=null){
      return cachedBoolean;
    }
    Boolean parsed=getIsPrescheduledObj(jsonObject);
    putCached(FIELD_ISPRESCHEDULED,parsed);
    return parsed==null?false:parsed;
  }
  /**
   * Because a null cache hit means "not cached", an absent note is read from the JSON again on
   * every call.
   */
  public String getNote(){
    if(jsonObject==null) return null;
    String note=(String)getCached(FIELD_NOTE);
    if(note==null){
      note=getNoteObj(jsonObject);
      putCached(FIELD_NOTE,note);
      }
    return note==null?null:note;
  }
  /**
   * While cached, later calls return the same List instance, so the converter runs only once per
   * cache fill.
   */
  public java.util.List<OrderItem> getOrderItems(){
    if(jsonObject==null) return null;
    java.util.List<OrderItem> orderItems=(java.util.List<OrderItem>)getCached(FIELD_ORDERITEMS);
    if(orderItems==null){
      orderItems=getOrderItemsObj(jsonObject);
      putCached(FIELD_ORDERITEMS,orderItems);
      }
    return orderItems==null?null:orderItems;
  }
  public String getShopId(){
    if(jsonObject==null) return null;
    String shopId=(String)getCached(FIELD_SHOPID);
    if(shopId==null){
      shopId=getShopIdObj(jsonObject);
      putCached(FIELD_SHOPID,shopId);
      }
    return shopId==null?null:shopId;
  }
  public boolean hasChanged(){
    return changed;
  }
  @Override
  public boolean merge(com.prilerio.generic.convert.ConvertibleMessage mergeObj){
    // Merges the other message's raw JSONObject as returned by _getAsObject(false), with no clone
    // taken here.
    return mergeObj==null?false:merge((com.alibaba.fastjson.JSONObject)mergeObj._getAsObject(false),false);
  }
  /**
   * A shallow overwrite, key by key: keys in obj replace existing ones, other keys stay, and null
   * values in obj are put as null. For example, {"note":"a","shopId":"s1"} merged with
   * {"note":"b"} gives {"note":"b","shopId":"s1"}. The cache is cleared first so getters parse the
   * merged values, and the observer gets null because many fields may have changed.
   */
  public boolean merge(JSONObject obj, boolean isConfusion){
    if(obj==null) return false;
    changed=true;
    try{
      clearCache();
      if(isConfusion) obj=confusionToRawObject(obj,false);
      ensureJsonObject();
      java.util.Set<String> keys=obj.keySet();
      for(String key:keys){
        jsonObject.put(key,obj.get(key));
      }
      if(observer!=null)observer.onChanged(null);
    }catch(com.alibaba.fastjson.JSONException e){
      e.printStackTrace();
      return false;
    }
    return true;
  }
  /**
   * The cache is written before the JSON, so a getter reads the new value even though the JSON
   * write goes through a try/catch that only prints failures.
   */
  public void setDealPrice(int dealPrice){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_DEALPRICE, dealPrice);
    setDealPrice(dealPrice,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_DEALPRICE);
  }
  public void setDeliverTime(long deliverTime){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_DELIVERTIME, deliverTime);
    setDeliverTime(deliverTime,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_DELIVERTIME);
  }
  public void setIsPrescheduled(boolean isPrescheduled){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_ISPRESCHEDULED, isPrescheduled);
    setIsPrescheduled(isPrescheduled,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_ISPRESCHEDULED);
  }
  /**
   * A null note removes both the cache entry and the JSON key, so getNote then returns null.
   */
  public void setNote(String note){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_NOTE, note);
    setNote(note,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_NOTE);
  }
  public void setOrderItems(java.util.List<OrderItem> orderItems){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_ORDERITEMS, orderItems);
    setOrderItems(orderItems,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_ORDERITEMS);
  }
  public void setShopId(String shopId){
    changed=true;
    ensureJsonObject();
    putCached(FIELD_SHOPID, shopId);
    setShopId(shopId,jsonObject);
    if(observer!=null)observer.onChanged(FIELD_SHOPID);
  }
  public String toJSONString(){
    return toString();
  }
  @Override
  public String toString(){
    // Returns "{}" when there is no store. DisableCircularReferenceDetect makes fastjson write
    // repeated references in full instead of as $ref markers.
    return jsonObject==null?"{}":com.alibaba.fastjson.JSON.toJSONString(jsonObject,com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
  }
}
