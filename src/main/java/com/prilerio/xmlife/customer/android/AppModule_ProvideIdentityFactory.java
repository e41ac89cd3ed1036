/*
 * Supplies NetworkState.INSTANCE through AppModule.provideIdentity, so every get returns that one
 * shared object.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.core.NetworkState;

public final class AppModule_ProvideIdentityFactory implements Factory<NetworkState> {
  private final AppModule module;

  public AppModule_ProvideIdentityFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<NetworkState> create(AppModule module) {
    return new AppModule_ProvideIdentityFactory(module);
  }

  public NetworkState get() {
    NetworkState provided = module.provideIdentity();
    // Throws only when NetworkState.INSTANCE reads as null at the time of the call.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
