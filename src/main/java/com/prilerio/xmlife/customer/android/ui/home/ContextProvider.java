/*
 * Hands out the Android Context from the builder's activity component, fetching it anew on each
 * get() call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ContextProvider implements dagger.internal.Factory {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  ContextProvider(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    this.appComponent = builder.activityComponent;
  }

  public Context get() {
    Context provided = appComponent.getContext();
    // A null context is turned into a NullPointerException here rather than being passed on to
    // whatever requested it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
