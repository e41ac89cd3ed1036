package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import com.prilerio.service.AndroidComponent;

/**
 * Builds the running build's VersionInfo from the android component's PackageInfo on each get.
 */
final class VersionInfoProvider implements Factory<VersionInfo> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  VersionInfoProvider(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public VersionInfo get() {
    return new VersionInfo(androidComponent.getPackageInfo());
  }
}
