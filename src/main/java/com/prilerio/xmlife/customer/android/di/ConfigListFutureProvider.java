package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;

import java.util.List;

/**
 * Hands out appContext.getStringListCache() as a ConfigSource of a string list, and the bridge get() returns
 * the same object untyped.
 */
class ConfigListFutureProvider implements Factory<ConfigSource<List<String>>> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ConfigListFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once here, so get() never rereads componentModule.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ConfigSource<List<String>> get() {
    ConfigSource<List<String>> provided = appContext.getStringListCache();
    // A null result throws here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
