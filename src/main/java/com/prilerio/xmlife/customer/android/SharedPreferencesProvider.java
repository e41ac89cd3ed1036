/*
 * Factory that returns the user component's SharedPreferences on every get(). The user component
 * is copied from the builder at construction. AppComponentImpl hands this to the push
 * notification, message sync and deal managers.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class SharedPreferencesProvider implements Factory<SharedPreferences> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    SharedPreferencesProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public SharedPreferences get() {
        SharedPreferences _result = userComponent.getPreferences();
        // Throws instead of returning null, so none of the three managers is built with missing
        // preferences.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
