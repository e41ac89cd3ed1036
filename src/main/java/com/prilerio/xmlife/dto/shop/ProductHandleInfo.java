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
import com.prilerio.xmlife.dto.common.Entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * DTO backed by a single JSONObject holding "categories" and "shop". Getters cache parsed values
 * as attributes. Setters write through to the JSON, set the changed flag and notify the observer.
 */
public class ProductHandleInfo extends Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    public static final String FIELD_CATEGORIES = "categories";

    public static final String FIELD_CATEGORIES_CONFUSION = "categories";

    public static final String FIELD_SHOP = "shop";

    public static final String FIELD_SHOP_CONFUSION = "shop";

    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    private static HashMap<String, Class<?>> fieldTypes = null;

    private static HashMap<String, String> confusionNames = null;

    private static HashMap<String, String> rawNames = null;

    /**
     * 空构造函数
     */
    public ProductHandleInfo() {
        super();
    }

    /**
     * 构造函数
     * @param jsonObject JSONObject对象
     * @param confusion 是否是混淆
     */
    public ProductHandleInfo(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * 构造函数
     * @param jsonObject JSONObject对象
     * @param confusion 是否是混淆
     * @param clone 是否需要复制一份
     */
    public ProductHandleInfo(JSONObject jsonObject, boolean confusion, boolean clone) {
        this();
        convertFrom(jsonObject, confusion, clone);
    }

    /**
     * 构造函数
     * @param convertible 来源对象
     */
    public ProductHandleInfo(ConvertibleMessage convertible) {
        this(convertible, false, false);
    }

    /**
     * 构造函数
     * @param convertible 来源对象
     * @param confusion 是否是混淆的对象
     */
    public ProductHandleInfo(ConvertibleMessage convertible, boolean confusion) {
        this(convertible, confusion, false);
    }

    /**
     * 构造函数
     * @param convertible 来源对象
     * @param confusion 是否是混淆的对象
     * @param clone 是否需要复制一份
     */
    public ProductHandleInfo(ConvertibleMessage convertible, boolean confusion, boolean clone) {
        this();
        convertFrom(convertible, confusion, clone);
    }

    /**
     * 获取对应字段的泛型类型数组
     *
     * @param fieldName 字段名称
     * @return 泛型类型数组
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        } else {
            initMaps();

            Class<?>[] classes = genericFieldTypes.get(fieldName);
            if (classes == null) {
                // The lookup falls back to the parent's static table for fields this class does
                // not list.
                return Entity._getGenricFieldTypeStatic(fieldName);
            }

            return classes;
        }
    }

    private static void initMaps() {
        synchronized (ProductHandleInfo.class) {
            // All four maps are filled in one locked block, and fieldTypes is the guard for all of
            // them. Every reader calls this first, so no map is seen half-filled.
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();

                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();


                // Confused and raw names are identical for both fields, so mapping in either
                // direction leaves them unchanged. Other names go to Entity.
                confusionNames.put("categories", "categories");
                confusionNames.put("shop", "shop");



                rawNames.put("categories", "categories");
                rawNames.put("shop", "shop");



                // genericFieldTypes gets no entries, so generic lookups always fall through to
                // Entity.
                fieldTypes.put("categories", ProductHandle[].class);
                fieldTypes.put("shop", Shop.class);

            }
        }
    }

    /**
     * 从RPC对象获取分类列表
     *
     * @param jsonObject RPC对象
     * @return 分类列表
     */
    public static ProductHandle[] categoriesFrom(RpcJsonSource jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        return getCategoriesObj(jsonObject._getRpcJSONObject());
    }

    /**
     * 创建对象
     *
     * @param jsonObject 对象数据
     * @param confusion 是否是混淆字段
     * @return 对象
     */
    public static ProductHandleInfo createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom((Object) jsonObject, confusion, false);
    }

    /**
     * 创建对象
     *
     * @param jsonObject 对象数据
     * @param confusion 是否是混淆字段
     * @param clone 是否需要复制一份
     * @return 对象
     */
    public static ProductHandleInfo createFrom(JSONObject jsonObject, boolean confusion, boolean clone) {
        return createFrom((Object) jsonObject, confusion, clone);
    }

    /**
     * 创建对象
     *
     * @param convertible 对象数据
     * @return 对象
     */
    public static ProductHandleInfo createFrom(ConvertibleMessage convertible) {
        return createFrom((Object) convertible, false, false);
    }

    /**
     * 创建对象
     *
     * @param convertible 对象数据
     * @param confusion 是否是混淆字段
     * @return 对象
     */
    public static ProductHandleInfo createFrom(ConvertibleMessage convertible, boolean confusion) {
        return createFrom((Object) convertible, confusion, false);
    }

    /**
     * 创建对象
     *
     * @param convertible 对象数据
     * @param confusion 是否是混淆字段
     * @param clone 是否需要复制一份
     * @return 对象
     */
    public static ProductHandleInfo createFrom(ConvertibleMessage convertible, boolean confusion, boolean clone) {
        return createFrom((Object) convertible, confusion, clone);
    }

    public static ProductHandleInfo createFrom(Object object, boolean confusion, boolean clone) {
        ProductHandleInfo t = new ProductHandleInfo();
        // Returns null when convertFrom rejects the input: null, an unsupported type, or a string
        // not starting with "{".
        return t.convertFrom(object, confusion, clone) ? t : null;
    }

    /**
     * 创建对象
     *
     * @param jsonString 对象数据
     * @return 对象
     */
    public static ProductHandleInfo createFrom(String jsonString) {
        return createFrom((Object) jsonString, false, false);
    }

    /**
     * 创建对象
     *
     * @param jsonString 对象数据
     * @param confusion 是否是混淆字段
     * @return 对象
     */
    public static ProductHandleInfo createFrom(String jsonString, boolean confusion) {
        return createFrom((Object) jsonString, confusion, false);
    }

    /**
     * 创建对象
     *
     * @param jsonString 对象数据
     * @param confusion 是否是混淆字段
     * @param clone 是否需要复制一份
     * @return 对象
     */
    public static ProductHandleInfo createFrom(String jsonString, boolean confusion, boolean clone) {
        return createFrom((Object) jsonString, confusion, clone);
    }

    /**
     * 获取分类列表
     *
     * @param jsonObject JSONObject对象
     * @return 分类列表
     */
    public static ProductHandle[] getCategories(JSONObject jsonObject) {
        ProductHandle[] value = getCategoriesObj(jsonObject);
        return value == null ? null : value;
    }

    /**
     * 获取分类列表
     *
     * @param jsonObject JSONObject对象
     * @return 分类列表
     */
    public static ProductHandle[] getCategoriesObj(JSONObject jsonObject) {
        try {
            // A conversion failure is logged and returns null, the same result as a missing field
            // or a null object.
            return (ProductHandle[]) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_CATEGORIES), ProductHandle[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取店铺
     *
     * @param jsonObject JSONObject对象
     * @return 店铺
     */
    public static Shop getShop(JSONObject jsonObject) {
        Shop value = getShopObj(jsonObject);
        return value == null ? null : value;
    }

    /**
     * 获取店铺
     *
     * @param jsonObject JSONObject对象
     * @return 店铺
     */
    public static Shop getShopObj(JSONObject jsonObject) {
        try {
            return (Shop) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOP), Shop.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置分类列表
     *
     * @param categories 分类列表
     * @param jsonObject JSONObject对象
     */
    public static void setCategories(ProductHandle[] categories, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (categories == null) {
                // A null removes the key rather than storing a JSON null, so a later read sees the
                // field as absent.
                jsonObject.remove(FIELD_CATEGORIES);
            } else {
                JSONArray array = categories == null ? null : new JSONArray();
                if (categories != null) {
                    for (ProductHandle category: categories) {
                        // Null elements stay as null entries, so the JSON array keeps the same
                        // length and positions as the input.
                        array.add(category == null ? null : category._getAsObject(false));
                    }
                }

                jsonObject.put(FIELD_CATEGORIES, array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置店铺
     *
     * @param shop 店铺
     * @param jsonObject JSONObject对象
     */
    public static void setShop(Shop shop, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (shop == null) {
                jsonObject.remove(FIELD_SHOP);
            } else {
                jsonObject.put(FIELD_SHOP, shop == null ? null : shop._getAsObject(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从RPC对象获取店铺
     *
     * @param jsonObject RPC对象
     * @return 店铺
     */
    public static Shop shopFrom(RpcJsonSource jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        return getShopObj(jsonObject._getRpcJSONObject());
    }

    /**
     * 获取所有字段
     *
     * @return 所有字段
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        Set<String> set = new HashSet<String>();
        set.addAll(confusionNames.keySet());
        // The result is the union of this class's two fields and the parent's fields.
        set.addAll (super._getAllFields());
        return set;
    }

    /**
     * 获取对应的值
     *
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * 获取对应的值
     *
     * @param confusion 是否需要复制一份
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        // The flag is passed on as the clone argument, so the result always uses raw field names.
        return (JSONObject) _getAsObject(false, confusion);
    }

    /**
     * 获取对应的值
     *
     * @return 数字
     */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null, so this method always returns null; the same holds for
        // _getAsString.
        String name = _getDefalutField();
        if (name == null) {
            return null;
        }

        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(name), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取对应的值
     *
     * @return Object对象
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 获取对应的值
     *
     * @param confusion 是否是混淆字段
     * @return Object对象
     */
    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * 获取对应的值
     *
     * @param confusion 是否是混淆字段
     * @param clone 是否需要复制一份
     * @return Object对象
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean clone) {
        if (jsonObject == null) {
            ensureObject();
            // With no backing object this creates an empty one and keeps it, so the instance is no
            // longer empty afterwards. The confusion flag is not applied here; an empty object has
            // no names to map.
            return clone ? jsonObject.clone() : jsonObject;
        } else {
            // Without clone the live backing object is returned. Edits made through it skip the
            // changed flag, the observer and the cached attribute values.
            return confusion ? toConfusionObject(jsonObject, clone) : (clone ? jsonObject.clone() : jsonObject);
        }
    }

    /**
     * 获取对应的值
     *
     * @return 字符串
     */
    @Override
    public String _getAsString() {
        String name = _getDefalutField();
        if (name == null) {
            return null;
        }

        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(name), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取对应字段名称的混淆字段名称(注意: fieldName是不混淆字段)
     * @param fieldName 字段名称
     * @return 混淆字段名称
     */
    @Override
    public String _getConfusionName(String fieldName) {
        initMaps();

        String name = confusionNames.get(fieldName);
    return name == null ? super._getConfusionName(fieldName) : name;
    }

    /**
     * 获取默认的字段名称
     * @return 默认的字段名称
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * 获取对应字段名称对应的值(注意: fieldName是不混淆字段)
     * @param fieldName 字段名称
     * @return 对应字段名称对应的值
     */
    @Override
    public Object _getField(String fieldName) {
        // The key is used as given, so it must be a raw name, not a confused one.
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    /**
     * 获取对应字段的类型
     *
     * @param fieldName 字段名称
     * @return 字段类型
     */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null) {
            return null;
        } else {
            initMaps();

            Class<?> clazz = fieldTypes.get(fieldName);
            if (clazz == null) {
                return super._getFieldType(fieldName);
            }

            return clazz;
        }
    }

    /**
     * 获取对应字段的泛型类型数组
     *
     * @param fieldName 字段名称
     * @return 泛型类型数组
     */
    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * 获取原始的JSONObject对象
     *
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    /**
     * 获取对应混淆字段名称的原始字段名称(注意: fieldName是混淆字段)
     * @param fieldName 字段名称
     * @return 原始字段名称
     */
    @Override
    public String _getRawName(String fieldName) {
        initMaps();

        String name = rawNames.get(fieldName);
    return name == null ? super._getRawName(fieldName) : name;
    }

    /**
     * 获取用于RPC的JSONObject对象
     *
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * 设置对应值
     *
     * @param name 属性名
     * @param value 值
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean _setField(String name, Object value) {
        changed = true;
        ensureObject();
        // Drops the cached value so the next getter reads it again from the JSON that is written
        // below.
        setAttribute(name, null);
        try {
            // A null value is stored as null without conversion. The
            // changed flag is set first and stays true even when the put fails.
            jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (objectObserver != null) {
            objectObserver.onChanged(name);
        }

        return true;
    }

    /**
     * 设置对应的值
     *
     * @param jsonObject JSONObject对象
     * @return 当前对象
     */
    @Override
    public ProductHandleInfo _setJSONObject(JSONObject jsonObject) {
        // The reference is swapped and the cached attribute values dropped. The changed flag and
        // the observer are left as they were.
        this.clearAttributes();
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * 设置对象观察者
     *
     * @param observer 对象观察者
     */
    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        objectObserver = observer;
    }

    /**
     * 确保jsonObject对象可用
     */
    @Override
    protected void ensureObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * 克隆一份
     *
     * @return 新对象
     */
    @Override
    public Object clone() {
        // The copy gets a fresh cache, no observer and changed set to false. With a null backing
        // object, convertFrom rejects it and the copy stays empty.
        return new ProductHandleInfo(jsonObject, false, true);
    }

    /**
     * 克隆一份
     *
     * @return 新对象
     */
    @Override
    public ProductHandleInfo cloneThis() {
        return (ProductHandleInfo) this.clone();
    }

    /**
     * 混淆对象转换到普通对象
     *
     * @param confusionObject 混淆对象
     * @param clone 是否需要复制一份
     * @return JSONObject对象
     */
    @Override
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean clone) {
       return  confusionObject == null ? confusionObject : super.confusionToRawObject(confusionObject, clone);
    }

    /**
     * 转换对象
     *
     * @param object 正常消息
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertFrom(Object object) {
        return convertFrom(object, false, false);
    }

    /**
     * 转换对象
     *
     * @param object 混淆消息或者JSONObject对象
     * @param confusion 是否是混淆字段
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertFrom(Object object, boolean confusion) {
        return convertFrom(object, confusion, false);
    }

    /**
     * 转换对象
     *
     * @param object 普通消息或者JSONObject对象
     * @param confusion 是否是混淆字段
     * @param clone 是否需要复制一份对象
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertFrom(Object object, boolean confusion, boolean clone) {
        if (object == null) {
            return false;
        }

        // The flag is reset before the type checks, so an unsupported input that returns false
        // still clears it.
        changed = false;
        if (object instanceof JSONObject) {
            // Cached getter results belong to the previous JSON and must go before the backing
            // object is replaced.
            clearAttributes();
            JSONObject srcObject = (JSONObject) object;
            if (confusion) {
                jsonObject = confusionToRawObject( srcObject, clone);
            } else {
                jsonObject = clone ? srcObject.clone() : srcObject;
            }
            return true;
        } else if (object instanceof ConvertibleMessage) {
            clearAttributes();
            // The confusion flag is ignored for messages: the source's raw form is taken. Without
            // clone both objects share one JSONObject.
            jsonObject = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, clone);
            return true;
        } else if ((object instanceof String) && ((String) object).startsWith("{")) {
            clearAttributes();
            JSONObject srcObject;
            try {
                srcObject = JSONObject.parseObject((String) object);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            if (confusion) {
                jsonObject = confusionToRawObject(srcObject, clone);
            } else {
                jsonObject = clone ? srcObject.clone() : srcObject;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 转换父类对象
     *
     * @param object 混淆消息
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage object) {
        if (object == null) {
            object = this;
        }

        // A null argument converts this object from its own confused form back to raw names.
        return convertFrom(object._getAsObject(true), true);
    }

    /**
     * 将对象转换到正常消息对象
     *
     * @param convertible 正常消息
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertTo(ConvertibleMessage convertible) {
        return convertTo(convertible, false);
    }

    /**
     * 将对象转换到正常消息对象
     *
     * @param convertible 消息
     * @param clone 是否需要复制一份对象
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean convertTo(ConvertibleMessage convertible, boolean clone) {
        // The target receives the live backing object unless clone is set, so later edits on
        // either side show on both.
        return convertible == null ? false : convertible.convertFrom(jsonObject, false, clone);
    }

    /**
     * 获取分类列表
     *
     * @return 分类列表
     */
    public ProductHandle[] getCategories() {
        if (jsonObject == null) {
            return null;
        }

        // A null result is cached as well, but it counts as a miss, so a missing field is parsed
        // again on every call.
        ProductHandle[] value = (ProductHandle[]) getAttribute(FIELD_CATEGORIES);
        if (value == null) {
            value = getCategoriesObj(jsonObject);
            setAttribute(FIELD_CATEGORIES, value);

            return value == null ? null : value;
        } else {
            return value;
        }
    }

    /**
     * 获取店铺
     *
     * @return 店铺
     */
    public Shop getShop() {
        if (jsonObject == null) {
            return null;
        }

        Shop value = (Shop) getAttribute(FIELD_SHOP);
        if (value == null) {
            value = getShopObj(jsonObject);
            setAttribute(FIELD_SHOP, value);

            return value == null ? null : value;
        } else {
            return value;
        }
    }

    /**
     * 是否被改变
     *
     * @return 被改变返回true, 否则返回false
     */
    @Override
    public boolean hasChanged() {
        return changed;
    }

    /**
     * 合并对象
     *
     * @param jsonObject JSONObject对象
     * @param confusion 是否是混淆对象
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        }

        changed = true;
        try {
            clearAttributes();

            if (confusion) {
                jsonObject = confusionToRawObject(jsonObject, false);
            }

            ensureObject();
            Collection<String> keys = jsonObject.keySet();
            for (String key : keys) {
                // This is a shallow key-by-key overwrite: nested values are shared with the source
                // and existing keys not in the source are kept. The parameter shadows the field,
                // so the target must be written as this.jsonObject.
                this.jsonObject.put(key, jsonObject.get(key));
            }

            if (objectObserver != null) {
                // A null name tells the observer that any field may have changed.
                objectObserver.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 合并对象
     *
     * @param object 正常消息对象
     * @return 成功返回true, 失败返回false
     */
    @Override
    public boolean merge(ConvertibleMessage object) {
        // The source's raw object is read without cloning, so merged nested values stay shared
        // with it.
        return object == null ? false : merge((JSONObject) object._getAsObject(false), false);
    }

    /**
     * 设置分类列表
     *
     * @param value 分类列表
     */
    public void setCategories(ProductHandle[] value) {
        changed = true;

        // The static setter does nothing on a null object, so the backing object must exist before
        // it runs.
        ensureObject();
        // The cache is set before the JSON is written; the getter then returns this same array
        // instead of a parsed copy.
        setAttribute(FIELD_CATEGORIES, value);
        setCategories(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_CATEGORIES);
        }
    }

    /**
     * 设置店铺
     *
     * @param value 店铺
     */
    public void setShop(Shop value) {
        changed = true;

        ensureObject();
        setAttribute(FIELD_SHOP, value);
        setShop(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SHOP);
        }
    }

    /**
     * 正常对象转换到混淆对象
     *
     * @param normalObject 普通JSONObject对象
     * @param clone 是否需要复制一份对象
     * @return 混淆JSONObject对象
     */
    @Override
    public JSONObject toConfusionObject(JSONObject normalObject, boolean clone) {
        return normalObject == null ? normalObject : super.toConfusionObject( normalObject, clone);
    }

    /**
     * Json序列化字符串
     *
     * @return Json序列化字符串
     */
    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // Repeated references are written out in full rather than as fastjson $ref paths, so other
        // JSON parsers can read the output.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
