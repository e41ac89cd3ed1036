/*
 * Keeps a notification only if it is non-null and still under its day limit for today; the null
 * check runs first, so shouldShow never receives null.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

class ShouldShowFilter implements rx.functions.Func1<HomePageModuleWrapper, Boolean> {

  final NotificationManager manager;

  ShouldShowFilter(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Boolean call(HomePageModuleWrapper candidate) {
    return candidate != null && manager.shouldShow(candidate);
  }
}
