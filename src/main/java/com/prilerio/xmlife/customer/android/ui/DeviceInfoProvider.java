/*
 * Forwards each get to the builder's AppComponent2 and returns its ConfigurationInfo, with the
 * component reference fixed from construction onward.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getConfigurationInfo() on every get.
 */
class DeviceInfoProvider implements Factory<android.content.pm.ConfigurationInfo> {
    private final AppComponent2 component;

    DeviceInfoProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public android.content.pm.ConfigurationInfo get() {
        android.content.pm.ConfigurationInfo provided = component.getConfigurationInfo();
        // Null is refused because the binding is not @Nullable, so consumers either get a non-null
        // ConfigurationInfo or see this exception.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
