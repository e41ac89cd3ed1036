package com.prilerio.xmlife.customer.android.di;

import android.app.Application;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.squareup.b.b_2;

public final class DealManagerFactory
    implements c.a.a_2
{

    public DealManagerFactory(f.a.a_2<Application> applicationProvider, f.a.a_2<b_2> eventBusProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        // assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails later, in get().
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
     * Builds a new DealManager on every call and asks each provider once per call; nothing is
     * cached here.
     */
    public DealManager get()
    {
        return new DealManager(applicationProvider.b(), eventBusProvider.b(), preferencesProvider.b());
    }

    @Override
    public Object b()
    {
        return get();
    }

    /**
     * Same as calling the constructor directly.
     */
    public static c.a.a_2<DealManager> create(f.a.a_2<Application> applicationProvider, f.a.a_2<b_2> eventBusProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        return new DealManagerFactory(applicationProvider, eventBusProvider, preferencesProvider);
    }

    private final f.a.a_2<Application> applicationProvider;
    private final f.a.a_2<b_2> eventBusProvider;
    private final f.a.a_2<SharedPreferences> preferencesProvider;
}
