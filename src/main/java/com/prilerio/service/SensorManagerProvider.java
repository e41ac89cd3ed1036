/*
 * A Dagger Factory for SensorManager. On every get it asks ServiceModule.getSensorManager for an
 * instance, built from the Application that the injected provider returns. The class keeps no
 * state beyond its two constructor arguments and caches no result.
 */
package com.prilerio.service;

import android.app.Application;
import android.hardware.SensorManager;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorManagerProvider implements Factory<SensorManager> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public SensorManagerProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // With assertions disabled, a null module or provider is accepted here and fails only on
        // the first get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<SensorManager> create(ServiceModule module, Provider<Application> applicationProvider) {
        // Static entry point that wraps the constructor and returns a fresh factory each time.
        return new SensorManagerProvider(module, applicationProvider);
    }

    public SensorManager provideSensorManager() {
        SensorManager result = module.getSensorManager(applicationProvider.get());
        // The module result is checked rather than passed through, so a missing service shows up
        // as an exception here and not as null downstream.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public SensorManager get() {
        return provideSensorManager();
    }

}
