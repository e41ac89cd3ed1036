package com.prilerio.xmlife.dto.model;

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
 * 支持字段修饰混淆的JSON对象基类
 */
public class JsonModel implements JsonConvertible, RpcJsonSource {
    /**
     * 是否定义了混淆字段的静态类型
     */
    private static final boolean mHasConfusionField = false;

    /**
     * 存放字段的泛型类型列表
     */
    private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;

    /**
     * 字段和类型的对照
     */
    private static HashMap<String, Class<?>> mFieldTypeMap = null;

    /**
     * 字段和修饰后字段的映射
     */
    private static HashMap<String, String> mFieldToConfusionMap = null;

    /**
     * 修饰后字段和字段的映射
     */
    private static HashMap<String, String> mConfusionToFieldMap = null;

    /**
     * JSON原始数据
     */
    protected JSONObject mObj;

    /**
     * 数据是否已被修改
     */
    protected boolean mChanged;

    /**
     * 数据观察者
     */
    protected StringHandler mObserver;

    /**
     * JSON数据缓存
     */
    private ConcurrentHashMap<String, Object> mValueCache = null;

    /**
     * 缺省的构造函数
     */
    public JsonModel() {
        super();
    }

    /**
     * 根据{@link JSONObject}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonObj 对象数据
     * @param mixData 数据是否混淆
     */
    public JsonModel(JSONObject jsonObj, boolean mixData) {
        this(jsonObj, mixData, false);
    }

    /**
     * 根据{@link JSONObject}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonObj 对象数据
     * @param mixData 数据是否混淆
     * @param copy    是否复制数据
     */
    public JsonModel(JSONObject jsonObj, boolean mixData, boolean copy) {
        this();
        convertFrom(jsonObj, mixData, copy);
    }

    /**
     * 复制构造函数,复制所有数据
     *
     * @param src 被复制的对象
     */
    public JsonModel(JsonConvertible src) {
        this(src, false, false);
    }

    /**
     * 复制构造函数,复制所有数据
     *
     * @param src 被复制的对象
     * @param mixData 数据是否混淆
     */
    public JsonModel(JsonConvertible src, boolean mixData) {
        this(src, mixData, false);
    }

    /**
     * 复制构造函数,复制所有数据
     *
     * @param src 被复制的对象
     * @param mixData 数据是否混淆
     * @param copy    是否复制数据
     */
    public JsonModel(JsonConvertible src, boolean mixData, boolean copy) {
        this();
        convertFrom(src, mixData, copy);
    }

    /**
     * 获取混淆字段的泛型参数
     *
     * @param field 混淆后的字段
     * @return 泛型参数类型
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) return null;
        // mHasConfusionField is a constant false, so this branch is always taken and the maps are
        // built on first use.
        if (!mHasConfusionField) {
            checkAndInitial();
            return mGenricFieldTypeMap.get(field);
        } else {
            return null;
        }
    }

    /**
     * 检查并初始化
     */
    private static void checkAndInitial() {
        if (!mHasConfusionField) {
            // Every call takes the class lock. All four maps are created together inside it, so
            // checking mFieldTypeMap alone tells whether initialisation has happened.
            synchronized (JsonModel.class) {
                if (mFieldTypeMap == null) {
                    mGenricFieldTypeMap = new HashMap<>();
                    mFieldTypeMap = new HashMap<>();
                    mFieldToConfusionMap = new HashMap<>();
                    mConfusionToFieldMap = new HashMap<>();
                }
            }
        }
    }

    /**
     * 根据{@link JSONObject}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonObj 字段缓存
     * @param mixData 是否经过混淆
     * @return 构造的对象
     */
    public static JsonModel createFrom(JSONObject jsonObj, boolean mixData) {
        return createFrom(jsonObj, mixData, false);
    }

    /**
     * 根据{@link JSONObject}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonObj 字段缓存
     * @param mixData 是否经过混淆
     * @param copy    是否复制数据
     * @return 构造的对象
     */
    public static JsonModel createFrom(JSONObject jsonObj, boolean mixData, boolean copy) {
        return createFrom((Object) jsonObj, mixData, copy);
    }

    /**
     * 根据{@link JsonModel}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonConvertible JsonModel
     * @return 构造的对象
     */
    public static JsonModel createFrom(JsonConvertible jsonConvertible) {
        return createFrom(jsonConvertible, false, false);
    }

    /**
     * 根据{@link JsonModel}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonConvertible JsonModel
     * @param mixData         是否经过混淆
     * @return 构造的对象
     */
    public static JsonModel createFrom(JsonConvertible jsonConvertible, boolean mixData) {
        return createFrom(jsonConvertible, mixData, false);
    }

