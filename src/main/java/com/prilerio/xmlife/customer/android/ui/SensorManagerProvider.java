/*
 * Serves the activity component the root component's SensorManager. The constructor copies
 * builder.appComponent and drops parent, and each get() queries that component again. A null
 * result is rejected with a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getSensorManager() on every get.
 */
class SensorManagerProvider implements Factory<android.hardware.SensorManager> {
    private final AppComponent2 component;

    SensorManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.hardware.SensorManager get() {
        android.hardware.SensorManager provided = component.getSensorManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
