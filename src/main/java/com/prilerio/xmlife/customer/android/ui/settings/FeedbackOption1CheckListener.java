/*
 * Keeps slot 1 of the feedback activity's selectedTypes array in step with one checkbox. The array
 * therefore mirrors which option is ticked.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.widget.CompoundButton;

class FeedbackOption1CheckListener implements CompoundButton.OnCheckedChangeListener {

  final FeedbackActivity activity;

  FeedbackOption1CheckListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // selectedTypes needs at least two entries, or this store throws an out-of-bounds error.
    if (isChecked) {
      activity.selectedTypes[1] = true;
    } else {
      activity.selectedTypes[1] = false;
    }
  }
}
