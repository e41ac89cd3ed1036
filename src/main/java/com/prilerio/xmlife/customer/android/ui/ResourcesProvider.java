/*
 * Hands out the Resources of the builder's AppComponent2 through Factory.get(); each call repeats
 * the lookup rather than caching it.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getResources() on every get.
 */
class ResourcesProvider implements Factory<android.content.res.Resources> {
    private final AppComponent2 component;

    ResourcesProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.content.res.Resources get() {
        android.content.res.Resources provided = component.getResources();
        // Rejecting null here means a missing Resources object fails at injection time, not when a
        // dependent first uses it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
