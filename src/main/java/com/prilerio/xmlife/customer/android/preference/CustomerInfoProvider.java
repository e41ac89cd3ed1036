/*
 * Dagger factory that supplies the customer-record preference by pulling a store and a serializer
 * from their providers and passing both to AppPreferenceModule.provideCustomerInfo. Nothing is
 * cached, so each get() builds a new Preference handle over the same key, and a null from the
 * module becomes a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.preference;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.dto.customer.Customer;

public final class CustomerInfoProvider implements Factory<Preference<Customer>> {
    private final AppPreferenceModule module;
    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<BaseLogger> serializerProvider;

    public CustomerInfoProvider(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // kept and fails later inside provide().
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Both providers are asked afresh on every call, so their own scoping decides whether the same
     * store and serializer are reused.
     */
    public Preference<Customer> provide() {
        Preference<Customer> result = this.module.provideCustomerInfo(this.preferencesProvider.get(), this.serializerProvider.get());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preference<Customer> get() {
      return provide();
    }

    /**
     * Static entry point returning the factory as its interface type; same effect as the
     * constructor.
     */
    public static Factory<Preference<Customer>> create(AppPreferenceModule module, Provider<RxSharedPreferences> preferencesProvider, Provider<BaseLogger> serializerProvider) {
        return new CustomerInfoProvider(module, preferencesProvider, serializerProvider);
    }
}
