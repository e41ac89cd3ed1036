/*
 * Bridges AppComponent2's ActivityManager into a Factory; nothing is cached, so each get() repeats
 * the lookup.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getActivityManager() on every get.
 */
class ActivityManagerProvider implements Factory<android.app.ActivityManager> {
    private final AppComponent2 component;

    ActivityManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent is captured once; if it is null at this point, every later get()
        // fails with a NullPointerException.
        this.component = builder.appComponent;
    }

    @Override public android.app.ActivityManager get() {
        android.app.ActivityManager provided = component.getActivityManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
