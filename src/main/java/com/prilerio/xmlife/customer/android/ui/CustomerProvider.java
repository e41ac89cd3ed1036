/*
 * Supplies the root's Customer preference. DaggerAppComponent keeps it in customerProvider,
 * returns it from getCustomerProvider() and gives it to LoginPresenterFactory for the login
 * manager.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getCustomerProvider() on every get.
 */
class CustomerProvider implements Factory<Preference<com.prilerio.xmlife.dto.customer.Customer>> {
    private final AppComponent2 component;

    CustomerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Reads builder.appComponent once; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public Preference<com.prilerio.xmlife.dto.customer.Customer> get() {
        Preference<com.prilerio.xmlife.dto.customer.Customer> provided = component.getCustomerProvider();
        // Neither the getter nor the login manager gets a null preference.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
