/*
 * Makes the PackageInfo of the builder's AppComponent2 available through Factory.get(), with a
 * fresh lookup and a null check each time.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getPackageInfo() on every get.
 */
class PackageInfoProvider implements Factory<android.content.pm.PackageInfo> {
    private final AppComponent2 component;

    PackageInfoProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent must already be set; a null captured here makes each get() throw a
        // NullPointerException.
        this.component = builder.appComponent;
    }

    @Override public android.content.pm.PackageInfo get() {
        android.content.pm.PackageInfo provided = component.getPackageInfo();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
