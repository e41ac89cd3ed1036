/*
 * Supplies the root component's BaseLogger, which DaggerAppComponent keeps in loggerProvider and
 * returns from getLogger().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getLogger() on every get.
 */
class ConfigProvider implements Factory<com.prilerio.common.BaseLogger> {
    private final AppComponent2 component;

    ConfigProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Reads builder.appComponent once, so the builder must already hold it; parent goes
        // unused.
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.common.BaseLogger get() {
        com.prilerio.common.BaseLogger provided = component.getLogger();
        // So getLogger() never returns null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
