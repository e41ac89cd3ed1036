/*
 * Collects the required parent AppComponent and builds the home component from it. Missing input
 * fails fast in both the setter and build().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

public final class HomeActivityComponentBuilder {
  /**
   * The factories in this package read this field from the builder when they are constructed.
   */
  AppComponent activityComponent;

  private HomeActivityComponentBuilder() {
    Class<Hack> hack = Hack.class;
  }

  HomeActivityComponentBuilder(HomeComponentAccess access) {
    this();
    Class<Hack> hack = Hack.class;
  }

  public HomeActivityComponentBuilder setActivityComponent(AppComponent activityComponent) {
    // Null is rejected here already, so build() can only fail when the setter was never called.
    if (activityComponent == null) {
      throw new NullPointerException("activityComponent");
    }
    this.activityComponent = activityComponent;
    return this;
  }

  public HomeActivityComponent build() {
    if (activityComponent == null) {
      throw new IllegalStateException("activityComponent must be set");
    }
    // The new component receives this builder, the object the factories read the parent component
    // from.
    return new HomeComponent(this, null);
  }
}
