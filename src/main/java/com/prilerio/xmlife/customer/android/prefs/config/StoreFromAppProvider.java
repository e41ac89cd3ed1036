package com.prilerio.xmlife.customer.android.prefs.config;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

/**
 * Supplies the store over the "server-preferences" file through ConfigModule.provideStore; get()
 * asks the module again on every call.
 */
public final class StoreFromAppProvider implements c.a.a_2 {
  private final ConfigModule module;
  private final f.a.a_2<Application> application;

  public StoreFromAppProvider(ConfigModule module, f.a.a_2<Application> application) {
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    Class<Hack> hack = Hack.class;
  }

  public com.b.a.a.k_2 get() {
    com.b.a.a.k_2 provided = module.provideStore(application.b());
    // A null from the module is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<com.b.a.a.k_2> create(ConfigModule module,
      f.a.a_2<Application> application) {
    return new StoreFromAppProvider(module, application);
  }
}
