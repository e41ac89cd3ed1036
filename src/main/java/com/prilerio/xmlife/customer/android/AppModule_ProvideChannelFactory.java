package com.prilerio.xmlife.customer.android;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

/**
 * On each get, the channel comes from UpgradeChecker for the Application read from appProvider.
 */
public final class AppModule_ProvideChannelFactory implements c.a.a_2 {
  private final AppModule module;
  private final f.a.a_2<Application> appProvider;

  public AppModule_ProvideChannelFactory(AppModule module, f.a.a_2<Application> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<String> create(AppModule module, f.a.a_2<Application> appProvider) {
    return new AppModule_ProvideChannelFactory(module, appProvider);
  }

  public String get() {
    String provided = module.provideChannel(appProvider.b());
    // A missing channel throws here, so callers never receive a null channel.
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
