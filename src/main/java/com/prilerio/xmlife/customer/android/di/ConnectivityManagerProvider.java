/*
 * Dagger Factory that obtains the ConnectivityManager from the root AppComponent2 on each get(),
 * so this class stores no service handle.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.net.ConnectivityManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getConnectivityManager(), and the bridge get() returns the same ConnectivityManager
 * untyped.
 */
class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  /**
   * Copied from componentModule.rootComponent in the constructor and never reassigned, being
   * final.
   */
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ConnectivityManagerProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ConnectivityManager get() {
    ConnectivityManager provided = appContext.getConnectivityManager();
    // Null is never passed on: it is converted to a NullPointerException carrying a fixed message,
    // failing at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
