/*
 * A Dagger Factory that yields a TelephonyManager. Each get passes the Application from the
 * injected provider to ServiceModule.getTelephonyManager and then rejects a null result. No
 * instance is cached in this class, so repeated get calls each reach the module again.
 */
package com.prilerio.service;

import android.app.Application;
import android.telephony.TelephonyManager;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyManagerProvider implements Factory<TelephonyManager> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public TelephonyManagerProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // Argument checks apply only under enabled assertions. Without them, a null argument shows
        // up later as a NullPointerException in provideTelephonyManager.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<TelephonyManager> create(ServiceModule module, Provider<Application> applicationProvider) {
        // Equivalent to the constructor; each call builds a separate factory.
        return new TelephonyManagerProvider(module, applicationProvider);
    }

    public TelephonyManager provideTelephonyManager() {
        TelephonyManager result = module.getTelephonyManager(applicationProvider.get());
        // Throwing here keeps get from ever returning null, even when the module yields none.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public TelephonyManager get() {
        return provideTelephonyManager();
    }

}
