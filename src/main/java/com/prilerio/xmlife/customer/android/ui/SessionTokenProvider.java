/*
 * Supplies a Preference<String> from the builder's AppComponent2 via getTokenProvider, one of
 * several factories of this same type that differ only in the component method they call.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getTokenProvider() on every get.
 */
class SessionTokenProvider implements Factory<Preference<String>> {
    private final AppComponent2 component;

    SessionTokenProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public Preference<String> get() {
        // No value is cached here; each get asks the component again, and a null answer is refused
        // below.
        Preference<String> provided = component.getTokenProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
