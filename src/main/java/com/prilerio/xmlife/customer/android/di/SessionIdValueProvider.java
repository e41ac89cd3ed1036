package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out the root component's session id on every get(); null while no one is logged in.
 */
class SessionIdValueProvider implements Factory<String> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final AppComponent2 component;

    SessionIdValueProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.rootComponent;
    }

    @Override public String get() {
        return component.getSessionId();
    }
}
