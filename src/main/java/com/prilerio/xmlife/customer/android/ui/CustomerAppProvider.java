/*
 * Supplies the CustomerApp from the builder's AppComponent2 through Factory.get(); each call asks
 * the component again and rejects null.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getApp() on every get.
 */
class CustomerAppProvider implements Factory<com.prilerio.xmlife.customer.android.CustomerApp> {
    private final AppComponent2 component;

    CustomerAppProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // The component is fixed here; reassigning builder.appComponent later has no effect on
        // this provider.
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.CustomerApp get() {
        com.prilerio.xmlife.customer.android.CustomerApp provided = component.getApp();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
