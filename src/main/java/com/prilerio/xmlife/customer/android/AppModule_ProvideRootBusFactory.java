package com.prilerio.xmlife.customer.android;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

/**
 * Returns the refWatcher built in the AppModule constructor, so every get shares that instance.
 * Throws if refWatcher is still null.
 */
public final class AppModule_ProvideRootBusFactory implements Factory<RefWatcher> {
  private final AppModule module;

  public AppModule_ProvideRootBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<RefWatcher> create(AppModule module) {
    return new AppModule_ProvideRootBusFactory(module);
  }

  public RefWatcher get() {
    RefWatcher provided = module.getRefWatcher();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