    /**
     * 根据{@link JsonModel}对象, 构造一个{@link JsonModel}的实例
     *
     * @param jsonConvertible JsonModel
     * @param mixData         是否经过混淆
     * @param copy            是否复制数据
     * @return 构造的对象
     */
    public static JsonModel createFrom(JsonConvertible jsonConvertible, boolean mixData, boolean copy) {
        return createFrom((Object) jsonConvertible, mixData, copy);
    }

    /**
     * 根据{@link JSONObject}对象或{@link JsonModel}对象, 构造一个{@link JsonModel}的实例.
     *
     * @param jsonObj 字段缓存
     * @param mixData 是否经过混淆
     * @param copy    是否复制数据
     * @return 构造的对象
     */
    public static JsonModel createFrom(Object jsonObj, boolean mixData, boolean copy) {
        JsonModel jm = new JsonModel();
        // Returns null for anything convertFrom rejects, such as null, text not starting with '{',
        // or an unsupported type.
        return !jm.convertFrom(jsonObj, mixData, copy) ? null : jm;
    }

    /**
     * 根据字符串构造一个{@link JsonModel}的实例
     *
     * @param jsonStr 字符串
     * @return 构造的对象
     */
    public static JsonModel createFrom(String jsonStr) {
        return createFrom(jsonStr, false, false);
    }

    /**
     * 根据字符串构造一个{@link JsonModel}的实例
     *
     * @param jsonStr 字符串
     * @param mixData 是否经过混淆
     * @return 构造的对象
     */
    public static JsonModel createFrom(String jsonStr, boolean mixData) {
        return createFrom(jsonStr, mixData, false);
    }

    /**
     * 根据字符串构造一个{@link JsonModel}的实例
     *
     * @param jsonStr 字符串
     * @param mixData 是否经过混淆
     * @param copy    是否复制数据
     * @return 构造的对象
     */
    public static JsonModel createFrom(String jsonStr, boolean mixData, boolean copy) {
        return createFrom((Object) jsonStr, mixData, copy);
    }

    /**
     * 清空缓存数据
     */
    protected void _clearCache() {
        if (mValueCache != null)
            mValueCache.clear();
    }

    /**
     * 获取所有的字段名
     *
     * @return 字段名称集合
     */
    public Set<String> _getAllFields() {
        checkAndInitial();
        // The maps are only ever created empty in this class, so this returns an empty key-set
        // view backed by the shared map.
        return mFieldToConfusionMap.keySet();
    }

    /**
     * 获取原始的{@link JSONObject}数据, 不会复制数据
     *
     * @return 原始的数据, 可能混淆的
     */
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * 获取原始的{@link JSONObject}数据
     *
     * @param copyData 是否需要复制数据
     * @return 原始的数据, 可能混淆的
     */
    public JSONObject _getAsJsonObject(boolean copyData) {
        return (JSONObject) _getAsObject(false, copyData);
    }

