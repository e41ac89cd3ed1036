/*
 * Dagger factory for the integer preference holding the last used pay way: each get() fetches the
 * store from its provider and calls AppPreferenceModule.provideLastUsedPayWay, turning a null into
 * a NullPointerException. Nothing is cached, so every call builds a fresh handle over the same
 * key.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class LastUsedPayWayProvider implements Factory<Preference<Integer>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;

    public LastUsedPayWayProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider) {
        // Active only with JVM assertions enabled; otherwise a null is kept and fails later at
        // provide().
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<Integer> provide() {
        // The store is fetched on every call, so the provider's scoping decides whether the same
        // store is reused.
        Preference<Integer> result = this.module.provideLastUsedPayWay(this.preferencesProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<Integer> get() {
      return provide();
    }

    public static Factory<Preference<Integer>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider) {
        return new LastUsedPayWayProvider(module, preferencesProvider);
    }
}
