/*
 * Keeps only builder.appComponent; parent is accepted but not stored, and builder.appComponent
 * must be set before construction. Each get() asks the root component again and turns a null
 * NotificationManager into a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getNotificationManager() on every get.
 */
class NotificationManagerProvider implements Factory<android.app.NotificationManager> {
    private final AppComponent2 component;

    NotificationManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.app.NotificationManager get() {
        android.app.NotificationManager provided = component.getNotificationManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
