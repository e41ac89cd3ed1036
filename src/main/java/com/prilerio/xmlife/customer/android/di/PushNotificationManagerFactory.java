/*
 * Dagger factory for PushNotificationManager. It pulls the application and the preferences from
 * their providers each time get is called.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

public final class PushNotificationManagerFactory
    implements Factory<PushNotificationManager>
{

    public PushNotificationManagerFactory(Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider)
    {
        // Null providers are caught here only when assertions are enabled; otherwise the failure
        // moves to get.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each call builds a new manager, which looks up the notification service and starts its own
     * id counter at 0.
     */
    public PushNotificationManager get()
    {
        return new PushNotificationManager(applicationProvider.get(), preferencesProvider.get());
    }


    public static Factory<PushNotificationManager> create(Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider)
    {
        return new PushNotificationManagerFactory(applicationProvider, preferencesProvider);
    }

    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
}
