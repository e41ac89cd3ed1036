/*
 * Wraps a fastjson JSONObject so it can be loaded and exported through the JsonConvertible and
 * RpcJsonSource contracts. convertFrom fills the json field from a JSONObject, from another
 * JsonConvertible, or from a string starting with "{". _getAsObject, _getRpcJSONObject and
 * toString then hand that document back. Unless clone is requested, the wrapper shares the
 * caller's JSONObject, so edits on either side show in both. Each successful load resets dirty and
 * clears the per-instance cache.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DeliveryBase implements JsonConvertible, RpcJsonSource {
    private static HashMap<String,Class<?>[]> classArrayCache = null;
    private static HashMap<String,Class<?>> classCache = null;
    private static HashMap<String,String> stringCache = null;
    private static HashMap<String,String> aliasCache = null;
    
    /**
     * Backing document; it stays null until a load succeeds or _getAsObject creates an empty one.
     */
    protected JSONObject json;
    protected boolean dirty;
    /**
     * This class never fills the map; clearCache only empties it when it exists.
     */
    private ConcurrentHashMap<String,Object> cache = null;
    
    public DeliveryBase() {
        // reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * @param json
     * @param via_helper
     * @param clone
     */
    public DeliveryBase(JSONObject json, boolean via_helper, boolean clone) {
        this();
        // Delegating to convertFrom means a null json argument leaves this.json null instead of
        // throwing.
        this.convertFrom(json, via_helper, clone);
        Class<Hack> hackClass = Hack.class;
    }

    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#_getAsObject(boolean)
     */
    @Override
    public Object _getAsObject(boolean with_default_value) {
        return this._getAsObject(with_default_value, false);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#_getAsObject(boolean, boolean)
     */
    @Override
    public Object _getAsObject(boolean with_default_value, boolean clone) {
        // A wrapper with no document gets an empty JSONObject that stays in place, so this method
        // never returns null and later reads see that same object.
        if(this.json==null) {
            this.ensureJson();
            return clone?this.json.clone():this.json;
        }
        if(!with_default_value) {
            return clone?this.json.clone():this.json;
        }
        // json is non-null here, so cloneIfNeeded gives the same result as the branch above: the
        // json itself, or a copy when clone is true.
        return cloneIfNeeded(this.json, clone);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    /**
     * @param src
     * @param clone
     * @return JSONObject
     */
    public JSONObject cloneIfNeeded(JSONObject src, boolean clone) {
        if (src == null) {
            return null;
        }
        return clone ? src.clone() : src;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // With clone set to true the copy gets its own JSONObject, so edits to one do not appear
        // in the other; a null json yields a copy whose json is also null.
        return new DeliveryBase(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean via_helper) {
        return this.convertFrom(obj, via_helper, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean via_helper, boolean clone) {
        // Null input returns false and leaves the json, the dirty flag and the cache untouched.
        if(obj==null) {
            return false;
        }
        // dirty is reset before the type checks, so an unsupported input that ends in false still
        // clears it.
        this.dirty = false;
        if(obj instanceof JSONObject) {
            this.clearCache();
            JSONObject jsonObject = (JSONObject)obj;
            if(via_helper) {
                this.json = this.cloneIfNeeded2(jsonObject, clone);
            }
            else {
                this.json = clone?jsonObject.clone():jsonObject;
            }
            return true;
        }
        if(obj instanceof JsonConvertible) {
            this.clearCache();
            // The other object hands over its own document, or a copy when clone is set; its
            // _getAsObject creates an empty one if it had none.
            this.json = (JSONObject)((JsonConvertible)obj)._getAsObject(false, clone);
            return true;
        }
        // Only text whose first character is "{" is parsed; leading whitespace, arrays and other
        // text fall through to false. Malformed JSON makes parseObject throw after the cache was
        // already cleared.
        if((obj instanceof String) && ((String)obj).startsWith("{")) {
            this.clearCache();
            JSONObject jsonObject = JSONObject.parseObject((String)obj);
            if(via_helper) {
                this.json = this.cloneIfNeeded2(jsonObject, clone);
            }
            else {
                this.json = clone?jsonObject.clone():jsonObject;
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // DisableCircularReferenceDetect writes repeated sub-objects out in full instead of as
        // fastjson "$ref" markers.
        return this.json==null?"{}":JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

    protected void ensureJson() {
        if(this.json==null) {
            this.json = new JSONObject();
        }
    }

    protected void clearCache() {
        if(this.cache!=null) {
            this.cache.clear();
        }
    }

    /**
     * Behaves exactly like cloneIfNeeded; the via_helper branches of convertFrom call this one.
     */
    public JSONObject cloneIfNeeded2(JSONObject src, boolean clone) {
        if (src == null) {
            return null;
        }
        return clone ? src.clone() : src;
    }


}
