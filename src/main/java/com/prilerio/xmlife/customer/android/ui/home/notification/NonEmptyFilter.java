package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

/**
 * Yields false for an empty list. A null list throws.
 */
class NonEmptyFilter implements i.c.g_2<List<HomePageModuleWrapper>, Boolean> {

  final NotificationManager manager;

  NonEmptyFilter(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Boolean a(List<HomePageModuleWrapper> ids) {
    return !ids.isEmpty();
  }

}
