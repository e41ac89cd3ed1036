package com.prilerio.xmlife.customer.android.ui;

import android.app.Activity;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.utils.MainThreadBus;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

/**
 * What one screen adds to its activity component: the screen itself, a bus of its own and the
 * upgrade helper that shows its dialogs on it.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }

    public Bus provideBus() {
        return new MainThreadBus(activity.getClass().getSimpleName());
    }

    public UpgradeHelper provideUpgradeHelper(Activity activity, SessionHelper sessionHelper,
            Preference<String> qrCodeStore, Preference<String> patchVersionStore,
            Preference<String> versionWithPatchStore, OkHttpClient httpClient) {
        return new UpgradeHelper(activity, patchVersionStore, versionWithPatchStore, httpClient);
    }
}
