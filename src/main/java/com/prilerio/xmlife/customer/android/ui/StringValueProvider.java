package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

/**
 * Hands out the component's getStringValue result, never null.
 */
class StringValueProvider implements Factory<String> {
  StringValueProvider(final UiComponent parent, final UiModule module) {
    this.parent = parent;
    this.module = module;
    this.component = module.appComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final UiModule module;

  final UiComponent parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  /**
   * A null string throws NullPointerException instead of being returned.
   */
  public String getStringValue() {
    String value = component.getStringValue();
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return value;
  }

  /**
   * Gives the same value as getStringValue, so the null check applies.
   */
  @Override
  public String get() {
    return getStringValue();
  }
}
