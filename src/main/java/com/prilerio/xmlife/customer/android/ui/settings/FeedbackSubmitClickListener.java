/*
 * Click handler that starts feedback submission in the activity on each click.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {

  final FeedbackActivity activity;

  FeedbackSubmitClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitFeedback();
  }
}
