package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;

/**
 * Hands out appContext.getConfigSyncer() as a ConfigSyncer, and the bridge get() returns the same object
 * untyped.
 */
class ConfigItemProvider implements Factory<ConfigSyncer> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ConfigItemProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once at construction, and every later get() reuses it.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ConfigSyncer get() {
    ConfigSyncer provided = appContext.getConfigSyncer();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
