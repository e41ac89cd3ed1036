/*
 * Hands the ConfigurationInfo held by the app-wide AppComponent to the home component as a raw
 * Dagger factory. The constructor takes that AppComponent from the builder, and every get() call
 * asks it again, turning a null result into a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.pm.ConfigurationInfo;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class ConfigurationInfoProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  ConfigurationInfoProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Read once, so builder.activityComponent must already be set when this object is built.
    this.appComponent = this.builder.activityComponent;
  }

  public ConfigurationInfo getConfigurationInfo() {
    ConfigurationInfo configurationInfo = appComponent.getConfigurationInfo();
    if (configurationInfo == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return configurationInfo;
  }

  @Override
  public Object get() {
    return getConfigurationInfo();
  }
}
