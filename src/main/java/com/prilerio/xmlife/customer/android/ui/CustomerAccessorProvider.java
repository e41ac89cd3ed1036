/*
 * Supplies the root component's CustomerAccessor, which DaggerAppComponent keeps in
 * customerAccessorProvider and returns from customerAccessor().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getCustomerAccessor() on every get.
 */
class CustomerAccessorProvider implements Factory<com.prilerio.xmlife.customer.android.preference.CustomerAccessor> {
    private final AppComponent2 component;

    CustomerAccessorProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Reads the root component off the builder once; the builder must already hold it, and
        // parent is not used.
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.preference.CustomerAccessor get() {
        com.prilerio.xmlife.customer.android.preference.CustomerAccessor provided = component.getCustomerAccessor();
        // Callers of customerAccessor() never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
