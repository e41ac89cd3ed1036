/*
 * Dagger factory for the string preference holding the latest patch version: each get() fetches
 * the store from its provider and calls AppPreferenceModule.provideLatestPatchVersion, turning a
 * null into a NullPointerException. Nothing is cached, so every call builds a fresh handle over
 * the same key.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class LatestPatchVersionProvider implements Factory<Preference<String>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;

    public LatestPatchVersionProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider) {
        // Active only with JVM assertions enabled; otherwise a null is kept and fails later at
        // provide().
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<String> provide() {
        // The store is fetched on every call, so the provider's scoping decides whether the same
        // store is reused.
        Preference<String> result = this.module.provideLatestPatchVersion(this.preferencesProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<String> get() {
      return provide();
    }

    public static Factory<Preference<String>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider) {
        return new LatestPatchVersionProvider(module, preferencesProvider);
    }
}
