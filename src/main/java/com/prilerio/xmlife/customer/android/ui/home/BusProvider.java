/*
 * Dagger factory in the home graph that reads its parent AppComponent from the builder once, when
 * it is built, and delegates each get() to it.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Supplies the result of activityComponent.getRefWatcher() to the home graph, with no caching; each
 * call asks the component again.
 */
class BusProvider implements dagger.internal.Factory {
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;
  private final AppComponent activityComponent;

  BusProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // If the builder's field is still null at this point, every later get() fails with
    // NullPointerException at the component call.
    this.activityComponent = this.builder.activityComponent;
    Class<Hack> hack = Hack.class;
  }

  public com.squareup.leakcanary.RefWatcher get() {
    com.squareup.leakcanary.RefWatcher provided = activityComponent.getRefWatcher();
    // A null from the parent component fails here at once instead of reaching an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
