/*
 * A dagger Factory that hands out the component's getStringListCache() result on each get. It
 * throws a NullPointerException when that method returns null, so a missing binding fails at
 * injection time.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getStringListCache() on every get.
 */
class StringListCacheProvider implements Factory<com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<java.util.List<String>>> {
    private final AppComponent2 component;

    /**
     * The parent argument is not kept. Only builder.appComponent is read, so the builder must
     * already hold it when this factory is built.
     */
    StringListCacheProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<java.util.List<String>> get() {
        com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<java.util.List<String>> provided = component.getStringListCache();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
