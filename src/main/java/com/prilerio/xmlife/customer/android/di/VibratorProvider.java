/*
 * Supplies the root component's Vibrator through the Factory interface; get() forwards to
 * getVibrator(), which asks the root component every time.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.os.Vibrator;

import cn.jiajixin.nuwa.Hack;

class VibratorProvider implements Factory<Vibrator> {
  VibratorProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public Vibrator getVibrator() {
    Vibrator vibrator = component.getVibrator();
    // Throws rather than returning null, so an absent Vibrator surfaces when the dependent object
    // is built.
    if (vibrator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return vibrator;
  }

  @Override
  public Vibrator get() {
    return getVibrator();
  }
}
