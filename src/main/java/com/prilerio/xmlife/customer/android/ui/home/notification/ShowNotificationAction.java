package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

/**
 * Wraps the final list in a NotificationsLoadedEvent and hands it to the manager's bus.
 */
class ShowNotificationAction implements i.c.b_2<List<HomePageModuleWrapper>> {

  final NotificationManager manager;

  ShowNotificationAction(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public void a(List<HomePageModuleWrapper> items) {
    manager.bus.a(new NotificationsLoadedEvent(items));
  }

}
