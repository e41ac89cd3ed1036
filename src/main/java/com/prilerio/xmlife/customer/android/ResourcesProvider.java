/*
 * Exposes Resources as a Dagger factory that forwards to the AndroidComponent stored on the
 * builder.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.res.Resources;

import com.prilerio.service.AndroidComponent;

final class ResourcesProvider implements Factory<Resources> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  /**
   * The builder must hold its AndroidComponent before this constructor runs, since the field is
   * read here.
   */
  ResourcesProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public Resources get() {  
    Resources provided = androidComponent.getResources();
    // Null is rejected at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
