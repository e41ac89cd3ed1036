/*
 * Wraps a fastjson JSONObject that describes one exam question (answer index, correct flag, id,
 * options, picture flag, title, type) behind typed getters and setters. Static accessors read one
 * key from a JSONObject or RpcJsonSource, or write it to a JSONObject, converting through
 * JsonConverter and falling back to 0, false or null. Instance getters call them and cache the
 * result in valueCache; instance setters update cache and JSON together, set changed and notify
 * the observer. convertFrom and the createFrom factories choose between adopting a given
 * JSONObject and cloning it. Confusion names equal the plain names, so confusion conversion only
 * chooses between reuse and cloning.
 */
package com.prilerio.xmlife.dto.supershopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 考试题
 */
public class ExamQuestion implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource, Serializable, Cloneable
{
   
    /**
     * Element types for generic fields, keyed by field name; only options has an entry (String).
     * Like the three maps below it stays null until initLookupTables fills it, so every reader
     * calls that method first.
     */
    private static HashMap<String,Class<?>[]> genericTypes= null;
    
    /**
     * Declared type of each field, keyed by field name. It also serves as the "already built" flag
     * inside initLookupTables, and nothing modifies it after that call.
     */
    private static HashMap<String,Class<?>> fieldTypes = null;

    /**
     * Maps each field name to its confusion name. Each FIELD_*_CONFUSION constant holds the same
     * string as its FIELD_* partner, so a lookup of any of the seven fields returns that field's
     * own name.
     */
    private static HashMap<String,String> confusionNames = null;
    
    /**
     * Filled with each of the seven field names mapped to itself; any other key yields null.
     */
    private static HashMap<String,String> rawNames = null;
        

    /**
    * 选项索引(用于判断回答)
    */
    public static final String FIELD_ANSWERINDEX = "answerIndex";

    /**
     * The *_CONFUSION constants give the JSON key used in confusion mode; each equals the plain
     * key, which is why confusionToRawObject and toConfusionObject never rename a key.
     */
    public static final String FIELD_ANSWERINDEX_CONFUSION = "answerIndex";

    public static final String FIELD_CORRECT = "correct";

    public static final String FIELD_CORRECT_CONFUSION = "correct";

    public static final String FIELD_ID = "id";

    public static final String FIELD_ID_CONFUSION = "id";

    /**
    * 选项
    */
    public static final String FIELD_OPTIONS = "options";

    public static final String FIELD_OPTIONS_CONFUSION = "options";

    public static final String FIELD_PICTURE = "picture";

    public static final String FIELD_PICTURE_CONFUSION = "picture";

    public static final String FIELD_TITLE = "title";

    public static final String FIELD_TITLE_CONFUSION = "title";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_TYPE_CONFUSION = "type";

    /**
    * 基础JSON对象
    */
    protected JSONObject jsonObject;

    /**
    * 内部状态跟踪
    * 是否已改变
    */
    protected boolean changed;

    /**
    * 内部状态跟踪
    * 字段变化通知回调
    */
    protected com.prilerio.generic.convert.ChangeObserver observer;

    /**
     * Leaves jsonObject null: instance getters then return 0, false or null, toString gives "{}",
     * and the first setter, _setField or merge creates an empty JSONObject.
     */
    public ExamQuestion()
    {
        
    }
    
    public ExamQuestion(JSONObject jsonObject, boolean confusion)
    {
        // Delegates with copy false, so the wrapper keeps the caller's JSONObject itself and later
        // setters write into that same object.
        this(jsonObject, confusion, false);
    }

    public ExamQuestion(JSONObject jsonObject, boolean confusion, boolean copy)
    {
        this();
        // A null JSONObject makes convertFrom return false and leaves the wrapper empty rather
        // than failing; the result of convertFrom is not checked here.
        convertFrom(jsonObject, confusion, copy);
    }
    
    public ExamQuestion(com.prilerio.generic.convert.ConvertibleMessage msg)
    {
        // Adopts the JSON returned by the message's _getAsObject(false, false); for an
        // ExamQuestion source that is its own JSONObject, so the two wrappers then share one
        // object.
        this(msg, false,false);
    }
    
    public ExamQuestion(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusion)
    {
        this(msg, confusion,false);        
    }
    
    public ExamQuestion(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusion,boolean copy)
    {
        this();
        convertFrom(msg, confusion,copy);
    }
    
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
    {
        // Null is rejected before the tables are touched; any name other than options, including
        // an unknown one, returns null because genericTypes has that single key.
        if (fieldName == null) 
            return null;
            
        initLookupTables();
        return genericTypes.get(fieldName);
    }
    
