/*
 * Hands out the Otto Bus from the builder's activity component on each get() call, refusing a null
 * result with a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class BusProvider2 implements dagger.internal.Factory {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  BusProvider2(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    // Captured once at construction; later changes to the builder's field are not seen by get().
    this.appComponent = builder.activityComponent;
  }

  public com.squareup.otto.Bus get() {
    com.squareup.otto.Bus provided = appComponent.getBus();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
