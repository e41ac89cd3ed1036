/*
 * Dependency-injection factory that builds a SearchHistoryRepository on each get. It takes a
 * DaoSession from its provider and hands it to the module's provider method. If the module returns
 * null, it throws an exception instead of passing the null on.
 */
package com.prilerio.xmlife.customer.android.database;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSearchHistoryRepositoryFactory implements Factory<SearchHistoryRepository> {
  private final DatabaseModule module;

  private final Provider<DaoSession> providerProvider;

  public ProvideSearchHistoryRepositoryFactory(DatabaseModule module, Provider<DaoSession> providerProvider) {
    // These checks run only when JVM assertions are enabled; without them a null module or
    // provider is stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    SearchHistoryRepository provided = module.provideSearchHistoryRepository(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchHistoryRepository> create(
      DatabaseModule module, Provider<DaoSession> providerProvider) {
    return new ProvideSearchHistoryRepositoryFactory(module, providerProvider);
  }
}
