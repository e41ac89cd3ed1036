/*
 * Exposes a UserSessionManager as the di.ViewCallback binding: get fetches a manager from
 * helperProvider and passes it through AppModule.provideSessionHelper, which returns it unchanged.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.UserSessionManager;

public final class AppModule_ProvideSessionHelperFactory implements Factory<com.prilerio.xmlife.customer.android.di.ViewCallback> {
  private final AppModule module;
  /**
   * Source of the manager; whether separate gets share one instance is decided by this provider,
   * since the module adds no caching of its own.
   */
  private final Provider<UserSessionManager> helperProvider;

  public AppModule_ProvideSessionHelperFactory(AppModule module, Provider<UserSessionManager> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<com.prilerio.xmlife.customer.android.di.ViewCallback> create(AppModule module, Provider<UserSessionManager> helperProvider) {
    return new AppModule_ProvideSessionHelperFactory(module, helperProvider);
  }

  public com.prilerio.xmlife.customer.android.di.ViewCallback get() {
    // helperProvider.get() is read on every get, so the result follows that provider each time. A
    // null is rejected below.
    com.prilerio.xmlife.customer.android.di.ViewCallback provided = module.provideSessionHelper(helperProvider.get());
    // Because AppModule.provideSessionHelper returns its argument as is, this throws when
    // helperProvider yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
