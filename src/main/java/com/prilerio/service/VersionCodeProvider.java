package com.prilerio.service;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;

/**
 * Each call derives the version code through the module from the PackageInfo that
 * packageInfoProvider returns. Nothing is cached between calls.
 */
public final class VersionCodeProvider implements c.a.a_2 {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final f.a.a_2<PackageInfo> packageInfoProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public VersionCodeProvider(ServiceModule module, f.a.a_2<PackageInfo> packageInfoProvider) {
        // Effective only with assertions enabled. Otherwise a null fails at the first
        // provideVersionCode call.
        assert module != null;
        this.module = module;
        assert packageInfoProvider != null;
        this.packageInfoProvider = packageInfoProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static c.a.a_2<Integer> create(ServiceModule module, f.a.a_2<PackageInfo> packageInfoProvider) {
        return new VersionCodeProvider(module, packageInfoProvider);
    }

    public Integer provideVersionCode() {
        Integer result = module.getVersionCode(packageInfoProvider.b());
        // Because null is rejected, callers can unbox the Integer without a null check.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Object b() {
        return provideVersionCode();
    }

}
