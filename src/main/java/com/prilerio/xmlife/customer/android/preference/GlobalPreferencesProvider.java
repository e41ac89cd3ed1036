package com.prilerio.xmlife.customer.android.preference;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.k_2;

/**
 * Builds the global preferences store from the Application on every call. No instance is kept
 * between calls.
 */
public final class GlobalPreferencesProvider implements c.a.a_2 {
    private final f.a.a_2<Application> applicationProvider;
    private final AppPreferenceModule module;

    public GlobalPreferencesProvider(AppPreferenceModule module, f.a.a_2<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public k_2 provide() {
        // A null store is turned into a NullPointerException here, so callers never get null.
        k_2 result = this.module.provideGlobalPreferences(this.applicationProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<k_2> create(AppPreferenceModule module, f.a.a_2<Application> applicationProvider) {
        return new GlobalPreferencesProvider(module, applicationProvider);
    }
}
