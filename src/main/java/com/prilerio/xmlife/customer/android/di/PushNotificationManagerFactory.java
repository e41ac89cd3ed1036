package com.prilerio.xmlife.customer.android.di;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

public final class PushNotificationManagerFactory
    implements c.a.a_2
{

    public PushNotificationManagerFactory(f.a.a_2<Application> applicationProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        // assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails later, in get().
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Creates a new instance on every call. Each instance has its own id counter starting at 0, so
     * two instances can reuse the same counter ids.
     */
    public PushNotificationManager get()
    {
        return new PushNotificationManager(applicationProvider.b(), preferencesProvider.b());
    }

    @Override
    public Object b()
    {
        return get();
    }

    public static c.a.a_2<PushNotificationManager> create(f.a.a_2<Application> applicationProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        return new PushNotificationManagerFactory(applicationProvider, preferencesProvider);
    }

    private final f.a.a_2<Application> applicationProvider;
    private final f.a.a_2<SharedPreferences> preferencesProvider;
}
