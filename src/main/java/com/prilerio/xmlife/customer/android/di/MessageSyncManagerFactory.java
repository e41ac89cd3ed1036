/*
 * Dagger factory that builds a MessageSyncManager from a message repository provider and a
 * preferences provider, taking a fresh value from each on every get.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;

public final class MessageSyncManagerFactory
    implements Factory<MessageSyncManager>
{

    public MessageSyncManagerFactory(Provider<MessageRepository> daoProvider, Provider<SharedPreferences> preferencesProvider)
    {
        // These asserts catch null providers only when assertions are enabled at run time.
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each call creates a new manager with its own pipeline. It receives MessageEvents only once
     * it is registered on an Otto bus.
     */
    public MessageSyncManager get()
    {
        return new MessageSyncManager(daoProvider.get(), preferencesProvider.get());
    }


    public static Factory<MessageSyncManager> create(Provider<MessageRepository> daoProvider, Provider<SharedPreferences> preferencesProvider)
    {
        return new MessageSyncManagerFactory(daoProvider, preferencesProvider);
    }

    private final Provider<MessageRepository> daoProvider;
    private final Provider<SharedPreferences> preferencesProvider;
}
