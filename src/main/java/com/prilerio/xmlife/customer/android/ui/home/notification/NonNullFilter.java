/*
 * Drops a null nearest-address result, so LoadNotificationsFunction is never called with null and
 * the chain completes without emitting.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.dto.json.CodeNameDto;

class NonNullFilter implements rx.functions.Func1<CodeNameDto, Boolean> {

  final NotificationManager manager;

  NonNullFilter(NotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Boolean call(CodeNameDto address) {
    return address != null;
  }

}
