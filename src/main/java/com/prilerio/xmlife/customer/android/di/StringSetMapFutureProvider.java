package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.AppComponent2;

import java.util.Map;
import java.util.Set;

/**
 * Hands out appContext.getCityMapProvider() as an f_2 of a string-to-string-set map, and b()
 * returns the same object.
 */
class StringSetMapFutureProvider implements c.a.a_2 {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  StringSetMapFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once at construction, and every later get() reuses it.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public f_2<Map<String, Set<String>>> get() {
    f_2<Map<String, Set<String>>> provided = appContext.getCityMapProvider();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }
}
