/*
 * Factory returning the user component's getSessionId() on every get(), with the user component
 * copied from the builder at construction.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class SessionIdProvider implements Factory<String> {
    private final AppComponent userComponent;

    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;

    SessionIdProvider(final AppComponentImpl appComponentImpl, final ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public String get() {
        // No null check here, so a null session id is passed straight to the injector.
        return userComponent.getSessionId();
    }
}
