package com.prilerio.xmlife.customer.android.ui.home;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class SessionIdProvider implements c.a.a_2 {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder module;

  SessionIdProvider(HomeComponent builder,
      HomeActivityComponentBuilder componentBuilder) {
    this.component = builder;
    this.module = componentBuilder;
    this.appComponent = this.module.activityComponent;
  }

  public f_2<String> getSessionIdProvider() {
    f_2<String> sessionIdProvider = appComponent.getSessionIdProvider();
    if (sessionIdProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return sessionIdProvider;
  }

  @Override
  public Object b() {
    return getSessionIdProvider();
  }
}
