/*
 * Dependency-injection factory that builds an AddressManager on each get. It pulls a DaoSession
 * from its provider and passes it to the module's provider method. If the module returns null, it
 * throws an exception instead of handing the null on.
 */
package com.prilerio.xmlife.customer.android.database;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideAddressManagerFactory implements Factory<AddressManager> {
  private final DatabaseModule module;

  private final Provider<DaoSession> providerProvider;

  public ProvideAddressManagerFactory(DatabaseModule module, Provider<DaoSession> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddressManager get() {
    // The session provider is asked on every call, so whether calls share one session depends on
    // that provider.
    AddressManager provided = module.provideAddressManager(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressManager> create(
      DatabaseModule module, Provider<DaoSession> providerProvider) {
    return new ProvideAddressManagerFactory(module, providerProvider);
  }
}
