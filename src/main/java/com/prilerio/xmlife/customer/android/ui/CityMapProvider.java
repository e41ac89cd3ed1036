/*
 * Supplies the root's read-notifications preference, a map from string keys to string sets.
 * DaggerAppComponent keeps it in readNotificationsProvider, returns it from
 * stringSetMapPreference() and gives it to NotificationFactory.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getReadNotificationsProvider() on every get.
 */
class CityMapProvider implements Factory<Preference<java.util.Map<String,java.util.Set<String>>>> {
    private final AppComponent2 component;

    CityMapProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Captured from the builder at construction; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public Preference<java.util.Map<String,java.util.Set<String>>> get() {
        Preference<java.util.Map<String,java.util.Set<String>>> provided = component.getReadNotificationsProvider();
        // A null from the root throws instead of reaching callers.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
