package com.prilerio.xmlife.customer.android.ui.home;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class LocationInfoProvider implements c.a.a_2 {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder module;

  LocationInfoProvider(HomeComponent builder,
      HomeActivityComponentBuilder componentBuilder) {
    this.component = builder;
    this.module = componentBuilder;
    this.appComponent = this.module.activityComponent;
  }

  public f_2<LocationInfo> getLocationInfoProvider() {
    f_2<LocationInfo> locationInfoProvider = appComponent.getLocationInfoProvider();
    if (locationInfoProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return locationInfoProvider;
  }

  @Override
  public Object b() {
    return getLocationInfoProvider();
  }
}