    /**
     * 获取当前对象的数值量表示
     *
     * @return 当前对象的数值量表示
     */
    public Number _getAsNumber() {
        // _getDefalutField returns null here, so this returns null unless a subclass names a
        // default field. A conversion failure also gives null.
        String defField = _getDefalutField();
        if (defField == null) return null;
        try {
            return (Number) JsonConverter.convert(this._getField(defField), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前对象的基本对象表示, 不会复制数据
     *
     * @return 当前对象的基本对象表示,返回{@link JSONObject}对象
     */
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 获取当前对象的基本对象表示, 不会复制数据
     *
     * @param mixData 是否需要混淆数据
     * @return 当前对象的基本对象表示,返回{@link JSONObject}对象
     */
    @Override
    public Object _getAsObject(boolean mixData) {
        return _getAsObject(mixData, false);
    }

    /**
     * 获取当前对象的基本对象表示
     *
     * @param mixData  是否需要混淆数据
     * @param copyData 是否需要复制数据
     * @return 当前对象的基本对象表示,返回{@link JSONObject}对象
     */
    @Override
    public Object _getAsObject(boolean mixData, boolean copyData) {
        if (mObj == null) {
            // The empty object is kept, so a read-only call leaves mObj non-null.
            checkAndCreate();
            return copyData ? mObj.clone() : mObj;
        } else {
            if (mixData) {
                return toConfusionObject(mObj, copyData);
            } else {
                return copyData ? mObj.clone() : mObj;
            }
        }
    }

    /**
     * 获取当前对象的字符串表示
     *
     * @return 当前对象的字符串表示
     */
    public String _getAsString() {
        String defField = _getDefalutField();
        if (defField == null) return null;
        try {
            return (String) JsonConverter.convert(this._getField(defField), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查找指定方法的混淆成员方法名称
     *
     * @param field 字段名
     * @return 混淆方法名或空
     */
    public String _getConfusionName(String field) {
        checkAndInitial();
        String confusionField = mFieldToConfusionMap.get(field);
        return confusionField == null ? null : confusionField;
    }

    /**
     * 获取默认的字段名
     *
     * @return 字段名称
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * 获取指定字段的值
     *
     * @param field 字段名
     * @return 值对象
     */
    public Object _getField(String field) {
        return mObj == null ? null : mObj.get(field);
    }

    /**
     * 查找指定方法内部的应返回类型
     *
     * @param field 字段名
     * @return 类型
     */
    public Class<?> _getFieldType(String field) {
        if (field == null) return null;
        if (!mHasConfusionField) {
            checkAndInitial();
            return mFieldTypeMap.get(field);
        } else {
            return null;
        }
    }

    /**
     * 从缓存中读取数据
     *
     * @param field 对应属性名称
     * @return 属性值
     */
    protected Object _getFromCache(String field) {
        return mValueCache == null ? null : mValueCache.get(field);
    }

    /**
     * 获取混淆字段的泛型参数
     *
     * @param field 混淆后的字段
     * @return 泛型参数类型
     */
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * 获取原始的{@link JSONObject}数据
     *
     * @return 原始的数据
     */
    public JSONObject _getRawJSONObject() {
        return mObj;
    }

    /**
     * 查找指定方法的原始成员方法名称
     *
     * @param comfusionField 混淆名称
     * @return 原始方法名或空
     */
    public String _getRawName(String comfusionField) {
        checkAndInitial();
        String rawField = mConfusionToFieldMap.get(comfusionField);
        return rawField == null ? null : rawField;
    }

    /**
     * 用于RPC的原始JSON对象
     *
     * @return RPC的原始JSON对象
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return mObj;
    }

    /**
     * 设置字段值
     *
     * @param field 字段名称
     * @param obj   字段值对象
     * @return 成功与否
     */
    public boolean _setField(String field, Object obj) {
        // The order matters: mark changed, make sure mObj exists, then drop the cached value so no
        // later read returns the old one.
        mChanged = true;
        checkAndCreate();
        _setToCache(field, null);
        try {
            // The value is converted by its runtime class before it is stored.
            mObj.put(field, obj == null ? null : JsonConverter.convertToType(obj, obj.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure mChanged is already true and the cache entry is already gone, even though
            // mObj was not updated.
            return false;
        }
        if (mObserver != null) {
            // The observer is told only after a successful put, and it receives the single field
            // name.
            mObserver.handle(field);
        }
        return true;
    }

    /**
     * 重新装载对象
     *
     * @param data 原始数据
     * @return 当前对象
     */
    public JsonModel _setJSONObject(JSONObject data) {
        // The data is replaced and the cache cleared, without resetting mChanged.
        this._clearCache();
        this.mObj = data;
        return this;
    }

    /**
     * 设置数据观察者
     *
     * @param handler 字符串事件句柄
     */
    public void _setObjectObserver(StringHandler handler) {
        this.mObserver = handler;
    }

    /**
     * 对缓存中的数据对象赋值
     *
     * @param field 对应属性名称
     * @param obj   赋值对象或NULL
     */
    protected void _setToCache(String field, Object obj) {
        if (mValueCache == null) {
            if (obj == null) return;
            mValueCache = new ConcurrentHashMap<>();
        }
        if (obj != null) {
            mValueCache.put(field, obj);
        } else {
            mValueCache.remove(field);
        }
    }

    /**
     * 如有必要就确保对象可用性
     */
    protected void checkAndCreate() {
        if (mObj == null) {
            mObj = new JSONObject();
        }
    }

    @Override
    public Object clone() {
        // Always builds a plain JsonModel with its own top-level map. The observer and cache are
        // not carried over, and subclasses get a JsonModel unless they override this.
        return new JsonModel(mObj, false, true);
    }

    /**
     * 复制当前对象
     *
     * @return 复制对象
     */
    public JsonModel cloneThis() {
        return (JsonModel) clone();
    }

    /**
     * 对当前混淆的对象进行原始对象转换,对结果进行复制
     *
     * @param data 原始的混淆数据对象
     * @param copy 是否需要复制数据
     * @return 原始数据对象
     */
    public JSONObject confusionToRawObject(JSONObject data, boolean copy) {
        return data == null ? data : (copy ? data.clone() : data);
    }

    /**
     * 从源对象中复制数据(不会复制数据)
     *
     * @param data 数据源
     * @return 是否转换成功
     */
    public boolean convertFrom(Object data) {
        return convertFrom(data, false, false);
    }

    /**
     * 从源对象中复制数据
     *
     * @param jsonObj 数据对象
     * @param mixData 是否经过混淆
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object jsonObj, boolean mixData) {
        return convertFrom(jsonObj, mixData, false);
    }

    /**
     * 从源对象中复制数据
     *
     * @param jsonObj 数据对象
     * @param mixData 是否经过混淆
     * @param copy    是否需要复制数据
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object jsonObj, boolean mixData, boolean copy) {
        if (jsonObj == null) return false;
        // This is cleared before the type checks, so it is false even when the conversion below
        // returns false.
        mChanged = false;
        if (jsonObj instanceof JSONObject) {
            _clearCache();
            JSONObject obj = (JSONObject) jsonObj;
            if (mixData) {
                mObj = confusionToRawObject(obj, copy);
            } else {
                mObj = copy ? obj.clone() : obj;
            }
            return true;
        }
        if (jsonObj instanceof JsonConvertible) {
            _clearCache();
            // The source is asked for its unconfused form, which must be a JSONObject.
            mObj = (JSONObject) ((JsonConvertible) jsonObj)._getAsObject(false, copy);
            return true;
        }
        if (jsonObj instanceof String) {
            String jsonStr = (String) jsonObj;
            // Other strings fall through to false and leave mObj and the cache unchanged.
            if (jsonStr.startsWith("{")) {
                _clearCache();
                JSONObject obj = JSONObject.parseObject(jsonStr);
                if (mixData) {
                    mObj = confusionToRawObject(obj, copy);
                } else {
                    mObj = copy ? obj.clone() : obj;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 根据父类对象(为空时为当前对象)的混淆数据更新当前对象数据
     *
     * @param superObj 父类对象
     * @return 是否成功
     */
    public boolean convertFromSuper(JsonConvertible superObj) {
        JsonConvertible superObject = superObj == null ? this : superObj;
        // With a null argument this reloads from itself. Without copying, toConfusionObject gives
        // back mObj itself, so the net effect is a cleared cache and mChanged reset to false.
        return convertFrom(superObject._getAsObject(true), true);
    }

    /**
     * 将当前数据复制到目标数据对象
     *
     * @param tObj 目标数据对象
     * @return 是否转换成功
     */
    public boolean convertTo(JsonConvertible tObj) {
        return convertTo(tObj, false);
    }

    /**
     * 将当前数据复制到目标数据对象
     *
     * @param tObj 目标数据对象
     * @param copyData 是否复制数据
     * @return 是否转换成功
     */
    public boolean convertTo(JsonConvertible tObj, boolean copyData) {
        if (tObj != null) {
            // The target shares mObj unless copyData is set, and a null mObj is passed on as is.
            return tObj.convertFrom(mObj, false, copyData);
        }
        return false;
    }

    /**
     * 数据是否已被修改
     *
     * @return 是否已被修改
     */
    public boolean hasChanged() {
        return this.mChanged;
    }

    /**
     * 对数据进行合并操作
     *
     * @param child   与合并的数据对象
     * @param mixData 数据是否经过混淆
     * @return 是否成功
     */
    public boolean merge(JSONObject child, boolean mixData) {
        if (child == null) return false;
        mChanged = true;
        try {
            // The cache is cleared before any key is written, so no read returns a value from
            // before the merge.
            _clearCache();
            if (mixData) {
                // With copy false this hands back the same child object, and the merge reads it
                // directly.
                child = confusionToRawObject(child, false);
            }
            checkAndCreate();
            for (String key : child.keySet()) {
                // This is a shallow, top-level overwrite: keys in child replace existing keys, and
                // other keys in mObj are kept.
                mObj.put(key, child.get(key));
            }
            // A null argument tells the observer that many fields may have changed. An empty child
            // still sets mChanged and notifies.
            if (mObserver != null)
                mObserver.handle(null);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 对数据进行合并操作
     *
     * @param child   与合并的数据对象
     * @return 是否成功
     */
    public boolean merge(JsonConvertible child) {
        if(child == null)return false;
        // Asking the child for its object creates an empty one inside a child whose data is null.
        // The child must return a JSONObject, or the cast fails.
        return this.merge((JSONObject) child._getAsObject(false),false);
    }

    /**
     * 混淆当前对象数据
     *
     * @param data     原始对象数据
     * @param copyData 是否需要复制数据
     * @return 复制或自身数据对象
     */
    public JSONObject toConfusionObject(JSONObject data, boolean copyData) {
        return data == null ? data : (copyData ? data.clone() : data);
    }

    /**
     * 获取当前对象的JSON字符串表示
     * @return JSON字符串
     */
    public String toJSONString(){
        return this.toString();
    }

    /**
     * 返回当前对象的JSON表示
     *
     * @return 当前对象的JSON表示
     */
    @Override
    public String toString() {
        if (this.mObj == null)
            return "{}";

        // Repeated references are written out in full rather than as "$ref" entries.
        return JSON.toJSONString(this.mObj, SerializerFeature.DisableCircularReferenceDetect);
    }
}
