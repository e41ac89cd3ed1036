/*
 * Collects the root component and the modules used to build AppComponentImpl. Build fills any
 * module still null with a new default instance, and refuses to build until rootComponent is set.
 */
package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.database.DatabaseModule;
import com.prilerio.xmlife.customer.android.preference.PreferencesModule;

/**
 * Builder for AppComponent
 */
public final class ComponentBuilder
{

    ComponentBuilder()
    {
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Rejects null at once with NullPointerException, so build's later check fails only when this
     * setter was never called.
     */
    public ComponentBuilder rootComponent(AppComponent2 rootComponent)
    {
        if (rootComponent == null)
        {
            throw new NullPointerException("rootComponent");
        }
        else
        {
            this.rootComponent = rootComponent;
            return this;
        }
    }

    /**
     * Returns a new AppComponentImpl on every call. Defaults are made only for null fields and
     * kept there, so a second build reuses the same module instances.
     */
    public AppComponent build()
    {
        if (module == null)
        {
            module = new NameFallbackResolver();
        }
        if (gsModule == null)
        {
            gsModule = new PreferencesModule();
        }
        if (databaseModule == null)
        {
            databaseModule = new DatabaseModule();
        }
        if (rootComponent == null)
        {
            throw new IllegalStateException("rootComponent must be set");
        }
        else
        {
            return new AppComponentImpl(this, null);
        }
    }

    NameFallbackResolver module;
    AppComponent2 rootComponent;
    PreferencesModule gsModule;
    DatabaseModule databaseModule;

}
