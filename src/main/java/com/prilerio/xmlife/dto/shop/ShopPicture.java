/*
 * Models a picture record with int height and width entries and a String key entry on top of
 * JsonModel, keeping the data in the inherited mObj JSONObject. Static tables, filled once by
 * initFieldMaps, answer field-name and field-type lookups for these three entries and defer every
 * other field to JsonModel. Data enters through convertFrom, setJsonObject, _setField or merge.
 * The readOnly paths translate keys through confusionToRawObject on the way in and through
 * toConfusionObject on the way out. _setField and merge set mChanged and notify the registered
 * StringHandler, while convertFrom resets mChanged and notifies nobody.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.model.JsonModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ShopPicture extends JsonModel implements JsonConvertible, RpcJsonSource{
	private static HashMap<String, Class<?>[]>	fieldGenericTypes	= null;
    private static HashMap<String, Class<?>>	fieldTypes			= null;
    private static HashMap<String, String>	confusionNames	    = null;
    private static HashMap<String, String>	rawNames			= null;

    public ShopPicture() {
        super();
    }

    public ShopPicture(JSONObject json, boolean wrap, boolean copy) {
        this();
        convertFrom(json, wrap, copy);
    }

    public static Class<?>[] getFieldGenericTypes(String field) {
        if (field == null) {
            return null;
        }

        initFieldMaps();

        Class<?>[] classes = fieldGenericTypes.get(field);
        // fieldGenericTypes never receives entries here, so every lookup misses and the answer
        // comes from _getGenricFieldTypeStatic.
        return ((classes == null) ? _getGenricFieldTypeStatic(field) : classes);
    }

    // Lazily fills the field name and type tables once per class.
    private static void initFieldMaps() {
        // Locking on the class makes the null check and the filling of all four tables one step,
        // so concurrent first callers cannot see a half-built table.
        synchronized (ShopPicture.class) {
            if (fieldTypes == null) {
                fieldGenericTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                confusionNames = new HashMap<>();
                rawNames = new HashMap<>();
                
                // Confusion and raw names are identical for all three fields, so translating these
                // keys in either direction leaves them unchanged.
                confusionNames.put("height", "height");
                confusionNames.put("key", "key");
                confusionNames.put("width", "width");
            
                rawNames.put("height", "height");
                rawNames.put("key", "key");
                rawNames.put("width", "width");

                fieldTypes.put("height", int.class);
                fieldTypes.put("key", String.class);
                fieldTypes.put("width", int.class);
            }
        }
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();

        // A new set is built on each call, so callers can change it without touching the static
        // tables. Names present in both sources appear once.
        Set<String> fs = new HashSet<String>();
        fs.addAll(confusionNames.keySet());
        fs.addAll(super._getAllFields());

        return fs;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        return ((JSONObject) _getAsObject(false, copy));
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method returns null unless that
        // method is overridden. _getAsString behaves the same way.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        try {
            return ((Number) JsonConverter.convert(_getField(field), Number.class, null, 0, false));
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
    public Object _getAsObject(boolean readOnly) {
        return _getAsObject(readOnly, false);
    }
    
    @Override
    public Object _getAsObject(boolean readOnly, boolean copy) {
        // An empty mObj is created and kept on first access. With copy false, the caller receives
        // the live object.
        if (mObj == null) {
            checkAndCreate();
            return (copy ? mObj.clone() : mObj);
        }

        if (readOnly) {
            // readOnly output goes through toConfusionObject, the reverse of the key translation
            // that convertFrom applies to readOnly input.
            return toConfusionObject(mObj, copy);
        }

        return (copy ? mObj.clone() : mObj);
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return ((String) JsonConverter.convert(_getField(field), String.class, null, 0, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String _getConfusionName(String field) {
        initFieldMaps();
        // Fields outside the three table entries fall back to JsonModel's mapping, as in
        // _getRawName.
        String name = confusionNames.get(field);
        return ((name == null) ? super._getConfusionName(field) : name);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        return ((this.mObj == null) ? null : this.mObj.get(field));
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }

        initFieldMaps();

        Class<?> cl = fieldTypes.get(field);
        return ((cl == null) ? super._getFieldType(field) : cl);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return getFieldGenericTypes(field);
    }

    @Override        
	public JSONObject _getRawJSONObject() {
        return mObj;
    }

    @Override
    public String _getRawName(String field) {
        initFieldMaps();
        String name = rawNames.get(field);
        return ((name == null) ? super._getRawName(field) : name);
    }

    @Override    
	public JSONObject _getRpcJSONObject() {
        return mObj;
    }

    @Override
    public boolean _setField(String field, Object obj) {
        // mChanged is set and the cached value for the field is reset before the put. A failed
        // conversion therefore still leaves the object marked changed.
        this.mChanged = true;
        checkAndCreate();
        _setToCache(field, null);
        try {
            // A null obj is stored as null without conversion.
            this.mObj.put(field, obj == null ? null : JsonConverter.convertToType(obj, obj.getClass(), false));
        } catch (JSONException e) {
            // On a JSONException the error is printed, false is returned and the observer is not
            // called.
            e.printStackTrace();
            return false;
        }

        if (mObserver != null) {
            // The observer receives the single field name, whereas merge passes null.
            mObserver.handle(field);
        }

        return true;
    }

    @Override
    public JsonModel _setJSONObject(JSONObject json) {
    	return this.setJsonObject(json);
    }
    
    @Override
    public void _setObjectObserver(StringHandler obsesrver) {
        this.mObserver = obsesrver;
    }

    public ShopPicture copy() {
        return ((ShopPicture) clone());
    }

    public ShopPicture setJsonObject(JSONObject json) {
        // Unlike convertFrom, this replaces mObj without resetting mChanged; the cache is cleared.
        _clearCache();
        // The given object is stored by reference, so later edits by the caller show through. No
        // observer is notified.
        this.mObj = json;

        return this;
    }

    @Override
    protected void checkAndCreate() {
        if (mObj == null) {
            mObj = new JSONObject();
        }
    }
    
    @Override
    public Object clone() {
        // Goes through convertFrom with copy set, so the clone holds mObj.clone(). A null mObj
        // makes convertFrom return false, and the clone then has no backing object.
        return new ShopPicture(this.mObj, false, true);
    }
    
    @Override
    public JsonModel cloneThis() {
        return copy();
    }
    
    @Override
	public JSONObject confusionToRawObject(JSONObject json, boolean copy) {
        if (json == null) {
            return null;
        }
        return super.confusionToRawObject(json, copy);
    }
    
    @Override
	public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }
    
    @Override
    public boolean convertFrom(Object obj, boolean readOnly) {
        return convertFrom(obj, readOnly, false);
    }
    
    @Override
    public boolean convertFrom(Object obj, boolean readOnly, boolean copy) {
        if (obj == null) {
            return false;
        }
        
        // Reset before the type checks, so a rejected input also clears mChanged. A null input
        // returns earlier and leaves it unchanged.
        this.mChanged = false;
        if ((obj instanceof JSONObject)) {
            _clearCache();
            JSONObject jobj = (JSONObject)obj;
            if (readOnly) {
                // readOnly input is translated to raw keys by confusionToRawObject, which receives
                // the copy flag instead of this method cloning the input itself.
                this.mObj = confusionToRawObject(jobj, copy);
            } else {
                this.mObj = (copy ? jobj.clone() : jobj);
            }
            
            return true;
        }
        
        if ((obj instanceof JsonConvertible)) {
            _clearCache();
            JsonConvertible o = (JsonConvertible) obj;
            // The source's object is taken without key translation and cast to JSONObject.
            this.mObj = ((JSONObject) o._getAsObject(false, copy));
            return true;
        }
        
        // Only strings starting with '{' are parsed. Anything else returns false with mObj
        // unchanged.
        if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
            _clearCache();
            JSONObject jobj = JSONObject.parseObject((String) obj);
            if (readOnly) {
                this.mObj = confusionToRawObject(jobj, copy);
            } else {
                this.mObj = (copy ? jobj.clone() : jobj);
            }
            
            return true;
        }
        return false;
    }

    @Override
	public boolean convertFromSuper(JsonConvertible obj){
	    // With a null argument the object converts from itself. _getAsObject(true) gives the
	    // confusion form, and convertFrom with readOnly true translates it back, resetting
	    // mChanged and clearing the cache.
	    return convertFrom(((obj == null) ? this : obj)._getAsObject(true), true);
    }
    
    @Override
    public boolean convertTo(JsonConvertible obj) {
        return convertTo(obj, false);
    }
    
    @Override
    public boolean convertTo(JsonConvertible obj, boolean copy) {
        // Hands over the raw mObj with readOnly false, so the target receives raw keys. When the
        // target is one of these classes and copy is false, it holds this same JSONObject.
        return (obj == null) ? false : obj.convertFrom(this.mObj, false, copy);
    }

    @Override
    public boolean hasChanged() {
        return mChanged;
    }

    @Override
    public boolean merge(JSONObject json, boolean readOlny) {
        if (json == null) {
            return false;
        }
        
        // Set before any work, so mChanged stays true if the merge fails. An empty json still
        // counts as a change and triggers the observer.
        this.mChanged = true;
        try {
            _clearCache();
            if (readOlny) {
                json = confusionToRawObject(json, false);
            }
            
            checkAndCreate();
            
            // Top-level keys overwrite one by one, and nested values are replaced rather than
            // merged. Example: mObj {"width":10,"key":"a"} merged with {"width":20} gives
            // {"width":20,"key":"a"}.
            Set<String> set = json.keySet();
            for (String key : set) {
                mObj.put(key, json.get(key));
            }
            
            if (mObserver != null) {
                // Passes null rather than a field name, since any number of keys may have changed.
                mObserver.handle(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    @Override
    public boolean merge(JsonConvertible obj) {
        // Merges the source's object uncopied, with readOnly false, so its keys are taken as raw
        // names.
        return (obj == null) ? false : merge((JSONObject) obj._getAsObject(false), false);
    }
    

    @Override
	public JSONObject toConfusionObject(JSONObject json, boolean copy) {
        if (json == null) {
            return null;
        }
        return super.toConfusionObject(json, copy);
    }
    
    @Override
    public String toJSONString() {
        return toString();
    }
    
    @Override
    public String toString() {
        if (mObj == null) {
            return "{}";
        }
        
        return JSON.toJSONString(mObj, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
