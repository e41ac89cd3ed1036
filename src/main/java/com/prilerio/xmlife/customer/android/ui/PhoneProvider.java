/*
 * Supplies a Preference<String> obtained from the builder's AppComponent2 via getPhoneProvider;
 * two sibling factories have this same type and differ only in the component method they call.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getPhoneProvider() on every get.
 */
class PhoneProvider implements Factory<Preference<String>> {
    private final AppComponent2 component;

    PhoneProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public Preference<String> get() {
        // Called on every get with no caching, so whatever the component returns at that moment is
        // handed out.
        Preference<String> provided = component.getPhoneProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
