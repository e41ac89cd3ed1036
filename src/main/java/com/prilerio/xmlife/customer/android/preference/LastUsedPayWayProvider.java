package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;

/**
 * Supplies the integer entry for the last used pay way. Nothing is cached, so each call asks the
 * module again.
 */
public final class LastUsedPayWayProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;

    public LastUsedPayWayProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<Integer> provide() {
        // A null result throws, so callers never see null.
        f_2<Integer> result = this.module.provideLastUsedPayWay(this.preferencesProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<Integer>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider) {
        return new LastUsedPayWayProvider(module, preferencesProvider);
    }
}
