/*
 * Dagger factory for the preference holding the list of read notification ids: each get() fetches
 * a store and a serializer from their providers and passes both to
 * AppPreferenceModule.provideReadNotificationIds, which keeps the list as JSON. A null from the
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

import java.util.List;

public final class ReadNotificationIdsProvider implements Factory<Preference<List<String>>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<BaseLogger> serializerProvider;

    public ReadNotificationIdsProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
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

    public Preference<List<String>> provide() {
        // Both providers are queried on every call, so their own scoping decides whether the same
        // store and serializer are reused.
        Preference<List<String>> result = this.module.provideReadNotificationIds(this.preferencesProvider.get(), this.serializerProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<List<String>> get() {
      return provide();
    }

    /**
     * Static entry point returning the factory as its interface type; same effect as the
     * constructor.
     */
    public static Factory<Preference<List<String>>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
        return new ReadNotificationIdsProvider(module, preferencesProvider, serializerProvider);
    }
}
