/*
 * A Dagger Factory for WifiManager. On every get it retrieves the Application from its provider
 * and calls ServiceModule.getWifiManager with it. A null result is rejected with an exception. No
 * state is held beyond the module and the provider, and nothing is cached.
 */
package com.prilerio.service;

import android.app.Application;
import android.net.wifi.WifiManager;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiManagerProvider implements Factory<WifiManager> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public WifiManagerProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // These assertions run only when enabled. Otherwise a null module or provider fails later,
        // inside provideWifiManager.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<WifiManager> create(ServiceModule module, Provider<Application> applicationProvider) {
        // Same as the constructor; each call creates a separate instance.
        return new WifiManagerProvider(module, applicationProvider);
    }

    public WifiManager provideWifiManager() {
        WifiManager result = module.getWifiManager(applicationProvider.get());
        // Converting a null into an exception means code that injects WifiManager can rely on a
        // non-null value.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public WifiManager get() {
        return provideWifiManager();
    }

}
