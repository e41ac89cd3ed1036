/*
 * Dagger factory for the string preference holding the latest version name: each get() fetches a
 * store and a VersionInfo from their providers and passes both to
 * AppPreferenceModule.provideLatestVersionName. A null from the module becomes a
 * NullPointerException, and nothing is cached, so every call builds a fresh handle over the same
 * key.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.xmlife.customer.android.VersionInfo;

public final class LatestVersionNameProvider implements Factory<Preference<String>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<VersionInfo> versionInfoProvider;

    public LatestVersionNameProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<VersionInfo> versionInfoProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null argument is kept
        // and fails later inside provide().
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert versionInfoProvider != null;
        this.versionInfoProvider = versionInfoProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<String> provide() {
        // The VersionInfo is read anew on each call because the module uses its version name as
        // the default for this handle.
        Preference<String> result = this.module.provideLatestVersionName(this.preferencesProvider.get(), this.versionInfoProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<String> get() {
      return provide();
    }

    /**
     * Static entry point returning the factory as its interface type; same effect as the
     * constructor.
     */
    public static Factory<Preference<String>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<VersionInfo> versionInfoProvider) {
        return new LatestVersionNameProvider(module, preferencesProvider, versionInfoProvider);
    }
}
