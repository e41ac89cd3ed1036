/*
 * Exposes the Vibrator of the builder's AppComponent2 as a Factory; every get() re-queries the
 * component.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getVibrator() on every get.
 */
class VibratorProvider implements Factory<android.os.Vibrator> {
    private final AppComponent2 component;

    VibratorProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // The component reference is taken from the builder once; a null one makes every get()
        // throw.
        this.component = builder.appComponent;
    }

    @Override public android.os.Vibrator get() {
        android.os.Vibrator provided = component.getVibrator();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
