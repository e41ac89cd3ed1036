/*
 * Dagger-style factory that makes a ShareManager from an activity provider and a config source
 * provider. Each get call asks both providers afresh and builds a new ShareManager; this class
 * caches nothing. create is a static wrapper around the constructor.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.dto.share.ShareConfigData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareManagerFactory implements Factory<ShareManager> {
    private final Provider<Activity> activityProvider;
    private final Provider<ConfigSource<ShareConfigData>> configCallbackProvider;

    public ShareManagerFactory(Provider<Activity> activityProvider, Provider<ConfigSource<ShareConfigData>> configCallbackProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored and fails with a NullPointerException at the first get.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configCallbackProvider != null;
        this.configCallbackProvider = configCallbackProvider;
    }

    @Override
    public ShareManager get() {
        return newShareManager();
    }

    public static Factory<ShareManager> create(Provider<Activity> activityProvider, Provider<ConfigSource<ShareConfigData>> configCallbackProvider) {
        return new ShareManagerFactory(activityProvider, configCallbackProvider);
    }

    public ShareManager newShareManager() {
        return new ShareManager(activityProvider.get(), configCallbackProvider.get());
    }
}
