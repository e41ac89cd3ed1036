package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

/**
 * Returns the CustomerApp given to the AppModule constructor. If that app was null, get throws.
 */
public final class AppModule_ProvideAppFactory implements c.a.a_2 {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<CustomerApp> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public CustomerApp get() {
    CustomerApp provided = module.getApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override
  public Object b() {
    return get();
  }
}
