/*
 * Factory that returns the user component's SessionHelper on each get(); the user component is
 * copied from the builder at construction, so it must be set first.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class GatewayProvider implements Factory<SessionHelper> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    GatewayProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public SessionHelper get() {
        SessionHelper _result = userComponent.getSessionHelper();
        // A null SessionHelper throws NullPointerException here instead of reaching the members
        // injector.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
