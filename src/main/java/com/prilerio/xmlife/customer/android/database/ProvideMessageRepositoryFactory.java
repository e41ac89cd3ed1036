/*
 * Dependency-injection factory that builds a MessageRepository on each get. It takes a DaoSession
 * from its provider and passes it to the module's provider method. If the module returns null, it
 * throws an exception instead of returning it.
 */
package com.prilerio.xmlife.customer.android.database;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final DatabaseModule module;

  private final Provider<DaoSession> providerProvider;

  public ProvideMessageRepositoryFactory(DatabaseModule module, Provider<DaoSession> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public MessageRepository get() {
    MessageRepository provided = module.provideMessageRepository(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, used to wire the factory with its module and
   * session provider.
   */
  public static Factory<MessageRepository> create(
      DatabaseModule module, Provider<DaoSession> providerProvider) {
    return new ProvideMessageRepositoryFactory(module, providerProvider);
  }
}
