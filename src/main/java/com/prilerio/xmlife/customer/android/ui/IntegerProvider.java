package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

/**
 * Hands out the Integer from the app component, never null.
 */
class IntegerProvider implements Factory<Integer> {
  IntegerProvider(final UiComponent parent, final UiModule module) {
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
   * A null Integer throws NullPointerException instead of being returned.
   */
  public Integer getInteger() {
    Integer integer = component.getInteger();
    if (integer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return integer;
  }

  /**
   * Gives the same value as getInteger, so the null check applies.
   */
  @Override
  public Integer get() {
    return getInteger();
  }
}
