/*
 * Serves SessionHolder objects: each get calls AppModule.provideSessionHelperImpl, which
 * constructs a new SessionHolder, so two gets return two separate holders.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;

public final class AppModule_ProvideIdentityFactory2 implements Factory<SessionHolder> {
  private final AppModule module;

  public AppModule_ProvideIdentityFactory2(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<SessionHolder> create(AppModule module) {
    return new AppModule_ProvideIdentityFactory2(module);
  }

  public SessionHolder get() {
    SessionHolder provided = module.provideSessionHelperImpl();
    // A newly constructed object is not null, so with AppModule's own method this check does not
    // throw.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
