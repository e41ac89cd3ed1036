/*
 * Dagger Factory returning the Integer Preference from getVersionCodeProvider() on the root
 * AppComponent2, with the lookup redone on each get() call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getVersionCodeProvider() as an Preference<Integer>, and the bridge get() returns the same
 * object.
 */
class IntegerFutureProvider implements Factory<Preference<Integer>> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  /**
   * The constructor requires a non-null componentModule, because it dereferences
   * componentModule.rootComponent immediately.
   */
  IntegerFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public Preference<Integer> get() {
    Preference<Integer> provided = appContext.getVersionCodeProvider();
    // A null from the component surfaces as a NullPointerException at injection time instead of
    // later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
