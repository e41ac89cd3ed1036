package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.b.a.a.k_2;
import com.prilerio.xmlife.customer.android.VersionInfo;

/**
 * Supplies the latest version name entry. It needs both the preferences and VersionInfo, and both
 * are fetched again on each call.
 */
public final class LatestVersionNameProvider implements c.a.a_2 {
    private final AppPreferenceModule module;
    private final f.a.a_2<k_2> preferencesProvider;
    private final f.a.a_2<VersionInfo> versionInfoProvider;

    /**
     * These asserts check the arguments only when assertions are enabled.
     */
    public LatestVersionNameProvider(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<VersionInfo> versionInfoProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert versionInfoProvider != null;
        this.versionInfoProvider = versionInfoProvider;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<String> provide() {
        // The version name passed here comes from the running build. A null result throws.
        f_2<String> result = this.module.provideLatestVersionName(this.preferencesProvider.b(), this.versionInfoProvider.b());
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }

    public static c.a.a_2<f_2<String>> create(AppPreferenceModule module, f.a.a_2<k_2> preferencesProvider, f.a.a_2<VersionInfo> versionInfoProvider) {
        return new LatestVersionNameProvider(module, preferencesProvider, versionInfoProvider);
    }
}
