/*
 * Supplies the root's user-id preference. DaggerAppComponent stores it in userIdProvider, returns
 * it from getUserIdProvider() and passes it as the first string preference to the upgrade helper.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getUserIdProvider() on every get.
 */
class ChannelProvider implements Factory<Preference<String>> {
    private final AppComponent2 component;

    ChannelProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Requires the root component to be on the builder beforehand; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public Preference<String> get() {
        Preference<String> provided = component.getUserIdProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
