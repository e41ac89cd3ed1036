/*
 * Forwards the root component's alarm manager to the activity component, which exposes it as
 * alarmManager().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getAlarmManager() on every get.
 */
class AlarmManagerProvider implements Factory<android.app.AlarmManager> {
    private final AppComponent2 component;

    AlarmManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Ignores parent and reads builder.appComponent once, so the builder must hold it before
        // construction.
        this.component = builder.appComponent;
    }

    @Override public android.app.AlarmManager get() {
        android.app.AlarmManager provided = component.getAlarmManager();
        // Callers of alarmManager() therefore never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
