/*
 * Despite its name, it supplies the Account from the builder's AppComponent2 through
 * Factory.get(), fetching it anew on every call.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getAccount() on every get.
 */
class TypedProvider implements Factory<com.prilerio.xmlife.customer.android.Account> {
    private final AppComponent2 component;

    TypedProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.Account get() {
        com.prilerio.xmlife.customer.android.Account provided = component.getAccount();
        // A null account is turned into a NullPointerException here instead of reaching the object
        // being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
