package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.prilerio.xmlife.api.ProfileService;
import com.prilerio.xmlife.api.UpdateInfo;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

import rx.Subscriber;

/**
 * The app-wide update check: asks the server about this build's version, remembers that it did,
 * and knows the distribution channel the build was published on.
 */
public class UpgradeChecker {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private static final long SCHEDULE_DELAY_MILLIS = 1000L;

    private static UpgradeChecker instance;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean checkedUpgrade;

    private UpgradeChecker(Context context) {
        this.context = context;
    }

    public static synchronized UpgradeChecker getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeChecker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The channel named by the manifest's meta-data; empty when the build names none.
     */
    public String getChannel() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get(CHANNEL_KEY);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Runs refresh a moment later on the main thread.
     */
    public void schedule() {
        handler.postDelayed(new DelayedRefresh(this), SCHEDULE_DELAY_MILLIS);
    }

    /**
     * Asks the server whether this version is current.
     */
    void refresh() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        new ProfileService().checkVersion(version, "android").subscribe(new Subscriber<UpdateInfo>() {
            @Override
            public void onNext(UpdateInfo info) {
                checkedUpgrade = true;
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logWarn("UpgradeChecker", "check failed: " + e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public boolean hasCheckedUpgrade() {
        return checkedUpgrade;
    }
}
