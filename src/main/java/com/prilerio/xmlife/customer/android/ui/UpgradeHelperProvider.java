/*
 * Assembles an UpgradeHelper through ActivityModule.provideUpgradeHelper. The constructor and
 * create() only store the module and the providers; nothing is resolved until get(). get() pulls
 * one value from each provider in parameter order and passes them straight to the module,
 * rejecting a null result. In DaggerAppComponent this factory sits inside a ScopedProvider, so
 * there it runs once per component.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.f2prateek.rx.preferences.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Activity;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.squareup.okhttp.OkHttpClient;

/**
 * Builds an UpgradeHelper from the module and six dependency providers; every get() call resolves
 * all six again and asks the module again.
 */
public final class UpgradeHelperProvider implements Factory<UpgradeHelper> {
    private final ActivityModule module;

    private final Provider<Activity> activityProvider;

    private final Provider<SessionHelper> sessionHelperProvider;

    /**
     * The three string-preference providers share one type and are told apart only by position;
     * get() passes them as the module's third, fourth and fifth arguments in order, so swapped
     * arguments to create() still compile.
     */
    private final Provider<Preference<String>> stringProvider1;

    private final Provider<Preference<String>> stringProvider2;

    private final Provider<Preference<String>> stringProvider3;

    private final Provider<OkHttpClient> httpClientProvider;

    public UpgradeHelperProvider(
            ActivityModule module,
            Provider<Activity> activityProvider,
            Provider<SessionHelper> sessionHelperProvider,
            Provider<Preference<String>> stringProvider1,
            Provider<Preference<String>> stringProvider2,
            Provider<Preference<String>> stringProvider3,
            Provider<OkHttpClient> httpClientProvider) {
        // These asserts run only when assertions are enabled; without them a null provider fails
        // later, when get() first uses it.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert sessionHelperProvider != null;
        this.sessionHelperProvider = sessionHelperProvider;
        assert stringProvider1 != null;
        this.stringProvider1 = stringProvider1;
        assert stringProvider2 != null;
        this.stringProvider2 = stringProvider2;
        assert stringProvider3 != null;
        this.stringProvider3 = stringProvider3;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Same argument order as the constructor; DaggerAppComponent supplies userIdProvider,
     * channelProvider and authProvider as the three string providers.
     */
    public static Factory<UpgradeHelper> create(
            ActivityModule module,
            Provider<Activity> activityProvider,
            Provider<SessionHelper> sessionHelperProvider,
            Provider<Preference<String>> stringProvider1,
            Provider<Preference<String>> stringProvider2,
            Provider<Preference<String>> stringProvider3,
            Provider<OkHttpClient> httpClientProvider) {
        return new UpgradeHelperProvider(
                module,
                activityProvider,
                sessionHelperProvider,
                stringProvider1,
                stringProvider2,
                stringProvider3,
                httpClientProvider);
    }

    /**
     * Arguments are evaluated left to right, so activityProvider.get() runs first, and an
     * exception from any provider stops the call before the module is reached.
     */
    @Override public UpgradeHelper get() {
        UpgradeHelper actual = module.provideUpgradeHelper(
                activityProvider.get(),
                sessionHelperProvider.get(),
                stringProvider1.get(),
                stringProvider2.get(),
                stringProvider3.get(),
                httpClientProvider.get());
        // Turns a null from the module into a NullPointerException, so callers never receive null.
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return actual;
    }
}
