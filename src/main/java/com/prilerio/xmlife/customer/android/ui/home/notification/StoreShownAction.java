/*
 * Trims the shown history to the ids of the fetched list before per-item filtering, dropping
 * records of notifications no longer returned; a null list deletes the whole store instead.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

class StoreShownAction implements rx.functions.Action1<List<HomePageModuleWrapper>> {

  final NotificationManager manager;

  StoreShownAction(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public void call(List<HomePageModuleWrapper> items) {
    NotificationManager.pruneStore(manager.shownStore, NotificationManager.extractIds(items));
  }

}
