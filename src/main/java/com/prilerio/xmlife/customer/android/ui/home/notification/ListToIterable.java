/*
 * Returns the list unchanged as an Iterable, so that flatMapIterable in NotificationManager.load
 * can emit each notification on its own for per-item filtering.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

class ListToIterable implements rx.functions.Func1<List<HomePageModuleWrapper>, Iterable<HomePageModuleWrapper>> {

  final NotificationManager manager;

  ListToIterable(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Iterable<HomePageModuleWrapper> call(List<HomePageModuleWrapper> items) {
    return items;
  }

}
