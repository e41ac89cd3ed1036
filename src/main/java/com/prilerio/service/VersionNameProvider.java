/*
 * A Dagger Factory for the app's version name. Each get pulls a PackageInfo from the injected
 * provider and passes it to ServiceModule.getVersionName. The returned String is checked for null
 * before it is handed on, and no value is cached.
 */
package com.prilerio.service;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionNameProvider implements Factory<String> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<PackageInfo> packageInfoProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public VersionNameProvider(ServiceModule module, Provider<PackageInfo> packageInfoProvider) {
        // Assertions are skipped unless enabled, in which case a null argument causes a
        // NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert packageInfoProvider != null;
        this.packageInfoProvider = packageInfoProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<String> create(ServiceModule module, Provider<PackageInfo> packageInfoProvider) {
        // Equivalent to calling the constructor; no instance is reused.
        return new VersionNameProvider(module, packageInfoProvider);
    }

    public String provideVersionName() {
        String result = module.getVersionName(packageInfoProvider.get());
        // Rejecting null keeps get from ever returning null, even when the module yields no name.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public String get() {
        return provideVersionName();
    }

}
