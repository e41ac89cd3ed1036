/*
 * Provides an Otto Bus by calling AppModule.provideRootBus, which builds a new MainThreadBus named
 * "Root Bus" on every get.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

public final class AppModule_ProvideRootBusFactory2 implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideRootBusFactory2(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<Bus> create(AppModule module) {
    return new AppModule_ProvideRootBusFactory2(module);
  }

  public Bus get() {
    // Repeated gets give different buses, so events posted on one reach only subscribers
    // registered on that same bus.
    Bus provided = module.provideRootBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
