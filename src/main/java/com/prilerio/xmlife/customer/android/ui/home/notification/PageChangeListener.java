/*
 * Reports the notification at each newly selected page to the dialog, passing the pager position
 * straight through; the dialog then records today's date for it.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class PageChangeListener extends SimpleOnPageChangeListener {

  final GlobalNotificationDialog dialog;

  PageChangeListener(GlobalNotificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onPageSelected(int i) {
    dialog.recordShown(i);
  }

}
