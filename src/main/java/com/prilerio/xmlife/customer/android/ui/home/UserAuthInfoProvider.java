/*
 * Hands the AppComponent's UserAuthInfo preference to the home component as a raw Dagger factory.
 * The AppComponent is read from the builder once in the constructor, and every get() call fetches
 * the preference from it again, throwing a NullPointerException when it is null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class UserAuthInfoProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  UserAuthInfoProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // The builder must hold its activityComponent before this constructor runs.
    this.appComponent = this.builder.activityComponent;
  }

  public Preference<UserAuthInfo> getUserAuthInfoProvider() {
    Preference<UserAuthInfo> userAuthInfoProvider = appComponent.getUserAuthInfoProvider();
    if (userAuthInfoProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return userAuthInfoProvider;
  }

  @Override
  public Object get() {
    return getUserAuthInfoProvider();
  }
}
