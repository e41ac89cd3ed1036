/*
 * Serves the root component's TelephonyManager to the activity component. Only
 * builder.appComponent is kept, read once at construction, so it must be set first. A null manager
 * from the component becomes a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getTelephonyManager() on every get.
 */
class TelephonyManagerProvider implements Factory<android.telephony.TelephonyManager> {
    private final AppComponent2 component;

    TelephonyManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.telephony.TelephonyManager get() {
        android.telephony.TelephonyManager provided = component.getTelephonyManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
