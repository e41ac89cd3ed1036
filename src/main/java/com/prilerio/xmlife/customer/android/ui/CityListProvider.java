/*
 * Supplies the root's read-notification ids preference. DaggerAppComponent keeps it in
 * readNotificationIdsProvider, returns it from stringListPreference() and hands it to
 * NotificationFactory.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getReadNotificationIdsProvider() on every get.
 */
class CityListProvider implements Factory<Preference<java.util.List<String>>> {
    private final AppComponent2 component;

    CityListProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Reads the builder's root component once; parent is not used.
        this.component = builder.appComponent;
    }

    @Override public Preference<java.util.List<String>> get() {
        Preference<java.util.List<String>> provided = component.getReadNotificationIdsProvider();
        // Neither the getter nor the notification handler is handed a null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
