/*
 * Supplies a Preference holding a LocationManager.LocationInfo, taken from the builder's
 * AppComponent2 through getLocationInfoProvider on every get; the factory hands back the
 * Preference itself, not a location value read from it.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getLocationInfoProvider() on every get.
 */
class LocationInfoProvider implements Factory<Preference<com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo>> {
    private final AppComponent2 component;

    LocationInfoProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // The component reference is fixed here, so later writes to builder.appComponent are not
        // seen by get.
        this.component = builder.appComponent;
    }

    @Override public Preference<com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo> get() {
        Preference<com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo> provided = component.getLocationInfoProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
