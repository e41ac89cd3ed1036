/*
 * Offers the root component's Resources through Factory.get(), forwarding to getResources(), which
 * queries the root component on each call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

class ResourcesProvider implements Factory<Resources> {
  ResourcesProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    // The root component is captured once from the builder.
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public Resources getResources() {
    Resources resources = component.getResources();
    // Rejecting null here keeps the binding's non-null promise, so dependents need no null check.
    if (resources == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return resources;
  }

  @Override
  public Resources get() {
    return getResources();
  }
}
