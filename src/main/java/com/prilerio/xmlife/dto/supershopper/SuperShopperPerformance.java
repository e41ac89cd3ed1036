/*
 * Wraps a fastjson JSONObject holding one record of 31 named numeric fields and gives typed
 * int/long access to them. Static getXxxObj, getXxx and xxxFrom helpers read a field straight from
 * any JSONObject or RpcJsonSource through JsonConverter, falling back to null or 0, and static
 * setXxx helpers write boxed values into a given object. Instances hold a JSONObject plus a
 * per-instance cache of converted values, a changed flag and an optional ChangeObserver. Instance
 * setters update the cache and the JSON together and then notify the observer, while convertFrom,
 * merge and _setJSONObject replace or overwrite the JSON and drop cached values so the next getter
 * re-reads. A lazily built static table maps each field to its confusion name and its primitive
 * type, and toString serializes the held JSON.
 */
package com.prilerio.xmlife.dto.supershopper;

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
 * Instances are built empty, from a JSONObject, from another ConvertibleMessage or from a JSON
 * string. Unless a clone is requested, the wrapped JSONObject is the caller's own object, so
 * writes made through either side show up in both.
 */
public class SuperShopperPerformance implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Each field has a raw-name constant and a _CONFUSION partner. Every pair in this class holds
	 * the same string, so the raw-to-confusion maps built in initConfusionMaps translate each of
	 * the 31 names to itself.
	 */
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_USERID_CONFUSION = "userId";

	public static final String FIELD_MISSIONREWARD = "missionReward";
	public static final String FIELD_MISSIONREWARD_CONFUSION = "missionReward";

	public static final String FIELD_RETURNFAILEDCUTMONEY = "returnFailedCutMoney";
	public static final String FIELD_RETURNFAILEDCUTMONEY_CONFUSION = "returnFailedCutMoney";

	public static final String FIELD_ONESTARS = "oneStars";
	public static final String FIELD_ONESTARS_CONFUSION = "oneStars";

	public static final String FIELD_URGENCYDEALAWARDRANKCHANGE = "urgencyDealAwardRankChange";
	public static final String FIELD_URGENCYDEALAWARDRANKCHANGE_CONFUSION = "urgencyDealAwardRankChange";

	public static final String FIELD_COMPLETERANKCHANGE = "completeRankChange";
	public static final String FIELD_COMPLETERANKCHANGE_CONFUSION = "completeRankChange";

	public static final String FIELD_MAXINCOME = "maxIncome";
	public static final String FIELD_MAXINCOME_CONFUSION = "maxIncome";

	public static final String FIELD_VALIDSTARRANK = "validStarRank";
	public static final String FIELD_VALIDSTARRANK_CONFUSION = "validStarRank";

	public static final String FIELD_RETURNRANKCHANGE = "returnRankChange";
	public static final String FIELD_RETURNRANKCHANGE_CONFUSION = "returnRankChange";

	public static final String FIELD_INVALIDSTARRANK = "invalidStarRank";
	public static final String FIELD_INVALIDSTARRANK_CONFUSION = "invalidStarRank";

	public static final String FIELD_COMPLETERANK = "completeRank";
	public static final String FIELD_COMPLETERANK_CONFUSION = "completeRank";

	public static final String FIELD_URGENCYDEALAWARDRANK = "urgencyDealAwardRank";
	public static final String FIELD_URGENCYDEALAWARDRANK_CONFUSION = "urgencyDealAwardRank";

	public static final String FIELD_TWOSTARS = "twoStars";
	public static final String FIELD_TWOSTARS_CONFUSION = "twoStars";

	public static final String FIELD_FOURSTARS = "fourStars";
	public static final String FIELD_FOURSTARS_CONFUSION = "fourStars";

	public static final String FIELD_URGENCYDEALCUTMONEYRANKCHANGE = "urgencyDealCutMoneyRankChange";
	public static final String FIELD_URGENCYDEALCUTMONEYRANKCHANGE_CONFUSION = "urgencyDealCutMoneyRankChange";

	public static final String FIELD_URGENCYDEALCUTMONEYRANK = "urgencyDealCutMoneyRank";
	public static final String FIELD_URGENCYDEALCUTMONEYRANK_CONFUSION = "urgencyDealCutMoneyRank";

	public static final String FIELD_VALIDSTARRANKCHANGE = "validStarRankChange";
	public static final String FIELD_VALIDSTARRANKCHANGE_CONFUSION = "validStarRankChange";

	public static final String FIELD_RETURNGOODSCOUNT = "returnGoodsCount";
	public static final String FIELD_RETURNGOODSCOUNT_CONFUSION = "returnGoodsCount";

	public static final String FIELD_COMPLETEDEALS = "completeDeals";
	public static final String FIELD_COMPLETEDEALS_CONFUSION = "completeDeals";

	public static final String FIELD_OVERWEIGHTSHIPFEE = "overWeightShipfee";
	public static final String FIELD_OVERWEIGHTSHIPFEE_CONFUSION = "overWeightShipfee";

	public static final String FIELD_MISSIONREWARDCHANGE = "missionRewardChange";
	public static final String FIELD_MISSIONREWARDCHANGE_CONFUSION = "missionRewardChange";

	public static final String FIELD_INVALIDSTARRANKCHANGE = "invalidStarRankChange";
	public static final String FIELD_INVALIDSTARRANKCHANGE_CONFUSION = "invalidStarRankChange";
	public static final String FIELD_PERSONCOUNT = "personCount";
	public static final String FIELD_PERSONCOUNT_CONFUSION = "personCount";

	public static final String FIELD_URGENCYDEALAWARD = "urgencyDealAward";
	public static final String FIELD_URGENCYDEALAWARD_CONFUSION = "urgencyDealAward";

	public static final String FIELD_RETURNCOUNT = "returnCount";
	public static final String FIELD_RETURNCOUNT_CONFUSION = "returnCount";

	public static final String FIELD_THREESTARS = "threeStars";
	public static final String FIELD_THREESTARS_CONFUSION = "threeStars";

	public static final String FIELD_INCOMERANK = "incomeRank";
	public static final String FIELD_INCOMERANK_CONFUSION = "incomeRank";

	public static final String FIELD_FIVESTARS = "fiveStars";
	public static final String FIELD_FIVESTARS_CONFUSION = "fiveStars";

	public static final String FIELD_URGENCYDEALCUTMONEY = "urgencyDealCutMoney";
	public static final String FIELD_URGENCYDEALCUTMONEY_CONFUSION = "urgencyDealCutMoney";

	public static final String FIELD_RETURNGOODSRANKCHANGE = "returnGoodsRankChange";
	public static final String FIELD_RETURNGOODSRANKCHANGE_CONFUSION = "returnGoodsRankChange";

	public static final String FIELD_RETURNRANK = "returnRank";
	public static final String FIELD_RETURNRANK_CONFUSION = "returnRank";

	/**
	 * Shared by all instances and null until initConfusionMaps runs. No entries are ever put into
	 * this map, so every lookup through it returns null.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * Raw field name to primitive type; being non-null is the flag that initConfusionMaps has
	 * already built all four tables.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Set true by every instance setter, _setField and merge, and reset to false only by
	 * convertFrom. A convertFrom that returns false for an unsupported type still resets it; a
	 * null argument returns before the reset.
	 */
	protected boolean changed;
	/**
	 * Backing store for every field value. It may stay null until a setter, _setField, merge or
	 * _getAsObject attaches an empty one through ensureJsonObject, and it may be the caller's
	 * object when no clone was asked for.
	 */
	protected JSONObject jsonObject;
	/**
	 * Optional listener, called after each successful write with the field name, or with null
	 * after a merge that may touch any field.
	 */
	protected ChangeObserver observer;
	/**
	 * Converted values keyed by raw field name. The map is created on the first non-null store and
	 * never holds nulls, so a field that is missing or fails to convert is looked up again on
	 * every getter call.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	/**
	 * A null name returns null before the tables are touched; any other name builds the tables if
	 * needed and then looks in genericFieldTypes, which holds no entries, so the result is null
	 * for every name.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name) {

		if (name == null)
			return null;
		// Must run before the lookup, because the static maps are null until the first call builds
		// them.
		initConfusionMaps();

		return genericFieldTypes.get(name);
	}

	// Lazily builds the raw/confusion name maps and the field type table once.
	private static void initConfusionMaps() {
		// The null check sits inside the class lock, so two racing threads build the tables only
		// once: the second waits, sees fieldTypes set and returns. fieldTypes is assigned before
		// it is filled, which works because every reader first calls this method and so takes the
		// same lock.
		synchronized (SuperShopperPerformance.class) {
			if (fieldTypes != null)
				return;
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			// 31 entries, one per field constant, each mapping a name to an identical string.
			confusionNames.put(FIELD_COMPLETEDEALS, FIELD_COMPLETEDEALS_CONFUSION);
			confusionNames.put(FIELD_COMPLETERANK, FIELD_COMPLETERANK_CONFUSION);
			confusionNames.put(FIELD_COMPLETERANKCHANGE, FIELD_COMPLETERANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_FIVESTARS, FIELD_FIVESTARS_CONFUSION);
			confusionNames.put(FIELD_FOURSTARS, FIELD_FOURSTARS_CONFUSION);
			confusionNames.put(FIELD_INCOMERANK, FIELD_INCOMERANK_CONFUSION);
			confusionNames.put(FIELD_INVALIDSTARRANK, FIELD_INVALIDSTARRANK_CONFUSION);
			confusionNames.put(FIELD_INVALIDSTARRANKCHANGE, FIELD_INVALIDSTARRANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_MAXINCOME, FIELD_MAXINCOME_CONFUSION);
			confusionNames.put(FIELD_MISSIONREWARD, FIELD_MISSIONREWARD_CONFUSION);
			confusionNames.put(FIELD_MISSIONREWARDCHANGE, FIELD_MISSIONREWARDCHANGE_CONFUSION);
			confusionNames.put(FIELD_ONESTARS, FIELD_ONESTARS_CONFUSION);
			confusionNames.put(FIELD_OVERWEIGHTSHIPFEE, FIELD_OVERWEIGHTSHIPFEE_CONFUSION);
			confusionNames.put(FIELD_PERSONCOUNT, FIELD_PERSONCOUNT_CONFUSION);
			confusionNames.put(FIELD_RETURNCOUNT, FIELD_RETURNCOUNT_CONFUSION);
			confusionNames.put(FIELD_RETURNFAILEDCUTMONEY, FIELD_RETURNFAILEDCUTMONEY_CONFUSION);
			confusionNames.put(FIELD_RETURNGOODSCOUNT, FIELD_RETURNGOODSCOUNT_CONFUSION);
			confusionNames.put(FIELD_RETURNGOODSRANKCHANGE, FIELD_RETURNGOODSRANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_RETURNRANK, FIELD_RETURNRANK_CONFUSION);
			confusionNames.put(FIELD_RETURNRANKCHANGE, FIELD_RETURNRANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_THREESTARS, FIELD_THREESTARS_CONFUSION);
			confusionNames.put(FIELD_TWOSTARS, FIELD_TWOSTARS_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALAWARD, FIELD_URGENCYDEALAWARD_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALAWARDRANK, FIELD_URGENCYDEALAWARDRANK_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALAWARDRANKCHANGE, FIELD_URGENCYDEALAWARDRANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALCUTMONEY, FIELD_URGENCYDEALCUTMONEY_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALCUTMONEYRANK, FIELD_URGENCYDEALCUTMONEYRANK_CONFUSION);
			confusionNames.put(FIELD_URGENCYDEALCUTMONEYRANKCHANGE, FIELD_URGENCYDEALCUTMONEYRANKCHANGE_CONFUSION);
			confusionNames.put(FIELD_USERID, FIELD_USERID_CONFUSION);
			confusionNames.put(FIELD_VALIDSTARRANK, FIELD_VALIDSTARRANK_CONFUSION);
			confusionNames.put(FIELD_VALIDSTARRANKCHANGE, FIELD_VALIDSTARRANKCHANGE_CONFUSION);
			// The inverse of confusionNames; with identical pairs, every name again maps to
			// itself.
			rawNames.put(FIELD_COMPLETEDEALS_CONFUSION, FIELD_COMPLETEDEALS);
			rawNames.put(FIELD_COMPLETERANK_CONFUSION, FIELD_COMPLETERANK);
			rawNames.put(FIELD_COMPLETERANKCHANGE_CONFUSION, FIELD_COMPLETERANKCHANGE);
			rawNames.put(FIELD_FIVESTARS_CONFUSION, FIELD_FIVESTARS);
			rawNames.put(FIELD_FOURSTARS_CONFUSION, FIELD_FOURSTARS);
			rawNames.put(FIELD_INCOMERANK_CONFUSION, FIELD_INCOMERANK);
			rawNames.put(FIELD_INVALIDSTARRANK_CONFUSION, FIELD_INVALIDSTARRANK);
			rawNames.put(FIELD_INVALIDSTARRANKCHANGE_CONFUSION, FIELD_INVALIDSTARRANKCHANGE);
			rawNames.put(FIELD_MAXINCOME_CONFUSION, FIELD_MAXINCOME);
			rawNames.put(FIELD_MISSIONREWARD_CONFUSION, FIELD_MISSIONREWARD);
			rawNames.put(FIELD_MISSIONREWARDCHANGE_CONFUSION, FIELD_MISSIONREWARDCHANGE);
			rawNames.put(FIELD_ONESTARS_CONFUSION, FIELD_ONESTARS);
			rawNames.put(FIELD_OVERWEIGHTSHIPFEE_CONFUSION, FIELD_OVERWEIGHTSHIPFEE);
			rawNames.put(FIELD_PERSONCOUNT_CONFUSION, FIELD_PERSONCOUNT);
			rawNames.put(FIELD_RETURNCOUNT_CONFUSION, FIELD_RETURNCOUNT);
			rawNames.put(FIELD_RETURNFAILEDCUTMONEY_CONFUSION, FIELD_RETURNFAILEDCUTMONEY);
			rawNames.put(FIELD_RETURNGOODSCOUNT_CONFUSION, FIELD_RETURNGOODSCOUNT);
			rawNames.put(FIELD_RETURNGOODSRANKCHANGE_CONFUSION, FIELD_RETURNGOODSRANKCHANGE);
			rawNames.put(FIELD_RETURNRANK_CONFUSION, FIELD_RETURNRANK);
			rawNames.put(FIELD_RETURNRANKCHANGE_CONFUSION, FIELD_RETURNRANKCHANGE);
			rawNames.put(FIELD_THREESTARS_CONFUSION, FIELD_THREESTARS);
			rawNames.put(FIELD_TWOSTARS_CONFUSION, FIELD_TWOSTARS);
			rawNames.put(FIELD_URGENCYDEALAWARD_CONFUSION, FIELD_URGENCYDEALAWARD);
			rawNames.put(FIELD_URGENCYDEALAWARDRANK_CONFUSION, FIELD_URGENCYDEALAWARDRANK);
			rawNames.put(FIELD_URGENCYDEALAWARDRANKCHANGE_CONFUSION, FIELD_URGENCYDEALAWARDRANKCHANGE);
			rawNames.put(FIELD_URGENCYDEALCUTMONEY_CONFUSION, FIELD_URGENCYDEALCUTMONEY);
			rawNames.put(FIELD_URGENCYDEALCUTMONEYRANK_CONFUSION, FIELD_URGENCYDEALCUTMONEYRANK);
			rawNames.put(FIELD_URGENCYDEALCUTMONEYRANKCHANGE_CONFUSION, FIELD_URGENCYDEALCUTMONEYRANKCHANGE);
			rawNames.put(FIELD_USERID_CONFUSION, FIELD_USERID);
			rawNames.put(FIELD_VALIDSTARRANK_CONFUSION, FIELD_VALIDSTARRANK);
			rawNames.put(FIELD_VALIDSTARRANKCHANGE_CONFUSION, FIELD_VALIDSTARRANKCHANGE);

			// userId is the only Long.TYPE entry; the other 30 are Integer.TYPE, matching the long
			// and int return types of the getters and setters.
			fieldTypes.put(FIELD_COMPLETEDEALS, Integer.TYPE);
			fieldTypes.put(FIELD_COMPLETERANK, Integer.TYPE);
			fieldTypes.put(FIELD_COMPLETERANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_FIVESTARS, Integer.TYPE);
			fieldTypes.put(FIELD_FOURSTARS, Integer.TYPE);
			fieldTypes.put(FIELD_INCOMERANK, Integer.TYPE);
			fieldTypes.put(FIELD_INVALIDSTARRANK, Integer.TYPE);
			fieldTypes.put(FIELD_INVALIDSTARRANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_MAXINCOME, Integer.TYPE);
			fieldTypes.put(FIELD_MISSIONREWARD, Integer.TYPE);
			fieldTypes.put(FIELD_MISSIONREWARDCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_ONESTARS, Integer.TYPE);
			fieldTypes.put(FIELD_OVERWEIGHTSHIPFEE, Integer.TYPE);
			fieldTypes.put(FIELD_PERSONCOUNT, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNCOUNT, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNFAILEDCUTMONEY, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNGOODSCOUNT, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNGOODSRANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNRANK, Integer.TYPE);
			fieldTypes.put(FIELD_RETURNRANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_THREESTARS, Integer.TYPE);
			fieldTypes.put(FIELD_TWOSTARS, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALAWARD, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALAWARDRANK, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALAWARDRANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALCUTMONEY, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALCUTMONEYRANK, Integer.TYPE);
			fieldTypes.put(FIELD_URGENCYDEALCUTMONEYRANKCHANGE, Integer.TYPE);
			fieldTypes.put(FIELD_USERID, Long.TYPE);
			fieldTypes.put(FIELD_VALIDSTARRANK, Integer.TYPE);
			fieldTypes.put(FIELD_VALIDSTARRANKCHANGE, Integer.TYPE);
		}
	}

	/**
	 * Reads through the source's RPC JSONObject. A null source yields 0 without calling the
	 * converter, and a null from getCompleteDealsObj also yields 0, so 0 cannot be told apart from
	 * a missing or unconvertible value.
	 */
	public static int completeDealsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			// getCompleteDealsObj guards a null JSONObject itself, so a source that returns null
			// here needs no extra check.
			ret = getCompleteDealsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Same pattern as completeDealsFrom: a null source or a null conversion result both map to 0.
	 */
	public static int completeRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getCompleteRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Passes through getCompleteRankObj, so any conversion exception is printed there and becomes
	 * 0 here.
	 */
	public static int completeRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getCompleteRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Shares the caller's JSONObject with the new instance, because the clone flag passed on is
	 * false.
	 */
	public static SuperShopperPerformance createFrom(JSONObject jsonObject, boolean bConfusion) {
		return createFrom((Object)jsonObject, bConfusion, false);
	}

	/**
	 * Returns null instead of an instance when convertFrom rejects the input, for example a null
	 * jsonObject.
	 */
	public static SuperShopperPerformance createFrom(JSONObject jsonObject, boolean bConfusion, boolean clone) {
		return createFrom((Object)jsonObject, bConfusion, clone);
	}

	/**
	 * With both flags off, the new instance holds exactly the object that msg._getAsObject(false,
	 * false) returns.
	 */
	public static SuperShopperPerformance createFrom(ConvertibleMessage msg) {
		return createFrom((Object)msg, false, false);
	}

	public static SuperShopperPerformance createFrom(ConvertibleMessage msg, boolean clone) {
		return createFrom((Object)msg, clone, false);
	}

	/**
	 * convertFrom's ConvertibleMessage branch does not read bConfusion, so only clone affects the
	 * result: it decides whether the message's JSONObject is cloned.
	 */
	public static SuperShopperPerformance createFrom(ConvertibleMessage msg, boolean bConfusion, boolean clone) {
		return createFrom((Object)msg, bConfusion, clone);
	}

	/**
	 * Common target of every createFrom overload. It builds an empty instance and keeps it only
	 * when convertFrom returns true, so null, unsupported types and strings not starting with '{'
	 * give null.
	 */
	public static SuperShopperPerformance createFrom(Object o, boolean bConfusion, boolean clone) {
		SuperShopperPerformance msg = new SuperShopperPerformance();
		return msg.convertFrom(o, bConfusion, clone) == false ? null : msg;
	}

	/**
	 * A string such as {"completeDeals":3} is parsed into a fresh JSONObject, so nothing is shared
	 * with the caller. A parse failure from JSONObject.parseObject is not caught on the way and
	 * reaches the caller as an exception.
	 */
	public static SuperShopperPerformance createFrom(String jsonString) {
		return createFrom((Object)jsonString, false, false);
	}

	public static SuperShopperPerformance createFrom(String jsonString, boolean clone) {
		return createFrom((Object)jsonString, clone, false);
	}

	/**
	 * The parsed object is always new, so cloning it only adds a second copy.
	 */
	public static SuperShopperPerformance createFrom(String jsonString, boolean bConfusion, boolean clone) {
		return createFrom((Object)jsonString, bConfusion, clone);
	}

	/**
	 * Null source gives 0; otherwise the value comes from getFiveStarsObj on the source's
	 * JSONObject.
	 */
	public static int fiveStarsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getFiveStarsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Mirrors fiveStarsFrom for the fourStars key, with 0 standing in for null.
	 */
	public static int fourStarsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getFourStarsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Unboxing wrapper: a null from getCompleteDealsObj, which covers a null jsonObject and any
	 * conversion exception, becomes 0.
	 */
	public static int getCompleteDeals(JSONObject jsonObject) {
		Integer ret = getCompleteDealsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Looks the key up by raw name only and converts through JsonConverter to Integer. Any
	 * Exception is printed and swallowed and the method returns null, so callers never see a
	 * conversion error.
	 */
	public static Integer getCompleteDealsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_COMPLETEDEALS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same null-to-0 unboxing as getCompleteDeals, over the completeRank key.
	 */
	public static int getCompleteRank(JSONObject jsonObject) {
		Integer ret = getCompleteRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getCompleteRankChange(JSONObject jsonObject) {
		Integer ret = getCompleteRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * The static readers never consult an instance cache; they convert straight from whatever
	 * JSONObject is passed in.
	 */
	public static Integer getCompleteRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_COMPLETERANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null rather than 0 for a missing or unconvertible value, letting callers tell
	 * absence from a stored 0.
	 */
	public static Integer getCompleteRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_COMPLETERANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getFiveStars(JSONObject jsonObject) {
		Integer ret = getFiveStarsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Reads fiveStars by its raw name; because confusion names equal raw names, the same call
	 * works on an object in confusion form.
	 */
	public static Integer getFiveStarsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_FIVESTARS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getFourStars(JSONObject jsonObject) {
		Integer ret = getFourStarsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Conversion errors are printed to standard error and turned into null rather than rethrown.
	 */
	public static Integer getFourStarsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_FOURSTARS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getIncomeRank(JSONObject jsonObject) {
		Integer ret = getIncomeRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * A null jsonObject short-circuits to a null lookup value before conversion.
	 */
	public static Integer getIncomeRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_INCOMERANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getInvalidStarRank(JSONObject jsonObject) {
		Integer ret = getInvalidStarRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getInvalidStarRankChange(JSONObject jsonObject) {
		Integer ret = getInvalidStarRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * The Obj form keeps null for absence; getInvalidStarRankChange above turns it into 0.
	 */
	public static Integer getInvalidStarRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_INVALIDSTARRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer getInvalidStarRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_INVALIDSTARRANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getMaxIncome(JSONObject jsonObject) {
		Integer ret = getMaxIncomeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Converts the maxIncome value to Integer, the type recorded for it in fieldTypes.
	 */
	public static Integer getMaxIncomeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_MAXINCOME));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getMissionReward(JSONObject jsonObject) {
		Integer ret = getMissionRewardObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getMissionRewardChange(JSONObject jsonObject) {
		Integer ret = getMissionRewardChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getMissionRewardChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_MISSIONREWARDCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same lookup-and-convert shape as the other Obj readers; only the key differs.
	 */
	public static Integer getMissionRewardObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_MISSIONREWARD));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getOneStars(JSONObject jsonObject) {
		Integer ret = getOneStarsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getOneStarsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_ONESTARS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getOverWeightShipfee(JSONObject jsonObject) {
		Integer ret = getOverWeightShipfeeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Reads overWeightShipfee exactly as written in the constant, including its lower-case f in
	 * the last word.
	 */
	public static Integer getOverWeightShipfeeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_OVERWEIGHTSHIPFEE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getPersonCount(JSONObject jsonObject) {
		Integer ret = getPersonCountObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getPersonCountObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_PERSONCOUNT));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnCount(JSONObject jsonObject) {
		Integer ret = getReturnCountObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Any Exception, not only a conversion error, ends in a printed trace and a null result.
	 */
	public static Integer getReturnCountObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNCOUNT));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnFailedCutMoney(JSONObject jsonObject) {
		Integer ret = getReturnFailedCutMoneyObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getReturnFailedCutMoneyObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNFAILEDCUTMONEY));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnGoodsCount(JSONObject jsonObject) {
		Integer ret = getReturnGoodsCountObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getReturnGoodsCountObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNGOODSCOUNT));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnGoodsRankChange(JSONObject jsonObject) {
		Integer ret = getReturnGoodsRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Gives null, not 0, when the key is absent, unlike getReturnGoodsRankChange.
	 */
	public static Integer getReturnGoodsRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNGOODSRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getReturnRank(JSONObject jsonObject) {
		Integer ret = getReturnRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getReturnRankChange(JSONObject jsonObject) {
		Integer ret = getReturnRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getReturnRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer getReturnRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_RETURNRANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getThreeStars(JSONObject jsonObject) {
		Integer ret = getThreeStarsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Uses the raw threeStars key and Integer as target type, like every int field here.
	 */
	public static Integer getThreeStarsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_THREESTARS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getTwoStars(JSONObject jsonObject) {
		Integer ret = getTwoStarsObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getTwoStarsObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_TWOSTARS));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getUrgencyDealAward(JSONObject jsonObject) {
		Integer ret = getUrgencyDealAwardObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getUrgencyDealAwardObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALAWARD));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getUrgencyDealAwardRank(JSONObject jsonObject) {
		Integer ret = getUrgencyDealAwardRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getUrgencyDealAwardRankChange(JSONObject jsonObject) {
		Integer ret = getUrgencyDealAwardRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getUrgencyDealAwardRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALAWARDRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer getUrgencyDealAwardRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALAWARDRANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getUrgencyDealCutMoney(JSONObject jsonObject) {
		Integer ret = getUrgencyDealCutMoneyObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * One of the urgency-deal readers; they all share the same swallow-and-return-null error
	 * handling.
	 */
	public static Integer getUrgencyDealCutMoneyObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALCUTMONEY));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getUrgencyDealCutMoneyRank(JSONObject jsonObject) {
		Integer ret = getUrgencyDealCutMoneyRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getUrgencyDealCutMoneyRankChange(JSONObject jsonObject) {
		Integer ret = getUrgencyDealCutMoneyRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getUrgencyDealCutMoneyRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALCUTMONEYRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer getUrgencyDealCutMoneyRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_URGENCYDEALCUTMONEYRANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The one long-valued field; null becomes 0L rather than 0.
	 */
	public static long getUserId(JSONObject jsonObject) {
		Long ret = getUserIdObj(jsonObject);
		return ret == null ? 0L : ret.longValue();
	}

	/**
	 * Converts to Long rather than Integer, matching the Long.TYPE entry for userId in fieldTypes.
	 */
	public static Long getUserIdObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_USERID));
			return (Long)JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getValidStarRank(JSONObject jsonObject) {
		Integer ret = getValidStarRankObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static int getValidStarRankChange(JSONObject jsonObject) {
		Integer ret = getValidStarRankChangeObj(jsonObject);
		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getValidStarRankChangeObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_VALIDSTARRANKCHANGE));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * As with every Obj reader, the return is null both when the key is missing and when
	 * conversion throws.
	 */
	public static Integer getValidStarRankObj(JSONObject jsonObject) {
		try {
			Object obj = (jsonObject == null ? null : jsonObject.get(FIELD_VALIDSTARRANK));
			return (Integer)JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null source maps to 0 without any lookup.
	 */
	public static int incomeRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getIncomeRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int invalidStarRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getInvalidStarRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int invalidStarRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getInvalidStarRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int maxIncomeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getMaxIncomeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Reads missionRewardChange from the source's JSONObject; a null source or null result gives
	 * 0.
	 */
	public static int missionRewardChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getMissionRewardChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int missionRewardFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getMissionRewardObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int oneStarsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getOneStarsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int overWeightShipfeeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getOverWeightShipfeeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * personCount is read the same way as the other counters: null source or null result returns
	 * 0.
	 */
	public static int personCountFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getPersonCountObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnCountFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnCountObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnFailedCutMoneyFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnFailedCutMoneyObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnGoodsCountFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnGoodsCountObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnGoodsRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnGoodsRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int returnRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getReturnRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Writes a boxed Integer under the raw field name, and a null target is silently ignored. It
	 * writes only the JSON: no instance is marked changed, no observer is told and no cache is
	 * updated, so an instance that already cached this field keeps returning its older value.
	 */
	public static void setCompleteDeals(int value, JSONObject jsonObject) {
		try {
			// The null check keeps the static writers usable on absent objects without a
			// NullPointerException.
			if (jsonObject != null)
				jsonObject.put(FIELD_COMPLETEDEALS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCompleteRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_COMPLETERANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCompleteRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_COMPLETERANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setFiveStars(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_FIVESTARS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setFourStars(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_FOURSTARS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIncomeRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_INCOMERANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setInvalidStarRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_INVALIDSTARRANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setInvalidStarRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_INVALIDSTARRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like every static writer, a later instance getter may still answer from its cache instead of
	 * reading this value.
	 */
	public static void setMaxIncome(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_MAXINCOME, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setMissionReward(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_MISSIONREWARD, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setMissionRewardChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_MISSIONREWARDCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setOneStars(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_ONESTARS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setOverWeightShipfee(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_OVERWEIGHTSHIPFEE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPersonCount(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_PERSONCOUNT, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnCount(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNCOUNT, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnFailedCutMoney(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNFAILEDCUTMONEY, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnGoodsCount(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNGOODSCOUNT, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnGoodsRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNGOODSRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNRANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_RETURNRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setThreeStars(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_THREESTARS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTwoStars(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_TWOSTARS, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealAward(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALAWARD, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealAwardRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALAWARDRANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealAwardRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALAWARDRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealCutMoney(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALCUTMONEY, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealCutMoneyRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALCUTMONEYRANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUrgencyDealCutMoneyRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_URGENCYDEALCUTMONEYRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores a Long, so a value written here is stored as a 64-bit number for getUserIdObj to read
	 * back.
	 */
	public static void setUserId(long value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_USERID, Long.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setValidStarRank(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_VALIDSTARRANK, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setValidStarRankChange(int value, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_VALIDSTARRANKCHANGE, Integer.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int threeStarsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getThreeStarsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int twoStarsFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getTwoStarsObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealAwardFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealAwardObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealAwardRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealAwardRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealAwardRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealAwardRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealCutMoneyFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealCutMoneyObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealCutMoneyRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealCutMoneyRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int urgencyDealCutMoneyRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUrgencyDealCutMoneyRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * The long counterpart of the int readers: a null source or null result gives 0L.
	 */
	public static long userIdFrom(RpcJsonSource jsonSource) {
		Long ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getUserIdObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0L : ret.longValue();
	}

	public static int validStarRankChangeFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getValidStarRankChangeObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	public static int validStarRankFrom(RpcJsonSource jsonSource) {
		Integer ret;
		if (jsonSource == null) {
			ret = null;
		} else {
			ret = getValidStarRankObj(jsonSource._getRpcJSONObject());
		}
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Leaves jsonObject, cache and observer null; getters then return 0 until something is stored.
	 */
	public SuperShopperPerformance() {
	}

	public SuperShopperPerformance(JSONObject jObj, boolean bConfusion) {
		this(jObj, bConfusion, false);
	}

	/**
	 * The boolean from convertFrom is discarded, so a null jObj gives an empty instance instead of
	 * an error.
	 */
	public SuperShopperPerformance(JSONObject jObj, boolean bConfusion, boolean bCloneJo) {
		this();
		convertFrom(jObj, bConfusion, bCloneJo);
	}

	public SuperShopperPerformance(ConvertibleMessage msg) {
		this(msg, false, false);
	}

	public SuperShopperPerformance(ConvertibleMessage msg, boolean bConfusion) {
		this(msg, bConfusion, false);
	}

	/**
	 * bConfusion is accepted but the ConvertibleMessage branch of convertFrom does not read it;
	 * only bCloneJo matters here.
	 */
	public SuperShopperPerformance(ConvertibleMessage msg, boolean bConfusion, boolean bCloneJo) {
		this();
		convertFrom(msg, bConfusion, bCloneJo);
	}

	/**
	 * Returns the key set of the shared static map, a view backed by that map, so removing from it
	 * changes the field list for every instance.
	 */
	@Override
	public Set<String> _getAllFields() {
		initConfusionMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	/**
	 * Always asks for the non-confusion form. An instance with no JSON gets an empty object
	 * created and attached as a side effect.
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean bCloneJo) {
		return (JSONObject)_getAsObject(false, bCloneJo);
	}

	/**
	 * _getDefalutField returns null in this class, so this returns null before any field is read.
	 */
	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		if (field == null)
			return null;
		try {
			Object obj = _getField(field);
			return (Number)JsonConverter.jsonObjectToObject(obj, Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean bConfusion) {
		return _getAsObject(bConfusion, false);
	}

	/**
	 * When no JSON is held, an empty object is created and kept on the instance and bConfusion is
	 * not read on that path. With confusion requested, toConfusionObject returns the same object
	 * or its clone, so both flag values give the same content.
	 */
	@Override
	public Object _getAsObject(boolean bConfusion, boolean bCloneJo) {
		if (jsonObject == null) {
			ensureJsonObject();
			// Cloning keeps the caller's later writes off this instance's map.
			if (bCloneJo) {
				return jsonObject.clone();
			}
			return jsonObject;
		}
		if (bConfusion) {
			return toConfusionObject(jsonObject, bCloneJo);
		}
		if (bCloneJo) {
			return jsonObject.clone();
		}
		return jsonObject;
	}

	/**
	 * Returns null for the same reason as _getAsNumber: there is no default field.
	 */
	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if (field == null)
			return null;
		try {
			Object obj = _getField(field);
			return (String)JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unknown names return null; the 31 known names come back unchanged, since every pair is
	 * identical.
	 */
	public String _getConfusionName(String rawName) {
		initConfusionMaps();
		String conName = confusionNames.get(rawName);
		return conName == null ? null : conName;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * Returns the stored value without conversion or caching, so its Java type is whatever the
	 * JSON holds, for example an Integer after setCompleteDeals.
	 */
	@Override
	public Object _getField(String name) {
		return jsonObject == null ? null : jsonObject.get(name);
	}

	/**
	 * Gives int.class for 30 fields, long.class for userId and null for any other or null name.
	 */
	@Override
	public Class<?> _getFieldType(String name) {
		if (name == null)
			return null;
		initConfusionMaps();
		return fieldTypes.get(name);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	/**
	 * Hands out the live object; writes made through it bypass the cache, the changed flag and the
	 * observer.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	/**
	 * Maps a confusion name back to its raw name, here the same string; unknown names give null.
	 */
	public String _getRawName(String conName) {
		initConfusionMaps();
		String name = rawNames.get(conName);
		return name == null ? null : name;
	}

	/**
	 * Same live object as _getRawJSONObject; the static xxxFrom readers use it when passed an
	 * instance.
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * Generic writer for any key. The order matters: the cached entry for that name is dropped
	 * first, so the next typed getter converts from the new JSON value instead of returning a
	 * stale one.
	 */
	@Override
	public boolean _setField(String name, Object field) {
		this.changed = true;
		ensureJsonObject();
		putCached(name, null);
		try {
			// A null field is stored as a null value under the key; anything else goes through
			// JsonConverter using its runtime class.
			jsonObject.put(name, field == null ? null : JsonConverter.objectToJSONObject(field, field.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			// On failure the observer is not called, but changed is already true and the cache
			// entry is already gone.
			return false;
		}
		if (observer != null) {
			observer.onChanged(name);
		}
		return true;
	}

	/**
	 * Swaps in the given object without cloning, clearing cached values so getters read from it.
	 * changed is left as it was, no observer is told, and null is accepted, after which getters
	 * return 0.
	 */
	public SuperShopperPerformance _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	/**
	 * Replaces any previous observer; passing null stops notifications.
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * Returns null when nothing is cached, which the getters treat as a miss.
	 */
	protected Object getCached(String field) {
		return cache == null ? null : cache.get(field);
	}

	/**
	 * Called before every write so the static writers, which skip a null target, always have an
	 * object to write into.
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	// A null value evicts the cached entry; the map is only created once something is stored.
	protected void putCached(String field, Object value) {
		// Example: on a fresh instance, putCached("maxIncome", null) returns without allocating,
		// while putCached("maxIncome", 9) creates the map and stores 9.
		if (cache == null) {
			if (value == null)
				return;
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null)
			cache.put(field, value);
		else
			cache.remove(field);
	}

	/**
	 * Empties the map but keeps it allocated for later stores.
	 */
	protected void clearCache() {
		if (cache != null)
			cache.clear();
	}

	/**
	 * Builds a new instance over a clone of the current JSONObject. changed starts false and
	 * neither observer nor cache carries over; an instance holding no JSON clones to an empty
	 * instance, because convertFrom returns false for null.
	 */
	@Override
	public Object clone() {
		return new SuperShopperPerformance(this.jsonObject, false, true);
	}

	public SuperShopperPerformance cloneThis() {
		return (SuperShopperPerformance)clone();
	}

	/**
	 * No key renaming is done, because every confusion name equals its raw name; the input or its
	 * clone is returned, and null passes through.
	 */
	public JSONObject confusionToRawObject(JSONObject conObj, boolean bCloneJo) {
		if (conObj == null)
			return conObj;
		if (bCloneJo) {
			return conObj.clone();
		}
		return conObj;
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean bConfusion) {
		return convertFrom(obj, bConfusion, false);
	}

	/**
	 * Central import path used by the constructors and createFrom. Each accepted branch clears the
	 * cache before replacing jsonObject, so no value cached from the old JSON can be returned for
	 * the new one.
	 */
	@Override
	public boolean convertFrom(Object obj, boolean bConfusion, boolean bCloneJo) {
		if (obj == null)
			return false;
		// Reset before the type checks, so even an input that falls through to false leaves
		// changed at false.
		this.changed = false;
		if ((obj instanceof JSONObject)) {
			clearCache();
			JSONObject _jsonObject = (JSONObject)obj;
			if (bConfusion)
				jsonObject = confusionToRawObject(_jsonObject, bCloneJo);
			else if (bCloneJo)
				jsonObject = _jsonObject.clone();
			else
				jsonObject = _jsonObject;
			return true;
		}if ((obj instanceof ConvertibleMessage)) {
			clearCache();
			ConvertibleMessage msg = (ConvertibleMessage)obj;
			// The cast relies on the other message's _getAsObject returning a JSONObject.
			jsonObject = (JSONObject)msg._getAsObject(false, bCloneJo);
			return true;
		}if (((obj instanceof String)) && (((String)obj).startsWith("{"))) {
			clearCache();
			// Exceptions from parseObject are not caught here and reach the caller.
			JSONObject _jsonObject = JSONObject.parseObject((String)obj);
			if (bConfusion)
				jsonObject = confusionToRawObject(_jsonObject, bCloneJo);
			else if (bCloneJo)
				jsonObject = _jsonObject.clone();
			else {
				jsonObject = _jsonObject;
			}
			return true;
		}
		return false;
	}

	/**
	 * With a null argument the instance converts from its own form, which is its own JSONObject,
	 * so the net effect is a cleared cache and changed reset to false; an empty instance ends up
	 * with an empty JSONObject attached.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		return convertFrom((superMsg == null ? this : superMsg)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg) {
		return convertTo(msg, false);
	}

	/**
	 * Hands this instance's JSONObject to msg, shared unless bCloneJo is set; bConfusion is always
	 * passed as false.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage msg, boolean bCloneJo) {
		if (msg == null)
			return false;
		return msg.convertFrom(jsonObject, false, bCloneJo);
	}

	/**
	 * Null JSON short-circuits to 0 without touching the cache. A cached value wins over the JSON,
	 * so a direct write to the JSONObject after the first read is not seen until the cache is
	 * cleared. Example: after setCompleteDeals(4) the next call returns 4 from the cache without
	 * any conversion.
	 */
	public int getCompleteDeals() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_COMPLETEDEALS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getCompleteDealsObj(jsonObject);
		// A null result is not stored, so a missing key is looked up again on the next call.
		putCached(FIELD_COMPLETEDEALS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Same cache-first path as getCompleteDeals, over the completeRank key.
	 */
	public int getCompleteRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_COMPLETERANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getCompleteRankObj(jsonObject);
		putCached(FIELD_COMPLETERANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getCompleteRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_COMPLETERANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getCompleteRankChangeObj(jsonObject);
		putCached(FIELD_COMPLETERANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Example: after setFiveStars(12), this returns 12 from the cache; after
	 * _setField("fiveStars", ...) the entry is gone and the next call converts from the JSON.
	 */
	public int getFiveStars() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_FIVESTARS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getFiveStarsObj(jsonObject);
		putCached(FIELD_FIVESTARS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getFourStars() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_FOURSTARS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getFourStarsObj(jsonObject);
		putCached(FIELD_FOURSTARS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * A cache hit skips JsonConverter entirely; a miss converts once and keeps the result.
	 */
	public int getIncomeRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_INCOMERANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getIncomeRankObj(jsonObject);
		putCached(FIELD_INCOMERANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getInvalidStarRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_INVALIDSTARRANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getInvalidStarRankObj(jsonObject);
		putCached(FIELD_INVALIDSTARRANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getInvalidStarRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_INVALIDSTARRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getInvalidStarRankChangeObj(jsonObject);
		putCached(FIELD_INVALIDSTARRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * After convertFrom or merge the cache is empty, so the first call converts maxIncome from the
	 * new JSON.
	 */
	public int getMaxIncome() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_MAXINCOME);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getMaxIncomeObj(jsonObject);
		putCached(FIELD_MAXINCOME, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getMissionReward() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_MISSIONREWARD);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getMissionRewardObj(jsonObject);
		putCached(FIELD_MISSIONREWARD, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getMissionRewardChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_MISSIONREWARDCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getMissionRewardChangeObj(jsonObject);
		putCached(FIELD_MISSIONREWARDCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getOneStars() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_ONESTARS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getOneStarsObj(jsonObject);
		putCached(FIELD_ONESTARS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Returns 0 both for an instance with no JSON and for a missing or unconvertible value.
	 */
	public int getOverWeightShipfee() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_OVERWEIGHTSHIPFEE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getOverWeightShipfeeObj(jsonObject);
		putCached(FIELD_OVERWEIGHTSHIPFEE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getPersonCount() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_PERSONCOUNT);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getPersonCountObj(jsonObject);
		putCached(FIELD_PERSONCOUNT, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getReturnCount() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNCOUNT);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnCountObj(jsonObject);
		putCached(FIELD_RETURNCOUNT, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getReturnFailedCutMoney() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNFAILEDCUTMONEY);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnFailedCutMoneyObj(jsonObject);
		putCached(FIELD_RETURNFAILEDCUTMONEY, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getReturnGoodsCount() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNGOODSCOUNT);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnGoodsCountObj(jsonObject);
		putCached(FIELD_RETURNGOODSCOUNT, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getReturnGoodsRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNGOODSRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnGoodsRankChangeObj(jsonObject);
		putCached(FIELD_RETURNGOODSRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * The cast on the cached value holds because only this getter and setReturnRank store under
	 * the returnRank key, both as Integer.
	 */
	public int getReturnRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNRANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnRankObj(jsonObject);
		putCached(FIELD_RETURNRANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getReturnRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_RETURNRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getReturnRankChangeObj(jsonObject);
		putCached(FIELD_RETURNRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getThreeStars() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_THREESTARS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getThreeStarsObj(jsonObject);
		putCached(FIELD_THREESTARS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getTwoStars() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_TWOSTARS);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getTwoStarsObj(jsonObject);
		putCached(FIELD_TWOSTARS, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getUrgencyDealAward() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALAWARD);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealAwardObj(jsonObject);
		putCached(FIELD_URGENCYDEALAWARD, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getUrgencyDealAwardRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALAWARDRANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealAwardRankObj(jsonObject);
		putCached(FIELD_URGENCYDEALAWARDRANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getUrgencyDealAwardRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALAWARDRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealAwardRankChangeObj(jsonObject);
		putCached(FIELD_URGENCYDEALAWARDRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Values written into the JSONObject from outside after a cache hit stay hidden until
	 * clearCache, convertFrom, merge or _setJSONObject runs.
	 */
	public int getUrgencyDealCutMoney() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALCUTMONEY);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealCutMoneyObj(jsonObject);
		putCached(FIELD_URGENCYDEALCUTMONEY, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getUrgencyDealCutMoneyRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALCUTMONEYRANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealCutMoneyRankObj(jsonObject);
		putCached(FIELD_URGENCYDEALCUTMONEYRANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getUrgencyDealCutMoneyRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_URGENCYDEALCUTMONEYRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getUrgencyDealCutMoneyRankChangeObj(jsonObject);
		putCached(FIELD_URGENCYDEALCUTMONEYRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * Same flow as the int getters but with Long and 0L; only this getter and setUserId cache
	 * under the userId key, both as Long.
	 */
	public long getUserId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long cache = (Long)getCached(FIELD_USERID);
		if (cache != null) {
			return cache.longValue();
		}
		Long ret = getUserIdObj(jsonObject);
		putCached(FIELD_USERID, ret);
		return ret == null ? 0L : ret.longValue();
	}

	public int getValidStarRank() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_VALIDSTARRANK);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getValidStarRankObj(jsonObject);
		putCached(FIELD_VALIDSTARRANK, ret);
		return ret == null ? 0 : ret.intValue();
	}

	public int getValidStarRankChange() {
		if (jsonObject == null) {
			return 0;
		}
		Integer cache = (Integer)getCached(FIELD_VALIDSTARRANKCHANGE);
		if (cache != null) {
			return cache.intValue();
		}
		Integer ret = getValidStarRankChangeObj(jsonObject);
		putCached(FIELD_VALIDSTARRANKCHANGE, ret);
		return ret == null ? 0 : ret.intValue();
	}

	/**
	 * True after any local write since the last convertFrom; direct edits to the JSONObject do not
	 * set it.
	 */
	public boolean hasChanged() {
		return this.changed;
	}

	/**
	 * Copies every key of jObj over this object's JSON, overwriting matching keys and keeping the
	 * others. The whole cache is cleared first, since any field may change.
	 */
	public boolean merge(JSONObject jObj, boolean bConfusion) {
		if (jObj == null)
			return false;
		this.changed = true;
		try {
			clearCache();
			// Confusion form needs no renaming here, and jObj is used as is rather than cloned.
			if (bConfusion)
				jObj = confusionToRawObject(jObj, false);
			ensureJsonObject();
			// Example: existing {"returnCount":1,"returnRank":2} merged with
			// {"returnRank":3,"personCount":4} becomes
			// {"returnCount":1,"returnRank":3,"personCount":4}.
			for (String key : jObj.keySet()) {
				jsonObject.put(key, jObj.get(key));
			}
			// Null tells the observer that an unspecified set of fields changed.
			if (observer != null)
				observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Takes the other message's plain form without cloning, so the copied values are the same
	 * objects the other message holds.
	 */
	@Override
	public boolean merge(ConvertibleMessage msg) {
		if (msg == null)
			return false;
		JSONObject jObj = (JSONObject)msg._getAsObject(false);
		return merge(jObj, false);
	}

	/**
	 * Order of steps: mark changed, make sure a JSONObject exists, cache the new value, write the
	 * JSON, notify. Without ensureJsonObject the static writer would skip a null target while the
	 * cache still held the value, and the getter would report a value the JSON lacks.
	 */
	public void setCompleteDeals(int value) {
		this.changed = true;
		ensureJsonObject();
		// Caching the boxed value lets the next getCompleteDeals return it without conversion.
		putCached(FIELD_COMPLETEDEALS, Integer.valueOf(value));
		setCompleteDeals(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_COMPLETEDEALS);
	}

	/**
	 * Same write order as setCompleteDeals; the observer sees completeRank only after cache and
	 * JSON agree.
	 */
	public void setCompleteRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_COMPLETERANK, Integer.valueOf(value));
		setCompleteRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_COMPLETERANK);
	}

	public void setCompleteRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_COMPLETERANKCHANGE, Integer.valueOf(value));
		setCompleteRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_COMPLETERANKCHANGE);
	}

	/**
	 * Example: on a fresh instance, setFiveStars(12) creates the JSONObject {"fiveStars":12},
	 * caches 12 and notifies with "fiveStars".
	 */
	public void setFiveStars(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_FIVESTARS, Integer.valueOf(value));
		setFiveStars(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_FIVESTARS);
	}

	public void setFourStars(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_FOURSTARS, Integer.valueOf(value));
		setFourStars(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_FOURSTARS);
	}

	public void setIncomeRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_INCOMERANK, Integer.valueOf(value));
		setIncomeRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_INCOMERANK);
	}

	public void setInvalidStarRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_INVALIDSTARRANK, Integer.valueOf(value));
		setInvalidStarRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_INVALIDSTARRANK);
	}

	public void setInvalidStarRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_INVALIDSTARRANKCHANGE, Integer.valueOf(value));
		setInvalidStarRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_INVALIDSTARRANKCHANGE);
	}

	/**
	 * Writes cache and JSON together, so a following getMaxIncome returns the value without
	 * conversion.
	 */
	public void setMaxIncome(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_MAXINCOME, Integer.valueOf(value));
		setMaxIncome(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_MAXINCOME);
	}

	public void setMissionReward(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_MISSIONREWARD, Integer.valueOf(value));
		setMissionReward(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_MISSIONREWARD);
	}

	public void setMissionRewardChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_MISSIONREWARDCHANGE, Integer.valueOf(value));
		setMissionRewardChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_MISSIONREWARDCHANGE);
	}

	public void setOneStars(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_ONESTARS, Integer.valueOf(value));
		setOneStars(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_ONESTARS);
	}

	public void setOverWeightShipfee(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_OVERWEIGHTSHIPFEE, Integer.valueOf(value));
		setOverWeightShipfee(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_OVERWEIGHTSHIPFEE);
	}

	public void setPersonCount(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_PERSONCOUNT, Integer.valueOf(value));
		setPersonCount(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_PERSONCOUNT);
	}

	/**
	 * Notification happens only when an observer is set; the write itself does not depend on it.
	 */
	public void setReturnCount(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNCOUNT, Integer.valueOf(value));
		setReturnCount(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNCOUNT);
	}

	public void setReturnFailedCutMoney(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNFAILEDCUTMONEY, Integer.valueOf(value));
		setReturnFailedCutMoney(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNFAILEDCUTMONEY);
	}

	public void setReturnGoodsCount(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNGOODSCOUNT, Integer.valueOf(value));
		setReturnGoodsCount(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNGOODSCOUNT);
	}

	public void setReturnGoodsRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNGOODSRANKCHANGE, Integer.valueOf(value));
		setReturnGoodsRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNGOODSRANKCHANGE);
	}

	public void setReturnRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNRANK, Integer.valueOf(value));
		setReturnRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNRANK);
	}

	/**
	 * Like every instance setter, it marks the object changed even when the value equals the
	 * stored one.
	 */
	public void setReturnRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_RETURNRANKCHANGE, Integer.valueOf(value));
		setReturnRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_RETURNRANKCHANGE);
	}

	public void setThreeStars(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_THREESTARS, Integer.valueOf(value));
		setThreeStars(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_THREESTARS);
	}

	public void setTwoStars(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_TWOSTARS, Integer.valueOf(value));
		setTwoStars(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_TWOSTARS);
	}

	public void setUrgencyDealAward(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALAWARD, Integer.valueOf(value));
		setUrgencyDealAward(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALAWARD);
	}

	public void setUrgencyDealAwardRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALAWARDRANK, Integer.valueOf(value));
		setUrgencyDealAwardRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALAWARDRANK);
	}

	public void setUrgencyDealAwardRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALAWARDRANKCHANGE, Integer.valueOf(value));
		setUrgencyDealAwardRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALAWARDRANKCHANGE);
	}

	/**
	 * Cache and JSON get the same value, so getUrgencyDealCutMoney and _getField agree afterwards.
	 */
	public void setUrgencyDealCutMoney(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALCUTMONEY, Integer.valueOf(value));
		setUrgencyDealCutMoney(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALCUTMONEY);
	}

	public void setUrgencyDealCutMoneyRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALCUTMONEYRANK, Integer.valueOf(value));
		setUrgencyDealCutMoneyRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALCUTMONEYRANK);
	}

	public void setUrgencyDealCutMoneyRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_URGENCYDEALCUTMONEYRANKCHANGE, Integer.valueOf(value));
		setUrgencyDealCutMoneyRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_URGENCYDEALCUTMONEYRANKCHANGE);
	}

	/**
	 * Caches a Long rather than an Integer, matching the cast in getUserId.
	 */
	public void setUserId(long value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_USERID, Long.valueOf(value));
		setUserId(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_USERID);
	}

	public void setValidStarRank(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_VALIDSTARRANK, Integer.valueOf(value));
		setValidStarRank(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_VALIDSTARRANK);
	}

	public void setValidStarRankChange(int value) {
		this.changed = true;
		ensureJsonObject();
		putCached(FIELD_VALIDSTARRANKCHANGE, Integer.valueOf(value));
		setValidStarRankChange(value, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_VALIDSTARRANKCHANGE);
	}

	/**
	 * The counterpart of confusionToRawObject: no renaming, just the input or its clone, with null
	 * passing through.
	 */
	public JSONObject toConfusionObject(JSONObject rawObj, boolean bCloneJo) {
		if (rawObj == null)
			return rawObj;
		if (bCloneJo) {
			return rawObj.clone();
		}
		return rawObj;
	}

	/**
	 * Same text as toString, including "{}" when no JSON is held.
	 */
	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect stops fastjson from writing "$ref" entries, so an object
		// reached twice is written out in full both times.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
