/*
 * Dagger Factory supplying the Preference of LocationManager.LocationInfo by calling
 * getLocationInfoProvider() on the root AppComponent2 whenever get() runs; this class adds nothing
 * but a null check.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;

/**
 * Hands out appContext.getLocationInfoProvider() typed for LocationManager.LocationInfo, and the bridge get()
 * returns the same object untyped.
 */
class LocationInfoFutureProvider implements Factory<Preference<LocationInfo>> {
  /**
   * Taken from componentModule.rootComponent once, in the constructor; every later get() goes to
   * that same component.
   */
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  LocationInfoFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public Preference<LocationInfo> get() {
    Preference<LocationInfo> provided = appContext.getLocationInfoProvider();
    // Rejects null with a NullPointerException carrying a fixed message, so the injected
    // preference is always present.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
