/*
 * A dagger Factory for the Integer preference from getVersionCodeProvider(). It reads the
 * component taken from the builder and throws on null.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getVersionCodeProvider() on every get.
 */
class VersionCodeProvider implements Factory<Preference<Integer>> {
    private final AppComponent2 component;

    /**
     * The parent argument is ignored. The component must already be set on the builder, or every
     * later get fails.
     */
    VersionCodeProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public Preference<Integer> get() {
        Preference<Integer> provided = component.getVersionCodeProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
