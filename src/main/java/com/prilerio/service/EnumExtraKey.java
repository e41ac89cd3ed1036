/*
 * Keeps an enum value in an Intent or Bundle extra as its constant name and turns it back with
 * Enum.valueOf. A null value writes a null string, and a missing or null extra reads back as null.
 */
package com.prilerio.service;

import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps an enum constant in an extra by its name.
 */
final class EnumExtraKey<T extends Enum<T>> extends ExtraKey<T> {

    private final Class<T> enumType;

    EnumExtraKey(String key, Class<T> enumType) {
        super(key, (StringExtraKey) null);
        this.enumType = enumType;
    }

    @Override
    public T readFromIntent(Intent intent) {
        return fromName(intent.getStringExtra(this.key));
    }

    @Override
    public T readFromBundle(Bundle bundle) {
        return fromName(bundle.getString(this.key));
    }

    @Override
    public void writeToIntent(Intent intent, T value) {
        intent.putExtra(this.key, value == null ? null : value.name());
    }

    @Override
    public void writeToBundle(Bundle bundle, T value) {
        bundle.putString(this.key, value == null ? null : value.name());
    }

    private T fromName(String name) {
        // A name that is not among enumType's constants, for example one saved before a constant
        // was renamed, makes Enum.valueOf throw IllegalArgumentException.
        return name == null ? null : Enum.valueOf(enumType, name);
    }
}
