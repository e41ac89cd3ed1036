/*
 * Adapts the root AppComponent2 into a Dagger Factory for SessionHelper, reading the component out
 * of the builder when constructed and forwarding each get to getSessionHelper.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getSessionHelper() on every get.
 */
class SessionHelperProvider implements Factory<com.prilerio.xmlife.customer.android.SessionHelper> {
    private final AppComponent2 component;

    SessionHelperProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent must already be set; a null here surfaces as a NullPointerException
        // on the first get, not at construction.
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.SessionHelper get() {
        com.prilerio.xmlife.customer.android.SessionHelper provided = component.getSessionHelper();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
