/*
 * Supplies the config RxSharedPreferences by passing the Application from its provider to
 * ConfigModule.provideStore. It does this on every get(), so the private "server-preferences" file
 * is wrapped anew each time.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

public final class StoreFromAppProvider implements Factory<RxSharedPreferences> {
  private final ConfigModule module;
  private final Provider<Application> application;

  public StoreFromAppProvider(ConfigModule module, Provider<Application> application) {
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    Class<Hack> hack = Hack.class;
  }

  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.provideStore(application.get());
    // A null store is turned into a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  /**
   * Same arguments and result as the constructor.
   */
  public static Factory<RxSharedPreferences> create(ConfigModule module,
      Provider<Application> application) {
    return new StoreFromAppProvider(module, application);
  }
}
