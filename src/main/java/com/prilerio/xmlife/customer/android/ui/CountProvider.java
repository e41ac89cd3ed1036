/*
 * Supplies the root's count preference, which DaggerAppComponent keeps in countProvider and
 * returns from integerPreference().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getCountProvider() on every get.
 */
class CountProvider implements Factory<Preference<Integer>> {
    /**
     * Fixed at construction, so this provider always reads the same root component.
     */
    private final AppComponent2 component;

    CountProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Captures the root component from the builder; parent is ignored.
        this.component = builder.appComponent;
    }

    @Override public Preference<Integer> get() {
        Preference<Integer> provided = component.getCountProvider();
        // So integerPreference() never returns null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
