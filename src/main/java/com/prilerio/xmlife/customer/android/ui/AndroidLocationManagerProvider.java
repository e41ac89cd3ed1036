/*
 * Forwards the platform android.location.LocationManager to the activity component's
 * getLocationManager(). That is separate from locationManager(), which returns the app's own
 * LocationManager.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getAndroidLocationManager() on every get.
 */
class AndroidLocationManagerProvider implements Factory<android.location.LocationManager> {
    private final AppComponent2 component;

    AndroidLocationManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Reads builder.appComponent once at construction; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public android.location.LocationManager get() {
        android.location.LocationManager provided = component.getAndroidLocationManager();
        // Callers never receive null from getLocationManager().
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
