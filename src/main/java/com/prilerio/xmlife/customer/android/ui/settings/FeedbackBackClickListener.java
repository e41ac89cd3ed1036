/*
 * Click handler that sends any click on its view to the feedback screen's back handling, so the
 * activity decides whether to close.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {

  final FeedbackActivity activity;

  FeedbackBackClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
