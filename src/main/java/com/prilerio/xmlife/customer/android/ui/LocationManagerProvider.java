/*
 * Forwards each get to the builder's AppComponent2 getLocationManager and returns the app's own
 * LocationManager type from the utils package, not the Android framework class of the same simple
 * name.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getLocationManager() on every get.
 */
class LocationManagerProvider implements Factory<com.prilerio.xmlife.customer.android.utils.LocationManager> {
    private final AppComponent2 component;

    LocationManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.utils.LocationManager get() {
        com.prilerio.xmlife.customer.android.utils.LocationManager provided = component.getLocationManager();
        // A null return becomes a NullPointerException whose message names the non-@Nullable
        // contract.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
