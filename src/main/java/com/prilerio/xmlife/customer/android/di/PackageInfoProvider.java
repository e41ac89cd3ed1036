/*
 * Makes the root component's PackageInfo injectable through the Factory interface; get() delegates
 * to getPackageInfo(), which queries the root component each time and refuses null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.content.pm.PackageInfo;

import cn.jiajixin.nuwa.Hack;

class PackageInfoProvider implements Factory<PackageInfo> {
  PackageInfoProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    // The root component is copied from the builder at construction and never reassigned.
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public PackageInfo getPackageInfo() {
    PackageInfo info = component.getPackageInfo();
    if (info == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return info;
  }

  @Override
  public PackageInfo get() {
    return getPackageInfo();
  }
}
