/*
 * Serves the Context of the AppComponent2 taken from the builder through Factory.get(), with no
 * caching between calls.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getContext() on every get.
 */
class ContextProvider implements Factory<android.content.Context> {
    private final AppComponent2 component;

    ContextProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.content.Context get() {
        android.content.Context provided = component.getContext();
        // The null check enforces that this binding is non-nullable; callers never receive a null
        // Context.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
