package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.squareup.a.b_2;

/**
 * Hands out appContext.getRootBus() as a b_2, and b() returns the same object untyped.
 */
class HttpCacheProvider implements Factory<b_2> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  HttpCacheProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once at construction, so later get() calls reuse it.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public b_2 get() {
    b_2 provided = appContext.getRootBus();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
