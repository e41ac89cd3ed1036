package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;

/**
 * Supplies the string entry for the latest app version with patch. It is rebuilt from the
 * preferences provider on each call.
 */
public final class LatestAppVersionWithPatchProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;

    public LatestAppVersionWithPatchProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<String> provide() {
        // A null entry is rejected with a NullPointerException.
        f_2<String> result = this.module.provideLatestAppVersionWithPatch(this.preferencesProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<String>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider) {
        return new LatestAppVersionWithPatchProvider(module, preferencesProvider);
    }
}
