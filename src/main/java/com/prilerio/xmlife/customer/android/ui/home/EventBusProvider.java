/*
 * Dagger factory in the home graph whose parent component is copied from the builder at
 * construction. After that, each get() hands back that component's otto Bus.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Supplies the value of activityComponent.getActivityBus(), with no caching; each call queries the
 * component again.
 */
class EventBusProvider implements dagger.internal.Factory {
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;
  private final AppComponent activityComponent;

  EventBusProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Later changes to the builder's field do not reach this factory, because only this snapshot
    // is used.
    this.activityComponent = this.builder.activityComponent;
    Class<Hack> hack = Hack.class;
  }

  public com.squareup.otto.Bus get() {
    com.squareup.otto.Bus provided = activityComponent.getActivityBus();
    // A null bus is turned into an immediate NullPointerException rather than being handed to an
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
