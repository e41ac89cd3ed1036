/*
 * Turns AppComponent2's cache-directory accessor into a Factory for java.io.File, validating the
 * result on each call.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getCacheDir() on every get.
 */
class CacheDirProvider implements Factory<java.io.File> {
    private final AppComponent2 component;

    CacheDirProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public java.io.File get() {
        java.io.File provided = component.getCacheDir();
        // A null directory is reported as a NullPointerException instead of being injected, so
        // dependents never see a missing File.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
