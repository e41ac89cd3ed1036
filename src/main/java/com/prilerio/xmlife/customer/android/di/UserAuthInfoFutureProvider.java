/*
 * Dagger Factory for the UserAuthInfo Preference: get() asks the root AppComponent2's
 * getUserAuthInfoProvider() each time and passes the result through only if non-null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getUserAuthInfoProvider() typed for UserAuthInfo, and the bridge get() returns the same
 * object.
 */
class UserAuthInfoFutureProvider implements Factory<Preference<UserAuthInfo>> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  /**
   * Requires a non-null componentModule, whose rootComponent is copied into appContext;
   * appComponent and componentModule are stored unchanged.
   */
  UserAuthInfoFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public Preference<UserAuthInfo> get() {
    Preference<UserAuthInfo> provided = appContext.getUserAuthInfoProvider();
    // Null is turned into a NullPointerException so injection fails fast rather than handing out
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
