package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.common.BaseLogger;
import com.prilerio.generic.dto.UserAuthInfo;

/**
 * Supplies the JSON-backed user auth info entry. The preferences and serializer are fetched again
 * on every call.
 */
public final class UserAuthInfoProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<BaseLogger> serializerProvider;

    /**
     * These null checks are asserts, which run only when assertions are enabled.
     */
    public UserAuthInfoProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<UserAuthInfo> provide() {
        // A null entry ends in a NullPointerException instead of a null return.
        f_2<UserAuthInfo> result = this.module.provideUserAuthInfo(this.preferencesProvider.b(), this.serializerProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<UserAuthInfo>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<BaseLogger> serializerProvider) {
        return new UserAuthInfoProvider(module, preferencesProvider, serializerProvider);
    }
}
