/*
 * Supplies a ConfigSource of ShareConfigData from the builder's AppComponent2 via
 * getShareConfigSource on each get; it returns the source object itself, so reading
 * ShareConfigData from it is left to the consumer.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getShareConfigSource() on every get.
 */
class ShareConfigProvider implements Factory<com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<com.prilerio.xmlife.dto.share.ShareConfigData>> {
    private final AppComponent2 component;

    /**
     * The component is read once from the builder, which must hold it by now; later changes to
     * builder.appComponent do not reach this factory.
     */
    ShareConfigProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<com.prilerio.xmlife.dto.share.ShareConfigData> get() {
        com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<com.prilerio.xmlife.dto.share.ShareConfigData> provided = component.getShareConfigSource();
        // A null source is reported as a NullPointerException instead of being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
