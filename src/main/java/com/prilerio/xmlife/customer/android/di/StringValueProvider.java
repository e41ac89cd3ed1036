/*
 * Despite its name, this provider hands out the root component's package name: get() calls
 * getStringSource(), which forwards to getPackageName() on every call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

class StringValueProvider implements Factory<String> {
  StringValueProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public String getStringSource() {
    String value = component.getPackageName();
    // A null package name fails here as a NullPointerException instead of reaching the injection
    // site.
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return value;
  }

  @Override
  public String get() {
    return getStringSource();
  }
}
