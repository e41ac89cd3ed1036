/*
 * A dagger Factory that hands out the component's getUserAuthInfoProvider() preference on each
 * get, and rejects a null result with a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getUserAuthInfoProvider() on every get.
 */
class UserAuthProvider implements Factory<Preference<com.prilerio.generic.dto.UserAuthInfo>> {
    private final AppComponent2 component;

    UserAuthProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    /**
     * Nothing is cached here: each get calls the component again, so the caller gets whatever the
     * component returns at that moment.
     */
    @Override public Preference<com.prilerio.generic.dto.UserAuthInfo> get() {
        Preference<com.prilerio.generic.dto.UserAuthInfo> provided = component.getUserAuthInfoProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
