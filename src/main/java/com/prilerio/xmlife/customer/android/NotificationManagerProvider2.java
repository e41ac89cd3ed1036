/*
 * Hands the NotificationManager to Dagger through the AndroidComponent carried by the builder;
 * get() forwards on every call and throws instead of returning null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.app.NotificationManager;

import com.prilerio.service.AndroidComponent;

final class NotificationManagerProvider2 implements Factory<NotificationManager> {
  final AppComponentBuilder module;

  final AppComponentImpl component;

  private final AndroidComponent androidComponent;

  /**
   * The AndroidComponent is copied from the builder here, before any get() call, so the builder
   * must already hold it.
   */
  NotificationManagerProvider2(AppComponentImpl component, AppComponentBuilder module) {
    this.component = component;
    this.module = module;
    this.androidComponent = module.androidComponent;
  }

  public NotificationManager get() {  
    NotificationManager provided = androidComponent.getNotificationManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
