package com.prilerio.service;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;

/**
 * Each call derives the version name through the module from the PackageInfo that
 * packageInfoProvider returns. Nothing is cached between calls.
 */
public final class VersionNameProvider implements c.a.a_2 {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final f.a.a_2<PackageInfo> packageInfoProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public VersionNameProvider(ServiceModule module, f.a.a_2<PackageInfo> packageInfoProvider) {
        // Effective only with assertions enabled. Otherwise a null fails at the first
        // provideVersionName call.
        assert module != null;
        this.module = module;
        assert packageInfoProvider != null;
        this.packageInfoProvider = packageInfoProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static c.a.a_2<String> create(ServiceModule module, f.a.a_2<PackageInfo> packageInfoProvider) {
        return new VersionNameProvider(module, packageInfoProvider);
    }

    public String provideVersionName() {
        String result = module.getVersionName(packageInfoProvider.b());
        // Callers never see a null name: a null from the module throws here.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Object b() {
        return provideVersionName();
    }

}
