/*
 * Supplies AppComponent2's package name as an injectable String, re-queried on every get().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getPackageName() on every get.
 */
class StringSourceProvider implements Factory<String> {
    private final AppComponent2 component;

    StringSourceProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // The component is read from the builder once at construction.
        this.component = builder.appComponent;
    }

    @Override public String get() {
        String provided = component.getPackageName();
        // Only null is rejected; every non-null package name is returned unchanged.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
