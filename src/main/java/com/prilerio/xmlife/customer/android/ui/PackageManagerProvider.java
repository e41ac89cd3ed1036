/*
 * Wraps AppComponent2's PackageManager accessor in a Factory so injection sites receive it
 * non-null; no value is kept between calls.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getPackageManager() on every get.
 */
class PackageManagerProvider implements Factory<android.content.pm.PackageManager> {
    private final AppComponent2 component;

    PackageManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.content.pm.PackageManager get() {
        android.content.pm.PackageManager provided = component.getPackageManager();
        // A null manager stops injection at this point with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
