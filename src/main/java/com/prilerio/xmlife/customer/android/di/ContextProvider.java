/*
 * Bridges the root component's Context into the Factory interface; get() delegates to
 * getContext(), which fetches from the root component on every call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

class ContextProvider implements Factory<Context> {
  ContextProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public Context getContext() {
    Context context = component.getContext();
    // A missing Context fails here with a NullPointerException at injection time rather than on
    // first use.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return context;
  }

  @Override
  public Context get() {
    return getContext();
  }
}
