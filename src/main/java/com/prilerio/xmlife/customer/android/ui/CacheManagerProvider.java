/*
 * Supplies the root component's ConfigSyncer, which DaggerAppComponent keeps in
 * configSyncerProvider and returns from configSyncer().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getConfigSyncer() on every get.
 */
class CacheManagerProvider implements Factory<com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer> {
    private final AppComponent2 component;

    CacheManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent is read once here, so it must be set before construction; parent is
        // ignored.
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer get() {
        com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer provided = component.getConfigSyncer();
        // So configSyncer() never yields null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
