/*
 * Gives the home component the ProfileService held by AppComponent through a raw Dagger factory.
 * get() returns Object, so the injection site casts it, and each call asks the AppComponent taken
 * from the builder at construction.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class ProfileServiceProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  ProfileServiceProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = this.builder.activityComponent;
  }

  public ProfileService getProfileService() {
    ProfileService profileService = appComponent.getProfileService();
    // A null service is turned into an immediate NullPointerException.
    if (profileService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return profileService;
  }

  @Override
  public Object get() {
    return getProfileService();
  }
}
