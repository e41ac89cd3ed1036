package com.prilerio.xmlife.customer.android;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.LocationManager;

/**
 * Builds a new LocationManager on every get. It uses the Application and the location info value
 * read from the two providers at that moment.
 */
public final class AppModule_ProvideLocationManagerFactory implements c.a.a_2 {
  private final AppModule module;
  private final f.a.a_2<Application> appProvider;
  private final f.a.a_2<com.b.a.a.f_2<LocationManager.LocationInfo>> locationProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module, f.a.a_2<Application> appProvider, f.a.a_2<com.b.a.a.f_2<LocationManager.LocationInfo>> locationProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<LocationManager> create(AppModule module, f.a.a_2<Application> appProvider, f.a.a_2<com.b.a.a.f_2<LocationManager.LocationInfo>> locationProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, appProvider, locationProvider);
  }

  public LocationManager get() {
    LocationManager provided = module.provideLocationManager(appProvider.b(), locationProvider.b());
    // provideLocationManager always returns a new object, so this branch fires only if that method
    // changes.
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
