/*
 * Hands out the BaseLogger returned by the activity component's getLogger(), fetching it anew on
 * each get() call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class PreferencesProvider implements dagger.internal.Factory {
  final HomeComponent homeComponent;

  final HomeActivityComponentBuilder builder;

  private final AppComponent appComponent;

  PreferencesProvider(HomeComponent homeComponent, HomeActivityComponentBuilder builder) {
    this.homeComponent = homeComponent;
    this.builder = builder;
    this.appComponent = builder.activityComponent;
  }

  public BaseLogger get() {
    BaseLogger provided = appComponent.getLogger();
    // Null is rejected with a NullPointerException, so callers of get() can rely on a non-null
    // logger.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
