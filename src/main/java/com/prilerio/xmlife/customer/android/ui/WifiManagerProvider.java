/*
 * Supplies AppComponent2's WifiManager through Factory.get(), checking the result for null on each
 * call and keeping no copy.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getWifiManager() on every get.
 */
class WifiManagerProvider implements Factory<android.net.wifi.WifiManager> {
    private final AppComponent2 component;

    WifiManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.net.wifi.WifiManager get() {
        android.net.wifi.WifiManager provided = component.getWifiManager();
        // Throwing here surfaces a missing WifiManager while the dependent object is being built.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
