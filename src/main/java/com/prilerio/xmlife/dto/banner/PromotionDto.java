/*
 * Gives typed access to a promotion record held in the inherited mObj JSONObject: endTime as a
 * long, products as a List of Product, and promotionId as a String. Each getter parses its field
 * on first use through JsonConverter and stores the result in the inherited field cache; loads,
 * merge and wrap clear the whole cache, and _setField resets only its own field. Four static
 * tables, filled once under the class lock by initMaps, map these three names to themselves in
 * both directions and give their types, and any other name is passed to JsonModel. Loads and
 * exports with confusion set go through confusionToRawObject and toConfusionObject.
 */
package com.prilerio.xmlife.dto.banner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.model.JsonModel;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PromotionDto extends JsonModel implements JsonConvertible, RpcJsonSource {
    
    private static HashMap<String,Class<?>[]> genericTypeCache = null;
    private static HashMap<String,Class<?>> fieldTypeCache = null;
    private static HashMap<String,String> confusionNameCache = null;
    private static HashMap<String,String> rawNameCache = null;
    /**
     * Every call takes the class lock, but only the first finds fieldTypeCache null and fills all
     * four maps inside the same block. The products field is the only one given an element type,
     * Product.
     */
    private static void initMaps() {
        synchronized (PromotionDto.class) {
            if (fieldTypeCache == null) {
                genericTypeCache = new HashMap<String, Class<?>[]>();
                fieldTypeCache = new HashMap<String,Class<?>>();
                confusionNameCache = new HashMap<String, String>();
                rawNameCache = new HashMap<String, String>();
                confusionNameCache.put("endTime","endTime");confusionNameCache.put("products","products");confusionNameCache.put("promotionId","promotionId");
                rawNameCache.put("endTime","endTime");rawNameCache.put("products","products");rawNameCache.put("promotionId","promotionId");
                fieldTypeCache.put("endTime",long.class);fieldTypeCache.put("products",List.class);fieldTypeCache.put("promotionId",String.class);
                genericTypeCache.put("products",new Class<?>[]{Product.class});
            }
        }
    }

   @Override
    public Set<String> _getAllFields() {
                // Builds a fresh set on each call from this class's three field names plus those
                // the superclass reports, so duplicates collapse and the caller may modify the
                // set.
                initMaps();
                Set<String> keySet =  new HashSet<String>();
                keySet.addAll(confusionNameCache.keySet());
                keySet.addAll(super._getAllFields());
        return keySet;
   
    }

    public PromotionDto() {
    }

    public PromotionDto(JSONObject obj, boolean confusion, boolean copyData) {
        this();
        // A refused input leaves the instance unloaded and reports no error; create returns null
        // in that case instead.
        convertFrom(obj, confusion, copyData);
    }
        
    /**
     * 默认的字段返回对象
     * @return 默认字段对象
     */
    @Override
    public String _getDefalutField() {
            // Null means there is no default field, which makes _getAsNumber and _getAsString
            // return null.
            return null;
            
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean clone) {
        // Always returns the raw-key form, cloned only when clone is true.
        return (JSONObject) _getAsObject(false, clone);
    }

    @Override
    public Number _getAsNumber() {
        // With no default field this returns null without reading any data; otherwise the field
        // value is converted to a Number, and a conversion error gives null.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        } else {
        try {
                    return (Number) JsonConverter.convert(_getField(field), Number.class, null, 0, false);
            } catch (Exception e) {
            e.printStackTrace();
            return null;
            }

        }
    }
    @Override
    public Object _getAsObject()
    {
        // Returns raw keys and the shared instance, not a copy.
        return _getAsObject(false,false);
    }

    @Override
    public Object _getAsObject(boolean confusion)
    {
        // The flag is passed as the confusion argument, so true returns keys mapped through
        // toConfusionObject rather than a clone.
        return _getAsObject(confusion, false);
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        } else {
        try {
                    return (String) JsonConverter.convert(_getField(field), String.class, null, 0, false);
            } catch (Exception e) {
            e.printStackTrace();
            return null;
            }

        }
    }

    @Override
    public String _getConfusionName(String fieldName) {
        initMaps();
             // Own fields map to themselves, so "products" gives "products", while any name not in
             // the table falls through to JsonModel.
             String cn =  confusionNameCache.get(fieldName);
             return cn == null ? super._getConfusionName(fieldName) : cn;
    }
    
    /**
    * 获取指定字段的值。对于指定字段的类型
    * 请参考 {@link PromotionDto#_getFieldType(String)} 方法。
    * @param name
    * @return 字段的值
    */
    @Override
    public Object _getField(String name) {
        // Returns the stored value with no conversion and without using the field cache, so its
        // type can differ from what the typed getters return.
        return mObj == null ? null : mObj.get(name);
    }

    /**
    * 获取指定字段的类型。
    * @param name
    * @return 字段类型。
    */
    @Override
    public Class<?> _getFieldType(String name) {
        // A null name returns null before initMaps runs; own fields give long.class, List.class or
        // String.class, and other names get the superclass answer.
        if (name == null) {return null;}
        initMaps();
        Class<?> ft = fieldTypeCache.get(name);
        if (ft != null) {
            return ft;
        }
        return super._getFieldType(name);
    }

    /**
    * 获取泛类型字段的泛类型。泛类型是指类型为List，Set，Map等有泛型的对象时
    * 实际对象的类型。例如：List<String> 的类型String。
    * @param name
    * @return 泛类型类
    */
    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return genericFieldTypes(name);
    }

    /**
    * 获取泛类型字段的泛类型。泛类型是指类型为List，Set，Map等有泛型的对象时
    * 实际对象的类型。例如：List<String> 的类型String。
    * @param name
    * @return 泛类型类，name为null时返回null
    */
    public static Class<?>[] genericFieldTypes(String name) {
        // Gives {Product.class} for "products"; any other name, including endTime and promotionId,
        // goes to _getGenricFieldTypeStatic.
        if (name == null) {
            return null;
        }
        initMaps();
        Class<?>[] genericTypes = genericTypeCache.get(name);
        return genericTypes != null ? genericTypes : _getGenricFieldTypeStatic(name);
    }
    
    @Override
    public JSONObject _getRawJSONObject() {
           return mObj;    
    }

    @Override
    public String _getRawName(String confusionName) {
        initMaps();
        String rn =  rawNameCache.get(confusionName);
        return rn == null ? super._getRawName(confusionName) : rn;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return mObj;
    }

    @Override
    public boolean _setField(String name,Object val) {
        // The object is marked changed before the write, so a failed conversion still leaves the
        // flag set. A null val is stored as null.
        mChanged = true;
        checkAndCreate();
        // Clears this field's cached parse so the next getter reads the new value.
        _setToCache(name, null);
        try {
            mObj.put(name, val == null ? null : JsonConverter.convertToType(val,val.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The observer receives the field name only after a successful write.
        if (mObserver != null) {
            mObserver.handle(name);
        }
        return true;
    }

    @Override
    public JsonModel _setJSONObject(JSONObject jso) {
            // Adopts jso by reference through wrap and returns this instance.
            return this.wrap(jso);
    }

    @Override
    public void _setObjectObserver(StringHandler observer) {
        // Replaces any earlier observer; when it is null, _setField and merge notify nobody.
        this.mObserver = observer;
    }


     /**
      * 获得结束时间
      * @return 结束时间
      */

     public long getEndTime() {
        // Returns 0 when nothing is loaded, or when endTime is missing or cannot be converted. A
        // parsed value is cached as a Long, so later calls skip JsonConverter until the cache is
        // cleared.
        if (mObj == null) {
            return 0;
        } else {
            Long endTime = (Long) _getFromCache("endTime");
            if (endTime != null) {
                return endTime;
            }
            endTime = parseEndTime(mObj);
            _setToCache("endTime", endTime);
            return endTime != null ? endTime : 0;
        }
    }
     /**
      * 获取商品列表
      * @return 商品列表
      */

     public List<Product> getProducts() {
        if (mObj == null) {
            return null;
        } else {
            // The cached list itself is returned, so callers share one instance until a load, a
            // merge or a _setField on products clears it.
            List<Product> products = (List<Product> ) _getFromCache("products");
            if (products != null) {
                return products;
            }
            products = parseProducts(mObj);
            _setToCache("products", products);
            return products != null ? products : null;
        }
    }
     /**
      * 获取促销ID
      * @return 促销ID
      */

     public String getPromotionId() {
        if (mObj == null) {
            return null;
        } else {
            // Follows the same pattern as getProducts; an absent promotionId gives null.
            String promotionId = (String ) _getFromCache("promotionId");
            if (promotionId != null) {
                return promotionId;
            }
            promotionId = parsePromotionId(mObj);
            _setToCache("promotionId", promotionId);
            return promotionId != null ? promotionId : null;
        }
    }
        /**
         * 获取结束时间
         *
         * @param json  用于解析的json数据对象。
         * @return 结束时间
         */
        public static Long parseEndTime(JSONObject json) {
        try {
                // A null json, a missing key or a failed conversion gives null; a failure also
                // prints its stack trace.
                return (Long) JsonConverter.convert(json == null ? null : json.get("endTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
        /**
         * 获取商品数据
         *
         * @param json  用于解析的json数据对象。
         * @return 商品列表
         */
        public static List<Product> parseProducts(JSONObject json) {
        try {
                // The element type comes from genericFieldTypes, which is Product, so the
                // converter is asked for a List of Product.
                return (List<Product> ) JsonConverter.convert(json == null ? null : json.get("products"), List.class, genericFieldTypes("products"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
        /**
         * 获取促销ID
         *
         * @param json  用于解析的json数据对象。
         * @return 促销ID
         */
        public static String parsePromotionId(JSONObject json) {
        try {
                return (String) JsonConverter.convert(json == null ? null : json.get("promotionId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 创建promotionDto的工厂方法。
     * @param obj 用于创建promotionDto的对象。该对象可以是{@link JSONObject}，{@link JsonConvertible}或者以"{"开头的JSON字符串。
     * @param confusion 是否需要混淆key。如果obj指定的有混淆的key，必须将该参数设置为true。
     * @param copyData 是否要复制obj的数据。
     * @return 如果obj的内容可以正常装入{@link PromotionDto}则返回解析后的PromotionDto对象。否则返回null。
     */
    public static PromotionDto create(Object obj, boolean confusion, boolean copyData) {
        // Returns null rather than an unloaded instance when obj is null, of an unsupported type,
        // text not starting with "{", or text that fails to parse.
        PromotionDto promotionDto = new PromotionDto();
        return promotionDto.convertFrom(obj, confusion, copyData) ? promotionDto : null;
    }


    /**
     * 将JsonConvertible对象转化为新的promotionDto对象，等同于create(obj, false, false)。
     * @param obj 要转换的对象。
     * @return 转换后的新的promotionDto，无法转换时返回null。
     */
    public static PromotionDto fromSource(JsonConvertible obj) {
        return PromotionDto.create(obj, false, false);
    }

    @Override
    public boolean convertFromSuper(JsonConvertible other)
    {
        
        // A null argument makes the object reload from itself. The source is exported in confusion
        // form and loaded back with confusion set, so its keys pass through toConfusionObject and
        // then confusionToRawObject.
        other = (other == null) ? this : other;
        
        return convertFrom(other._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(JsonConvertible other)
    {
        return convertTo(other, false);
    }

    @Override
    public boolean convertTo(JsonConvertible other, boolean copy) {

        // Hands over raw-key data without confusion; the target clones it only when copy is true,
        // and otherwise both share mObj. A null mObj is passed as it is, and the target's
        // convertFrom decides the result.
        return (other == null) ? false : other.convertFrom(mObj,false, copy);
    }

    @Override
    public boolean convertFrom(Object obj) {

        return convertFrom(obj, false,false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean copyData) {
        if (obj == null) {
            return false;
        }
        // Reset for every non-null input, even one that is refused afterwards.
        mChanged = false;
        if (obj instanceof JSONObject) {
            _clearCache();
            JSONObject jso = (JSONObject) obj;
            if (confusion) {
                mObj = confusionToRawObject(jso, copyData);
            } else {
                mObj = copyData ? jso.clone() : jso;
            }
            return true;
        }
        if (obj instanceof JsonConvertible) {
            _clearCache();
            // The source is read in raw form, and the confusion flag is not applied on this path;
            // the source must return a JSONObject.
            mObj = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, copyData);
            return true;
        }
        // Only text beginning with "{" is parsed. A parse error returns false with the cache
        // already cleared and the old mObj kept.
        if (obj instanceof String && ((String) obj).startsWith("{")) {
            _clearCache();
            JSONObject jso;
            try {
                jso = JSONObject.parseObject((String) obj);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            if (confusion) {
                mObj = confusionToRawObject(jso, copyData);
            } else {
                mObj = copyData ? jso.clone() : jso;
            }
            return true;
        }
        return false;
    }

    @Override
    public JsonModel cloneThis() {
        return cloneTyped();
    }

    public PromotionDto cloneTyped() {
        
        return (PromotionDto)clone();
    }

    @Override
    public Object clone() {
        
        // The new instance is built from a clone of mObj. When mObj is null, convertFrom refuses
        // the null input and the clone starts unloaded.
        PromotionDto newModel = new PromotionDto(mObj,false, true);
        
        return newModel;
    }

    @Override
    public boolean merge(JSONObject other, boolean confusion) {
        // Merges shallowly: each top-level key of other overwrites the same key here, nested
        // values are shared by reference, and keys missing from other are kept. For example,
        // {"endTime":1,"promotionId":"a"} merged with {"endTime":2} becomes
        // {"endTime":2,"promotionId":"a"}. mChanged is set even when other is empty.
        if (other == null) {
            return false;
        }
        mChanged = true;
        try {
            _clearCache();
            if (confusion) {
                other = confusionToRawObject(other, false);
            }
            checkAndCreate();
            Iterator<String> itr = other.keySet().iterator();
            String key;
            while (itr.hasNext()) {
                key = itr.next();
                mObj.put(key, other.get(key));
            }
            if (mObserver != null) {
                // A null name is sent instead of a field name because several keys may have
                // changed.
                mObserver.handle(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void checkAndCreate() {
        if (mObj == null) {
            
            mObj = new JSONObject();
        }
    }

    @Override
    public boolean merge(JsonConvertible other)
    {
           // Merges the other object's raw-key form without copying, so nested values end up
           // shared between the two objects.
           return  other == null ? false : merge((JSONObject)other._getAsObject(false), false);
    }



    public PromotionDto wrap(JSONObject obj)
    {
        // Adopts obj without copying, so later changes through either reference are seen by both.
        // obj may be null. Values cached from the previous object are dropped.
        _clearCache();
        mObj = obj;
        
        return this;
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        // Never returns null, because an unloaded instance first gets an empty object. The first
        // argument chooses the key form and the second chooses cloning.
        if (mObj == null) {
            checkAndCreate();
            return copy ? mObj.clone() : mObj;
        } else {
            if (!confusion) {
                return copy ? mObj.clone() : mObj;
            }
            return toConfusionObject(mObj, copy);
        }
        
    }

    @Override
    public boolean hasChanged() {

        // True after _setField or merge, until the next convertFrom call with non-null input.
        return mChanged;
    }

    @Override
    public JSONObject confusionToRawObject(JSONObject obj, boolean copy) {
        // A null obj is returned without calling the superclass.
        return obj != null ? super.confusionToRawObject(obj, copy) : obj;
    }

    @Override
    public JSONObject toConfusionObject(JSONObject obj, boolean copy) {
        return obj != null ? super.toConfusionObject(obj, copy) : obj;
    }

    


    /**
     * 转为json字符串。
     *
     * @return 调用的{@link PromotionDto#toString()}的返回值。
     */
    @Override
    public String toJSONString() {
        return toString();
    }

    /**
     * 将本模型对象转为字符串。
     *
     * @return 模型数据转为的json字符串。
     */
    @Override
    public String toString() {
        String s;
        if (mObj == null) {
            s = "{}";
        } else {
            // Repeated sub-objects are written in full rather than as "$ref" markers; unloaded
            // data prints as "{}".
            s = JSON.toJSONString(mObj,SerializerFeature.DisableCircularReferenceDetect);
        }
        return s;
    }       
}
