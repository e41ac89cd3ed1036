/*
 * Gives Dagger the WifiManager by forwarding get() to the builder's AndroidComponent and refusing
 * null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.net.wifi.WifiManager;

import com.prilerio.service.AndroidComponent;

final class WifiManagerProvider implements Factory<WifiManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  /**
   * The component is taken from the builder once; get() uses this stored reference.
   */
  WifiManagerProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  /**
   * Each call forwards again; nothing is cached.
   */
  public WifiManager get() {  
    WifiManager provided = androidComponent.getWifiManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
