/*
 * Dependency-injection factory that builds a ShopCache on each get. It takes a DaoSession from its
 * provider and passes it to the module's provider method, and a null result becomes an exception.
 */
package com.prilerio.xmlife.customer.android.database;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideShopCacheFactory implements Factory<ShopCache> {
  private final DatabaseModule module;

  private final Provider<DaoSession> providerProvider;

  public ProvideShopCacheFactory(DatabaseModule module, Provider<DaoSession> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ShopCache get() {
    ShopCache provided = module.provideShopCache(providerProvider.get());
    // This enforces the provider method's non-null contract, so callers of get never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopCache> create(
      DatabaseModule module, Provider<DaoSession> providerProvider) {
    return new ProvideShopCacheFactory(module, providerProvider);
  }
}
