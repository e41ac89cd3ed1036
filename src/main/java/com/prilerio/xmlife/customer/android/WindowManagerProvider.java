/*
 * Supplies the WindowManager for injection, fetched from the AndroidComponent copied out of the
 * builder at construction.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.view.WindowManager;

import com.prilerio.service.AndroidComponent;

final class WindowManagerProvider implements Factory<WindowManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  WindowManagerProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  /**
   * Forwards on every call.
   */
  public WindowManager get() {  
    WindowManager provided = androidComponent.getWindowManager();
    // A null answer throws, keeping the non-nullable contract of the component method named in the
    // message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
