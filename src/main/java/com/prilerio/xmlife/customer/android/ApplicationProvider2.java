/*
 * Supplies the Application to Dagger by forwarding to the AndroidComponent taken from the builder
 * and rejecting a null result.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.app.Application;

import com.prilerio.service.AndroidComponent;

final class ApplicationProvider2 implements Factory<Application> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  /**
   * The builder's component is read once here, so get() keeps using this reference.
   */
  ApplicationProvider2(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public Application get() {  
    Application provided = androidComponent.getApplication();
    // Null fails fast, so callers never get null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