    /**
    * 选项索引(用于判断回答)
    */
    public static int answerIndexFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        // A null message, or an answerIndex that is missing or can't be converted, gives null,
        // which is reported as 0, so callers can't tell an absent index from an explicit 0.
        Integer ret = (msg == null) ? null : getAnswerIndexObj(msg._getRpcJSONObject());
        return (ret != null) ?  ret.intValue() : 0;
    }
    
    private static void initLookupTables()
    {
        // The class lock makes the check and the fill one step, so concurrent first callers build
        // the four maps once. fieldTypes is tested as the flag, and all maps are filled before the
        // lock is released, so a caller that enters here first and reads afterwards sees complete
        // tables.
        synchronized (ExamQuestion.class)
         {
            if (fieldTypes == null)
            {
                genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String,String>();
                rawNames = new HashMap<String,String>();

                confusionNames.put(FIELD_ANSWERINDEX, FIELD_ANSWERINDEX_CONFUSION);
                confusionNames.put(FIELD_CORRECT, FIELD_CORRECT_CONFUSION);
                confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_OPTIONS, FIELD_OPTIONS_CONFUSION);
                confusionNames.put(FIELD_PICTURE, FIELD_PICTURE_CONFUSION);
                confusionNames.put(FIELD_TITLE, FIELD_TITLE_CONFUSION);
                confusionNames.put(FIELD_TYPE, FIELD_TYPE_CONFUSION);
                rawNames.put(FIELD_ANSWERINDEX, FIELD_ANSWERINDEX);
                rawNames.put(FIELD_CORRECT, FIELD_CORRECT);
                rawNames.put(FIELD_ID, FIELD_ID);
                rawNames.put(FIELD_OPTIONS, FIELD_OPTIONS);
                rawNames.put(FIELD_PICTURE, FIELD_PICTURE);
                rawNames.put(FIELD_TITLE, FIELD_TITLE);
                rawNames.put(FIELD_TYPE, FIELD_TYPE);
                // Scalar fields are registered with primitive classes (int, boolean) although
                // their accessors box to Integer and Boolean; options is registered as a raw List,
                // with its element type kept separately in genericTypes.
                fieldTypes.put(FIELD_ANSWERINDEX, int.class);
                fieldTypes.put(FIELD_CORRECT, boolean.class);
                fieldTypes.put(FIELD_ID, java.lang.String.class);
                fieldTypes.put(FIELD_OPTIONS, java.util.List.class);
                fieldTypes.put(FIELD_PICTURE, boolean.class);
                fieldTypes.put(FIELD_TITLE, java.lang.String.class);
                fieldTypes.put(FIELD_TYPE, int.class);
                                 genericTypes.put(FIELD_OPTIONS, new Class<?>[]
                                 {
                                     java.lang.String.class
                                 });
                            
            }
        }
    }
    
    /**
    * 是/否正确
    */
    public static boolean correctFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        // Same null-to-default pattern as answerIndexFrom: a null message or a missing correct key
        // yields false.
        Boolean ret = (msg == null) ? null : getCorrectObj(msg._getRpcJSONObject());
        return (ret != null) ?  ret.booleanValue() : false;
    }

    /**
    * 从JSONObject创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param jsonObject
    * @param confusion
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(JSONObject jsonObject, boolean confusion)
    {
        return createFrom(jsonObject, confusion, false);
    }
    
    /**
    * 从JSONObject创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param jsonObject
    * @param confusion
    * @param copy
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(JSONObject jsonObject, boolean confusion, boolean copy)
    {
        // The cast to Object routes the call to the general createFrom(Object, boolean, boolean)
        // instead of recursing into this overload.
        return createFrom((Object)jsonObject, confusion, copy);
    }

    /**
    * 从ConvertibleMessage创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param msg
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(com.prilerio.generic.convert.ConvertibleMessage msg)
    {
        return createFrom(msg, false, false);
    }
    
    /**
    * 从ConvertibleMessage创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param msg
    * @param confusion
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusion)
    {
        return createFrom(msg, confusion, false);
    }
    
    /**
    * 从ConvertibleMessage创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param msg
    * @param confusion
    * @param copy
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusion, boolean copy)
    {
        return createFrom((Object)msg, confusion, copy);
    }
    
    /**
    * 从Object创建ExamQuestion类，并返回新的ExamQuestion对象
    * @param obj
    * @param confusion
    * @param copy
    * @return ExamQuestion对象

    */
    public static ExamQuestion createFrom(Object obj, boolean confusion, boolean copy)
    {
        ExamQuestion toRet = new ExamQuestion();
        // Returns null instead of a half-built object whenever convertFrom refuses the input: a
        // null argument, a String not beginning with '{' (for example "[1,2]" or " {...}" with a
        // leading space), or any type other than JSONObject, ConvertibleMessage or String.
        return toRet.convertFrom(obj, confusion, copy) ? toRet : null;
    }
    
    /**
    * 从以JSON格式编码的String创建ExamQuestion对象，并返回新的ExamQuestion对象
    * @param jsonEncodedData
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(String jsonEncodedData)
    {
        return createFrom(jsonEncodedData, false, false);
    }
    
    /**
    * 从以JSON格式编码的String创建ExamQuestion对象，并返回新的ExamQuestion对象
    * @param jsonEncodedData
    * @param confusion
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(String jsonEncodedData, boolean confusion)
    {
        return createFrom(jsonEncodedData, confusion, false);
    }
    
    /**
    * 从以JSON格式编码的String创建ExamQuestion对象，并返回新的ExamQuestion对象
    * @param jsonEncodedData
    * @param confusion
    * @param copy
    * @return ExamQuestion对象
    */
    public static ExamQuestion createFrom(String jsonEncodedData, boolean confusion, boolean copy)
    {
        // Here too the cast selects the Object overload; for a String, convertFrom parses it only
        // when it begins with '{'.
        return createFrom((Object)jsonEncodedData, confusion, copy);
    }
    
    /**
    * 选项索引(用于判断回答)
    */
    public static int getAnswerIndex(JSONObject jsonObject)
    {
        Integer ret = getAnswerIndexObj(jsonObject);
        return (ret != null) ?  ret.intValue() : 0;
    }
    
    /**
    * 选项索引(用于判断回答)
    */
    public static Integer getAnswerIndexObj(JSONObject jsonObject)
    {
        Integer ret = null;
        try
        {
            // A null object becomes a null lookup rather than an exception; the raw value,
            // whatever its JSON type, is handed to JsonConverter to be turned into an Integer.
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_ANSWERINDEX);
            ret = (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class,null, 0, false);
        }
        catch (Exception e)
        {
            // Conversion failures are printed and swallowed, so the method returns null both when
            // the key is absent and when its value can't be converted; getAnswerIndex then maps
            // that null to 0.
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 是/否正确
    */
    public static boolean getCorrect(JSONObject jsonObject)
    {
        Boolean ret = getCorrectObj(jsonObject);
        return (ret != null) ?  ret.booleanValue() : false;
    }
    
    /**
    * 是/否正确
    */
    public static Boolean getCorrectObj(JSONObject jsonObject)
    {
        Boolean ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_CORRECT);
            ret = (Boolean)JsonConverter.jsonObjectToObject(obj, Boolean.class,null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 题目id
    */
    public static String getId(JSONObject jsonObject)
    {
        String ret = getIdObj(jsonObject);
        return (ret == null) ? null : ret;
    }
    
    /**
    * 题目id
    */
    public static String getIdObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_ID);
            ret = (String)JsonConverter.jsonObjectToObject(obj, String.class,null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 选项
    */
    public static List<String> getOptions(JSONObject jsonObject)
    {
        List<String> ret = getOptionsObj(jsonObject);
        return (ret == null) ? null : ret;
    }
    
    /**
    * 选项
    */
    public static List<String> getOptionsObj(JSONObject jsonObject)
    {
        List<String> ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_OPTIONS);
            // The String element type from genericTypes is passed along, so JsonConverter is asked
            // for a List of Strings; calling _getGenricFieldTypeStatic here also builds the lookup
            // tables on first use.
            ret = (List<String>)JsonConverter.jsonObjectToObject(obj, List.class,_getGenricFieldTypeStatic(FIELD_OPTIONS), 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 是否图片
    */
    public static boolean getPicture(JSONObject jsonObject)
    {
        Boolean ret = getPictureObj(jsonObject);
        return (ret != null) ?  ret.booleanValue() : false;
    }
    
    /**
    * 是否图片
    */
    public static Boolean getPictureObj(JSONObject jsonObject)
    {
        Boolean ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_PICTURE);
            ret = (Boolean)JsonConverter.jsonObjectToObject(obj, Boolean.class,null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 标题
    */
    public static String getTitle(JSONObject jsonObject)
    {
        String ret = getTitleObj(jsonObject);
        return (ret == null) ? null : ret;
    }
    
    /**
    * 标题
    */
    public static String getTitleObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_TITLE);
            ret = (String)JsonConverter.jsonObjectToObject(obj, String.class,null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 类型
    */
    public static int getType(JSONObject jsonObject)
    {
        Integer ret = getTypeObj(jsonObject);
        // An absent or unconvertible type yields 0, the same value as an explicit type 0.
        return (ret != null) ?  ret.intValue() : 0;
    }
    
    /**
    * 类型
    */
    public static Integer getTypeObj(JSONObject jsonObject)
    {
        Integer ret = null;
        try
        {
            Object obj = (jsonObject == null) ? null : jsonObject.get(FIELD_TYPE);
            ret = (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class,null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
    * 题目id
    */
    public static String idFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        // Reads through the message's RPC JSONObject; for an ExamQuestion that is the same
        // jsonObject field that _getRawJSONObject returns.
        String ret = (msg == null) ? null : getIdObj(msg._getRpcJSONObject());
        return (ret == null) ? null : ret;
    }
    
    /**
    * 选项
    */
    public static List<String> optionsFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        List<String> ret = (msg == null) ? null : getOptionsObj(msg._getRpcJSONObject());
        return (ret == null) ? null : ret;
    }
    
    /**
    * 是否图片
    */
    public static boolean pictureFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        Boolean ret = (msg == null) ? null : getPictureObj(msg._getRpcJSONObject());
        return (ret != null) ?  ret.booleanValue() : false;
    }
    
    /**
    * 选项索引(用于判断回答)
    */
    public static void setAnswerIndex(int answerIndex, JSONObject jsonObject)
    {
        try
        {
            // A null target is ignored; the int is boxed so the JSON holds a number, and any
            // existing answerIndex is overwritten.
            if (jsonObject != null) jsonObject.put(FIELD_ANSWERINDEX, Integer.valueOf(answerIndex));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 是/否正确
    */
    public static void setCorrect(boolean correct, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) jsonObject.put(FIELD_CORRECT, Boolean.valueOf(correct));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 题目id
    */
    public static void setId(String id, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) 
            {
                // Unlike the primitive setters, a null id removes the key instead of storing a
                // value, so getIdObj afterwards finds it absent.
                if (id == null) jsonObject.remove(FIELD_ID);
                else            jsonObject.put(FIELD_ID, id);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 选项
    */
    public static void setOptions(List<String> options, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) 
            {
                if (options == null) 
                    jsonObject.remove(FIELD_OPTIONS);
                else
                {
                    // Inside this branch options is non-null, so a fresh JSONArray is built and
                    // each element is appended in order; the JSON thus holds its own array rather
                    // than the caller's list.
                    JSONArray jsonArray = options == null ? null : new JSONArray();
                    if (options != null)
                    {
                        for (String data : options)
                            jsonArray.add(data);
                    }
                    jsonObject.put(FIELD_OPTIONS, jsonArray);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 是否图片
    */
    public static void setPicture(boolean picture, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) jsonObject.put(FIELD_PICTURE, Boolean.valueOf(picture));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 标题
    */
    public static void setTitle(String title, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) 
            {
                // A null title removes the key, as setId does for id.
                if (title == null) jsonObject.remove(FIELD_TITLE);
                else            jsonObject.put(FIELD_TITLE, title);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 类型
    */
    public static void setType(int type, JSONObject jsonObject)
    {
        try
        {
            if (jsonObject != null) jsonObject.put(FIELD_TYPE, Integer.valueOf(type));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
    * 标题
    */
    public static String titleFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        String ret = (msg == null) ? null : getTitleObj(msg._getRpcJSONObject());
        return (ret == null) ? null : ret;
    }
    
    /**
    * 类型
    */
    public static int typeFrom( com.prilerio.generic.convert.RpcJsonSource msg)
    {
        Integer ret = (msg == null) ? null : getTypeObj(msg._getRpcJSONObject());
        return (ret != null) ?  ret.intValue() : 0;
    }
    
    /**
    * 获取全部的字段(含混淆后的)
    * @return
    */
    @Override
    public Set<String> _getAllFields()
    {
        // Returns the key set of the static confusionNames map: the seven plain field names,
        // shared by every instance and backed by that map.
        initLookupTables();
        return confusionNames.keySet();
    }

    /**
    * 获取代表该对象的JSONObject对象
    * @return JSONObject对象
    */
    @Override
    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }

    /**
    * 获取代表该对象的JSONObject对象
    * @param confusion 是否混淆
    * @return JSONObject对象
    */
    @Override
    public JSONObject _getAsJsonObject(boolean confusion)
    {
        return (JSONObject)_getAsObject(false, confusion);
    }

    /**
    * 获取代表该对象的Number对象
    * @return 代表该对象的Number对象
    */
    @Override
    public Number _getAsNumber()
    {
        String name = _getDefalutField();
        // _getDefalutField returns null in this class, so this method returns null before any
        // conversion is tried.
        if (name == null) return null;
             
        try
        {
            return (Number)JsonConverter.jsonObjectToObject(_getField(name),Number.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
    * 获取代表该对象的Object对象
    * @return 代表该对象的Object对象
    */
    @Override
    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }

    /**
    * 获取代表该对象的Object对象
    * @param confusion 是否混淆
    * @return 代表该对象的Object对象
    */
    @Override
    public Object _getAsObject(boolean confusion)
    {
        return _getAsObject(confusion, false);
    }

    /**
    * 获取代表该对象的Object对象
    * @param confusion 是否混淆
    * @param copy 是否复制
    * @return 代表该对象的Object对象
    */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy)
    {
        Object toRet;
        // With no JSON yet, an empty JSONObject is created and stored, so even this getter changes
        // the wrapper; the confusion flag is not consulted on this path.
        if (jsonObject == null)
        {               
            ensureJsonObject();
            toRet = copy ? jsonObject.clone() : jsonObject;
        }
        else
        {
            // Without confusion the stored object or a clone of it is returned; with confusion,
            // toConfusionObject makes the same choice, since no key needs renaming.
            if (!confusion)
            {
                toRet = copy ? jsonObject.clone() : jsonObject;
            }
            else
            {
                toRet = toConfusionObject(jsonObject, copy);
            }
        }
        return toRet;
    }

    /**
    * 获取代表该对象的String对象
    * @return 代表该对象的String对象
    */
    @Override
    public String _getAsString()
    {
        String name = _getDefalutField();
        // As with _getAsNumber, the null default field makes this return null on every call.
        if (name == null) return null;
             
        try
        {
            return (String)JsonConverter.jsonObjectToObject(_getField(name),String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
    * 获取该字段的混淆名
    * @param field 字段名
    * @return 字段名的混淆名
    */
    public String _getConfusionName(String field)
    {
        initLookupTables();
        // An unknown field yields null; for the seven known fields the result equals the argument.
        String ret = confusionNames.get(field);
        return (ret == null) ? null : ret;
    }

    /**
    * 获取该类代表的默认字段名
    * @return 默认字段名,如果没有默认字段，返回null
    */
    @Override
    public String _getDefalutField()
    {
        return null;
    }
    
    /**
    * 获取给定字段的值
    * @param field 字段名
    * @return 字段值
    */
    @Override
    public Object _getField(String field)
    {
        // Reads straight from the JSON, bypassing valueCache, and returns the value in its stored
        // JSON form, not the typed value the getters produce.
        return jsonObject == null ? null : jsonObject.get(field);
    }

    /**
    * 获取字段类型(混淆后)
    * @param fieldName 字段名
    * @return 字段类型
    */
    @Override
    public Class<?> _getFieldType(String fieldName)
    {
        if (fieldName == null) return null;
            
        initLookupTables();
        // Gives int.class for answerIndex and type, boolean.class for correct and picture, String
        // for id and title, List for options, and null for unknown names.
        return fieldTypes.get(fieldName);
    }
    
    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }
    
    public JSONObject _getRawJSONObject() {
        // Returns the live object, not a copy; writes made through it bypass valueCache, so a
        // getter can keep returning a cached value until the cache is cleared.
        return jsonObject;
    }
    
    /**
    * 获取该字段(一般为混淆后的字段)的真实名字
    * @param field 字段名
    * @return 字段的真实名字
    */
    public String _getRawName(String field)
    {
        initLookupTables();
        String ret = rawNames.get(field);
        return (ret == null) ? null : ret;
    }

    /**
    * 获取该对象的混淆JSONObject对象
    * @return JSONObject对象
    */
    @Override
    public JSONObject _getRpcJSONObject()
    {
        // Returns the same object as _getRawJSONObject; no renaming is needed because the
        // confusion names equal the plain names.
        return jsonObject;
    }

    /**
    * 将对象的字段设置
    * @param field 字段名
    * @param obj 字段给定的值
    * @return 是否成功
    */
    @Override
    public boolean _setField(String field, Object obj)
    {
        // changed is set before the write, so it stays true even when conversion throws and false
        // is returned.
        changed = true;
        ensureJsonObject();        
        // Dropping the cached entry first makes the next typed getter re-read and reconvert the
        // new JSON value instead of serving the old one.
        putCachedValue(field, null);
        try
        {
           // The value is turned into its JSON form by JsonConverter using its runtime class; null
           // is stored under the key as a JSON null rather than removing the key, unlike setId and
           // setTitle.
           jsonObject.put(field, obj == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(obj, obj.getClass(), false)); 
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        
        // Observers are told only after a successful write, with the field name that was passed
        // in.
        if (observer != null) observer.onChanged(field);
        return true;    
    }

    /**
    * 设置混淆的JSONObject对象
    * @param jsonObject 混淆的JSONObject对象
    * @return 该对象自身
    */
    public ExamQuestion _setJSONObject(JSONObject jsonObject)
    {
        // The cache is emptied before switching objects, or getters would return values read from
        // the previous JSON; changed and observer are left untouched.
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    /**
    * 设置对象属性变化通知回调
    * @param observer
    */
    public void _setObjectObserver(com.prilerio.generic.convert.ChangeObserver observer)
    {
        // Replaces any earlier observer, since only one is held; passing null stops notifications.
        this.observer = observer;
    }

    /**
     * Per-instance cache of typed values keyed by plain field name, created on the first non-null
     * put. It holds only non-null values, so an absent field is read from the JSON again on every
     * getter call.
     */
    private java.util.concurrent.ConcurrentHashMap<String, Object> valueCache = null;
    
    protected Object getCachedValue(String key) {
        return valueCache == null ? null : valueCache.get(key);
    }
    
    protected void ensureJsonObject() {
        if(jsonObject == null)
            jsonObject = new JSONObject();
    }
    
    protected void putCachedValue(String key, Object value) {
        if(valueCache == null) {
            // A null value with no cache yet needs no work: there is nothing to remove and no map
            // is allocated.
            if(value == null)
                return;
            else
                valueCache = new ConcurrentHashMap<String, Object>();
        }
        
        // A null value removes the key instead of storing it, since ConcurrentHashMap does not
        // accept null values.
        if(value != null)
            valueCache.put(key, value);
        else
            valueCache.remove(key);
    }
    
    protected void clearCache() {
        if(valueCache != null)
            valueCache.clear();
    }

    /**
    * 克隆该对象
    * @return 克隆出的新对象
    */
    @Override
    public Object clone()
    {
        // Builds a new wrapper over a clone of the JSON; the cache, changed flag and observer are
        // not carried over. With no JSON, convertFrom gets null and returns false, so the clone is
        // empty too.
        return new ExamQuestion(jsonObject, false, true);
    }

    /**
    * 克隆该对象
    * @return 克隆出的新对象
    */
    public ExamQuestion cloneThis()
    {
        return (ExamQuestion) clone();
    }

    /**
    * 将封包对象转换为真实封包对象
    * @param confusionObject 混淆的JSONObject形式的封包
    * @return 真实封包对象
    */
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean copy)
    {
        // No key is renamed: null passes through, copy false returns the same object and copy true
        // returns a clone.
        if(confusionObject == null)
            return confusionObject;
        if(!copy) {
            return confusionObject;
        }
        return confusionObject.clone();
    }
    
    
    /**
    * 将其他对象通过JSON方式的拷贝,使用真实字段
    * @param oth
    * @return
    */
     @Override
     public boolean convertFrom(Object oth) {
         return convertFrom(oth, false, false);
     }   
     
    /**
    * 将其他对象通过JSON方式的拷贝
    * @param oth
    * @param confusion
    * @return
    */
     @Override
     public boolean convertFrom(Object oth, boolean confusion) {
         return convertFrom(oth, confusion, false);
     }
     
    /**
    * 将其他对象通过JSON方式的拷贝
    * @param oth
    * @param confusion
    * @param copy 默认都不复制
    * @return
    */
     @Override
     public boolean convertFrom(Object oth, boolean confusion, boolean copy) {
         // Null is refused before anything changes; every other input resets changed to false,
         // even one later rejected as an unsupported type.
         if(oth == null)
             return false;
         changed = false;
         if (oth instanceof JSONObject)
         {
             // The cache is cleared only on accepted inputs, so a rejected call leaves both
             // jsonObject and the cached values as they were.
             clearCache();
             JSONObject tmp = (JSONObject)oth;
             if (confusion) {
                 this.jsonObject = confusionToRawObject(tmp, copy);
             } else {
                 this.jsonObject = copy ? tmp.clone() : tmp;
             }
             return true;
         }
         else if (oth instanceof com.prilerio.generic.convert.ConvertibleMessage)
         {
             clearCache();
             // Takes the source's non-confusion JSON and lets the source decide whether to clone
             // it; the confusion flag is not used on this path.
             this.jsonObject = (JSONObject)((com.prilerio.generic.convert.ConvertibleMessage)oth)._getAsObject(false, copy);
             return true;
         }
         else if (oth instanceof String)
         {
             // Only text whose first character is '{' is parsed; anything else, such as a JSON
             // array or text with leading whitespace, returns false. Malformed text that does
             // start with '{' makes the parser throw, and that exception is not caught here.
             if(((String)oth).startsWith("{")) {
                 clearCache();
                 JSONObject tmp = JSONObject.parseObject((String)oth);
                 if (confusion) {
                     this.jsonObject = confusionToRawObject(tmp, copy);
                 } else {
                     this.jsonObject = copy ? tmp.clone() : tmp;
                 }
                 return true;
             } else {
                 return false;
             }
         }
         
         return false;
            
            
     }
     
     /**
    * 从另一个父类的对象中继承值
    * @param other
    * @return
    */
     @Override
     public boolean convertFromSuper(com.prilerio.generic.convert.ConvertibleMessage other) {
         // A null other falls back to this object, so the call re-adopts its own JSON. Otherwise
         // the source's JSON is requested in confusion form and adopted without copying, so both
         // objects share one JSONObject when the source hands out its own.
         return convertFrom((other == null ? this : other)._getAsObject(true), true);
     }
     
     /**
    * convertTo到另一个对象
    * @param other
    * @return
    */
     @Override
     public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage other) {
         return convertTo(other, false);
     }
     
     /**
    * convertTo到另一个对象
    * @param other
    * @param copy
    * @return
    */
     @Override
     public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage other, boolean copy) {
         // Hands over this object's JSONObject, possibly null, with confusion off; the target
         // decides whether to copy it and how to treat null, and a null target gives false.
         return (other != null) ? other.convertFrom(jsonObject, false, copy) : false;
     }
    
    /**
    * 选项索引(用于判断回答)
    */
    public int getAnswerIndex() {
        
        // With no JSON the default 0 is returned without touching the cache.
        if(jsonObject == null)
            return 0;
        
        // The literal key matches FIELD_ANSWERINDEX. Example: after setAnswerIndex(2) the cache
        // holds 2, so this returns 2 without converting again.
        Integer value = (Integer)getCachedValue("answerIndex");
        if(value != null)
            return value.intValue();
        
        value = getAnswerIndexObj(jsonObject);
        // A null result (absent or unconvertible) is not cached, so the next call reads the JSON
        // again.
        putCachedValue("answerIndex", value);
        
        return (value != null) ? value.intValue() : 0;
    }
    
    /**
    * 是/否正确
    */
    public boolean getCorrect() {
        
        if(jsonObject == null)
            return false;
        
        Boolean value = (Boolean)getCachedValue("correct");
        if(value != null)
            return value.booleanValue();
        
        value = getCorrectObj(jsonObject);
        putCachedValue("correct", value);
        
        return (value != null) ? value.booleanValue() : false;
    }
    
    /**
    * 题目id
    */
    public String getId() {
        
        if(jsonObject == null)
            return null;
        
        String value = (String)getCachedValue("id");
        if(value != null)
            return value;
        
        value = getIdObj(jsonObject);
        putCachedValue("id", value);
        
        return (value == null) ? null : value;
    }
    
    /**
    * 选项
    */
    public List<String> getOptions() {
        
        if(jsonObject == null)
            return null;
        
        // The cached list is returned as is: after setOptions it is the caller's own list object,
        // while the JSON holds the JSONArray built by the static setter.
        List<String> value = (List<String>)getCachedValue("options");
        if(value != null)
            return value;
        
        value = getOptionsObj(jsonObject);
        putCachedValue("options", value);
        
        return (value == null) ? null : value;
    }
    
    /**
    * 是否图片
    */
    public boolean getPicture() {
        
        if(jsonObject == null)
            return false;
        
        Boolean value = (Boolean)getCachedValue("picture");
        if(value != null)
            return value.booleanValue();
        
        value = getPictureObj(jsonObject);
        putCachedValue("picture", value);
        
        return (value != null) ? value.booleanValue() : false;
    }
    
    /**
    * 标题
    */
    public String getTitle() {
        
        if(jsonObject == null)
            return null;
        
        String value = (String)getCachedValue("title");
        if(value != null)
            return value;
        
        value = getTitleObj(jsonObject);
        putCachedValue("title", value);
        
        return (value == null) ? null : value;
    }
    
    /**
    * 类型
    */
    public int getType() {
        
        if(jsonObject == null)
            return 0;
        
        Integer value = (Integer)getCachedValue("type");
        if(value != null)
            return value.intValue();
        
        value = getTypeObj(jsonObject);
        putCachedValue("type", value);
        
        return (value != null) ? value.intValue() : 0;
    }
    
    /**
    * 该对象是否发生过改变
    * @return 是否发生过改变
    */
    public boolean hasChanged()
    {
        // True after any setter, _setField or merge; only convertFrom with non-null input resets
        // it to false, and a newly constructed wrapper starts false.
        return changed;
    }

    /**
    * 将另一个JSONObject合并
    * @param newData
    * @param confusion
    * @return
    */
    public boolean merge(JSONObject newData, boolean confusion)
    {
        if (newData == null) return false;
        // changed is set true for any non-null input, even an empty one, before the merge runs.
        changed = true;
        
        try
        {
            // All cached values are dropped, not only those for the merged keys.
            clearCache();//简单做，全部清空
            // confusionToRawObject with copy false returns newData itself, so no key is renamed.
            if (confusion) newData = confusionToRawObject(newData, false);
            ensureJsonObject();
            // Top-level keys are copied one by one and overwrite existing ones, nested values stay
            // shared with newData, and keys absent from newData are kept; afterwards the observer
            // receives null as the field name. Example: {"id":"a","type":1} merged with {"type":2}
            // gives {"id":"a","type":2}.
            for (String key : newData.keySet())
            {
                jsonObject.put(key, newData.get(key));
            }
            
            // 对象通知
            if (observer != null) observer.onChanged(null);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;            
        }
        return true;
    }
    
    /**
    * 将另一个对象合并
    * @param newData
    * @return
    */
    @Override
    public boolean merge(com.prilerio.generic.convert.ConvertibleMessage newData)
    {
        // Uses the other message's non-confusion object cast to JSONObject; for an ExamQuestion
        // source, that call creates the source's JSON if it had none.
        return (newData == null) ? false : merge((JSONObject)newData._getAsObject(false), false); 
    }

    /**
    * 选项索引(用于判断回答)
    */
    public void setAnswerIndex(int answerIndex) {
        // ensureJsonObject runs before the write, the cache is updated before the JSON, and the
        // observer fires last, so it sees the new value through the getter and in the JSON.
        changed = true;
        ensureJsonObject();
        // The int is autoboxed to Integer, the type getAnswerIndex casts the cached value to.
        putCachedValue("answerIndex", answerIndex);
        setAnswerIndex(answerIndex, jsonObject);
        if (observer != null) observer.onChanged("answerIndex");
    }
    
    /**
    * 是/否正确
    */
    public void setCorrect(boolean correct) {
        changed = true;
        ensureJsonObject();
        putCachedValue("correct", correct);
        setCorrect(correct, jsonObject);
        if (observer != null) observer.onChanged("correct");
    }
    
    /**
    * 题目id
    */
    public void setId(String id) {
        changed = true;
        ensureJsonObject();
        // A null id clears the cache entry as well as the JSON key, so getId then returns null.
        putCachedValue("id", id);
        setId(id, jsonObject);
        if (observer != null) observer.onChanged("id");
    }
    
    /**
    * 选项
    */
    public void setOptions(List<String> options) {
        changed = true;
        ensureJsonObject();
        // The cache keeps the caller's list object itself; passing null removes both the cache
        // entry and the JSON key.
        putCachedValue("options", options);
        setOptions(options, jsonObject);
        if (observer != null) observer.onChanged("options");
    }
    
    /**
    * 是否图片
    */
    public void setPicture(boolean picture) {
        changed = true;
        ensureJsonObject();
        putCachedValue("picture", picture);
        setPicture(picture, jsonObject);
        if (observer != null) observer.onChanged("picture");
    }
    
    /**
    * 标题
    */
    public void setTitle(String title) {
        changed = true;
        ensureJsonObject();
        putCachedValue("title", title);
        setTitle(title, jsonObject);
        if (observer != null) observer.onChanged("title");
    }
    
    /**
    * 类型
    */
    public void setType(int type) {
        changed = true;
        ensureJsonObject();
        putCachedValue("type", type);
        setType(type, jsonObject);
        if (observer != null) observer.onChanged("type");
    }
    
    /**
    * 将对象转换为混淆对象
     * @param rawObject 封包对象
     * @return 混淆的JSONObject形式的封包
    */
   public JSONObject toConfusionObject(JSONObject rawObject, boolean copy)
    {
        // As in confusionToRawObject, null passes through, copy false returns the same object and
        // copy true returns a clone.
        if(rawObject == null)
            return rawObject;
        if(!copy) {
            return rawObject;
        }
        return rawObject.clone();
    }
    
   /**
    * 混淆转换成JSON字符串
    * @return
    */
    public String toJSONString()
    {
        // Produces the same text as toString.
        return toString();
    }               

    /**
    * 混淆转换成JSON字符串
    * @return
    */
    @Override
    public String toString()
    {
        // A wrapper with no JSON prints "{}"; otherwise fastjson serialises the stored object with
        // circular-reference detection off, so an object referenced twice is written out in full
        // instead of as a "$ref" pointer.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
