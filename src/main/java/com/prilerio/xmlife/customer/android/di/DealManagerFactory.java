/*
 * Dagger factory for DealManager. It holds providers for the application, the bus and the
 * preferences, and asks each one for a value whenever get is called.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.squareup.otto.Bus;

public final class DealManagerFactory
    implements Factory<DealManager>
{

    public DealManagerFactory(Provider<Application> applicationProvider, Provider<Bus> eventBusProvider, Provider<SharedPreferences> preferencesProvider)
    {
        // These null checks run only when assertions are enabled. Otherwise a null provider is
        // stored and fails later, inside get.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Builds a new DealManager on each call, so sharing one instance has to be arranged by whoever
     * holds this factory.
     */
    public DealManager get()
    {
        return new DealManager(applicationProvider.get(), eventBusProvider.get(), preferencesProvider.get());
    }


    public static Factory<DealManager> create(Provider<Application> applicationProvider, Provider<Bus> eventBusProvider, Provider<SharedPreferences> preferencesProvider)
    {
        return new DealManagerFactory(applicationProvider, eventBusProvider, preferencesProvider);
    }

    private final Provider<Application> applicationProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<SharedPreferences> preferencesProvider;
}
