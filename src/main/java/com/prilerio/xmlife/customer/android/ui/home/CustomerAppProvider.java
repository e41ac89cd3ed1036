/*
 * Hands out the CustomerApp from the builder's activity component via getApp(), fetching it anew
 * on every get() call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class CustomerAppProvider implements dagger.internal.Factory {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  CustomerAppProvider(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    this.appComponent = builder.activityComponent;
  }

  public CustomerApp get() {
    CustomerApp provided = appComponent.getApp();
    // A null application fails fast here with a NullPointerException instead of reaching the code
    // that asked for it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
