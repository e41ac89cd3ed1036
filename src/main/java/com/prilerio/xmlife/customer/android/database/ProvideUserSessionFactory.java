/*
 * Dependency-injection factory that yields a DaoSession. On each get it takes a DaoMaster from its
 * provider and asks the module to create a session from it. If the module returns null, it throws
 * instead of returning it.
 */
package com.prilerio.xmlife.customer.android.database;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideUserSessionFactory implements Factory<DaoSession> {
  private final DatabaseModule module;

  private final Provider<DaoMaster> providerProvider;

  public ProvideUserSessionFactory(DatabaseModule module, Provider<DaoMaster> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public DaoSession get() {
    // Each call creates a new session, so caches share one only if the surrounding wiring reuses
    // the result.
    DaoSession provided = module.provideUserSession(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(
      DatabaseModule module, Provider<DaoMaster> providerProvider) {
    return new ProvideUserSessionFactory(module, providerProvider);
  }
}
