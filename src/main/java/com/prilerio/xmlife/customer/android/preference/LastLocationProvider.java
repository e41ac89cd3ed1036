/*
 * Dagger factory for the preference holding the last best location: each get() fetches a store and
 * a serializer from their providers and passes both to
 * AppPreferenceModule.provideLastBestLocation, which stores the location as JSON. A null from the
 * module becomes a NullPointerException, and nothing is cached, so every call builds a fresh
 * handle over the same key.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

public final class LastLocationProvider implements Factory<Preference<LocationManager.LocationInfo>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<BaseLogger> serializerProvider;

    public LastLocationProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null argument is kept
        // and fails later inside provide().
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<LocationManager.LocationInfo> provide() {
        // Both providers are queried on every call, so their own scoping decides whether the same
        // store and serializer are reused across handles.
        Preference<LocationManager.LocationInfo> result = this.module.provideLastBestLocation(this.preferencesProvider.get(), this.serializerProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<LocationManager.LocationInfo> get() {
      return provide();
    }

    /**
     * Static entry point returning the factory as its interface type; same effect as the
     * constructor.
     */
    public static Factory<Preference<LocationManager.LocationInfo>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
        return new LastLocationProvider(module, preferencesProvider, serializerProvider);
    }
}
