package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.dto.share.ShareConfigData;

/**
 * Builds a new ShareManager on every call; nothing is cached here.
 */
public final class ShareManagerFactory implements c.a.a<ShareManager> {
    private final f.a.a<Activity> activityProvider;
    private final f.a.a<ConfigSource<ShareConfigData>> configCallbackProvider;

    public ShareManagerFactory(f.a.a<Activity> activityProvider, f.a.a<ConfigSource<ShareConfigData>> configCallbackProvider) {
        // Assertions only run when the JVM has them enabled, so null providers may pass silently.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configCallbackProvider != null;
        this.configCallbackProvider = configCallbackProvider;
    }

    @Override
    public ShareManager b() {
        return newShareManager();
    }

    public static c.a.a<ShareManager> create(f.a.a<Activity> activityProvider, f.a.a<ConfigSource<ShareConfigData>> configCallbackProvider) {
        return new ShareManagerFactory(activityProvider, configCallbackProvider);
    }

    public ShareManager newShareManager() {
        return new ShareManager(activityProvider.b(), configCallbackProvider.b());
    }
}
