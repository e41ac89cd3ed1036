package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.dto.share.ShareConfigData;

/**
 * Hands out appContext.getShareConfigSource() as a ConfigSource<ShareConfigData>, and the bridge get() returns
 * the same object without its type.
 */
class ShareConfigFutureProvider implements Factory<ConfigSource<ShareConfigData>> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ShareConfigFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once at construction, so later get() calls reuse this reference.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ConfigSource<ShareConfigData> get() {
    ConfigSource<ShareConfigData> provided = appContext.getShareConfigSource();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
