/*
 * Supplies the session-id String preference from AppComponent to the home component as a raw
 * Dagger factory. It reads the preference on each get() call from the AppComponent that the
 * constructor took from the builder.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class SessionIdProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  SessionIdProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = this.builder.activityComponent;
  }

  public Preference<String> getSessionIdProvider() {
    Preference<String> sessionIdProvider = appComponent.getSessionIdProvider();
    // Null is refused, so no null preference reaches an injected field.
    if (sessionIdProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return sessionIdProvider;
  }

  @Override
  public Object get() {
    return getSessionIdProvider();
  }
}
