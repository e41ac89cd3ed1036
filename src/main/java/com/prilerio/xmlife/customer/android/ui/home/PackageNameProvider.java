/*
 * Hands the home graph the package name reported by the builder's app component, asking it anew on
 * each get() call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * The package-name provider of the home graph (it stood as a second TokenProvider).
 */
class PackageNameProvider implements dagger.internal.Factory<String> {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  PackageNameProvider(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    // The component is read once here, so get() keeps using it even if the builder's field changes
    // later.
    this.appComponent = builder.activityComponent;
  }

  public String get() {
    String provided = appComponent.getPackageName();
    // A null name throws here instead of reaching the code that asked for it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
