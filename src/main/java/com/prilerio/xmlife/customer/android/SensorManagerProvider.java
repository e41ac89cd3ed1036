/*
 * Lets Dagger inject the SensorManager by forwarding each get() to the AndroidComponent taken from
 * the builder.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.hardware.SensorManager;

import com.prilerio.service.AndroidComponent;

final class SensorManagerProvider implements Factory<SensorManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  SensorManagerProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    // Read once; get() never re-reads the builder.
    this.androidComponent = module.androidComponent;
  }

  public SensorManager get() {  
    SensorManager provided = androidComponent.getSensorManager();
    // A null from the component becomes a NullPointerException, so injection sites never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
