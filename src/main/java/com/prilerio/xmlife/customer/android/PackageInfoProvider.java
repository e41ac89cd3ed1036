/*
 * Provides PackageInfo for injection by asking the builder's AndroidComponent on each get() call.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.pm.PackageInfo;

import com.prilerio.service.AndroidComponent;

final class PackageInfoProvider implements Factory<PackageInfo> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  /**
   * Captures the builder's AndroidComponent at construction; a later change to that builder field
   * is not seen here.
   */
  PackageInfoProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public PackageInfo get() {  
    PackageInfo provided = androidComponent.getPackageInfo();
    // A null result throws rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
