package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * Supplies the stored customer entry by asking AppPreferenceModule again on every call. Nothing is
 * cached here.
 */
public final class CustomerInfoProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<BaseLogger> serializerProvider;

    /**
     * These asserts run only when assertions are enabled. Otherwise a null argument shows up
     * later, inside provide().
     */
    public CustomerInfoProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<Customer> provide() {
        // A null result is rejected rather than passed on, so callers never receive null.
        f_2<Customer> result = this.module.provideCustomerInfo(this.preferencesProvider.b(), this.serializerProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<Customer>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        return new CustomerInfoProvider(module, preferencesProvider, serializerProvider);
    }
}
