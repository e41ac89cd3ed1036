/*
 * A Dagger Factory that supplies Resources. Each get call takes the Application from the injected
 * provider and passes it to ServiceModule.getResources. Nothing is cached here, so every get
 * repeats the module call.
 */
package com.prilerio.service;

import android.app.Application;
import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public ResourcesProvider(ServiceModule module, Provider<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null is stored and
        // surfaces later as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static Factory<Resources> create(ServiceModule module, Provider<Application> applicationProvider) {
        // Returns a new instance on each call, the same as invoking the constructor directly.
        return new ResourcesProvider(module, applicationProvider);
    }

    public Resources provideResources() {
        Resources result = module.getResources(applicationProvider.get());
        // A null from the module becomes an immediate exception, so callers of get never receive
        // null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Resources get() {
        return provideResources();
    }

}
