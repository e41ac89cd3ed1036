/*
 * Supplies the CustomerApp held by an AppModule through Dagger's Factory interface, returning the
 * same instance on every get.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

public final class AppModule_ProvideAppFactory implements Factory<CustomerApp> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<CustomerApp> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public CustomerApp get() {
    CustomerApp provided = module.getApp();
    // Null only if the module was built with a null app; this turns that into an immediate
    // exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
