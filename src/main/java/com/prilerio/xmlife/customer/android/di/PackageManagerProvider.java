/*
 * Wraps the root component's PackageManager in a Factory so it can be injected; each get() calls
 * getPackageManager(), which reads from the root component with no caching.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.content.pm.PackageManager;

import cn.jiajixin.nuwa.Hack;

class PackageManagerProvider implements Factory<PackageManager> {
  PackageManagerProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public PackageManager getPackageManager() {
    PackageManager manager = component.getPackageManager();
    // A null manager stops injection right here with a NullPointerException naming the
    // non-nullable contract.
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return manager;
  }

  @Override
  public PackageManager get() {
    return getPackageManager();
  }
}
