package com.prilerio.xmlife.customer.android.ui.home;

import com.b.a.a.f_2;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class UserAuthInfoProvider implements c.a.a_2 {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder module;

  UserAuthInfoProvider(HomeComponent builder,
      HomeActivityComponentBuilder componentBuilder) {
    this.component = builder;
    this.module = componentBuilder;
    this.appComponent = this.module.activityComponent;
  }

  public f_2<UserAuthInfo> getUserAuthInfoProvider() {
    f_2<UserAuthInfo> userAuthInfoProvider = appComponent.getUserAuthInfoProvider();
    if (userAuthInfoProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return userAuthInfoProvider;
  }

  @Override
  public Object b() {
    return getUserAuthInfoProvider();
  }
}
