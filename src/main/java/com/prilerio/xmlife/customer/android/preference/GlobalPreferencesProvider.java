/*
 * Dagger factory for the app-wide RxSharedPreferences: on each get() it takes the Application from
 * its provider and hands it to AppPreferenceModule.provideGlobalPreferences, turning a null result
 * into a NullPointerException. No instance is kept here, so each call wraps the global preferences
 * file again.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class GlobalPreferencesProvider implements Factory<RxSharedPreferences> {
    private final Provider<Application> applicationProvider;
    private final AppPreferenceModule module;

    public GlobalPreferencesProvider(AppPreferenceModule module, Provider<Application> applicationProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null is stored and fails at
        // the first provide().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public RxSharedPreferences provide() {
        // The Application is fetched per call rather than held, so this factory keeps no reference
        // to it between calls.
        RxSharedPreferences result = this.module.provideGlobalPreferences(this.applicationProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxSharedPreferences get() {
      return provide();
    }

    public static Factory<RxSharedPreferences> create(AppPreferenceModule module, Provider<Application> applicationProvider) {
        return new GlobalPreferencesProvider(module, applicationProvider);
    }
}
