/*
 * Supplies the TelephonyManager to Dagger: the constructor caches the builder's AndroidComponent
 * and get() asks it for the manager on each call.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.telephony.TelephonyManager;

import com.prilerio.service.AndroidComponent;

final class TelephonyManagerProvider implements Factory<TelephonyManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  TelephonyManagerProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public TelephonyManager get() {  
    TelephonyManager provided = androidComponent.getTelephonyManager();
    // The manager is non-nullable here, so a null answer throws rather than being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
