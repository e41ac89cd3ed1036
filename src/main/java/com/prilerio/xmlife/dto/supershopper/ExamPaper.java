/*
 * Wraps one JSONObject as a typed exam paper record with thirteen named fields, and every field is
 * read from and written to that JSON, not kept in Java fields. Static get/set methods work on any
 * JSONObject, and the ...From methods read through an RpcJsonSource. Instance getters call those
 * static readers on this object's json and keep non-null results in a per-instance cache. Instance
 * setters update the cache, write the JSON through the static setters, mark the object changed and
 * notify an optional observer. Conversion paths (convertFrom, createFrom, the constructors, merge,
 * clone) load or replace the backing JSON and clear the cache, so no decoded value outlives the
 * data it came from.
 */
package com.prilerio.xmlife.dto.supershopper;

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
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ExamPaper implements ConvertibleMessage , RpcJsonSource , Serializable , Cloneable
{ 

	/**
	 * Each field has a plain constant and a _CONFUSION constant holding the same string. Instance
	 * getters and setters use the plain constants as cache keys and observer field names, and the
	 * static accessors use the same strings as literal JSON keys.
	 */
	public static final String FIELD_ACCEPTDEAL = "acceptDeal";
	public static final String FIELD_ACCEPTDEAL_CONFUSION = "acceptDeal";

	public static final String FIELD_CUTOFFSCORE = "cutoffScore";
	public static final String FIELD_CUTOFFSCORE_CONFUSION = "cutoffScore";

	public static final String FIELD_DESC = "desc";
	public static final String FIELD_DESC_CONFUSION = "desc";

	public static final String FIELD_ID = "id";
	public static final String FIELD_ID_CONFUSION = "id";

	public static final String FIELD_ISACTIVE = "isActive";
	public static final String FIELD_ISACTIVE_CONFUSION = "isActive";

	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";

	public static final String FIELD_NECESSARYNUM = "necessaryNum";
	public static final String FIELD_NECESSARYNUM_CONFUSION = "necessaryNum";

	public static final String FIELD_OPTIONALNUM = "optionalNum";
	public static final String FIELD_OPTIONALNUM_CONFUSION = "optionalNum";

	public static final String FIELD_PAPERTYPE = "paperType";
	public static final String FIELD_PAPERTYPE_CONFUSION = "paperType";

	public static final String FIELD_QUESTIONS = "questions";
	public static final String FIELD_QUESTIONS_CONFUSION = "questions";

	public static final String FIELD_SCORE = "score";
	public static final String FIELD_SCORE_CONFUSION = "score";

	public static final String FIELD_UPDATED = "updated";
	public static final String FIELD_UPDATED_CONFUSION = "updated";

	public static final String FIELD_VERSION = "version";
	public static final String FIELD_VERSION_CONFUSION = "version";

	/**
	 * These metadata tables stay null until initMaps fills all four under the class lock. Every
	 * method here that reads them calls initMaps first.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = (HashMap<String , Class<?>[]>)null;
	private static HashMap<String, Class<?>> fieldTypes = (HashMap<String , Class<?>>)null;
	private static HashMap<String, String> confusionNames = (HashMap<String, String>)null;
	private static HashMap<String, String> rawNames = (HashMap<String, String>)null;

	/**
	 * Backing JSON that holds every field value. It is null until a conversion, a setter or
	 * ensureJsonObject assigns or creates one, and it may be the caller's own object when no copy
	 * was asked for.
	 */
	protected JSONObject json;
	/**
	 * Any setter, _setField or merge sets this to true, and convertFrom resets it to false.
	 */
	protected boolean changed;
	/**
	 * Optional listener. It gets the field name after each setter or successful _setField, and
	 * null after merge.
	 */
	protected ChangeObserver observer;
	/**
	 * Memo of decoded field values keyed by field name, created lazily. Only non-null values are
	 * stored, so an absent or unconvertible field is decoded again on every read.
	 */
	private ConcurrentHashMap<String , Object> cache;

	/**
	 * Returns the element types of a generic field. Only questions has an entry, mapped to
	 * ExamQuestion, so any other name or null gives null.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
	{
	    if (fieldName == null) {
	    	return null;
	    }
	    
	    initMaps();
	    return genericFieldTypes.get(fieldName);
	}
	
	/**
	 * Reads acceptDeal from the source's RPC JSON without any caching. A null source, a missing
	 * key and a failed conversion all give false.
	 */
	public static boolean acceptDealFrom(RpcJsonSource source)
	{
		Boolean acceptDeal = source == null ? null : getAcceptDealObj(source._getRpcJSONObject());
		return acceptDeal != null ? acceptDeal.booleanValue() : false;
	}

	/**
	 * Builds the four metadata maps once. A non-null fieldTypes marks the work as done, so later
	 * calls take the lock and return at once.
	 */
	private static void initMaps()
	{
		synchronized(ExamPaper.class) {
			if (fieldTypes != null) {
				return;
			}
			
			genericFieldTypes = new HashMap<String , Class<?>[]>();
			fieldTypes = new HashMap<String , Class<?>>();
			confusionNames = new HashMap<String , String>();
			rawNames = new HashMap<String , String>();
			
			// Both name maps send each field name to the identical string. So _getConfusionName
			// and _getRawName return their argument for these thirteen names and null for anything
			// else.
			confusionNames.put("acceptDeal" , "acceptDeal");
			confusionNames.put("cutoffScore" , "cutoffScore");
			confusionNames.put("desc" , "desc");
			confusionNames.put("id" , "id");
			confusionNames.put("isActive" , "isActive");
			confusionNames.put("name" , "name");
			confusionNames.put("necessaryNum" , "necessaryNum");
			confusionNames.put("optionalNum" , "optionalNum");
			confusionNames.put("paperType" , "paperType");
			confusionNames.put("questions" , "questions");
			confusionNames.put("score" , "score");
			confusionNames.put("updated" , "updated");
			confusionNames.put("version" , "version");
			
			rawNames.put("acceptDeal" , "acceptDeal");
			rawNames.put("cutoffScore" , "cutoffScore");
			rawNames.put("desc" , "desc");
			rawNames.put("id" , "id");
			rawNames.put("isActive" , "isActive");
			rawNames.put("name" , "name");
			rawNames.put("necessaryNum" , "necessaryNum");
			rawNames.put("optionalNum" , "optionalNum");
			rawNames.put("paperType" , "paperType");
			rawNames.put("questions" , "questions");
			rawNames.put("score" , "score");
			rawNames.put("updated" , "updated");
			rawNames.put("version" , "version");
			
			// Primitive fields are recorded with their primitive class: cutoffScore gives
			// int.class and score gives long.class. questions is recorded as List, and its element
			// type is kept in genericFieldTypes below.
			fieldTypes.put("acceptDeal" , boolean.class);
			fieldTypes.put("cutoffScore" , int.class);
			fieldTypes.put("desc" , String.class);
			fieldTypes.put("id" , String.class);
			fieldTypes.put("isActive" , boolean.class);
			fieldTypes.put("name" , String.class);
			fieldTypes.put("necessaryNum" , long.class);
			fieldTypes.put("optionalNum" , int.class);
			fieldTypes.put("paperType" , int.class);
			fieldTypes.put("questions" , List.class);
			fieldTypes.put("score" , long.class);
			fieldTypes.put("updated" , long.class);
			fieldTypes.put("version" , int.class);
			
			genericFieldTypes.put("questions" , new Class[] { ExamQuestion.class });
		}
	}

	/**
	 * Passes false for deepCopy, so the new paper holds the given JSONObject itself, and later
	 * setters write into the caller's object.
	 */
	public static ExamPaper createFrom(JSONObject obj, boolean confusion)
	{
		return createFrom(obj, confusion, false);
	}
	
	public static ExamPaper createFrom(JSONObject obj, boolean confusion, boolean deepCopy)
	{
		return createFrom((Object) obj, confusion, deepCopy);
	}

	public static ExamPaper createFrom(ConvertibleMessage message)
	{
		return createFrom((Object) message, false, false);
	}
	
	public static ExamPaper createFrom(ConvertibleMessage message, boolean confusion)
	{
		return createFrom((Object) message, confusion, false);
	}
	
	public static ExamPaper createFrom(ConvertibleMessage message, boolean confusion, boolean deepCopy)
	{
		return createFrom((Object) message, confusion, deepCopy);
	}
	
	/**
	 * All createFrom overloads end here. The result is null whenever convertFrom rejects the
	 * input: a null argument, a string not starting with '{', or an object that is not a
	 * JSONObject, ConvertibleMessage or String.
	 */
	public static ExamPaper createFrom(Object obj, boolean confusion, boolean deepCopy)
	{
		ExamPaper rt = new ExamPaper();
		return (!rt.convertFrom(obj, confusion, deepCopy)) ? null : rt;
	}

	/**
	 * A malformed string that starts with '{' makes JSONObject.parseObject throw inside
	 * convertFrom. Nothing on this path catches that, so the caller gets the exception instead of
	 * null.
	 */
	public static ExamPaper createFrom(String json)
	{
		return createFrom((Object)json, false, false);
	}
	
	public static ExamPaper createFrom(String json, boolean confusion)
	{
		return createFrom((Object)json, confusion, false);
	}
	
	public static ExamPaper createFrom(String json, boolean confusion, boolean deepCopy)
	{
		return createFrom((Object)json, confusion, deepCopy);
	}

	/**
	 * Like the other ...From readers, a null source gives the field's default, here 0, without
	 * calling _getRpcJSONObject.
	 */
	public static int cutoffScoreFrom(RpcJsonSource source)
	{
		Integer cutoffScore = source == null ? null : getCutoffScoreObj(source._getRpcJSONObject());
		return cutoffScore != null ? cutoffScore.intValue() : 0;
	}

	public static String descFrom(RpcJsonSource source)
	{
		String desc = source == null ? null : getDescObj(source._getRpcJSONObject());
		return desc != null ? (desc) : null;
	}

	/**
	 * Primitive form of getAcceptDealObj. A missing or unconvertible value reads as false, so it
	 * cannot be told apart from a stored false.
	 */
	public static boolean getAcceptDeal(JSONObject obj)
	{
		Boolean acceptDeal = getAcceptDealObj(obj);
		return acceptDeal != null ? acceptDeal.booleanValue() : false;
	}

	/**
	 * Every static ...Obj reader follows this shape. It takes the raw value under the field key
	 * (null when obj is null), converts it with JsonConverter to the boxed type, and on any
	 * exception prints the trace and returns null. A bad value therefore looks the same to callers
	 * as an absent one.
	 */
	public static Boolean getAcceptDealObj(JSONObject obj)
	{
		Boolean acceptDeal;
		try
		{
			acceptDeal = (Boolean) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("acceptDeal"), Boolean.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			acceptDeal = null;
		}
		return acceptDeal;
	}
	
	/**
	 * When getCutoffScoreObj yields null, this returns 0, the same result a stored 0 gives.
	 */
	public static int getCutoffScore(JSONObject obj)
	{
		Integer cutoffScore = getCutoffScoreObj(obj);
		return cutoffScore != null ? cutoffScore.intValue() : 0;
	}

	public static Integer getCutoffScoreObj(JSONObject obj)
	{
		Integer cutoffScore;
		try
		{
			cutoffScore = (Integer) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("cutoffScore"), Integer.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			cutoffScore = null;
		}
		return cutoffScore;
	}
	
	public static String getDesc(JSONObject obj)
	{
		String desc = getDescObj(obj);
		return desc != null ? (desc) : null;
	}

	public static String getDescObj(JSONObject obj)
	{
		String desc;
		try
		{
			desc = (String) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("desc"), String.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			desc = null;
		}
		return desc;
	}
	
	public static String getId(JSONObject obj)
	{
		String id = getIdObj(obj);
		return id != null ? (id) : null;
	}

	public static String getIdObj(JSONObject obj)
	{
		String id;
		try
		{
			id = (String) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("id"), String.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			id = null;
		}
		return id;
	}
	
	public static boolean getIsActive(JSONObject obj)
	{
		Boolean isActive = getIsActiveObj(obj);
		return isActive != null ? isActive.booleanValue() : false;
	}

	public static Boolean getIsActiveObj(JSONObject obj)
	{
		Boolean isActive;
		try
		{
			isActive = (Boolean) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("isActive"), Boolean.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			isActive = null;
		}
		return isActive;
	}

	public static String getName(JSONObject obj)
	{
		String name = getNameObj(obj);
		return name != null ? (name) : null;
	}

	public static String getNameObj(JSONObject obj)
	{
		String name;
		try
		{
			name = (String) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("name"), String.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			name = null;
		}
		return name;
	}

	/**
	 * necessaryNum is decoded as Long while optionalNum is an Integer, matching the long and int
	 * types recorded in initMaps.
	 */
	public static long getNecessaryNum(JSONObject obj)
	{
		Long necessaryNum = getNecessaryNumObj(obj);
		return necessaryNum != null ? necessaryNum.longValue() : 0L;
	}

	public static Long getNecessaryNumObj(JSONObject obj)
	{
		Long necessaryNum;
		try
		{
			necessaryNum = (Long) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("necessaryNum"), Long.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			necessaryNum = null;
		}
		return necessaryNum;
	}
	
	public static int getOptionalNum(JSONObject obj)
	{
		Integer optionalNum = getOptionalNumObj(obj);
		return optionalNum != null ? optionalNum.intValue() : 0;
	}

	public static Integer getOptionalNumObj(JSONObject obj)
	{
		Integer optionalNum;
		try
		{
			optionalNum = (Integer) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("optionalNum"), Integer.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			optionalNum = null;
		}
		return optionalNum;
	}
	
	public static int getPaperType(JSONObject obj)
	{
		Integer paperType = getPaperTypeObj(obj);
		return paperType != null ? paperType.intValue() : 0;
	}

	public static Integer getPaperTypeObj(JSONObject obj)
	{
		Integer paperType;
		try
		{
			paperType = (Integer) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("paperType"), Integer.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			paperType = null;
		}
		return paperType;
	}

	public static List<ExamQuestion> getQuestions(JSONObject obj)
	{
		List<ExamQuestion> questions = getQuestionsObj(obj);
		return questions != null ? (questions) : null;
	}

	/**
	 * Unlike the scalar readers, this one passes element types from the metadata map, so
	 * JsonConverter receives ExamQuestion as the list element type. This call also runs initMaps
	 * if nothing else has.
	 */
	public static List<ExamQuestion> getQuestionsObj(JSONObject obj)
	{
		List<ExamQuestion> questions;
		try
		{
			questions = (List<ExamQuestion>) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("questions"), List.class, _getGenricFieldTypeStatic("questions"), 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			questions = null;
		}
		return questions;
	}

	public static long getScore(JSONObject obj)
	{
		Long score = getScoreObj(obj);
		return score != null ? score.longValue() : 0L;
	}

	public static Long getScoreObj(JSONObject obj)
	{
		Long score;
		try
		{
			score = (Long) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("score"), Long.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			score = null;
		}
		return score;
	}

	public static long getUpdated(JSONObject obj)
	{
		Long updated = getUpdatedObj(obj);
		return updated != null ? updated.longValue() : 0L;
	}

	public static Long getUpdatedObj(JSONObject obj)
	{
		Long updated;
		try
		{
			updated = (Long) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("updated"), Long.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			updated = null;
		}
		return updated;
	}
	
	public static int getVersion(JSONObject obj)
	{
		Integer version = getVersionObj(obj);
		return version != null ? version.intValue() : 0;
	}

	public static Integer getVersionObj(JSONObject obj)
	{
		Integer version;
		try
		{
			version = (Integer) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("version"), Integer.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			version = null;
		}
		return version;
	}

	/**
	 * Returns null for a null source or when no id can be decoded, and no default string is
	 * substituted.
	 */
	public static String idFrom(RpcJsonSource source)
	{
		String id = source == null ? null : getIdObj(source._getRpcJSONObject());
		return id != null ? (id) : null;
	}
	
	public static boolean isActiveFrom(RpcJsonSource source)
	{
		Boolean isActive = source == null ? null : getIsActiveObj(source._getRpcJSONObject());
		return isActive != null ? isActive.booleanValue() : false;
	}

	public static String nameFrom(RpcJsonSource source)
	{
		String name = source == null ? null : getNameObj(source._getRpcJSONObject());
		return name != null ? (name) : null;
	}

	public static long necessaryNumFrom(RpcJsonSource source)
	{
		Long necessaryNum = source == null ? null : getNecessaryNumObj(source._getRpcJSONObject());
		return necessaryNum != null ? necessaryNum.longValue() : 0L;
	}

	public static int optionalNumFrom(RpcJsonSource source)
	{
		Integer optionalNum = source == null ? null : getOptionalNumObj(source._getRpcJSONObject());
		return optionalNum != null ? optionalNum.intValue() : 0;
	}
	
	public static int paperTypeFrom(RpcJsonSource source)
	{
		Integer paperType = source == null ? null : getPaperTypeObj(source._getRpcJSONObject());
		return paperType != null ? paperType.intValue() : 0;
	}
	
	public static List<ExamQuestion> questionsFrom(RpcJsonSource source)
	{
		List<ExamQuestion> questions = source == null ? null : getQuestionsObj(source._getRpcJSONObject());
		return questions != null ? (questions) : null;
	}
	
	public static long scoreFrom(RpcJsonSource source)
	{
		Long score = source == null ? null : getScoreObj(source._getRpcJSONObject());
		return score != null ? score.longValue() : 0L;
	}

	/**
	 * Static setters write straight into the given JSONObject and do nothing when it is null.
	 * Errors from put are printed and swallowed, so the caller gets no signal of failure.
	 */
	public static void setAcceptDeal(boolean val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("acceptDeal", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setCutoffScore(int val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("cutoffScore", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * For object-typed fields, a null value removes the key rather than storing a JSON null.
	 */
	public static void setDesc(String val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			if (val == null)
				obj.remove("desc");
			else
				obj.put("desc", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setId(String val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			if (val == null)
				obj.remove("id");
			else
				obj.put("id", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setIsActive(boolean val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("isActive", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setName(String val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			if (val == null)
				obj.remove("name");
			else
				obj.put("name", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setNecessaryNum(long val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("necessaryNum", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setOptionalNum(int val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("optionalNum", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setPaperType(int val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("paperType", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a fresh JSONArray from the list, turning each ExamQuestion into its JSON form through
	 * _getAsObject(false). Null elements stay null in the array, and a null list removes the key.
	 */
	public static void setQuestions(List<ExamQuestion> val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			if (val == null)
				obj.remove("questions");
			else
			{
			    JSONArray jsonCollection ;
			    if (val == null) {
			      jsonCollection = null;
			    } else {
			      jsonCollection = new JSONArray();
			      
			    }
		
			    if (val != null)
				{
			      for (ExamQuestion subVal : val)
				  {
			        jsonCollection.add(subVal == null ? null : subVal._getAsObject(false));
				  }
			    }
			    
			    obj.put("questions", jsonCollection);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setScore(long val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("score", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setUpdated(long val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("updated", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setVersion(int val, JSONObject obj)
	{
		if (obj == null) {
			return;
		}
		
		try
		{
			obj.put("version", val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads updated as a long. With no source or no convertible value it returns 0L.
	 */
	public static long updatedFrom(RpcJsonSource source)
	{
		Long updated = source == null ? null : getUpdatedObj(source._getRpcJSONObject());
		return updated != null ? updated.longValue() : 0L;
	}

	public static int versionFrom(RpcJsonSource source)
	{
		Integer version = source == null ? null : getVersionObj(source._getRpcJSONObject());
		return version != null ? version.intValue() : 0;
	}

	/**
	 * Creates a paper with no backing JSON. Getters return defaults until a setter or a conversion
	 * supplies data.
	 */
	public ExamPaper()
	{
		this.json = null;
		this.changed = false;
		this.observer = null;
		this.cache = null;
	}

	public ExamPaper(JSONObject json, boolean isConfusion)
	{
		this(json, isConfusion, false);
	}
	
	/**
	 * The result of convertFrom is ignored, so an input it rejects, such as null, leaves json null
	 * instead of failing the construction.
	 */
	public ExamPaper(JSONObject json, boolean isConfusion, boolean deepCopy)
	{
		this.json = null;
		this.changed = false;

		this.observer = null;
		this.cache = null;

		convertFrom(json, isConfusion, deepCopy);
	}

	public ExamPaper(ConvertibleMessage message)
	{
		this(message, false, false);
	}
	
	public ExamPaper(ConvertibleMessage message, boolean isConfusion)
	{
		this(message, isConfusion, false);
	}
	
	/**
	 * When the message is an ExamPaper and deepCopy is false, both papers share one JSONObject,
	 * and writes through either show up in the other.
	 */
	public ExamPaper(ConvertibleMessage message, boolean isConfusion, boolean deepCopy)
	{
		this.json = null;
		this.changed = false;

		this.observer = null;
		this.cache = null;

		convertFrom(message, isConfusion, deepCopy);
	}

	/**
	 * Returns the key set of the shared static name map, a view backed by that map and not a copy.
	 * Changing it would change the map for every instance.
	 */
	public Set<String> _getAllFields()
	{
		initMaps();
		return confusionNames.keySet();
	}
	
	public JSONObject _getAsJsonObject()
	{
		return _getAsJsonObject(false);
	}
	
	/**
	 * The flag goes to _getAsObject as its doCopy argument, so true returns a clone of the backing
	 * JSON.
	 */
	public JSONObject _getAsJsonObject(boolean isConfusion)
	{
		return (JSONObject) _getAsObject(false, isConfusion);
	}
	
	/**
	 * _getDefalutField returns null in this class, so this method returns null before any
	 * conversion.
	 */
	public Number _getAsNumber()
	{
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			return null;
		}
		
		try
		{
			return (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, (Class<?>[])null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public Object _getAsObject()
	{
		return _getAsObject(false, false);
	}
	
	public Object _getAsObject(boolean changeToConfusionObj)
	{
		return _getAsObject(changeToConfusionObj, false);
	}
	
	/**
	 * Never returns null, because a missing json is first created empty. toConfusionObject returns
	 * its input or a clone, so in every branch the result is the backing JSON or its clone,
	 * depending on doCopy alone.
	 */
	public Object _getAsObject(boolean changeToConfusionObj, boolean doCopy)
	{
	    Object rt;
	    if (this.json == null){
	      ensureJsonObject();
	      rt =  doCopy? json.clone() : json;
	    }
	    else {
	      rt = changeToConfusionObj ?   (doCopy ? toConfusionObject(json, doCopy) : toConfusionObject(this.json, false)) :  (doCopy ?  this.json.clone() :  this.json);
	    }
	
	    return rt;
	}
	
	/**
	 * As with _getAsNumber, the null default field makes this return null at once.
	 */
	public String _getAsString()
	{
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			return null;
		}
		
		try
		{
			String value = (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, (Class<?>[])null, 0, false);
			return !(value instanceof String) ? null : (value);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

	public String _getConfusionName(String rawName)
	{
		initMaps();
		String name = confusionNames.get(rawName);
		return name != null ? (name) : null;
	}
	
	public String _getDefalutField()
	{
		return null;
	}
	
	/**
	 * Returns the stored value as the JSON holds it, with no conversion or caching.
	 */
	public Object _getField(String field)
	{
		return json == null ? null : json.get(field);
	}
	
	/**
	 * Returns the declared Java type for a field name, for example long.class for updated. Unknown
	 * or null names give null.
	 */
	public Class<?> _getFieldType(String name)
	{
		if (name == null) {
			return null;
		}
		
		initMaps();
		return (Class<?>)fieldTypes.get(name);
	}

	public Class<?>[] _getGenricFieldType(String fieldName)
	{
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject()
	{
		return this.json;
	}

	public String _getRawName(String confusionName)
	{
		initMaps();
	    String name = rawNames.get(confusionName);
	    return name != null ? (name) : null;
	}
	
	/**
	 * Returns the same object as _getRawJSONObject, and the static ...From readers reach the data
	 * through this method.
	 */
	public JSONObject _getRpcJSONObject()
	{
		return this.json;
	}
	
	/**
	 * Writes any field by name after converting the value with JsonConverter.objectToJSONObject.
	 * changed is set before the write, so it stays true even when a JSONException makes this
	 * return false. The observer is told only on success.
	 */
	public boolean _setField(String field, Object val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(field, null);
	    try
	    {
	      // A null val is stored as null without conversion.
	      // The cached entry for the field is dropped first, so the next typed getter decodes the
	      // new JSON value.
	      json.put(field , val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(), false));
	    } catch (JSONException ex) {
	      ex.printStackTrace();
	      return false;
	    }
	
	    if (this.observer != null) {
	      this.observer.onChanged(field);
	    }
	
	    return true;
	}

	/**
	 * Takes the given JSONObject without copying it. Passing null makes every getter return its
	 * default again.
	 */
	public ExamPaper _setJSONObject(JSONObject json)
	{
		// The cache is cleared and changed is not touched here.
		this.clearCache();
		this.json = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer)
	{
		this.observer = observer;
	}

	/**
	 * Returns null both when no cache exists yet and when the key has no entry, and getters treat
	 * either case as a miss.
	 */
	protected Object getCached(String cacheKey)
	{
		return cache == null ? null : cache.get(cacheKey);
	}

	/**
	 * The setters, _setField, merge and _getAsObject call this before using json. That is why the
	 * null checks in the static setters are never hit from instance setters.
	 */
	protected void ensureJsonObject()
	{
		if (json == null)
			json = new JSONObject();
	}

	/**
	 * Storing null deletes the entry, and storing null before any map exists does nothing, so the
	 * map is only allocated on the first non-null value. This also keeps null out of the
	 * ConcurrentHashMap, which rejects null values.
	 */
	protected void putCached(String cacheKey, Object obj)
	{
	    if (cache == null) {
	      if (obj == null) {
	        return;
	      }
	      
	      cache = new ConcurrentHashMap<String , Object>();
	    }
	
	    if (obj != null)
	      cache.put(cacheKey, obj);
	    else
	      cache.remove(cacheKey);
	}
	
	/**
	 * Empties the map but keeps it allocated. With no map there is nothing to clear.
	 */
	protected void clearCache()
	{
		if (cache != null)
			cache.clear();
	}
	
	/**
	 * Builds a new paper from this one's json with deepCopy on. The copy gets its own cloned
	 * JSONObject, no observer, no cache and changed false. If json is null, convertFrom rejects it
	 * and the copy is empty.
	 */
	public Object clone()
	{
		return new ExamPaper(json, false, true);
	}
	
	public ExamPaper cloneThis()
	{
		return (ExamPaper) clone();
	}
	
	/**
	 * Returns the input or its clone and renames no keys, which agrees with the identity name maps
	 * built in initMaps.
	 */
	public JSONObject confusionToRawObject(JSONObject json, boolean isClone)
	{
		return json == null ? json : (isClone ? json.clone() : json);
	}

	public boolean convertFrom(Object obj)
	{
		return convertFrom(obj, false, false);
	}
	
	public boolean convertFrom(Object obj, boolean isConfusion)
	{
		return convertFrom(obj, isConfusion, false);
	}
	
	/**
	 * Handles three input kinds in order. A JSONObject is adopted (cloned when deepCopy is set), a
	 * ConvertibleMessage gives up its JSON through _getAsObject, and a String is parsed when it
	 * starts with '{'. changed is reset before the type checks, so an unsupported input that
	 * returns false still clears it, while json and the cache stay as they were.
	 */
	public boolean convertFrom(Object obj, boolean isConfusion, boolean deepCopy)
	{
	    if (obj == null) {
	      return false;
	    }
	
	    this.changed = false;
	    if ((obj instanceof JSONObject)){
	      clearCache();
	      JSONObject jsonObject = (JSONObject) obj;
	      if (isConfusion)
	    	  this.json =  confusionToRawObject(jsonObject, deepCopy);
	      else
	    	  this.json =  (deepCopy?  jsonObject.clone() : jsonObject) ;
	      return true;
	    }
	    else if ((obj instanceof ConvertibleMessage)){
	      clearCache();
	      ConvertibleMessage jsonObject = (ConvertibleMessage)obj;
	      // The cast relies on the message's _getAsObject returning a JSONObject. For an ExamPaper
	      // source it does, since that method returns the backing JSON or a clone.
	      this.json = ((JSONObject) jsonObject._getAsObject(false, deepCopy));
	      return true;
	    }
	    
	    if ((obj instanceof String)) {
	      String str = (String)obj;
	      // Only the first character is checked, so leading whitespace or a JSON array makes the
	      // method return false without parsing.
	      if (str.startsWith("{")){
	        clearCache();
	        JSONObject jsonObject = JSONObject.parseObject(str);
	        if (isConfusion)
	        	this.json =  confusionToRawObject( jsonObject, deepCopy);
	        else
	        	this.json =   (deepCopy? jsonObject.clone() : jsonObject) ;
	        return true;
	      }
	    }
	    return false;
	}

	/**
	 * With a null argument it reloads its own JSON through the confusion path, creating an empty
	 * one if needed. The same object stays in place, but the cache is cleared and changed is
	 * reset.
	 */
	public boolean convertFromSuper(ConvertibleMessage superMessage)
	{
		return convertFrom((superMessage == null) ? this._getAsObject(true): superMessage._getAsObject(true), true);
	}
	
	public boolean convertTo(ConvertibleMessage message)
	{
		return convertTo(message, false);
	}
	
	/**
	 * Hands this object's backing JSON to the target's convertFrom, so the target may end up
	 * holding the same JSONObject unless a copy is made. A null json makes an ExamPaper target
	 * return false.
	 */
	public boolean convertTo(ConvertibleMessage message, boolean isConfusion)
	{
		return (message == null) ? false : message.convertFrom(this.json, false, isConfusion);
	}

	/**
	 * Instance getters all work the same way. They return the default when there is no JSON, then
	 * the cached value if any, then decode through the static reader and cache the result only if
	 * it is non-null. For example, after setAcceptDeal(true) the cache holds Boolean.TRUE and this
	 * returns it without reading JSON; after convertFrom the cache is empty and the value is
	 * decoded again.
	 */
	public boolean getAcceptDeal()
	{
		if (json == null) {
			return false;
		}

		Boolean val = (Boolean) getCached(FIELD_ACCEPTDEAL);
		if (val != null) {
			return val.booleanValue();
		}

		Boolean parsed = getAcceptDealObj(json);
		putCached(FIELD_ACCEPTDEAL, parsed);
		return parsed != null ? parsed.booleanValue() : false;
	}
	
	public int getCutoffScore()
	{
		if (json == null) {
			return 0;
		}

		Integer val = (Integer) getCached(FIELD_CUTOFFSCORE);
		if (val != null) {
			return val.intValue();
		}

		Integer parsed = getCutoffScoreObj(json);
		putCached(FIELD_CUTOFFSCORE, parsed);
		return parsed != null ? parsed.intValue() : 0;
	}
	
	public String getDesc()
	{
		if (json == null) {
			return null;
		}

		String val = (String) getCached(FIELD_DESC);
		if (val != null) {
			return (val);
		}

		String parsed = getDescObj(json);
		putCached(FIELD_DESC, parsed);
		return parsed != null ? (parsed) : null;
	}

	public String getId()
	{
		if (json == null) {
			return null;
		}

		String val = (String) getCached(FIELD_ID);
		if (val != null) {
			return (val);
		}

		String parsed = getIdObj(json);
		putCached(FIELD_ID, parsed);
		return parsed != null ? (parsed) : null;
	}

	public boolean getIsActive()
	{
		if (json == null) {
			return false;
		}

		Boolean val = (Boolean) getCached(FIELD_ISACTIVE);
		if (val != null) {
			return val.booleanValue();
		}

		Boolean parsed = getIsActiveObj(json);
		putCached(FIELD_ISACTIVE, parsed);
		return parsed != null ? parsed.booleanValue() : false;
	}

	public String getName()
	{
		if (json == null) {
			return null;
		}

		String val = (String) getCached(FIELD_NAME);
		if (val != null) {
			return (val);
		}

		String parsed = getNameObj(json);
		putCached(FIELD_NAME, parsed);
		return parsed != null ? (parsed) : null;
	}

	public long getNecessaryNum()
	{
		if (json == null) {
			return 0L;
		}

		Long val = (Long) getCached(FIELD_NECESSARYNUM);
		if (val != null) {
			return val.longValue();
		}

		Long parsed = getNecessaryNumObj(json);
		putCached(FIELD_NECESSARYNUM, parsed);
		return parsed != null ? parsed.longValue() : 0L;
	}
	
	public int getOptionalNum()
	{
		if (json == null) {
			return 0;
		}

		Integer val = (Integer) getCached(FIELD_OPTIONALNUM);
		if (val != null) {
			return val.intValue();
		}

		Integer parsed = getOptionalNumObj(json);
		putCached(FIELD_OPTIONALNUM, parsed);
		return parsed != null ? parsed.intValue() : 0;
	}
	
	public int getPaperType()
	{
		if (json == null) {
			return 0;
		}

		Integer val = (Integer) getCached(FIELD_PAPERTYPE);
		if (val != null) {
			return val.intValue();
		}

		Integer parsed = getPaperTypeObj(json);
		putCached(FIELD_PAPERTYPE, parsed);
		return parsed != null ? parsed.intValue() : 0;
	}

	/**
	 * Returns the cached list itself, so after setQuestions(list) it is the very list passed in.
	 * The JSON holds a separate array built from that list, so later changes to the list are not
	 * written into the JSON or toString.
	 */
	public List<ExamQuestion> getQuestions()
	{
		if (json == null) {
			return null;
		}

		List<ExamQuestion> val = (List<ExamQuestion>) getCached(FIELD_QUESTIONS);
		if (val != null) {
			return (val);
		}

		List<ExamQuestion> parsed = getQuestionsObj(json);
		putCached(FIELD_QUESTIONS, parsed);
		return parsed != null ? (parsed) : null;
	}
	
	public long getScore()
	{
		if (json == null) {
			return 0L;
		}

		Long val = (Long) getCached(FIELD_SCORE);
		if (val != null) {
			return val.longValue();
		}

		Long parsed = getScoreObj(json);
		putCached(FIELD_SCORE, parsed);
		return parsed != null ? parsed.longValue() : 0L;
	}

	public long getUpdated()
	{
		if (json == null) {
			return 0L;
		}

		Long val = (Long) getCached(FIELD_UPDATED);
		if (val != null) {
			return val.longValue();
		}

		Long parsed = getUpdatedObj(json);
		putCached(FIELD_UPDATED, parsed);
		return parsed != null ? parsed.longValue() : 0L;
	}
	
	public int getVersion()
	{
		if (json == null) {
			return 0;
		}

		Integer val = (Integer) getCached(FIELD_VERSION);
		if (val != null) {
			return val.intValue();
		}

		Integer parsed = getVersionObj(json);
		putCached(FIELD_VERSION, parsed);
		return parsed != null ? parsed.intValue() : 0;
	}
	
	/**
	 * True after any setter, _setField or merge since the last convertFrom.
	 */
	public boolean hasChanged()
	{
		return this.changed;
	}
	
	/**
	 * Copies each top-level key of obj into the backing JSON, overwriting existing keys and
	 * keeping the rest. Values are put by reference, not copied. The cache is cleared first
	 * because any field may change.
	 */
	public boolean merge(JSONObject obj, boolean isConfusion)
	{
	    if (obj == null) {
	      return false;
	    }
	
	    this.changed = true;
	    try
	    {
	      clearCache();
	      if (isConfusion) {
	        obj = confusionToRawObject(obj, false);
	      }
	      // Merging into a paper with no JSON starts from an empty object, so the result holds
	      // exactly obj's keys.
	      ensureJsonObject();
	      for (Iterator<String> iterator = obj.keySet().iterator(); iterator.hasNext(); ) {
		        String key = iterator.next();
		        json.put(key, obj.get(key));
		  }

	      if (observer != null) {
	        observer.onChanged(null);
	      }

	    }
	    catch (JSONException ex)
	    {
	      ex.printStackTrace();
	      return false;
	    }
	
	    return true;
	}
	
	@Override
	public boolean merge(ConvertibleMessage message)
	{
		// Merges the message's JSON as returned by _getAsObject(false), without the confusion
		// step.
		return (message == null) ? false : merge((JSONObject) message._getAsObject(false), false);
	}
	
	/**
	 * Instance setters keep cache and JSON in step: the boxed value goes into the cache first,
	 * then the static setter writes the JSON, then the observer hears the field name. For example,
	 * setAcceptDeal(false) caches Boolean.FALSE, so getAcceptDeal answers false without decoding.
	 */
	public void setAcceptDeal(boolean val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_ACCEPTDEAL, val);
	    setAcceptDeal(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_ACCEPTDEAL);
	    }
	}

	public void setCutoffScore(int val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_CUTOFFSCORE, val);
	    setCutoffScore(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_CUTOFFSCORE);
	    }
	}
	
	/**
	 * A null desc removes both the cache entry and the JSON key. A later getDesc then finds
	 * nothing cached and reads a JSON that no longer has the key.
	 */
	public void setDesc(String val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_DESC, val);
	    setDesc(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_DESC);
	    }
	}

	public void setId(String val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_ID, val);
	    setId(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_ID);
	    }
	}
	
	public void setIsActive(boolean val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_ISACTIVE, val);
	    setIsActive(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_ISACTIVE);
	    }
	}

	public void setName(String val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_NAME, val);
	    setName(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_NAME);
	    }
	}

	public void setNecessaryNum(long val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_NECESSARYNUM, val);
	    setNecessaryNum(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_NECESSARYNUM);
	    }
	}
	
	public void setOptionalNum(int val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_OPTIONALNUM, val);
	    setOptionalNum(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_OPTIONALNUM);
	    }
	}
	
	public void setPaperType(int val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_PAPERTYPE, val);
	    setPaperType(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_PAPERTYPE);
	    }
	}
	
	/**
	 * The caller's list object is cached while a converted array goes into the JSON, which is why
	 * getQuestions returns the same list.
	 */
	public void setQuestions(List<ExamQuestion> val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_QUESTIONS, val);
	    setQuestions(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged( FIELD_QUESTIONS);
	    }
	}

	public void setScore(long val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_SCORE, val);
	    setScore(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_SCORE);
	    }
	}
	
	/**
	 * Stores updated as a long in both cache and JSON with no range check, so 0 and negative
	 * values are kept as given.
	 */
	public void setUpdated(long val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_UPDATED, val);
	    setUpdated(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged(FIELD_UPDATED);
	    }
	}
	
	public void setVersion(int val)
	{
		this.changed = true;
	
	    ensureJsonObject();
	    putCached(FIELD_VERSION, val);
	    setVersion(val, json);
	
	    if (this.observer != null) {
	      this.observer.onChanged( FIELD_VERSION);
	    }
	}
		
	/**
	 * Behaves like confusionToRawObject: it returns the input itself or its clone, and passes null
	 * through.
	 */
	public JSONObject toConfusionObject(JSONObject json, boolean isClone)
	{
		return json == null ? json : (isClone ? json.clone() : json);
	}

	public String toJSONString()
	{
		return toString();
	}
	
	/**
	 * Serializes the backing JSON, or returns "{}" when there is none.
	 * DisableCircularReferenceDetect makes fastjson write repeated references in full instead of
	 * as "$ref" markers.
	 */
	public String toString()
	{
		return this.json == null ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
