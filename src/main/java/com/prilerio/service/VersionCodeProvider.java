/*
 * A Dagger Factory for the app's version code as an Integer. On each get it obtains a PackageInfo
 * from its provider and asks ServiceModule.getVersionCode to turn it into the value. Unlike the
 * Application-based factories, its input is the PackageInfo binding.
 */
package com.prilerio.service;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCodeProvider implements Factory<Integer> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<PackageInfo> packageInfoProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public VersionCodeProvider(ServiceModule module, Provider<PackageInfo> packageInfoProvider) {
        // Only enforced when the VM runs with assertions on; otherwise null arguments fail lazily
        // in get.
        assert module != null;
        this.module = module;
        assert packageInfoProvider != null;
        this.packageInfoProvider = packageInfoProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<Integer> create(ServiceModule module, Provider<PackageInfo> packageInfoProvider) {
        // Returns a new factory on every call.
        return new VersionCodeProvider(module, packageInfoProvider);
    }

    public Integer provideVersionCode() {
        Integer result = module.getVersionCode(packageInfoProvider.get());
        // A null Integer from the module is rejected, so the boxed result handed out is never
        // null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Integer get() {
        return provideVersionCode();
    }

}
