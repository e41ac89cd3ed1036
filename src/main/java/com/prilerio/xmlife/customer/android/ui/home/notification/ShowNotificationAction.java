/*
 * The last pipeline step. It posts the surviving notifications on the manager's bus as a
 * NotificationsLoadedEvent, and load runs it on the main thread.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

class ShowNotificationAction implements rx.functions.Action1<List<HomePageModuleWrapper>> {

  final NotificationManager manager;

  ShowNotificationAction(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public void call(List<HomePageModuleWrapper> items) {
    manager.bus.post(new NotificationsLoadedEvent(items));
  }

}
