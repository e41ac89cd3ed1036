/*
 * Provides the root component's version code as a boxed Integer through Factory.get(), fetching it
 * from the root component on every call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

class IntegerProvider implements Factory<Integer> {
  IntegerProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public Integer getInteger() {
    Integer integer = component.getVersionCode();
    // The value arrives boxed, so null is possible and is rejected here before any caller unboxes
    // it.
    if (integer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return integer;
  }

  @Override
  public Integer get() {
    return getInteger();
  }
}
