/*
 * Supplies a BaseLogger from the AppComponent2 captured when the provider is built, turning a null
 * answer into a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import com.prilerio.common.BaseLogger;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out the root component's getLogger() on every get().
 */
class LoggerProvider implements Factory<BaseLogger> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final AppComponent2 component;

    LoggerProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        // Read once here, so builder.rootComponent must already be set; later changes to it are
        // not seen by this provider.
        this.component = builder.rootComponent;
    }

    @Override public BaseLogger get() {
        BaseLogger actual = component.getLogger();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
