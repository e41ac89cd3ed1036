/*
 * A Dagger Factory for Vibrator. Each get passes the Application from the injected provider to
 * ServiceModule.getVibrator. The result is returned only when non-null. No result is cached
 * between calls.
 */
package com.prilerio.service;

import android.app.Application;
import android.os.Vibrator;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibratorProvider implements Factory<Vibrator> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public VibratorProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // With assertions disabled, these checks vanish and a null argument is detected only when
        // get runs.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<Vibrator> create(ServiceModule module, Provider<Application> applicationProvider) {
        // A thin wrapper over the constructor that builds a new factory on every call.
        return new VibratorProvider(module, applicationProvider);
    }

    public Vibrator provideVibrator() {
        Vibrator result = module.getVibrator(applicationProvider.get());
        // A null Vibrator from the module raises an exception here instead of reaching the code
        // that injected it.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Vibrator get() {
        return provideVibrator();
    }

}
