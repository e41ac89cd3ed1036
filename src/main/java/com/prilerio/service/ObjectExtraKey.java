/*
 * Writes a value as the serializer's string into an Intent or Bundle extra, and on reading hands
 * that string to the serializer together with valueClass to rebuild an object. A null value and a
 * missing extra both map to null without reaching the serializer.
 */
package com.prilerio.service;

import android.content.Intent;
import android.os.Bundle;

import com.prilerio.common.BaseLogger;

/**
 * Keeps an object in an extra as the JSON text that the serializer writes, and reads it back as
 * valueClass.
 */
final class ObjectExtraKey<T> extends ExtraKey<T> {

    private final BaseLogger serializer;
    private final Class<T> valueClass;

    ObjectExtraKey(String key, BaseLogger serializer, Class<T> valueClass) {
        super(key, (StringExtraKey) null);
        this.serializer = serializer;
        this.valueClass = valueClass;
    }

    @Override
    public T readFromIntent(Intent intent) {
        return fromJson(intent.getStringExtra(this.key));
    }

    @Override
    public T readFromBundle(Bundle bundle) {
        return fromJson(bundle.getString(this.key));
    }

    @Override
    public void writeToIntent(Intent intent, T value) {
        intent.putExtra(this.key, toJson(value));
    }

    @Override
    public void writeToBundle(Bundle bundle, T value) {
        bundle.putString(this.key, toJson(value));
    }

    private T fromJson(String json) {
        // The serializer gets valueClass because the generic type T is erased at runtime and
        // cannot tell it what to build.
        return json == null ? null : serializer.<T>deserialize(json, valueClass);
    }

    private String toJson(T value) {
        // A null value is stored as a null string extra, so reading it back gives null and never
        // calls deserialize.
        return value == null ? null : serializer.serialize(value);
    }
}
