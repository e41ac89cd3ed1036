/*
 * Wraps a JSONObject that holds an address record: coordinates, label, city, description, district
 * name, POI and contact fields. Static parseX and putX helpers convert and write single keys on
 * any JSONObject. Instance getters call parseX once and keep the result in a per-instance cache.
 * Setters update that cache and the JSONObject together and then notify the listener. convertFrom,
 * the constructor and the factories load or replace the backing JSONObject and clear the cache,
 * and toString serializes whatever that object holds.
 */
package com.prilerio.xmlife.dto.address;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class Address implements com.prilerio.generic.convert.JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> paramTypeCache;
    private static HashMap<String, Class<?>> typeCache;
    private static HashMap<String, String> nameCache;
    private static HashMap<String, String> aliasCache;

    /**
     * Backing store for every field. It stays null until convertFrom loads a source, or until a
     * setter or _getAsObject calls ensureJson. When loaded without cloning it is the caller's own
     * object, so a change made on either side is seen by both.
     */
    protected JSONObject json;

    /**
     * Every setter sets this to true. convertFrom resets it to false for any non-null source, even
     * one whose type it then rejects.
     */
    protected boolean changed;

    /**
     * Receives the field name once a setter has written both the cache and the JSONObject. Setters
     * skip the call when this is null.
     */
    protected StringHandler listener;

    /**
     * Parsed field values, keyed by JSON field name and created on the first non-null store. Only
     * convertFrom clears it, so values read earlier are still returned after the backing
     * JSONObject is changed outside this class.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public Address() {
        super();
        // references the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The result of convertFrom is ignored, so a null json leaves the instance with no backing
     * object. With clone false the given JSONObject is shared, not copied.
     */
    public Address(JSONObject json, boolean duplicate, boolean clone) {
        this();
        this.convertFrom(json, duplicate, clone);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null rather than an empty Address when convertFrom rejects the source. That happens
     * for null, for a string not starting with "{", and for any type other than JSONObject,
     * JsonConvertible or String.
     */
    public static Address fromObject(Object jsonObject, boolean duplicate, boolean clone) {
        Address ret = null;
        ret = new Address();
        if (!ret.convertFrom(jsonObject, duplicate, clone)) {
            ret = null;
        }

        return ret;
    }

    /**
     * Like every parseX helper, this reads the key only when json is non-null and converts the raw
     * value with JsonConverter. On any exception it prints the stack trace and returns null.
     */
    public static String parseAddrdesc(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("addrdesc"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Like every putX helper, this does nothing when json is null and prints any exception instead
     * of throwing it. Primitive fields such as lat, lng and label are always written, since they
     * cannot be null.
     */
    public static void putLat(double lat, JSONObject json) {
        if (json != null) {
            try {
                json.put("lat", lat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void putLabel(int label, JSONObject json) {
        if (json != null) {
            try {
                json.put("label", label);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null city removes the "city" key instead of storing null. A non-null city is stored as the
     * object its _getAsObject(false) returns, not as the CodeNameDto itself.
     */
    public static void putCity(CodeNameDto city, JSONObject json) {
        if (json != null) {
            try {
                if (city == null) {
                    json.remove("city");
                } else {
                    json.put("city", city == null ? null : city._getAsObject(false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Object-valued putX helpers share this rule: a null value deletes the key, so a later parseX
     * sees the field as absent.
     */
    public static void putAddrdesc(String addrdesc, JSONObject json) {
        if (json != null) {
            try {
                if (addrdesc == null) {
                    json.remove("addrdesc");
                } else {
                    json.put("addrdesc", addrdesc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String parseAddressDetail(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("addressDetail"), String.class, null,
                    0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void putLng(double lng, JSONObject json) {
        if (json != null) {
            try {
                json.put("lng", lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void putMapDistrictName(String mapDistrictName, JSONObject json) {
        if (json != null) {
            try {
                if (mapDistrictName == null) {
                    json.remove("mapDistrictName");
                } else {
                    json.put("mapDistrictName", mapDistrictName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String parseAddressId(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("addressId"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void putPoi(String poi, JSONObject json) {
        if (json != null) {
            try {
                if (poi == null) {
                    json.remove("poi");
                } else {
                    json.put("poi", poi);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static CodeNameDto parseCity(JSONObject json) {
        CodeNameDto ret = null;
        try {
            ret = (CodeNameDto) JsonConverter.convert(json == null ? null : json.get("city"), CodeNameDto.class, null,
                    0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void putPoiId(String poiId, JSONObject json) {
        if (json != null) {
            try {
                if (poiId == null) {
                    json.remove("poiId");
                } else {
                    json.put("poiId", poiId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes duplicate and clone as false. Returns null for null or for text whose first character
     * is not "{".
     */
    public static Address fromString(String jsonString) {
        return fromObject(jsonString, false, false);
    }

    public static String parseContacts(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("contacts"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static Integer parseLabel(JSONObject json) {
        Integer ret = null;
        try {
            ret = (Integer) JsonConverter.convert(json == null ? null : json.get("label"), Integer.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * A missing "lat" key yields null here, and getLat turns that into 0.0.
     */
    public static Double parseLat(JSONObject json) {
        Double ret = null;
        try {
            ret = (Double) JsonConverter.convert(json == null ? null : json.get("lat"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static Double parseLng(JSONObject json) {
        Double ret = null;
        try {
            ret = (Double) JsonConverter.convert(json == null ? null : json.get("lng"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String parseMapDistrictName(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("mapDistrictName"), String.class, null,
                    0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String parsePhone(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("phone"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String parsePoi(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("poi"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String parsePoiId(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("poiId"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The argument lands in the clone parameter with duplicate false, so the live JSONObject is
     * returned either way. For example, true goes through cloneJson(json, false), which hands back
     * json itself. When json is null, an empty one is created first.
     */
    @Override
    public Object _getAsObject(boolean duplicate) {
        return this._getAsObject(duplicate, false);
    }

    /**
     * The result is a clone exactly when duplicate is true; clone only decides whether cloneJson
     * or json.clone() makes it. Example: (true, false) returns this.json itself and (false, true)
     * returns a clone. A null json is first replaced by an empty JSONObject, so even a read
     * through this method allocates one.
     */
    @Override
    public Object _getAsObject(boolean clone, boolean duplicate) {
        Object ret = null;
        if (this.json == null) {
            this.ensureJson();
            if (duplicate) {
                ret = this.json.clone();
            } else {
                ret = this.json;
            }
        } else if (!clone) {
            if (duplicate) {
                ret = this.json.clone();
            } else {
                ret = this.json;
            }
        } else {
            ret = this.cloneJson(this.json, duplicate);
        }

        return ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the live JSONObject, or null when nothing is loaded. Unlike _getAsObject, it never
     * creates one.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    /**
     * Returns json itself unless deep is true, in which case it returns a clone; duplicateJson
     * behaves the same way.
     */
    public JSONObject cloneJson(JSONObject json, boolean deep) {
        JSONObject ret = null;
        if (json == null) {
            ret = null;
        } else if (deep) {
            ret = json.clone();
        } else {
            ret = json;
        }

        return ret;
    }

    /**
     * Like every object getter, this returns null when no JSONObject is loaded and serves the
     * cached value when one exists; otherwise it parses the field and caches the result. A null
     * result is not cached, so an absent key is parsed again on every call.
     */
    public String getAddrdesc() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("addrdesc");
            if (ret == null) {
                ret = parseAddrdesc(target.json);
                target.putCached("addrdesc", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    /**
     * Each setter marks the object changed, creates the JSONObject if needed, and updates the
     * cache before the JSONObject. It calls the listener only after both, so a listener that reads
     * the field sees the new value. The double is cached boxed as a Double, which matches the cast
     * in getLat.
     */
    public void setLat(double v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("lat", v);
        putLat(v, this.json);
        if (this.listener != null) {
            this.listener.handle("lat");
        }
    }

    /**
     * The int is cached boxed as an Integer, which getLabel casts back.
     */
    public void setLabel(int v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("label", v);
        putLabel(v, this.json);
        if (this.listener != null) {
            this.listener.handle("label");
        }
    }

    /**
     * A null city is removed from both the cache and the JSONObject, so getCity then parses again
     * and returns null.
     */
    public void setCity(CodeNameDto v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("city", v);
        putCity(v, this.json);
        if (this.listener != null) {
            this.listener.handle("city");
        }
    }

    public void setAddrdesc(String v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("addrdesc", v);
        putAddrdesc(v, this.json);
        if (this.listener != null) {
            this.listener.handle("addrdesc");
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so a null value removes the key instead. When no
     * cache exists yet, a null value returns early without allocating one.
     */
    protected void putCached(String key, Object value) {
        if (this.cache == null) {
            if (value == null) {
                return;
            }

            this.cache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            this.cache.put(key, value);
        } else {
            this.cache.remove(key);
        }
    }

    public JSONObject duplicateJson(JSONObject json, boolean deep) {
        JSONObject ret = null;
        if (json == null) {
            ret = null;
        } else if (deep) {
            ret = json.clone();
        } else {
            ret = json;
        }

        return ret;
    }

    /**
     * Uses the same lazy parse-and-cache path as getAddrdesc. This field has no setter in this
     * class, so only convertFrom or a change to the JSONObject made elsewhere alters its value.
     */
    public String getAddressDetail() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("addressDetail");
            if (ret == null) {
                ret = parseAddressDetail(target.json);
                target.putCached("addressDetail", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public void setLng(double v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("lng", v);
        putLng(v, this.json);
        if (this.listener != null) {
            this.listener.handle("lng");
        }
    }

    public void setMapDistrictName(String v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("mapDistrictName", v);
        putMapDistrictName(v, this.json);
        if (this.listener != null) {
            this.listener.handle("mapDistrictName");
        }
    }

    public String getAddressId() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("addressId");
            if (ret == null) {
                ret = parseAddressId(target.json);
                target.putCached("addressId", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public void setPoi(String v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("poi", v);
        putPoi(v, this.json);
        if (this.listener != null) {
            this.listener.handle("poi");
        }
    }

    /**
     * Builds a new Address from a clone of this JSONObject. The listener, the cache and the
     * changed flag are not carried over, and a null JSONObject gives a copy with none.
     */
    @Override
    public Object clone() {
        Address ret = null;
        ret = new Address(this.json, false, true);
        return ret;
    }

    @Override
    public boolean convertFrom(Object src, boolean duplicate) {
        return this.convertFrom(src, duplicate, false);
    }

    /**
     * A null source returns false and leaves every field as it was. Any other source resets
     * changed first, so an unsupported type clears the flag while returning false and keeping the
     * old JSONObject and cache.
     */
    @Override
    public boolean convertFrom(Object src, boolean duplicate, boolean clone) {
        boolean ret = false;
        if (src == null) {
            ret = false;
        } else {
            this.changed = false;
            // In both branches the stored object is a clone exactly when clone is true.
            // duplicateJson(tmp, clone) clones only for a true clone, just like the else branch,
            // so duplicate does not change the outcome.
            if (src instanceof JSONObject) {
                this.clearCache();
                JSONObject tmp = (JSONObject) src;
                if (duplicate) {
                    this.json = this.duplicateJson(tmp, clone);
                } else {
                    if (clone) {
                        this.json = tmp.clone();
                    } else {
                        this.json = tmp;
                    }
                }

                ret = true;
            } else if (src instanceof JsonConvertible) {
                this.clearCache();
                this.json = (JSONObject) ((JsonConvertible) src)._getAsObject(false, clone);
                ret = true;
            } else if (src instanceof String && ((String) src).startsWith("{")) {
                this.clearCache();
                JSONObject tmp = JSONObject.parseObject((String) src);
                if (duplicate) {
                    this.json = this.duplicateJson(tmp, clone);
                } else {
                    if (clone) {
                        this.json = tmp.clone();
                    } else {
                        this.json = tmp;
                    }
                }

                ret = true;
            }
        }

        return ret;
    }

    public CodeNameDto getCity() {
        CodeNameDto ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (CodeNameDto) target.getCached("city");
            if (ret == null) {
                ret = parseCity(target.json);
                target.putCached("city", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public void setPoiId(String v) {
        this.changed = true;
        this.ensureJson();
        this.putCached("poiId", v);
        putPoiId(v, this.json);
        if (this.listener != null) {
            this.listener.handle("poiId");
        }
    }

    public String getContacts() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("contacts");
            if (ret == null) {
                ret = parseContacts(target.json);
                target.putCached("contacts", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    /**
     * Returns 0 both when no JSONObject is loaded and when "label" is absent. Callers therefore
     * cannot tell a missing label from a stored 0.
     */
    public int getLabel() {
        int ret = 0;
        Integer tmp = null;
        final Address target = this;
        if (target.json == null) {
            ret = 0;
        } else {
            tmp = (Integer) target.getCached("label");
            if (tmp != null) {
                ret = tmp.intValue();
            } else {
                final Integer tmpVal = parseLabel(target.json);
                target.putCached("label", tmpVal);
                ret = tmpVal != null ? tmpVal.intValue() : 0;
            }
        }

        return ret;
    }

    /**
     * Returns null until putCached has stored its first non-null value.
     */
    protected Object getCached(String key) {
        return this.cache == null ? null : this.cache.get(key);
    }

    /**
     * Like getLng, this falls back to 0.0 when nothing is loaded or the key is absent, so a
     * missing value looks the same as a stored zero.
     */
    public double getLat() {
        double ret = 0.0;
        Double tmp = null;
        final Address target = this;
        if (target.json == null) {
        } else {
            tmp = (Double) target.getCached("lat");
            if (tmp != null) {
                ret = tmp.doubleValue();
            } else {
                final Double tmpVal = parseLat(target.json);
                target.putCached("lat", tmpVal);
                ret = tmpVal != null ? tmpVal.doubleValue() : 0.0;
            }
        }

        return ret;
    }

    public double getLng() {
        double ret = 0.0;
        Double tmp = null;
        final Address target = this;
        if (target.json == null) {
        } else {
            tmp = (Double) target.getCached("lng");
            if (tmp != null) {
                ret = tmp.doubleValue();
            } else {
                final Double tmpVal = parseLng(target.json);
                target.putCached("lng", tmpVal);
                ret = tmpVal != null ? tmpVal.doubleValue() : 0.0;
            }
        }

        return ret;
    }

    public String getMapDistrictName() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("mapDistrictName");
            if (ret == null) {
                ret = parseMapDistrictName(target.json);
                target.putCached("mapDistrictName", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public String getPhone() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("phone");
            if (ret == null) {
                ret = parsePhone(target.json);
                target.putCached("phone", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public String getPoi() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("poi");
            if (ret == null) {
                ret = parsePoi(target.json);
                target.putCached("poi", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    public String getPoiId() {
        String ret = null;
        final Address target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("poiId");
            if (ret == null) {
                ret = parsePoiId(target.json);
                target.putCached("poiId", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    /**
     * Every setter and _getAsObject call this before use, so the first write on an empty Address
     * creates the backing object.
     */
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    public String toJsonString() {
        return this.toString();
    }

    /**
     * Keeps the map instance and only empties it. convertFrom calls this before it installs a new
     * JSONObject.
     */
    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Serializes the live JSONObject, or returns "{}" when none is loaded.
     * DisableCircularReferenceDetect makes fastjson write repeated references out in full instead
     * of as "$ref" entries.
     */
    @Override
    public String toString() {
        String ret = null;
        if (this.json == null) {
            ret = "{}";
        } else {
            ret = JSON.toJSONString(this.json,
                    new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
        }

        return ret;
    }
}
