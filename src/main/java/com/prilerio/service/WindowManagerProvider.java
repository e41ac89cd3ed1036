/*
 * A Dagger Factory that supplies a WindowManager. Each get hands the Application from the injected
 * provider to ServiceModule.getWindowManager. It returns the result after checking it for null.
 * The factory caches nothing, so every get reaches the module again.
 */
package com.prilerio.service;

import android.app.Application;
import android.view.WindowManager;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowManagerProvider implements Factory<WindowManager> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public WindowManagerProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // Checked only with assertions enabled; otherwise a null argument shows up as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<WindowManager> create(ServiceModule module, Provider<Application> applicationProvider) {
        // Returns a new factory instance per call, matching the public constructor.
        return new WindowManagerProvider(module, applicationProvider);
    }

    public WindowManager provideWindowManager() {
        WindowManager result = module.getWindowManager(applicationProvider.get());
        // Raising an exception here keeps get from ever handing out a null WindowManager.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public WindowManager get() {
        return provideWindowManager();
    }

}
