/*
 * Builds a LocationManager from the injected Application and the stored LocationInfo preference by
 * calling AppModule.provideLocationManager on each get.
 */
package com.prilerio.xmlife.customer.android;

import com.f2prateek.rx.preferences.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.LocationManager;

public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;
  private final Provider<Application> appProvider;
  /**
   * Source of the preference the new LocationManager receives for location info; it is read again
   * on every get.
   */
  private final Provider<Preference<LocationManager.LocationInfo>> locationProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module, Provider<Application> appProvider, Provider<Preference<LocationManager.LocationInfo>> locationProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<LocationManager> create(AppModule module, Provider<Application> appProvider, Provider<Preference<LocationManager.LocationInfo>> locationProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, appProvider, locationProvider);
  }

  public LocationManager get() {
    // Both providers are read before the module call, in argument order, the Application first and
    // then the preference; each get constructs a new LocationManager.
    LocationManager provided = module.provideLocationManager(appProvider.get(), locationProvider.get());
    // Cannot throw with AppModule's own method, which returns a newly constructed manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
