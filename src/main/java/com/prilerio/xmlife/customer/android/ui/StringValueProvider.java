/*
 * Makes the String from AppComponent2's getString() injectable through Factory.get(), with no
 * caching between calls.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getString() on every get.
 */
class StringValueProvider implements Factory<String> {
    private final AppComponent2 component;

    StringValueProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public String get() {
        String provided = component.getString();
        // A null value throws here so that the binding's non-null contract holds for every
        // injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
