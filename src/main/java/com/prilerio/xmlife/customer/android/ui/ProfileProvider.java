/*
 * Supplies ProfileService from the builder's AppComponent2: the component is captured once at
 * construction and getProfileService is asked again on every get.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getProfileService() on every get.
 */
class ProfileProvider implements Factory<com.prilerio.service.ProfileService> {
    private final AppComponent2 component;

    ProfileProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.service.ProfileService get() {
        com.prilerio.service.ProfileService provided = component.getProfileService();
        // Null is refused here so that no ProfileService injection receives null from this
        // factory.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
