/*
 * Dependency-injection factory that yields a DaoMaster for the current user. On each get it takes
 * the Application and the user-name string from their providers and hands both to the module,
 * which opens a helper and its writable database. If the module returns null, it throws an
 * exception instead of returning it.
 */
package com.prilerio.xmlife.customer.android.database;

import android.app.Application;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideUserDatabaseFactory implements Factory<DaoMaster> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<String> nameProvider;

  public ProvideUserDatabaseFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<String> nameProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  @Override
  public DaoMaster get() {
    // Each call builds a new helper and DaoMaster, and nothing here caches the result.
    DaoMaster provided = module.provideUserDatabase(applicationProvider.get(), nameProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster> create(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<String> nameProvider) {
    return new ProvideUserDatabaseFactory(module, applicationProvider, nameProvider);
  }
}
