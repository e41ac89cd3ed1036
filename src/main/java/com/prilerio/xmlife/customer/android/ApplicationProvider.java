/*
 * Factory that asks the user component for its Application on every get(). The user component is
 * copied from the builder once, at construction, so the builder must hold it by then.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class ApplicationProvider implements Factory<Application> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    ApplicationProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public Application get() {
        Application _result = userComponent.getApplication();
        // Throws instead of returning null, so a missing Application fails here rather than inside
        // a factory that captured it.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
