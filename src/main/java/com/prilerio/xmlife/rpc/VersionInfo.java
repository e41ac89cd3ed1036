/*
 * Holds a record of version-related values (a description, several link strings, a patch checksum
 * and version, an integer strategy code and a version string) as a fastjson JSONObject keyed by
 * full field names, while also reading and writing a compact form whose keys are one or two
 * letters. Data comes in through the constructors, createFrom or convertFrom, from a JSONObject,
 * another ConvertibleMessage, or a string beginning with '{', and goes out through _getAsObject,
 * convertTo or toString. The static getters and setters work on any JSONObject and are where short
 * keys get renamed to full keys; the instance accessors call them on rawObject and keep non-null
 * results in a per-instance cache. Four static tables, built once under the class lock, map names
 * in both directions and give each field's type. Every mutation sets the changed flag and, if an
 * observer is set, reports the affected field to it.
 */
package com.prilerio.xmlife.rpc;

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
 * Instances do no locking of their own: valueCache is a concurrent map, but rawObject, changed and
 * observer are plain fields read and written without synchronization.
 */
public class VersionInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * initMaps creates this table but adds no entries, so every lookup in it returns null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Doubles as the guard in initMaps: a non-null value means all four tables have already been
     * built and filled.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Maps each full field name to its short key; toConfusionObject uses it when producing the
     * compact form.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Maps each short key back to its full name and must stay the exact inverse of confusionNames,
     * or a round trip through toConfusionObject and confusionToRawObject would rename a key.
     */
    private static HashMap<String, String> rawNames = null;
    public static final String FIELD_DESC = "desc";
    public static final String FIELD_DESC_CONFUSION = "dc";
    public static final String FIELD_DOWNLOADURL = "downloadUrl";
    public static final String FIELD_DOWNLOADURL_CONFUSION = "d";
    public static final String FIELD_MARKETURL = "marketUrl";
    public static final String FIELD_MARKETURL_CONFUSION = "m";
    public static final String FIELD_PATCHDOWNLOADURL = "patchDownloadUrl";
    public static final String FIELD_PATCHDOWNLOADURL_CONFUSION = "pu";
    public static final String FIELD_PATCHMD5 = "patchMd5";
    public static final String FIELD_PATCHMD5_CONFUSION = "pm";
    public static final String FIELD_PATCHVERSION = "patchVersion";
    public static final String FIELD_PATCHVERSION_CONFUSION = "pv";
    public static final String FIELD_STRATEGY = "strategy";
    public static final String FIELD_STRATEGY_CONFUSION = "s";
    /**
     * getStrategy returns 0 when the field is absent or cannot be converted, a value none of these
     * three constants uses.
     */
    public static final int STRATEGY_UPDATE_ALLREADY_LATEST = 1;
    public static final int STRATEGY_UPDATE_FORCE = 2;
    public static final int STRATEGY_UPDATE_REMIND = 3;
    public static final String FIELD_VERSIONSTR = "versionStr";
    public static final String FIELD_VERSIONSTR_CONFUSION = "v";
    /**
     * Set to true by every setter, _setField and merge, and reset to false by convertFrom; nothing
     * else in this class clears it.
     */
    protected boolean changed;
    /**
     * Receives the full field name after a single-field change, or null after merge; it is not
     * carried over by clone.
     */
    protected ChangeObserver observer;
    /**
     * Stays null until the first non-null value is cached; ConcurrentHashMap rejects null values,
     * which is why putCachedValue removes the entry instead of storing null.
     */
    private ConcurrentHashMap<String, Object> valueCache;
    /**
     * Keys are full names once the getters have read them; short keys brought in by merge with
     * confused false stay in place until the matching getter renames them.
     */
    protected JSONObject rawObject;

    /**
     * Leaves rawObject null; the first setter or _setField call creates an empty object through
     * ensureRawObject.
     */
    public VersionInfo() {
        this.valueCache = null;
    }

    public VersionInfo(final JSONObject jsonObject, final boolean confused) {
        this(jsonObject, confused, false);
    }

    /**
     * With copy false the caller's JSONObject itself becomes rawObject, so later setter writes and
     * getter key renaming show up in the caller's object. The result of convertFrom is dropped, so
     * a null source just leaves an empty instance.
     */
    public VersionInfo(final JSONObject jsonObject, final boolean confused, final boolean copy) {
        this();
        this.convertFrom(jsonObject, confused, copy);
    }

    public VersionInfo(final ConvertibleMessage source) {
        this(source, false, false);
    }

    public VersionInfo(final ConvertibleMessage source, final boolean confused) {
        this(source, confused, false);
    }

    /**
     * The source is read through convertFrom's ConvertibleMessage branch, which asks it for its
     * full-name form, so confused has no effect for this kind of source.
     */
    public VersionInfo(final ConvertibleMessage source, final boolean confused, final boolean copy) {
        this();
        this.convertFrom(source, confused, copy);
    }

    /**
     * Returns null for a null name without building the tables; otherwise it looks up the table
     * that initMaps leaves empty.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
        Class<?>[] array;
        if (fieldName == null) {
            array = null;
        } else {
            initMaps();
            array = VersionInfo.genericFieldTypes.get(fieldName);
        }
        return array;
    }

    // Lazily builds the tables mapping full field names to short names and field types.
    private static void initMaps() {
        // Every lookup method calls in here first, so taking the class lock also makes the filled
        // tables visible to threads that did not build them, and the null check inside the lock
        // ensures they are built only once.
        synchronized (VersionInfo.class) {
            if (VersionInfo.fieldTypes != null) {
                return;
            }
            VersionInfo.genericFieldTypes = new HashMap<>();
            VersionInfo.fieldTypes = new HashMap<>();
            VersionInfo.confusionNames = new HashMap<>();
            VersionInfo.rawNames = new HashMap<>();
            // Each field needs a matching entry in confusionNames and rawNames plus a type in
            // fieldTypes, and its own static and instance getter and setter pair further down.
            VersionInfo.confusionNames.put("desc", "dc");
            VersionInfo.confusionNames.put("downloadUrl", "d");
            VersionInfo.confusionNames.put("marketUrl", "m");
            VersionInfo.confusionNames.put("patchDownloadUrl", "pu");
            VersionInfo.confusionNames.put("patchMd5", "pm");
            VersionInfo.confusionNames.put("patchVersion", "pv");
            VersionInfo.confusionNames.put("strategy", "s");
            VersionInfo.confusionNames.put("versionStr", "v");
            VersionInfo.rawNames.put("d", "downloadUrl");
            VersionInfo.rawNames.put("dc", "desc");
            VersionInfo.rawNames.put("m", "marketUrl");
            VersionInfo.rawNames.put("pm", "patchMd5");
            VersionInfo.rawNames.put("pu", "patchDownloadUrl");
            VersionInfo.rawNames.put("pv", "patchVersion");
            VersionInfo.rawNames.put("s", "strategy");
            VersionInfo.rawNames.put("v", "versionStr");
            VersionInfo.fieldTypes.put("desc", String.class);
            VersionInfo.fieldTypes.put("downloadUrl", String.class);
            VersionInfo.fieldTypes.put("marketUrl", String.class);
            VersionInfo.fieldTypes.put("patchDownloadUrl", String.class);
            VersionInfo.fieldTypes.put("patchMd5", String.class);
            VersionInfo.fieldTypes.put("patchVersion", String.class);
            // The primitive int type is recorded here, unlike the other fields which are String,
            // matching the int-typed getter and setter.
            VersionInfo.fieldTypes.put("strategy", Integer.TYPE);
            VersionInfo.fieldTypes.put("versionStr", String.class);
        }
    }

    public static VersionInfo createFrom(final JSONObject jsonObject, final boolean confused) {
        return createFrom((Object) jsonObject, confused, false);
    }

    public static VersionInfo createFrom(final JSONObject jsonObject, final boolean confused, final boolean copy) {
        return createFrom((Object) jsonObject, confused, copy);
    }

    public static VersionInfo createFrom(final ConvertibleMessage source) {
        return createFrom((Object) source, false, false);
    }

    public static VersionInfo createFrom(final ConvertibleMessage source, final boolean confused) {
        return createFrom((Object) source, confused, false);
    }

    public static VersionInfo createFrom(final ConvertibleMessage source, final boolean confused, final boolean copy) {
        return createFrom((Object) source, confused, copy);
    }

    /**
     * Returns null whenever convertFrom reports failure: a null source, a type that is neither
     * JSONObject, ConvertibleMessage nor String, or a string not starting with '{'; for example
     * createFrom("[1]") yields null.
     */
    public static VersionInfo createFrom(final Object source, final boolean confused, final boolean copy) {
        final VersionInfo versionInfo = new VersionInfo();
        if (!versionInfo.convertFrom(source, confused, copy)) {
            return null;
        }
        return versionInfo;
    }

    /**
     * The string is parsed by convertFrom with JSONObject.parseObject; a malformed string
     * beginning with '{' lets the parser's exception reach the caller, because it is not caught
     * here.
     */
    public static VersionInfo createFrom(final String source) {
        return createFrom((Object) source, false, false);
    }

    public static VersionInfo createFrom(final String source, final boolean confused) {
        return createFrom((Object) source, confused, false);
    }

    public static VersionInfo createFrom(final String source, final boolean confused, final boolean copy) {
        return createFrom((Object) source, confused, copy);
    }

    /**
     * Reads through _getRpcJSONObject; for a VersionInfo source that is its live rawObject, so any
     * short-key renaming changes that instance's data but skips its value cache.
     */
    public static String descFrom(final RpcJsonSource source) {
        final String s = null;
        String descObj;
        if (source == null) {
            descObj = s;
        } else {
            descObj = getDescObj(source._getRpcJSONObject());
        }
        if (descObj == null) {
            return null;
        }
        return descObj;
    }

    public static String downloadUrlFrom(final RpcJsonSource source) {
        final String s = null;
        String downloadUrlObj;
        if (source == null) {
            downloadUrlObj = s;
        } else {
            downloadUrlObj = getDownloadUrlObj(source._getRpcJSONObject());
        }
        if (downloadUrlObj == null) {
            return null;
        }
        return downloadUrlObj;
    }

    public static String getDesc(final JSONObject jsonObject) {
        final String descObj = getDescObj(jsonObject);
        if (descObj == null) {
            return null;
        }
        return descObj;
    }

    // Reads the field; a value stored under the short name is moved to the full name first.
    public static String getDescObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("desc");
                // The full name wins when both keys are present: with {"desc":"a","dc":"b"} the
                // result is "a" and "dc" is left untouched.
                if (value == null) {
                    value = jsonObject.get("dc");
                    if (value != null) {
                        jsonObject.put("desc", value);
                        jsonObject.remove("dc");
                    }
                }
            }
            // Any exception from the conversion or the cast is printed and turned into null, so a
            // caller cannot tell a failed conversion from an absent field.
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getDownloadUrl(final JSONObject jsonObject) {
        final String downloadUrlObj = getDownloadUrlObj(jsonObject);
        if (downloadUrlObj == null) {
            return null;
        }
        return downloadUrlObj;
    }

    /**
     * Same lookup as getDescObj: {"d":"x"} becomes {"downloadUrl":"x"} before conversion, and a
     * null jsonObject skips straight to converting null, which gives null.
     */
    public static String getDownloadUrlObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("downloadUrl");
                if (value == null) {
                    value = jsonObject.get("d");
                    if (value != null) {
                        jsonObject.put("downloadUrl", value);
                        jsonObject.remove("d");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getMarketUrl(final JSONObject jsonObject) {
        final String marketUrlObj = getMarketUrlObj(jsonObject);
        if (marketUrlObj == null) {
            return null;
        }
        return marketUrlObj;
    }

    /**
     * Renames "m" to "marketUrl" in the given object before converting, so after one read the
     * object holds only the full key.
     */
    public static String getMarketUrlObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("marketUrl");
                if (value == null) {
                    value = jsonObject.get("m");
                    if (value != null) {
                        jsonObject.put("marketUrl", value);
                        jsonObject.remove("m");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getPatchDownloadUrl(final JSONObject jsonObject) {
        final String patchDownloadUrlObj = getPatchDownloadUrlObj(jsonObject);
        if (patchDownloadUrlObj == null) {
            return null;
        }
        return patchDownloadUrlObj;
    }

    /**
     * Same as the other readers, for the short key "pu": the renaming happens only when
     * "patchDownloadUrl" is missing or holds a null value.
     */
    public static String getPatchDownloadUrlObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("patchDownloadUrl");
                if (value == null) {
                    value = jsonObject.get("pu");
                    if (value != null) {
                        jsonObject.put("patchDownloadUrl", value);
                        jsonObject.remove("pu");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getPatchMd5(final JSONObject jsonObject) {
        final String patchMd5Obj = getPatchMd5Obj(jsonObject);
        if (patchMd5Obj == null) {
            return null;
        }
        return patchMd5Obj;
    }

    /**
     * Renames "pm" to "patchMd5" if the full key holds nothing; failures are printed and give
     * null.
     */
    public static String getPatchMd5Obj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("patchMd5");
                if (value == null) {
                    value = jsonObject.get("pm");
                    if (value != null) {
                        jsonObject.put("patchMd5", value);
                        jsonObject.remove("pm");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getPatchVersion(final JSONObject jsonObject) {
        final String patchVersionObj = getPatchVersionObj(jsonObject);
        if (patchVersionObj == null) {
            return null;
        }
        return patchVersionObj;
    }

    /**
     * Renames "pv" to "patchVersion" if the full key holds nothing; failures are printed and give
     * null.
     */
    public static String getPatchVersionObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("patchVersion");
                if (value == null) {
                    value = jsonObject.get("pv");
                    if (value != null) {
                        jsonObject.put("patchVersion", value);
                        jsonObject.remove("pv");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * An absent, null or unconvertible strategy gives 0 here, whereas getStrategyObj gives null
     * for the same input.
     */
    public static int getStrategy(final JSONObject jsonObject) {
        final Integer strategyObj = getStrategyObj(jsonObject);
        if (strategyObj != null) {
            return strategyObj;
        }
        return 0;
    }

    /**
     * strategyObj is still null if the conversion or the cast throws, so the catch block returns
     * null in that case.
     */
    public static Integer getStrategyObj(final JSONObject jsonObject) {
        Integer strategyObj = null;
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("strategy");
                if (value == null) {
                    value = jsonObject.get("s");
                    if (value != null) {
                        // Worked example: {"s":2} becomes {"strategy":2} and the method returns 2.
                        jsonObject.put("strategy", value);
                        jsonObject.remove("s");
                    }
                }
            }
            strategyObj = (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
            return strategyObj;
        } catch (Exception ex) {
            ex.printStackTrace();
            return strategyObj;
        }
    }

    public static String getVersionStr(final JSONObject jsonObject) {
        final String versionStrObj = getVersionStrObj(jsonObject);
        if (versionStrObj == null) {
            return null;
        }
        return versionStrObj;
    }

    /**
     * Renames "v" to "versionStr" if the full key holds nothing, then converts the value to
     * String.
     */
    public static String getVersionStrObj(final JSONObject jsonObject) {
        try {
            Object value;
            if (jsonObject == null) {
                value = null;
            } else {
                value = jsonObject.get("versionStr");
                if (value == null) {
                    value = jsonObject.get("v");
                    if (value != null) {
                        jsonObject.put("versionStr", value);
                        jsonObject.remove("v");
                    }
                }
            }
            final Object jsonObjectToObject = JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
            if (jsonObjectToObject == null) {
                return null;
            }
            return (String) jsonObjectToObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * A null source gives null without any lookup; otherwise it behaves like getMarketUrlObj on
     * the source's RPC object.
     */
    public static String marketUrlFrom(final RpcJsonSource source) {
        final String s = null;
        String marketUrlObj;
        if (source == null) {
            marketUrlObj = s;
        } else {
            marketUrlObj = getMarketUrlObj(source._getRpcJSONObject());
        }
        if (marketUrlObj == null) {
            return null;
        }
        return marketUrlObj;
    }

    /**
     * A null source gives null; otherwise it reads the source's RPC object with
     * getPatchDownloadUrlObj, renaming a "pu" key there.
     */
    public static String patchDownloadUrlFrom(final RpcJsonSource source) {
        final String s = null;
        String patchDownloadUrlObj;
        if (source == null) {
            patchDownloadUrlObj = s;
        } else {
            patchDownloadUrlObj = getPatchDownloadUrlObj(source._getRpcJSONObject());
        }
        if (patchDownloadUrlObj == null) {
            return null;
        }
        return patchDownloadUrlObj;
    }

    /**
     * A null source gives null; otherwise it reads the source's RPC object with getPatchMd5Obj,
     * renaming a "pm" key there.
     */
    public static String patchMd5From(final RpcJsonSource source) {
        final String s = null;
        String patchMd5Obj;
        if (source == null) {
            patchMd5Obj = s;
        } else {
            patchMd5Obj = getPatchMd5Obj(source._getRpcJSONObject());
        }
        if (patchMd5Obj == null) {
            return null;
        }
        return patchMd5Obj;
    }

    /**
     * A null source gives null; otherwise it reads the source's RPC object with
     * getPatchVersionObj, renaming a "pv" key there.
     */
    public static String patchVersionFrom(final RpcJsonSource source) {
        final String s = null;
        String patchVersionObj;
        if (source == null) {
            patchVersionObj = s;
        } else {
            patchVersionObj = getPatchVersionObj(source._getRpcJSONObject());
        }
        if (patchVersionObj == null) {
            return null;
        }
        return patchVersionObj;
    }

    /**
     * A null object is ignored. The short key is removed first so the object never holds both
     * names after a set; a null value also removes the full key, so {"dc":"x","desc":"y"} becomes
     * {}.
     */
    public static void setDesc(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("dc");
            if (value == null) {
                jsonObject.remove("desc");
                return;
            }
            jsonObject.put("desc", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "downloadUrl" and its short key "d".
     */
    public static void setDownloadUrl(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("d");
            if (value == null) {
                jsonObject.remove("downloadUrl");
                return;
            }
            jsonObject.put("downloadUrl", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "marketUrl" and its short key "m".
     */
    public static void setMarketUrl(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("m");
            if (value == null) {
                jsonObject.remove("marketUrl");
                return;
            }
            jsonObject.put("marketUrl", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "patchDownloadUrl" and its short key "pu".
     */
    public static void setPatchDownloadUrl(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("pu");
            if (value == null) {
                jsonObject.remove("patchDownloadUrl");
                return;
            }
            jsonObject.put("patchDownloadUrl", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "patchMd5" and its short key "pm".
     */
    public static void setPatchMd5(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("pm");
            if (value == null) {
                jsonObject.remove("patchMd5");
                return;
            }
            jsonObject.put("patchMd5", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "patchVersion" and its short key "pv".
     */
    public static void setPatchVersion(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("pv");
            if (value == null) {
                jsonObject.remove("patchVersion");
                return;
            }
            jsonObject.put("patchVersion", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An int cannot be null, so the full key is always written; 0 is stored as 0 instead of
     * removing the field.
     */
    public static void setStrategy(final int value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("s");
            jsonObject.put("strategy", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as setDesc, for "versionStr" and its short key "v".
     */
    public static void setVersionStr(final String value, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.remove("v");
            if (value == null) {
                jsonObject.remove("versionStr");
                return;
            }
            jsonObject.put("versionStr", value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null source, an absent field or a failed conversion all give 0.
     */
    public static int strategyFrom(final RpcJsonSource source) {
        Integer strategyObj = null;
        if (source == null) {
            strategyObj = null;
        } else {
            strategyObj = getStrategyObj(source._getRpcJSONObject());
        }
        if (strategyObj != null) {
            return strategyObj;
        }
        return 0;
    }

    /**
     * A null source gives null; otherwise it reads the source's RPC object with getVersionStrObj,
     * renaming a "v" key there.
     */
    public static String versionStrFrom(final RpcJsonSource source) {
        final String s = null;
        String versionStrObj;
        if (source == null) {
            versionStrObj = s;
        } else {
            versionStrObj = getVersionStrObj(source._getRpcJSONObject());
        }
        if (versionStrObj == null) {
            return null;
        }
        return versionStrObj;
    }

    /**
     * Returns the key-set view of the shared static table (the eight full names), so removing from
     * the returned set changes the name mapping for every instance.
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return VersionInfo.confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    /**
     * confused is passed as false, so the result always uses full names; see _getAsObject for what
     * copy does.
     */
    @Override
    public JSONObject _getAsJsonObject(final boolean copy) {
        return (JSONObject) this._getAsObject(false, copy);
    }

    /**
     * _getDefalutField returns null in this class, so this always returns null without reading any
     * field.
     */
    @Override
    public Number _getAsNumber() {
        Number number;
        final String defalutField = this._getDefalutField();
        if (defalutField == null) {
            number = null;
        } else {
            try {
                number = (Number) JsonConverter.jsonObjectToObject(this._getField(defalutField), Number.class, null, 0, false);
                if (number != null) {
                    return number;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return number;
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(final boolean confused) {
        return this._getAsObject(confused, false);
    }

    /**
     * When rawObject is null this first stores a new empty object in it, which is a visible side
     * effect, and returns that object or a clone; confused does not matter there because an empty
     * object has no keys to rename.
     */
    @Override
    public Object _getAsObject(final boolean confused, final boolean copy) {
        if (this.rawObject == null) {
            this.ensureRawObject();
            if (copy) {
                return this.rawObject.clone();
            }
            return this.rawObject;
        } else {
            if (!confused) {
                if (copy) {
                    return this.rawObject.clone();
                }
                return this.rawObject;
            } else {
                // toConfusionObject always builds a new object, so the compact form is never
                // rawObject itself, whatever copy is; the values in it are the same instances as
                // in rawObject.
                return this.toConfusionObject(this.rawObject, copy);
            }
        }
    }

    /**
     * As with _getAsNumber, the null default field makes this always return null.
     */
    @Override
    public String _getAsString() {
        String string;
        final String defalutField = this._getDefalutField();
        if (defalutField == null) {
            string = null;
        } else {
            try {
                string = (String) JsonConverter.jsonObjectToObject(this._getField(defalutField), String.class, null, 0, false);
                if (string != null) {
                    return string;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return string;
    }

    /**
     * Unknown names, short names included, give null; toConfusionObject then keeps the key
     * unchanged.
     */
    public String _getConfusionName(final String rawName) {
        initMaps();
        final String confusionName = VersionInfo.confusionNames.get(rawName);
        if (confusionName == null) {
            return null;
        }
        return confusionName;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Reads the key exactly as given, with no short-key renaming and no cache, so a value still
     * stored under "v" gives null for "versionStr" here.
     */
    @Override
    public Object _getField(final String fieldName) {
        if (this.rawObject == null) {
            return null;
        }
        return this.rawObject.get(fieldName);
    }

    /**
     * For example _getFieldType("strategy") gives int.class and _getFieldType("v") gives null,
     * because only full names are keys in the table.
     */
    @Override
    public Class<?> _getFieldType(final String fieldName) {
        Class<?> clazz;
        if (fieldName == null) {
            clazz = null;
        } else {
            initMaps();
            clazz = VersionInfo.fieldTypes.get(fieldName);
        }
        return clazz;
    }

    @Override
    public Class<?>[] _getGenricFieldType(final String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.rawObject;
    }

    /**
     * For example _getRawName("pu") gives "patchDownloadUrl"; a full name or unknown key gives
     * null.
     */
    public String _getRawName(final String confusionName) {
        initMaps();
        final String rawName = VersionInfo.rawNames.get(confusionName);
        if (rawName == null) {
            return null;
        }
        return rawName;
    }

    /**
     * The same object that _getRawJSONObject returns, which the static *From helpers read and may
     * rename keys in.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.rawObject;
    }

    /**
     * The name is used exactly as given, without mapping. The cache entry is dropped before
     * writing so the next getter reads rawObject again. On a JSONException it returns false
     * without notifying the observer, though changed has already been set.
     */
    @Override
    public boolean _setField(final String fieldName, final Object value) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue(fieldName, null);
        try {
            if (value == null) {
                this.rawObject.remove(fieldName);
            } else {
                this.rawObject.put(fieldName, JsonConverter.objectToJSONObject(value, value.getClass(), false));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(fieldName);
        }
        return true;
    }

    /**
     * Replaces the data with the caller's object without copying it, renaming keys, touching
     * changed or notifying the observer; the whole cache is cleared so no getter returns a value
     * from the old object.
     */
    public VersionInfo _setJSONObject(final JSONObject rawObject) {
        clearCache();
        this.rawObject = rawObject;
        return this;
    }

    public void _setObjectObserver(final ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Returns null when no cache exists yet or the key was never cached, which the getters treat
     * as a miss.
     */
    protected Object getCachedValue(final String key) {
        Object value;
        if (this.valueCache == null) {
            value = null;
        } else {
            value = this.valueCache.get(key);
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    /**
     * Setters call this before the static setters, which do nothing when given a null object.
     */
    protected void ensureRawObject() {
        if (this.rawObject == null) {
            this.rawObject = new JSONObject();
        }
    }

    // A null value removes the cache entry; the cache is only created for a non-null value.
    protected void putCachedValue(final String key, final Object value) {
        if (this.valueCache == null) {
            if (value == null) {
                return;
            }
            this.valueCache = new ConcurrentHashMap<>();
        }
        if (value != null) {
            this.valueCache.put(key, value);
            return;
        }
        this.valueCache.remove(key);
    }

    /**
     * Empties the cache but keeps the map, so later puts reuse it.
     */
    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    /**
     * Builds a new instance from a clone of rawObject, so later puts on one side do not show in
     * the other; a null rawObject makes convertFrom fail and yields an empty instance. changed
     * starts false and the observer is not copied.
     */
    @Override
    public Object clone() {
        return new VersionInfo(this.rawObject, false, true);
    }

    public VersionInfo cloneThis() {
        return (VersionInfo) this.clone();
    }

    /**
     * Always returns a new object unless given null, so copy has no effect. Unknown keys pass
     * through: {"v":"2.1","x":1} becomes {"versionStr":"2.1","x":1}. If both "v" and "versionStr"
     * are present, whichever comes later in iteration order wins.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, final boolean copy) {
        if (jsonObject != null) {
            final JSONObject jsonObject2 = new JSONObject();
            try {
                for (final String key : jsonObject.keySet()) {
                    String rawName = this._getRawName(key);
                    if (rawName == null) {
                        rawName = key;
                    }
                    jsonObject2.put(rawName, jsonObject.get(key));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            jsonObject = jsonObject2;
        }
        return jsonObject;
    }

    @Override
    public boolean convertFrom(final Object source) {
        return this.convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(final Object source, final boolean confused) {
        return this.convertFrom(source, confused, false);
    }

    /**
     * Returns false for null without changing anything; for any other source it resets changed,
     * even when the source type turns out to be unsupported.
     */
    @Override
    public boolean convertFrom(final Object source, final boolean confused, final boolean copy) {
        if (source == null) {
            return false;
        }
        this.changed = false;
        boolean converted;
        // Each accepted branch clears the cache before replacing rawObject, so the getters never
        // return values from the previous data.
        if (source instanceof JSONObject) {
            this.clearCache();
            final JSONObject jsonObject = (JSONObject) source;
            if (confused) {
                this.rawObject = this.confusionToRawObject(jsonObject, copy);
            } else {
                this.rawObject = jsonObject;
                if (copy) {
                    this.rawObject = this.rawObject.clone();
                }
            }
            converted = true;
        } else if (source instanceof ConvertibleMessage) {
            this.clearCache();
            // The source is asked for its full-name form, so confused is ignored in this branch
            // and only copy decides whether the data is shared; the cast assumes the source
            // returns a JSONObject.
            this.rawObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, copy);
            converted = true;
        } else if (source instanceof String && ((String) source).startsWith("{")) {
            this.clearCache();
            final JSONObject parseObject = JSONObject.parseObject((String) source);
            if (confused) {
                this.rawObject = this.confusionToRawObject(parseObject, copy);
            } else {
                this.rawObject = parseObject;
                if (copy) {
                    this.rawObject = this.rawObject.clone();
                }
            }
            converted = true;
        } else {
            converted = false;
        }
        return converted;
    }

    /**
     * With a source, its compact form is read and mapped back to full names; with null, this
     * instance's own data makes that round trip, which leaves known keys under their full names
     * and unknown keys unchanged.
     */
    @Override
    public boolean convertFromSuper(final ConvertibleMessage source) {
        if (source != null) {
            return this.convertFrom(source._getAsObject(true), true);
        }
        return this.convertFrom(this._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(final ConvertibleMessage target) {
        return this.convertTo(target, false);
    }

    /**
     * The target receives this instance's rawObject; with copy false a VersionInfo target keeps
     * that same object, so later changes on either side show in both. A null target gives false.
     */
    @Override
    public boolean convertTo(final ConvertibleMessage target, final boolean copy) {
        return null != target && target.convertFrom(this.rawObject, false, copy);
    }

    /**
     * Only non-null results are cached, because putCachedValue drops nulls, so an absent field is
     * looked up in rawObject again on every call; the first read also renames a "dc" key in
     * rawObject.
     */
    public String getDesc() {
        String descObj = null;
        if (this.rawObject == null) {
            descObj = null;
        } else {
            String descObj2 = (String) this.getCachedValue("desc");
            if (descObj2 == null) {
                descObj2 = getDescObj(this.rawObject);
                this.putCachedValue("desc", descObj2);
                if (descObj2 != null) {
                    descObj = descObj2;
                }
            } else {
                descObj = descObj2;
            }
        }
        if (descObj == null) {
            return null;
        }
        return descObj;
    }

    /**
     * Same caching pattern as getDesc, for "downloadUrl"; a short key "d" in rawObject is renamed
     * on the first uncached read.
     */
    public String getDownloadUrl() {
        String downloadUrlObj = null;
        if (this.rawObject == null) {
            downloadUrlObj = null;
        } else {
            String downloadUrlObj2 = (String) this.getCachedValue("downloadUrl");
            if (downloadUrlObj2 == null) {
                downloadUrlObj2 = getDownloadUrlObj(this.rawObject);
                this.putCachedValue("downloadUrl", downloadUrlObj2);
                if (downloadUrlObj2 != null) {
                    downloadUrlObj = downloadUrlObj2;
                }
            } else {
                downloadUrlObj = downloadUrlObj2;
            }
        }
        if (downloadUrlObj == null) {
            return null;
        }
        return downloadUrlObj;
    }

    /**
     * Same caching pattern as getDesc, for "marketUrl".
     */
    public String getMarketUrl() {
        String marketUrlObj = null;
        if (this.rawObject == null) {
            marketUrlObj = null;
        } else {
            String marketUrlObj2 = (String) this.getCachedValue("marketUrl");
            if (marketUrlObj2 == null) {
                marketUrlObj2 = getMarketUrlObj(this.rawObject);
                this.putCachedValue("marketUrl", marketUrlObj2);
                if (marketUrlObj2 != null) {
                    marketUrlObj = marketUrlObj2;
                }
            } else {
                marketUrlObj = marketUrlObj2;
            }
        }
        if (marketUrlObj == null) {
            return null;
        }
        return marketUrlObj;
    }

    /**
     * Same caching pattern as getDesc, for "patchDownloadUrl".
     */
    public String getPatchDownloadUrl() {
        String patchDownloadUrlObj = null;
        if (this.rawObject == null) {
            patchDownloadUrlObj = null;
        } else {
            String patchDownloadUrlObj2 = (String) this.getCachedValue("patchDownloadUrl");
            if (patchDownloadUrlObj2 == null) {
                patchDownloadUrlObj2 = getPatchDownloadUrlObj(this.rawObject);
                this.putCachedValue("patchDownloadUrl", patchDownloadUrlObj2);
                if (patchDownloadUrlObj2 != null) {
                    patchDownloadUrlObj = patchDownloadUrlObj2;
                }
            } else {
                patchDownloadUrlObj = patchDownloadUrlObj2;
            }
        }
        if (patchDownloadUrlObj == null) {
            return null;
        }
        return patchDownloadUrlObj;
    }

    /**
     * Same caching pattern as getDesc, for "patchMd5".
     */
    public String getPatchMd5() {
        String patchMd5Obj = null;
        if (this.rawObject == null) {
            patchMd5Obj = null;
        } else {
            String patchMd5Obj2 = (String) this.getCachedValue("patchMd5");
            if (patchMd5Obj2 == null) {
                patchMd5Obj2 = getPatchMd5Obj(this.rawObject);
                this.putCachedValue("patchMd5", patchMd5Obj2);
                if (patchMd5Obj2 != null) {
                    patchMd5Obj = patchMd5Obj2;
                }
            } else {
                patchMd5Obj = patchMd5Obj2;
            }
        }
        if (patchMd5Obj == null) {
            return null;
        }
        return patchMd5Obj;
    }

    /**
     * Same caching pattern as getDesc, for "patchVersion".
     */
    public String getPatchVersion() {
        String patchVersionObj = null;
        if (this.rawObject == null) {
            patchVersionObj = null;
        } else {
            String patchVersionObj2 = (String) this.getCachedValue("patchVersion");
            if (patchVersionObj2 == null) {
                patchVersionObj2 = getPatchVersionObj(this.rawObject);
                this.putCachedValue("patchVersion", patchVersionObj2);
                if (patchVersionObj2 != null) {
                    patchVersionObj = patchVersionObj2;
                }
            } else {
                patchVersionObj = patchVersionObj2;
            }
        }
        if (patchVersionObj == null) {
            return null;
        }
        return patchVersionObj;
    }

    /**
     * A cached Integer is unboxed directly; on a miss the value is read from rawObject and cached
     * if not null. A null rawObject or an absent field gives 0.
     */
    public int getStrategy() {
        int strategy = 0;
        if (this.rawObject == null) {
            strategy = 0;
        } else {
            final Integer cached = (Integer) this.getCachedValue("strategy");
            if (cached != null) {
                strategy = cached;
            } else {
                final Integer strategyObj = getStrategyObj(this.rawObject);
                this.putCachedValue("strategy", strategyObj);
                if (strategyObj != null) {
                    strategy = strategyObj;
                }
            }
        }
        return strategy;
    }

    /**
     * Same caching pattern as getDesc, for "versionStr".
     */
    public String getVersionStr() {
        String versionStrObj = null;
        if (this.rawObject == null) {
            versionStrObj = null;
        } else {
            String versionStrObj2 = (String) this.getCachedValue("versionStr");
            if (versionStrObj2 == null) {
                versionStrObj2 = getVersionStrObj(this.rawObject);
                this.putCachedValue("versionStr", versionStrObj2);
                if (versionStrObj2 != null) {
                    versionStrObj = versionStrObj2;
                }
            } else {
                versionStrObj = versionStrObj2;
            }
        }
        if (versionStrObj == null) {
            return null;
        }
        return versionStrObj;
    }

    /**
     * True after any setter, _setField or merge since the last convertFrom, even if that write
     * failed.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Returns false for null without changing anything. Keys from the input overwrite matching
     * keys and all others are kept: merging {"s":3} with confused true into
     * {"strategy":1,"v":"1.0"} gives {"strategy":3,"v":"1.0"}. With confused false, "s" would be
     * stored as is, and getStrategy would keep returning 1 because the full key wins.
     */
    public boolean merge(JSONObject confusionToRawObject, final boolean confused) {
        if (confusionToRawObject == null) {
            return false;
        }
        this.changed = true;
        try {
            // The whole cache is cleared rather than single entries, because any number of fields
            // may change.
            this.clearCache();
            if (confused) {
                confusionToRawObject = this.confusionToRawObject(confusionToRawObject, false);
            }
            this.ensureRawObject();
            for (final String key : confusionToRawObject.keySet()) {
                this.rawObject.put(key, confusionToRawObject.get(key));
            }
            if (this.observer != null) {
                // null tells the observer that more than one field may have changed.
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The other message's full-name form is merged as is; a null other gives false.
     */
    @Override
    public boolean merge(final ConvertibleMessage other) {
        return other != null && this.merge((JSONObject) other._getAsObject(false), false);
    }

    /**
     * Marks the instance changed, creates rawObject if needed, caches the new value (null drops
     * the entry) and writes it through the static setter, which also removes any "dc" key; the
     * observer hears "desc" last.
     */
    public void setDesc(final String desc) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("desc", desc);
        setDesc(desc, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("desc");
        }
    }

    /**
     * Same steps as setDesc, for "downloadUrl" and its short key "d".
     */
    public void setDownloadUrl(final String downloadUrl) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("downloadUrl", downloadUrl);
        setDownloadUrl(downloadUrl, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("downloadUrl");
        }
    }

    /**
     * Same steps as setDesc, for "marketUrl" and its short key "m".
     */
    public void setMarketUrl(final String marketUrl) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("marketUrl", marketUrl);
        setMarketUrl(marketUrl, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("marketUrl");
        }
    }

    /**
     * Same steps as setDesc, for "patchDownloadUrl" and its short key "pu".
     */
    public void setPatchDownloadUrl(final String patchDownloadUrl) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("patchDownloadUrl", patchDownloadUrl);
        setPatchDownloadUrl(patchDownloadUrl, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("patchDownloadUrl");
        }
    }

    /**
     * Same steps as setDesc, for "patchMd5" and its short key "pm".
     */
    public void setPatchMd5(final String patchMd5) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("patchMd5", patchMd5);
        setPatchMd5(patchMd5, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("patchMd5");
        }
    }

    /**
     * Same steps as setDesc, for "patchVersion" and its short key "pv".
     */
    public void setPatchVersion(final String patchVersion) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("patchVersion", patchVersion);
        setPatchVersion(patchVersion, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("patchVersion");
        }
    }

    /**
     * The int is boxed into the cache, so getStrategy returns it without another lookup, and 0 is
     * stored as a real value.
     */
    public void setStrategy(final int strategy) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("strategy", strategy);
        setStrategy(strategy, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("strategy");
        }
    }

    /**
     * Same steps as setDesc, for "versionStr" and its short key "v".
     */
    public void setVersionStr(final String versionStr) {
        this.changed = true;
        this.ensureRawObject();
        this.putCachedValue("versionStr", versionStr);
        setVersionStr(versionStr, this.rawObject);
        if (this.observer != null) {
            this.observer.onChanged("versionStr");
        }
    }

    /**
     * Mirror of confusionToRawObject: always a new object unless given null, unknown keys kept, so
     * {"versionStr":"2.1","x":1} becomes {"v":"2.1","x":1}; copy has no effect.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, final boolean copy) {
        if (jsonObject != null) {
            final JSONObject jsonObject2 = new JSONObject();
            try {
                for (final String key : jsonObject.keySet()) {
                    String confusionName = this._getConfusionName(key);
                    if (confusionName == null) {
                        confusionName = key;
                    }
                    jsonObject2.put(confusionName, jsonObject.get(key));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            jsonObject = jsonObject2;
        }
        return jsonObject;
    }

    public String toJSONString() {
        return this.toString();
    }

    /**
     * A null rawObject gives "{}" without creating one; DisableCircularReferenceDetect makes
     * fastjson write repeated references in full instead of "$ref" paths.
     */
    @Override
    public String toString() {
        if (this.rawObject == null) {
            return "{}";
        }
        return JSON.toJSONString(this.rawObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
