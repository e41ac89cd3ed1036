/*
 * Provides the PackageManager for injection, fetched anew from the builder's AndroidComponent each
 * time get() runs, with no caching in this class.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.pm.PackageManager;

import com.prilerio.service.AndroidComponent;

final class PackageManagerProvider implements Factory<PackageManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  PackageManagerProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public PackageManager get() {  
    PackageManager provided = androidComponent.getPackageManager();
    // Null throws a NullPointerException with a fixed message instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
