/*
 * Hands out the Account from the AppComponent stored in the builder's activityComponent field,
 * asking that component again on every get() call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.Account;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class AccountProvider implements dagger.internal.Factory {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  AccountProvider(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    // The component is captured once here, so get() sees whatever the builder held at construction
    // time, not later changes to it.
    this.appComponent = builder.activityComponent;
  }

  public Account get() {
    Account provided = appComponent.getAccount();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
