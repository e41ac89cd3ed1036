/*
 * Makes the root component's WifiManager injectable: get() calls getWifiManager(), which reads the
 * root component's value on each call and keeps no copy.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.net.wifi.WifiManager;

import cn.jiajixin.nuwa.Hack;

class WifiManagerProvider implements Factory<WifiManager> {
  WifiManagerProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public WifiManager getWifiManager() {
    WifiManager manager = component.getWifiManager();
    // Null from the root component is rejected here, so code receiving this WifiManager can rely
    // on it being present.
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return manager;
  }

  @Override
  public WifiManager get() {
    return getWifiManager();
  }
}
