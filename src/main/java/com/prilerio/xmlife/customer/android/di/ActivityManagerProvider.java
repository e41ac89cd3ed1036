/*
 * Exposes the root component's ActivityManager as a Factory: get() forwards to
 * getActivityManager(), which asks the root component on each call and never returns null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.app.ActivityManager;

import cn.jiajixin.nuwa.Hack;

class ActivityManagerProvider implements Factory<ActivityManager> {
  ActivityManagerProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    // The root component is taken from the builder once, so swapping the builder's rootComponent
    // afterwards does not change what this provider returns.
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public ActivityManager getActivityManager() {
    ActivityManager manager = component.getActivityManager();
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return manager;
  }

  @Override
  public ActivityManager get() {
    return getActivityManager();
  }
}
