/*
 * Hands out the module's CustomerApp as a Context by calling AppModule.provideContext, the same
 * object on every get.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public Context get() {
    Context provided = module.provideContext();
    // Null only if the module holds no app; throwing keeps a null Context from reaching consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
