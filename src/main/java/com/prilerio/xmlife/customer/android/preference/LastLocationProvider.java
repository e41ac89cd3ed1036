package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

/**
 * Supplies the last-best-location entry. The preferences and serializer are fetched from their
 * providers on each call, so nothing is held between calls.
 */
public final class LastLocationProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<BaseLogger> serializerProvider;

    /**
     * These null checks are asserts, which run only when assertions are enabled.
     */
    public LastLocationProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<LocationManager.LocationInfo> provide() {
        // A null from the module ends in a NullPointerException instead of a null return.
        f_2<LocationManager.LocationInfo> result = this.module.provideLastBestLocation(this.preferencesProvider.b(), this.serializerProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<LocationManager.LocationInfo>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        return new LastLocationProvider(module, preferencesProvider, serializerProvider);
    }
}
