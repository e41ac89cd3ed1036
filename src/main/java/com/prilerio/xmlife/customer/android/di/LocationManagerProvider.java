package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

/**
 * Hands out appContext.getLocationManager(), which is the app's own utils LocationManager, and the bridge get()
 * returns it untyped.
 */
class LocationManagerProvider implements Factory<LocationManager> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  LocationManagerProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once at construction, and every later get() reuses it.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public LocationManager get() {
    LocationManager provided = appContext.getLocationManager();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
