/*
 * Provides the AppComponent's token String preference to the home component through a typed Dagger
 * Factory, so get() returns Preference<String> without a cast. Each call reads it from the
 * AppComponent taken from the builder at construction.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class TokenProvider implements Factory<Preference<String>> {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  TokenProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = this.builder.activityComponent;
  }

  public Preference<String> getTokenProvider() {
    Preference<String> tokenProvider = appComponent.getTokenProvider();
    // A null preference raises a NullPointerException instead of being returned.
    if (tokenProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return tokenProvider;
  }

  @Override
  public Preference<String> get() {
    return getTokenProvider();
  }
}
