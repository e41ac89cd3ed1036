/*
 * Supplies a leakcanary RefWatcher by forwarding each get to the builder's AppComponent2
 * getRefWatcher, with no caching of its own.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getRefWatcher() on every get.
 */
class HttpCacheProvider implements Factory<com.squareup.leakcanary.RefWatcher> {
    private final AppComponent2 component;

    HttpCacheProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.squareup.leakcanary.RefWatcher get() {
        com.squareup.leakcanary.RefWatcher provided = component.getRefWatcher();
        // A null RefWatcher fails fast here with a NullPointerException instead of reaching the
        // injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
