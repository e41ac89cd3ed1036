package com.prilerio.service;

import android.app.Application;
import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

/**
 * Each call builds Resources anew from the module and the application that applicationProvider
 * returns. Nothing is cached here.
 */
public final class ResourcesProvider implements c.a.a_2 {

    // ---[ FIELDS ]-----------------------------------------------------------------------------
    private final ServiceModule module;
    private final f.a.a_2<Application> applicationProvider;

    // ---[ CONSTRUCTORS ]-----------------------------------------------------------------------
    public ResourcesProvider(ServiceModule module, f.a.a_2<Application> applicationProvider) {
        // These asserts run only when enabled. Otherwise a null is stored and fails at the first
        // provideResources call.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // ---[ METHODS ]----------------------------------------------------------------------------
    public static c.a.a_2<Resources> create(ServiceModule module, f.a.a_2<Application> applicationProvider) {
        return new ResourcesProvider(module, applicationProvider);
    }

    public Resources provideResources() {
        Resources result = module.getResources(applicationProvider.b());
        // Callers never receive null: a null from the module becomes an immediate
        // NullPointerException.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public Object b() {
        return provideResources();
    }

}
