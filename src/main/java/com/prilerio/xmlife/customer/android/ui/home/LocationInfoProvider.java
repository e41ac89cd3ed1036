/*
 * Provides the AppComponent's LocationInfo preference to the home component as a raw Dagger
 * factory. The constructor takes the AppComponent from the builder's activityComponent field, and
 * get() looks the preference up again on each call, throwing a NullPointerException if the
 * component yields null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class LocationInfoProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  LocationInfoProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once, so an unset activityComponent makes every later get() throw.
    this.appComponent = this.builder.activityComponent;
  }

  public Preference<LocationInfo> getLocationInfoProvider() {
    Preference<LocationInfo> locationInfoProvider = appComponent.getLocationInfoProvider();
    if (locationInfoProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return locationInfoProvider;
  }

  @Override
  public Object get() {
    return getLocationInfoProvider();
  }
}
