package com.prilerio.xmlife.customer.android.ui;

import android.app.Activity;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.squareup.okhttp.OkHttpClient;

/**
 * Builds an UpgradeHelper from the module and six dependency providers; every b() call resolves
 * all six again and asks the module again.
 */
public final class UpgradeHelperProvider implements c.a.a_2<UpgradeHelper> {
    private final ActivityModule module;

    private final f.a.a_2<Activity> activityProvider;

    private final f.a.a_2<SessionHelper> sessionHelperProvider;

    private final f.a.a_2<com.b.a.a.f_2<String>> stringProvider1;

    private final f.a.a_2<com.b.a.a.f_2<String>> stringProvider2;

    private final f.a.a_2<com.b.a.a.f_2<String>> stringProvider3;

    private final f.a.a_2<OkHttpClient> httpClientProvider;

    public UpgradeHelperProvider(
            ActivityModule module,
            f.a.a_2<Activity> activityProvider,
            f.a.a_2<SessionHelper> sessionHelperProvider,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider1,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider2,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider3,
            f.a.a_2<OkHttpClient> httpClientProvider) {
        // These asserts run only when assertions are enabled; without them a null provider fails
        // later, when b() first uses it.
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
     * Static factory with the same parameter order as the constructor.
     */
    public static c.a.a_2<UpgradeHelper> create(
            ActivityModule module,
            f.a.a_2<Activity> activityProvider,
            f.a.a_2<SessionHelper> sessionHelperProvider,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider1,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider2,
            f.a.a_2<com.b.a.a.f_2<String>> stringProvider3,
            f.a.a_2<OkHttpClient> httpClientProvider) {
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
     * Arguments are positional, and the three string providers share one type, so swapping them
     * still compiles. A null result throws instead of being returned.
     */
    @Override public UpgradeHelper b() {
        UpgradeHelper actual = module.provideUpgradeHelper(
                activityProvider.b(),
                sessionHelperProvider.b(),
                stringProvider1.b(),
                stringProvider2.b(),
                stringProvider3.b(),
                httpClientProvider.b());
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return actual;
    }
}
