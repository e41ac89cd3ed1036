package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

/**
 * Unlike AppModule_ProvideRootBusFactory, each get returns a new MainThreadBus, so two gets give
 * two different buses.
 */
public final class AppModule_ProvideRootBusFactory2 implements c.a.a_2 {
  private final AppModule module;

  public AppModule_ProvideRootBusFactory2(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<com.squareup.b.b_2> create(AppModule module) {
    return new AppModule_ProvideRootBusFactory2(module);
  }

  public com.squareup.b.b_2 get() {
    com.squareup.b.b_2 provided = module.provideRootBus();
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
