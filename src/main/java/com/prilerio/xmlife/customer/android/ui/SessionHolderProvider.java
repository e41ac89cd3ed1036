/*
 * Supplies a SessionHolder by calling the builder's AppComponent2 getSettings on every get; the
 * component method name differs from the returned type, so trace getSettings when following where
 * the holder comes from.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getSettings() on every get.
 */
class SessionHolderProvider implements Factory<com.prilerio.xmlife.customer.android.di.SessionHolder> {
    private final AppComponent2 component;

    SessionHolderProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.di.SessionHolder get() {
        com.prilerio.xmlife.customer.android.di.SessionHolder provided = component.getSettings();
        // Null becomes a NullPointerException here rather than being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
