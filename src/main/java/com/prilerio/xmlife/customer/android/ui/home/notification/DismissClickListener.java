/*
 * A click listener that dismisses its dialog; the pager adapter sets it on each page view.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final GlobalNotificationDialog dialog;

  DismissClickListener(GlobalNotificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }

}
