/*
 * Passes a list only if it has at least one item, so an empty result after per-item filtering
 * never reaches the display step.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

class NonEmptyFilter implements rx.functions.Func1<List<HomePageModuleWrapper>, Boolean> {

  final NotificationManager manager;

  NonEmptyFilter(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Boolean call(List<HomePageModuleWrapper> candidates) {
    return !candidates.isEmpty();
  }

}
