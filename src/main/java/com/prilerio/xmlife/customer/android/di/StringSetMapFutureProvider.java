package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import java.util.Map;
import java.util.Set;

/**
 * Hands out appContext.getReadNotificationsProvider() as an Preference of a string-to-string-set map, and the bridge get()
 * returns the same object.
 */
class StringSetMapFutureProvider implements Factory<Preference<Map<String, Set<String>>>> {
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

  public Preference<Map<String, Set<String>>> get() {
    Preference<Map<String, Set<String>>> provided = appContext.getReadNotificationsProvider();
    // A null result fails fast here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
