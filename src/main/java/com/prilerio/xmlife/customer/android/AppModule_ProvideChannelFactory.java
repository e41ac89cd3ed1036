/*
 * Produces the channel string by passing the injected Application to AppModule.provideChannel,
 * which reads it from UpgradeChecker.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

public final class AppModule_ProvideChannelFactory implements Factory<String> {
  private final AppModule module;
  private final Provider<Application> appProvider;

  public AppModule_ProvideChannelFactory(AppModule module, Provider<Application> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<String> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideChannelFactory(module, appProvider);
  }

  public String get() {
    // The Application is fetched from its provider on every get, so the channel is looked up again
    // on each call and not cached here.
    String provided = module.provideChannel(appProvider.get());
    // A null channel throws, so unlike the session id and user id factories this String is not
    // handed out as null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
