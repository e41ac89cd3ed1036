package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.support.v4.view.dn;

/**
 * Records each page the pager moves to. Page 0 is recorded in onCreate instead.
 */
class PageChangeListener extends dn {

  final GlobalNotificationDialog dialog;

  PageChangeListener(GlobalNotificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void a(int i) {
    dialog.recordShown(i);
  }

}
