/*
 * Provides AppComponent2's version code as a boxed Integer through Factory.get(), re-read on every
 * call.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getVersionCode() on every get.
 */
class IntegerProvider implements Factory<Integer> {
    private final AppComponent2 component;

    IntegerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public Integer get() {
        Integer provided = component.getVersionCode();
        // Because the value is boxed it can be null; that case throws here, before anyone unboxes
        // it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
