/*
 * Click handler that reruns the referrer activity's title bar setup each time the bound view is
 * clicked.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

class ReferrerActionClickListener implements View.OnClickListener {

  final ReferrerActivity activity;

  ReferrerActionClickListener(ReferrerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.initTitleBar();
  }
}
