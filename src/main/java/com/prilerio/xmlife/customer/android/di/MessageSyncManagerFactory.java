package com.prilerio.xmlife.customer.android.di;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;

public final class MessageSyncManagerFactory
    implements c.a.a_2
{

    public MessageSyncManagerFactory(f.a.a_2<MessageRepository> daoProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        // assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails later, in get().
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Creates a new instance on every call, and each instance builds its own messageSubject and
     * its own chain.
     */
    public MessageSyncManager get()
    {
        return new MessageSyncManager(daoProvider.b(), preferencesProvider.b());
    }

    @Override
    public Object b()
    {
        return get();
    }

    public static c.a.a_2<MessageSyncManager> create(f.a.a_2<MessageRepository> daoProvider, f.a.a_2<SharedPreferences> preferencesProvider)
    {
        return new MessageSyncManagerFactory(daoProvider, preferencesProvider);
    }

    private final f.a.a_2<MessageRepository> daoProvider;
    private final f.a.a_2<SharedPreferences> preferencesProvider;
}
