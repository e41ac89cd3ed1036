/*
 * Lets rx-preferences store any object as a JSON string: set serializes the value with the
 * injected serializer and puts the text under the key, and get reads that text back and
 * deserializes it into the Type fixed at creation. One adapter serves one key's type; reusing it
 * for another type would decode into the wrong shape.
 */
package com.prilerio.xmlife.customer.android.preference;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.common.BaseLogger;

import java.lang.reflect.Type;

public class JsonPreferenceAdapter<T> implements Preference.Adapter<T> {
    private final BaseLogger serializer;
    private final Type type;

    /**
     * Private so instances come only from forClass or forType.
     */
    private JsonPreferenceAdapter(BaseLogger serializer, Type type) {
        this.serializer = serializer;
        this.type = type;
        Class<Hack> hackClass = Hack.class;
    }

    public static <T> JsonPreferenceAdapter<T> forClass(BaseLogger serializer, Class<T> clazz) {
        return forType(serializer, (Type) clazz);
    }

    /**
     * Needed for generic types such as List<String>, whose type arguments a Class object cannot
     * express.
     */
    public static <T> JsonPreferenceAdapter<T> forType(BaseLogger serializer, Type type) {
        return new JsonPreferenceAdapter<>(serializer, type);
    }

    @Override
    public void set(String key, T value, SharedPreferences.Editor editor) {
        editor.putString(key, this.serializer.serialize(value));
    }

    @Override
    public T get(String key, SharedPreferences preferences) {
        // A missing key reaches the serializer as null text, so what it returns for null decides
        // what callers see.
        return this.serializer.deserialize(preferences.getString(key, null), this.type);
    }
}
