/*
 * Provides the String that the root component's getString() returns, through Factory.get(), with a
 * fresh query each call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

class StringProvider implements Factory<String> {
  StringProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public String getStringValue() {
    String value = component.getString();
    // Null is refused so the injected String is never null; any non-null value passes through
    // unchanged.
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return value;
  }

  @Override
  public String get() {
    return getStringValue();
  }
}
