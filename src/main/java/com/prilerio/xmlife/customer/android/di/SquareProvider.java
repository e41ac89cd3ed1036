/*
 * Supplies the event bus to injection as a Dagger factory, turning a null from the component into
 * a NullPointerException rather than passing it on.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import com.squareup.otto.Bus;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out the root component's getEventBus() on every get().
 */
class SquareProvider implements Factory<Bus> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final AppComponent2 component;

    SquareProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        // The component is read from the builder once here, so a later change to
        // builder.rootComponent does not reach this provider.
        this.component = builder.rootComponent;
    }

    @Override public Bus get() {
        Bus actual = component.getEventBus();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
