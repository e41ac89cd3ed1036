/*
 * Serves the BaseLogger that AppModule.provideCache takes from SharedInstanceHolder, through
 * Dagger's Factory interface.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;

public final class AppModule_ProvideCacheFactory implements Factory<BaseLogger> {
  private final AppModule module;

  public AppModule_ProvideCacheFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<BaseLogger> create(AppModule module) {
    return new AppModule_ProvideCacheFactory(module);
  }

  public BaseLogger get() {
    BaseLogger provided = module.provideCache();
    // A null from SharedInstanceHolder becomes a NullPointerException here rather than a null
    // passed on to consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
