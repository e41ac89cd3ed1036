/*
 * Typed keys that read, write and remove one extra, stored under a fixed string name, in an Intent
 * or Bundle. Static factories pick a concrete subclass for the value type. Callers then use the
 * abstract read and write methods. readFromIntentOrDefault is built on readFromIntent and swaps in
 * a fallback whenever that read yields null.
 */
package com.prilerio.service;

import android.content.Intent;
import android.os.Bundle;

import com.prilerio.common.BaseLogger;

import cn.jiajixin.nuwa.Hack;

public abstract class ExtraKey<T> {

    protected final String key;

    /**
     * Private, so subclasses in other classes must go through the package-private constructor
     * below.
     */
    private ExtraKey(String key) {
        this.key = key;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The second argument is never read. It only gives this constructor a distinct signature,
     * which StringExtraKey reaches by passing a null cast.
     */
    ExtraKey(String key, StringExtraKey ignored) {
        this(key);
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static <T> ExtraKey<T> of(BaseLogger logger, String key, Class<T> valueClass) {
        return new ObjectExtraKey(key, logger, valueClass);
    }

    public static <T extends Enum<T>> ExtraKey<T> ofEnum(Class<T> enumType) {
        // The key is the enum class's fully qualified name, so two ofEnum keys for the same enum
        // type share one extra slot.
        return ofEnumKey(enumType.getName(), enumType);
    }

    public static ExtraKey<String> ofString(String key) {
        return new StringExtraKey(key);
    }

    public final T readFromIntentOrDefault(Intent intent, T defaultValue) {
        // A null read, whether the extra is absent or unreadable as T, falls back to defaultValue,
        // which may itself be null.
        T value = readFromIntent(intent);
        return value == null?defaultValue:value;
    }

    public static <T extends Enum<T>> ExtraKey<T> ofEnumKey(String key, Class<T> enumType) {
        return new EnumExtraKey(key, enumType);
    }

    public abstract T readFromIntent(Intent intent);

    public abstract T readFromBundle(Bundle bundle);

    public abstract void writeToIntent(Intent intent, T value);

    public abstract void writeToBundle(Bundle bundle, T value);

    public void removeFromIntent(Intent intent) {
        // Works the same for every subclass because all of them store under this.key.
        intent.removeExtra(this.key);
    }

    @Override
    public final String toString() {
        // Returns only the key name; for example, ofString("mode") prints as mode.
        return this.key;
    }
}
