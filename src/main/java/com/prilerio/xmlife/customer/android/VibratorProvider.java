/*
 * Provides the Vibrator for injection by forwarding to the AndroidComponent that the builder holds
 * when this factory is built.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.os.Vibrator;

import com.prilerio.service.AndroidComponent;

final class VibratorProvider implements Factory<Vibrator> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  VibratorProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  /**
   * No caching: each call asks the component again.
   */
  public Vibrator get() {  
    Vibrator provided = androidComponent.getVibrator();
    // Null is turned into a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
