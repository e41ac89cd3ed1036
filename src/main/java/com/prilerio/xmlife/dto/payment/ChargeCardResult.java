/*
 * Holds a payment-charge result as a fastjson JSONObject, which is the only store for thirteen
 * named fields, each read and written through typed accessors. Static getXObj methods decode one
 * key with JsonConverter, static getX and xFrom methods add defaults, and static setX methods
 * write or remove that key on any given object. Instance getters read the held jsonObject and
 * memoize decoded values in valueCache; instance setters update cache and JSON together, set
 * changed and notify the ChangeObserver. convertFrom, merge and _setJSONObject replace or
 * overwrite the backing object, and each clears the cache so that stale decoded values are not
 * returned.
 */
package com.prilerio.xmlife.dto.payment;

import com.alibaba.fastjson.JSON;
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

/**
 * Raw names and confusion names map to themselves in both directions. The confusion conversions
 * below therefore only decide whether the object is shallow-copied.
 */
public class ChargeCardResult implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Each key constant has a _CONFUSION twin that holds the same text. The accessors below use
	 * string literals that match these constants.
	 */
	public static final String FIELD_AMOUNT = "amount";
	public static final String FIELD_AMOUNT_CONFUSION = "amount";
	public static final String FIELD_BATCHBACKAMOUNT = "batchBackAmount";
	public static final String FIELD_BATCHBACKAMOUNT_CONFUSION = "batchBackAmount";
	public static final String FIELD_BATCHBACKCONTENT = "batchBackContent";
	public static final String FIELD_BATCHBACKCONTENT_CONFUSION = "batchBackContent";
	public static final String FIELD_BATCHBACKCOUNT = "batchBackCount";
	public static final String FIELD_BATCHBACKCOUNT_CONFUSION = "batchBackCount";
	public static final String FIELD_BATCHID = "batchId";
	public static final String FIELD_BATCHID_CONFUSION = "batchId";
	public static final String FIELD_BATCHNAME = "batchName";
	public static final String FIELD_BATCHNAME_CONFUSION = "batchName";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_CODE_CONFUSION = "code";
	public static final String FIELD_DESC = "desc";
	public static final String FIELD_DESC_CONFUSION = "desc";
	public static final String FIELD_MAXBALANCEFORCHARGE = "maxBalanceForCharge";
	public static final String FIELD_MAXBALANCEFORCHARGE_CONFUSION = "maxBalanceForCharge";
	public static final String FIELD_MESSAGE = "message";
	public static final String FIELD_MESSAGE_CONFUSION = "message";
	public static final String FIELD_NEWACCOUNT = "newAccount";
	public static final String FIELD_NEWACCOUNT_CONFUSION = "newAccount";
	public static final String FIELD_SIMPLEDESC = "simpleDesc";
	public static final String FIELD_SIMPLEDESC_CONFUSION = "simpleDesc";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_TYPE_CONFUSION = "type";
	/**
	 * These four maps are filled lazily by initStaticMaps and shared by all instances. fieldTypes
	 * also serves as the marker that initialization has run. genericFieldTypes is never given any
	 * entries, so lookups in it return null.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store for every field. It may stay null until a setter, merge or _getAsObject calls
	 * ensureJsonObject. While it is null, the instance getters return their defaults and leave it
	 * null.
	 */
	protected JSONObject jsonObject;
	/**
	 * Every typed setter, _setField and merge set this flag. Only convertFrom clears it, and it
	 * does so for any non-null argument, even one it then rejects.
	 */
	protected boolean changed;
	/**
	 * Receives a field name after a single-field write, or null after merge has overwritten any
	 * number of keys.
	 */
	protected ChangeObserver objectObserver;
	// decoded field values, keyed by field name
	private ConcurrentHashMap<String, Object> valueCache = null;


	/**
	 * Leaves jsonObject null; the first write or the first _getAsObject call creates an empty one.
	 */
	public ChargeCardResult () {
	}

	/**
	 * With shallowCopy false, jo is stored by reference, so later changes through either side are
	 * seen by both.
	 */
	public ChargeCardResult (JSONObject jo, boolean confusion) {
		this(jo, confusion, false);
	}

	/**
	 * The boolean result of convertFrom is dropped, so a null jo yields an empty instance instead
	 * of a failure.
	 */
	public ChargeCardResult (JSONObject jo, boolean confusion, boolean shallowCopy) {
		this();
		convertFrom(jo, confusion, shallowCopy);
	}

	/**
	 * Both flags are false, so the result of the source's _getAsObject is stored as is. For a
	 * ChargeCardResult source, that is its live JSONObject, now shared by both instances.
	 */
	public ChargeCardResult (ConvertibleMessage _m) {
		this(_m, false, false);
	}

	public ChargeCardResult (ConvertibleMessage _m, boolean shallowCopy) {
		this(_m, shallowCopy, false);
	}

	/**
	 * copyJsonObject is passed into convertFrom's confusion slot, which the ConvertibleMessage
	 * branch never reads. Only shallowCopy affects the result.
	 */
	public ChargeCardResult (ConvertibleMessage _m, boolean copyJsonObject, boolean shallowCopy) {
		this();
		convertFrom(_m, copyJsonObject, shallowCopy);
	}

	/**
	 * A null field returns null without taking the class lock. Any other name goes through
	 * initStaticMaps and then finds nothing in the empty generic map.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		Class<?>[] result;

		if (field == null) {
			result = null;
		}
		else {
	           initStaticMaps();
	           result = genericFieldTypes.get(field);
		}

		return result;
	}

	/**
	 * Reads amount from the JSON of any RpcJsonSource, so it also works on other message types
	 * that use the key. A null source, or a decode that yields null or throws, gives 0.
	 */
	public static int amountFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getAmountObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	public static int batchBackAmountFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getBatchBackAmountObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	/**
	 * A null source gives null; string fields have no substitute value.
	 */
	public static String batchBackContentFrom(RpcJsonSource _o) {
		String result;
		String s;

		if (_o == null) {
			result = null;
		}
		else {
			result = getBatchBackContentObj(_o._getRpcJSONObject());
		}
		s = result != null? result : null;

		return s;
	}

	/**
	 * Same path as amountFrom, so a count of 0 and a missing count cannot be told apart.
	 */
	public static int batchBackCountFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getBatchBackCountObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	/**
	 * batchId is recorded as Integer.class rather than Integer.TYPE, so an absent value stays null
	 * here instead of becoming 0.
	 */
	public static Integer batchIdFrom(RpcJsonSource _o) {
		Integer result;
		Integer i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getBatchIdObj(_o._getRpcJSONObject());
		}
		i = result != null? result : null;

		return i;
	}

	/**
	 * A null source returns null without calling _getRpcJSONObject.
	 */
	public static String batchNameFrom(RpcJsonSource _o) {
		String result;
		String s;

		if (_o == null) {
			result = null;
		}
		else {
			result = getBatchNameObj(_o._getRpcJSONObject());
		}
		s = result != null? result : null;

		return s;
	}

	   /**
	    * Every call takes the class lock, even after the maps exist. The null check inside the
	    * lock makes sure the four maps are built exactly once, and no caller reads them before
	    * this method returns.
	    */
	   private static void initStaticMaps() {
	           synchronized (ChargeCardResult.class) {
	               if (fieldTypes == null) {
	           		genericFieldTypes = new HashMap<String, Class<?>[]>();
	           		fieldTypes = new HashMap<String, Class<?>>();
	           		confusionNames = new HashMap<String, String>();
	           		rawNames = new HashMap<String, String>();
	           		confusionNames.put("amount", "amount");
	           		confusionNames.put("batchBackAmount", "batchBackAmount");
	           		confusionNames.put("batchBackContent", "batchBackContent");
	           		confusionNames.put("batchBackCount", "batchBackCount");
	           		confusionNames.put("batchId", "batchId");
	           		confusionNames.put("batchName", "batchName");
	           		confusionNames.put("code", "code");
	           		confusionNames.put("desc", "desc");
	           		confusionNames.put("maxBalanceForCharge", "maxBalanceForCharge");
	           		confusionNames.put("message", "message");
	           		confusionNames.put("newAccount", "newAccount");
	           		confusionNames.put("simpleDesc", "simpleDesc");
	           		confusionNames.put("type", "type");
	           		rawNames.put("amount", "amount");
	           		rawNames.put("batchBackAmount", "batchBackAmount");
	           		rawNames.put("batchBackContent", "batchBackContent");
	           		rawNames.put("batchBackCount", "batchBackCount");
	           		rawNames.put("batchId", "batchId");
	           		rawNames.put("batchName", "batchName");
	           		rawNames.put("code", "code");
	           		rawNames.put("desc", "desc");
	           		rawNames.put("maxBalanceForCharge", "maxBalanceForCharge");
	           		rawNames.put("message", "message");
	           		rawNames.put("newAccount", "newAccount");
	           		rawNames.put("simpleDesc", "simpleDesc");
	           		rawNames.put("type", "type");
	           		// Integer.TYPE marks int fields whose getters default to 0. Integer.class
	           		// marks the nullable batchId, and Boolean.TYPE marks newAccount, which
	           		// defaults to false.
	           		fieldTypes.put("amount", Integer.TYPE);
	           		fieldTypes.put("batchBackAmount", Integer.TYPE);
	           		fieldTypes.put("batchBackContent", String.class);
	           		fieldTypes.put("batchBackCount", Integer.TYPE);
	           		fieldTypes.put("batchId", Integer.class);
	           		fieldTypes.put("batchName", String.class);
	           		fieldTypes.put("code", Integer.TYPE);
	           		fieldTypes.put("desc", String.class);
	           		fieldTypes.put("maxBalanceForCharge", Integer.TYPE);
	           		fieldTypes.put("message", String.class);
	           		fieldTypes.put("newAccount", Boolean.TYPE);
	           		fieldTypes.put("simpleDesc", String.class);
	           		fieldTypes.put("type", Integer.TYPE);
	               }
	           }
       }

	/**
	 * A null source short-circuits to 0 before any JSON is read.
	 */
	public static int codeFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getCodeObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	/**
	 * The JSONObject and String overloads pass confusion through. The ConvertibleMessage overloads
	 * put copyJsonObject in that same slot.
	 */
	public static ChargeCardResult createFrom(JSONObject _s, boolean confusion) {
		return createFrom((Object)_s, confusion, false);
	}

	public static ChargeCardResult createFrom(JSONObject _s, boolean confusion, boolean shallowCopy) {
		return createFrom((Object)_s, confusion, shallowCopy);
	}

	public static ChargeCardResult createFrom(ConvertibleMessage _s) {
		return createFrom((Object)_s, false, false);
	}

	public static ChargeCardResult createFrom(ConvertibleMessage _s, boolean shallowCopy) {
		return createFrom((Object)_s, shallowCopy, false);
	}

	public static ChargeCardResult createFrom(ConvertibleMessage _s, boolean copyJsonObject, boolean shallowCopy) {
		return createFrom((Object)_s, copyJsonObject, shallowCopy);
	}

	/**
	 * Returns null rather than a half-filled instance when convertFrom rejects the input: null, an
	 * unsupported type, or a String that does not start with "{".
	 */
	public static ChargeCardResult createFrom(Object o, boolean copyJsonObject, boolean shallowCopy) {
		ChargeCardResult _m = new ChargeCardResult();
		boolean rc = _m.convertFrom(o, copyJsonObject, shallowCopy);

		if (rc) {
			return _m;
		}
		else {
			return null;
		}
	}

	/**
	 * A string with leading whitespace before "{" is rejected by the exact prefix check, so this
	 * returns null for it.
	 */
	public static ChargeCardResult createFrom(String s) {
		return createFrom((Object)s, false, false);
	}

	public static ChargeCardResult createFrom(String s, boolean confusion) {
		return createFrom((Object)s, confusion, false);
	}

	public static ChargeCardResult createFrom(String s, boolean confusion, boolean shallowCopy) {
		return createFrom((Object)s, confusion, shallowCopy);
	}

	public static String descFrom(RpcJsonSource _o) {
		String result;
		String s;

		if (_o == null) {
			result = null;
		}
		else {
			result = getDescObj(_o._getRpcJSONObject());
		}
		s = result != null? result : null;

		return s;
	}

	/**
	 * Converts a null result from getAmountObj to 0, so callers cannot tell an absent amount from
	 * an explicit 0.
	 */
	public static int getAmount(JSONObject __jsonObject) {
		Integer result = getAmountObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	/**
	 * Decodes the raw value under "amount" to Integer through JsonConverter. A null object passes
	 * null to the converter. Any exception is printed and turned into null, so callers never see a
	 * throw from here.
	 */
	public static Integer getAmountObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("amount"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Same defaulting as getAmount, so a null result becomes 0.
	 */
	public static int getBatchBackAmount(JSONObject __jsonObject) {
		Integer result = getBatchBackAmountObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	public static Integer getBatchBackAmountObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("batchBackAmount"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static String getBatchBackContent(JSONObject __jsonObject) {
		String result = getBatchBackContentObj(__jsonObject);
		String s = result != null? result : null;

		return s;
	}

	/**
	 * Same catch-and-null pattern with String.class as the target type.
	 */
	public static String getBatchBackContentObj(JSONObject __jsonObject) {
		String result;

		try {
			result = (String)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("batchBackContent"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static int getBatchBackCount(JSONObject __jsonObject) {
		Integer result = getBatchBackCountObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	public static Integer getBatchBackCountObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("batchBackCount"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Keeps null instead of defaulting, which matches the Integer type recorded for batchId.
	 */
	public static Integer getBatchId(JSONObject __jsonObject) {
		Integer result = getBatchIdObj(__jsonObject);
		Integer i = result != null? result : null;

		return i;
	}

	public static Integer getBatchIdObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("batchId"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static String getBatchName(JSONObject __jsonObject) {
		String result = getBatchNameObj(__jsonObject);
		String s = result != null? result : null;

		return s;
	}

	public static String getBatchNameObj(JSONObject __jsonObject) {
		String result;

		try {
			result = (String)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("batchName"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * A failed or null decode of code reads as 0, the same as an explicit 0.
	 */
	public static int getCode(JSONObject __jsonObject) {
		Integer result = getCodeObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	public static Integer getCodeObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("code"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static String getDesc(JSONObject __jsonObject) {
		String result = getDescObj(__jsonObject);
		String s = result != null? result : null;

		return s;
	}

	public static String getDescObj(JSONObject __jsonObject) {
		String result;

		try {
			result = (String)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("desc"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Defaults to 0 like the other int fields.
	 */
	public static int getMaxBalanceForCharge(JSONObject __jsonObject) {
		Integer result = getMaxBalanceForChargeObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	public static Integer getMaxBalanceForChargeObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("maxBalanceForCharge"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static String getMessage(JSONObject __jsonObject) {
		String result = getMessageObj(__jsonObject);
		String s = result != null? result : null;

		return s;
	}

	public static String getMessageObj(JSONObject __jsonObject) {
		String result;

		try {
			result = (String)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("message"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * An absent or undecodable newAccount reads as false.
	 */
	public static boolean getNewAccount(JSONObject __jsonObject) {
		Boolean result = getNewAccountObj(__jsonObject);
		boolean b = result != null? result : false;

		return b;
	}

	/**
	 * Decodes to Boolean; failures are printed and become null, which getNewAccount turns into
	 * false.
	 */
	public static Boolean getNewAccountObj(JSONObject __jsonObject) {
		Boolean result;

		try {
			result = (Boolean)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("newAccount"), Boolean.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static String getSimpleDesc(JSONObject __jsonObject) {
		String result = getSimpleDescObj(__jsonObject);
		String s = result != null? result : null;

		return s;
	}

	public static String getSimpleDescObj(JSONObject __jsonObject) {
		String result;

		try {
			result = (String)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("simpleDesc"), String.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static int getType(JSONObject __jsonObject) {
		Integer result = getTypeObj(__jsonObject);
		int i = result != null? result : 0;

		return i;
	}

	public static Integer getTypeObj(JSONObject __jsonObject) {
		Integer result;

		try {
			result = (Integer)JsonConverter.jsonObjectToObject(__jsonObject == null? null : __jsonObject.get("type"), Integer.class, null, 0, false);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Reads through _getRpcJSONObject; a null source or a null decode gives 0.
	 */
	public static int maxBalanceForChargeFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getMaxBalanceForChargeObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	public static String messageFrom(RpcJsonSource _o) {
		String result;
		String s;

		if (_o == null) {
			result = null;
		}
		else {
			result = getMessageObj(_o._getRpcJSONObject());
		}
		s = result != null? result : null;

		return s;
	}

	/**
	 * A null source gives false.
	 */
	public static boolean newAccountFrom(RpcJsonSource _o) {
		Boolean result;
		boolean b;

		if (_o == null) {
			result = null;
		}
		else {
			result = getNewAccountObj(_o._getRpcJSONObject());
		}
		b = result != null? result : false;

		return b;
	}

	/**
	 * Int fields are always written, boxed, so a key set to 0 stays present. A null jo makes the
	 * call do nothing, and exceptions are printed and swallowed.
	 */
	public static void setAmount(int amount, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("amount", Integer.valueOf(amount));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBatchBackAmount(int batchBackAmount, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("batchBackAmount", Integer.valueOf(batchBackAmount));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBatchBackContent(String batchBackContent, JSONObject jo) {
		if (jo != null) {
			try {
				// A null String removes the key instead of storing a JSON null, so the serialized
				// form leaves the field out.
				if (batchBackContent == null) { jo.remove("batchBackContent"); }
				else { jo.put("batchBackContent", batchBackContent); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBatchBackCount(int batchBackCount, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("batchBackCount", Integer.valueOf(batchBackCount));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBatchId(Integer batchId, JSONObject jo) {
		if (jo != null) {
			try {
				// As with the String fields, a null batchId removes the key instead of writing 0
				// or null.
				if (batchId == null) { jo.remove("batchId"); }
				else { jo.put("batchId", batchId == null? null : Integer.valueOf(batchId)); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBatchName(String batchName, JSONObject jo) {
		if (jo != null) {
			try {
				if (batchName == null) { jo.remove("batchName"); }
				else { jo.put("batchName", batchName); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setCode(int code, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("code", Integer.valueOf(code));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setDesc(String desc, JSONObject jo) {
		if (jo != null) {
			try {
				if (desc == null) { jo.remove("desc"); }
				else { jo.put("desc", desc); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setMaxBalanceForCharge(int maxBalanceForCharge, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("maxBalanceForCharge", Integer.valueOf(maxBalanceForCharge));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setMessage(String message, JSONObject jo) {
		if (jo != null) {
			try {
				if (message == null) { jo.remove("message"); }
				else { jo.put("message", message); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The boolean is always stored, so false is written explicitly instead of removing the key.
	 */
	public static void setNewAccount(boolean newAccount, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("newAccount", Boolean.valueOf(newAccount));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setSimpleDesc(String simpleDesc, JSONObject jo) {
		if (jo != null) {
			try {
				if (simpleDesc == null) { jo.remove("simpleDesc"); }
				else { jo.put("simpleDesc", simpleDesc); }
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setType(int type, JSONObject jo) {
		if (jo != null) {
			try {
				jo.put("type", Integer.valueOf(type));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null source gives null, the same as a missing key.
	 */
	public static String simpleDescFrom(RpcJsonSource _o) {
		String result;
		String s;

		if (_o == null) {
			result = null;
		}
		else {
			result = getSimpleDescObj(_o._getRpcJSONObject());
		}
		s = result != null? result : null;

		return s;
	}

	/**
	 * Same path as codeFrom, defaulting to 0.
	 */
	public static int typeFrom(RpcJsonSource _o) {
		Integer result;
		int i;

		if (_o == null) {
			result = null;
		}
		else {
			result = getTypeObj(_o._getRpcJSONObject());
		}
		i = result != null? result : 0;

		return i;
	}

	/**
	 * Returns the key view of the shared static map, not a copy. Removing from it changes the
	 * field list for every instance.
	 */
	public Set<String> _getAllFields() {
		initStaticMaps();
		return confusionNames.keySet();
	}

	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	/**
	 * Delegates with confusion false. The result is the live jsonObject unless shallowCopy is set,
	 * and a null backing object is created first.
	 */
	public JSONObject _getAsJsonObject(boolean shallowCopy) {
		return (JSONObject)_getAsObject(false, shallowCopy);
	}

	public Number _getAsNumber() {
		String name;
		Number rc;

		// _getDefalutField returns null in this class, so this method and _getAsString return null
		// without reading any field.
		name = _getDefalutField();
		if (name == null) {
			rc = null;
		}
		else {
			try {
				rc = (Number)JsonConverter.jsonObjectToObject(_getField(name), Number.class, null, 0, false);
			}
			catch (Exception e) {
				e.printStackTrace();
				rc = null;
			}
		}

		return rc;
	}

	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	/**
	 * When jsonObject is null, it is created empty before being returned. The call therefore has a
	 * side effect, never returns null, and does not check the confusion flag in that branch.
	 */
	public Object _getAsObject(boolean confusion, boolean shallowCopy) {
		Object rc;

		if (jsonObject == null) {
			ensureJsonObject();
			rc = shallowCopy? jsonObject.clone() : jsonObject;
		}
		else if (!confusion) { rc = shallowCopy? jsonObject.clone() : jsonObject; }
		else { rc = toConfusionObject(jsonObject, shallowCopy); }

		return rc;
	}

	public String _getAsString() {
		String name;
		String rc;

		name = _getDefalutField();
		if (name == null) {
			rc = null;
		}
		else {
			try {
				rc = (String)JsonConverter.jsonObjectToObject(_getField(name), String.class, null, 0, false);
			}
			catch (Exception e) {
				e.printStackTrace();
				rc = null;
			}
		}

		return rc;
	}

	/**
	 * Unknown names return null; known names map to themselves.
	 */
	public String _getConfusionName(String fieldName) {
		initStaticMaps();

		String rc = confusionNames.get(fieldName);
		rc = rc == null? null : rc;

		return rc;
	}

	public String _getDefalutField() {
		return null;
	}

	/**
	 * Returns the raw stored value without decoding it and without consulting valueCache.
	 */
	public Object _getField(String fieldName) {
		return jsonObject == null? null : jsonObject.get(fieldName);
	}

	public Class<?> _getFieldType(String fieldName) {
		Class<?> result;

		if (fieldName == null) {
			result = null;
		}
		else {
	           initStaticMaps();
	           result = fieldTypes.get(fieldName);
		}

		return result;
	}

	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	/**
	 * Same identity lookup as _getConfusionName, in the reverse direction.
	 */
	public String _getRawName(String confusionName) {
		initStaticMaps();

		String rc = rawNames.get(confusionName);
		rc = rc == null? null : rc;

		return rc;
	}

	/**
	 * Returns the same object as _getRawJSONObject. The static xFrom helpers read through this
	 * when given an instance.
	 */
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * Unlike the typed setters, this drops the cache entry instead of filling it, so the next
	 * getter decodes whatever conversion stored.
	 */
	public boolean _setField(String fieldName, Object fieldValue) {
		boolean result = true;

		// changed is set and the backing object created before conversion, so both remain even if
		// the conversion below fails and false is returned.
		changed = true;
		this.ensureJsonObject();
		cacheValue(fieldName, null);

		try {
			// The value is converted by its own runtime class. Null is stored as a key mapped to
			// null instead of removing the key, which differs from the typed String setters.
			Object v = fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false);
			jsonObject.put(fieldName, v);
		}
		catch (JSONException jse) {
			jse.printStackTrace();
			return false;
		}

		// The observer is told only on success, after the JSON already holds the new value.
		if (objectObserver != null) objectObserver.onChanged(fieldName);

		return result;
	}

	/**
	 * The given object is taken without copying, valueCache is cleared and changed is not touched.
	 */
	public ChargeCardResult _setJSONObject(JSONObject __jo) {
		// The cache is cleared first because its values were decoded from the previous object and
		// would hide the new object's contents.
		clearCache();
		jsonObject = __jo;
		return this;
	}

	public void _setObjectObserver(ChangeObserver _o) {
		objectObserver = _o;
	}

	/**
	 * A miss and a cached null look the same, but cacheValue never stores null, so null here
	 * always means nothing is cached.
	 */
	protected Object getCachedValue(String _propName) {
		return valueCache == null? null : valueCache.get(_propName);
	}

	/**
	 * Every write path needs this first, because the static setters silently skip a null object.
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	// a null value removes the cached entry
	protected void cacheValue(String _propName, Object _v) {
		if (valueCache == null) {
			// No map is built only to remove from it; the cache stays null until a non-null value
			// arrives.
			if (_v == null) return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}

		if (_v != null) { valueCache.put(_propName, _v); }
		else valueCache.remove(_propName);
	}

	/**
	 * Keeps the map instance, so later reads reuse it.
	 */
	protected void clearCache() {
		if (valueCache != null) valueCache.clear();
	}

	/**
	 * Shallow-copies the backing object through the three-argument constructor. Top-level keys are
	 * copied, nested values are shared, and the copy starts with changed false, an empty cache and
	 * no observer.
	 */
	public Object clone() {
		return new ChargeCardResult(jsonObject, false, true);
	}

	public ChargeCardResult cloneThis() {
		return (ChargeCardResult)clone();
	}

	/**
	 * Raw names and confusion names are identical, so conversion is only an optional shallow copy.
	 * A null jo is returned unchanged.
	 */
	public JSONObject confusionToRawObject(JSONObject jo, boolean shallowCopy) {
		if (jo == null) return jo;
		return shallowCopy? jo.clone() : jo;
	}

	public boolean convertFrom(Object _o) {
		return convertFrom(_o, false, false);
	}

	public boolean convertFrom(Object _o, boolean confusion) {
		return convertFrom(_o, confusion, false);
	}

	public boolean convertFrom(Object _o, boolean confusion, boolean shallowCopy) {
		boolean rc;

		// changed is reset for any non-null argument, even one that is then rejected, but the
		// cache is cleared only on the branches that accept it.
		if (_o == null) rc = false;
		else {
			changed = false;
			if (_o instanceof JSONObject) {
				clearCache();
				JSONObject jo = (JSONObject)_o;
				if (confusion) jsonObject = confusionToRawObject(jo, shallowCopy);
				else jsonObject = shallowCopy? jo.clone() : jo;
				rc = true;
			}
			else if (_o instanceof ConvertibleMessage) {
				clearCache();
				// The source's plain (non-confusion) object is taken, shallow-copied only when
				// asked; the confusion flag plays no part here.
				jsonObject = (JSONObject)((ConvertibleMessage)_o)._getAsObject(false, shallowCopy);
				rc = true;
			}
			else if (_o instanceof String && ((String)_o).startsWith("{")) {
				clearCache();
				JSONObject jo = JSONObject.parseObject((String)_o);
				if (confusion) jsonObject = confusionToRawObject(jo, shallowCopy);
				else jsonObject = shallowCopy? jo.clone() : jo;
				rc = true;
			}
			else rc = false;
		}

		return rc;
	}

	public boolean convertFromSuper(ConvertibleMessage _m) {
		// With a null argument, the instance re-reads its own object. Both confusion conversions
		// are identity mappings, so the result is the same JSONObject, now with the cache cleared
		// and changed reset.
		return convertFrom((_m == null? this : _m)._getAsObject(true), true);
	}

	public boolean convertTo(ConvertibleMessage _m) {
		return convertTo(_m, false);
	}

	public boolean convertTo(ConvertibleMessage _m, boolean shallowCopy) {
		// The target's convertFrom receives this instance's live jsonObject. For a
		// ChargeCardResult target with shallowCopy false, both then share one object, and a null
		// jsonObject makes the target return false.
		return _m != null? _m.convertFrom(jsonObject, false, shallowCopy) : false;
	}

	/**
	 * Checks valueCache first, then decodes and caches the result. cacheValue skips null, so a
	 * missing amount is decoded again on every call and reads as 0. For example, after
	 * setAmount(7) the cache holds 7, and this returns it without decoding.
	 */
	public int getAmount() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("amount");
			if (cv != null) rc = cv;
			else {
				Integer value = getAmountObj(jsonObject);
				cacheValue("amount", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	public int getBatchBackAmount() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("batchBackAmount");
			if (cv != null) rc = cv;
			else {
				Integer value = getBatchBackAmountObj(jsonObject);
				cacheValue("batchBackAmount", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	public String getBatchBackContent() {
		String rc;

		if (jsonObject == null) rc = null;
		else {
			String cv = (String)getCachedValue("batchBackContent");
			if (cv != null) rc = cv;
			else {
				String value = getBatchBackContentObj(jsonObject);
				cacheValue("batchBackContent", value);
				String result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	public int getBatchBackCount() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("batchBackCount");
			if (cv != null) rc = cv;
			else {
				Integer value = getBatchBackCountObj(jsonObject);
				cacheValue("batchBackCount", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	/**
	 * Returns null rather than 0 when batchId is absent or jsonObject is null.
	 */
	public Integer getBatchId() {
		Integer rc;

		if (jsonObject == null) rc = null;
		else {
			Integer cv = (Integer)getCachedValue("batchId");
			if (cv != null) rc = cv;
			else {
				Integer value = getBatchIdObj(jsonObject);
				cacheValue("batchId", value);
				Integer result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	public String getBatchName() {
		String rc;

		if (jsonObject == null) rc = null;
		else {
			String cv = (String)getCachedValue("batchName");
			if (cv != null) rc = cv;
			else {
				String value = getBatchNameObj(jsonObject);
				cacheValue("batchName", value);
				String result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	/**
	 * Same cache-then-decode path as getAmount. A cached code comes from setCode or from an
	 * earlier successful decode.
	 */
	public int getCode() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("code");
			if (cv != null) rc = cv;
			else {
				Integer value = getCodeObj(jsonObject);
				cacheValue("code", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	public String getDesc() {
		String rc;

		if (jsonObject == null) rc = null;
		else {
			String cv = (String)getCachedValue("desc");
			if (cv != null) rc = cv;
			else {
				String value = getDescObj(jsonObject);
				cacheValue("desc", value);
				String result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	public int getMaxBalanceForCharge() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("maxBalanceForCharge");
			if (cv != null) rc = cv;
			else {
				Integer value = getMaxBalanceForChargeObj(jsonObject);
				cacheValue("maxBalanceForCharge", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	public String getMessage() {
		String rc;

		if (jsonObject == null) rc = null;
		else {
			String cv = (String)getCachedValue("message");
			if (cv != null) rc = cv;
			else {
				String value = getMessageObj(jsonObject);
				cacheValue("message", value);
				String result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	/**
	 * An absent or null newAccount reads as false, the same as an explicit false.
	 */
	public boolean getNewAccount() {
		boolean rc;

		if (jsonObject == null) rc = false;
		else {
			Boolean cv = (Boolean)getCachedValue("newAccount");
			if (cv != null) rc = cv;
			else {
				Boolean value = getNewAccountObj(jsonObject);
				cacheValue("newAccount", value);
				Boolean result = value == null? null : value;
				rc = result != null? result : false;
			}
		}

		return rc;
	}

	public String getSimpleDesc() {
		String rc;

		if (jsonObject == null) rc = null;
		else {
			String cv = (String)getCachedValue("simpleDesc");
			if (cv != null) rc = cv;
			else {
				String value = getSimpleDescObj(jsonObject);
				cacheValue("simpleDesc", value);
				String result = value == null? null : value;
				rc = result != null? result : null;
			}
		}

		return rc;
	}

	/**
	 * A null jsonObject gives 0 without creating one, so reading never marks the instance or
	 * allocates.
	 */
	public int getType() {
		int rc;

		if (jsonObject == null) rc = 0;
		else {
			Integer cv = (Integer)getCachedValue("type");
			if (cv != null) rc = cv;
			else {
				Integer value = getTypeObj(jsonObject);
				cacheValue("type", value);
				Integer result = value == null? null : value;
				rc = result != null? result : 0;
			}
		}

		return rc;
	}

	/**
	 * Every instance starts false. This turns true after any write through the instance and
	 * becomes false again only through convertFrom.
	 */
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies each top-level key of jo over the backing object, overwriting matching keys and
	 * keeping the rest. For example, a backing {"code":1,"desc":"a"} merged with {"code":2}
	 * becomes {"code":2,"desc":"a"}. A key that holds null in jo is stored as null, not removed.
	 */
	public boolean merge(JSONObject jo, boolean confusion) {
		boolean rc;

		if (jo == null) rc = false;
		else {
			// changed is set before the copy and stays set even if a JSONException stops the copy
			// partway.
			changed = true;
			try {
				// The whole cache is cleared, since any field may be overwritten.
				clearCache();
				if (confusion) jo = confusionToRawObject(jo, false);
				ensureJsonObject();
				for (String key: jo.keySet()) {
					jsonObject.put(key, jo.get(key));
				}
				// null tells the observer that more than one field may have changed.
				if (objectObserver != null) objectObserver.onChanged(null);
				rc = true;
			}
			catch (JSONException jse) {
				jse.printStackTrace();
				rc = false;
			}
		}

		return rc;
	}

	/**
	 * Reads the result of the source's _getAsObject(false) without keeping it. Values are copied
	 * key by key, so nested objects are shared with the source.
	 */
	public boolean merge(ConvertibleMessage _m) {
		boolean rc;

		if (_m == null) rc = false;
		else rc = merge((JSONObject)_m._getAsObject(false), false);

		return rc;
	}

	/**
	 * Order matters here. ensureJsonObject runs before the static setter, which would otherwise
	 * skip a null object and leave the cache holding a value the JSON lacks. The cache is filled
	 * directly, so the next getAmount needs no decode.
	 */
	public void setAmount(int amount) {
		changed = true;
		ensureJsonObject();
		cacheValue("amount", Integer.valueOf(amount));
		setAmount(amount, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("amount");
	}

	public void setBatchBackAmount(int batchBackAmount) {
		changed = true;
		ensureJsonObject();
		cacheValue("batchBackAmount", Integer.valueOf(batchBackAmount));
		setBatchBackAmount(batchBackAmount, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("batchBackAmount");
	}

	/**
	 * A null value removes the cache entry and, through the static setter, the JSON key, so
	 * getBatchBackContent then returns null.
	 */
	public void setBatchBackContent(String batchBackContent) {
		changed = true;
		ensureJsonObject();
		cacheValue("batchBackContent", batchBackContent);
		setBatchBackContent(batchBackContent, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("batchBackContent");
	}

	public void setBatchBackCount(int batchBackCount) {
		changed = true;
		ensureJsonObject();
		cacheValue("batchBackCount", Integer.valueOf(batchBackCount));
		setBatchBackCount(batchBackCount, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("batchBackCount");
	}

	/**
	 * A null batchId removes both the cache entry and the key, so getBatchId then returns null.
	 */
	public void setBatchId(Integer batchId) {
		changed = true;
		ensureJsonObject();
		cacheValue("batchId", batchId);
		setBatchId(batchId, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("batchId");
	}

	public void setBatchName(String batchName) {
		changed = true;
		ensureJsonObject();
		cacheValue("batchName", batchName);
		setBatchName(batchName, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("batchName");
	}

	public void setCode(int code) {
		changed = true;
		ensureJsonObject();
		cacheValue("code", Integer.valueOf(code));
		setCode(code, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("code");
	}

	public void setDesc(String desc) {
		changed = true;
		ensureJsonObject();
		cacheValue("desc", desc);
		setDesc(desc, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("desc");
	}

	public void setMaxBalanceForCharge(int maxBalanceForCharge) {
		changed = true;
		ensureJsonObject();
		cacheValue("maxBalanceForCharge", Integer.valueOf(maxBalanceForCharge));
		setMaxBalanceForCharge(maxBalanceForCharge, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("maxBalanceForCharge");
	}

	public void setMessage(String message) {
		changed = true;
		ensureJsonObject();
		cacheValue("message", message);
		setMessage(message, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("message");
	}

	/**
	 * false is cached and written like true, so getNewAccount returns it from the cache.
	 */
	public void setNewAccount(boolean newAccount) {
		changed = true;
		ensureJsonObject();
		cacheValue("newAccount", Boolean.valueOf(newAccount));
		setNewAccount(newAccount, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("newAccount");
	}

	public void setSimpleDesc(String simpleDesc) {
		changed = true;
		ensureJsonObject();
		cacheValue("simpleDesc", simpleDesc);
		setSimpleDesc(simpleDesc, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("simpleDesc");
	}

	public void setType(int type) {
		changed = true;
		ensureJsonObject();
		cacheValue("type", Integer.valueOf(type));
		setType(type, jsonObject);

		if (objectObserver != null) objectObserver.onChanged("type");
	}

	/**
	 * Identity mapping like confusionToRawObject; only the copy flag matters.
	 */
	public JSONObject toConfusionObject(JSONObject jo, boolean shallowCopy) {
		if (jo == null) return jo;
		return shallowCopy? jo.clone() : jo;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A null backing object serializes as "{}" without creating one.
		// DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
		// as $ref references.
		return jsonObject == null? "{}" : JSON.toJSONString(jsonObject,
			SerializerFeature.DisableCircularReferenceDetect);
	}

}
