/*
 * Passes the root component's ConnectivityManager through to the activity component's
 * getConnectivityManager().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getConnectivityManager() on every get.
 */
class ConnectivityManagerProvider implements Factory<android.net.ConnectivityManager> {
    private final AppComponent2 component;

    ConnectivityManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // The root component is captured from the builder here and never changes; parent is
        // unused.
        this.component = builder.appComponent;
    }

    @Override public android.net.ConnectivityManager get() {
        android.net.ConnectivityManager provided = component.getConnectivityManager();
        // Each get asks the root again, and a null throws rather than reaching callers.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
