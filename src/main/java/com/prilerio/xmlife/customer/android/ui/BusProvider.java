/*
 * Forwards the root component's event bus. It is the one getBus() returns, and NotificationFactory
 * and LoginPresenterFactory also receive it.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getEventBus() on every get.
 */
class BusProvider implements Factory<com.squareup.otto.Bus> {
    private final AppComponent2 component;

    BusProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Captures the root component at construction; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public com.squareup.otto.Bus get() {
        com.squareup.otto.Bus provided = component.getEventBus();
        // Callers of getBus() never get null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
