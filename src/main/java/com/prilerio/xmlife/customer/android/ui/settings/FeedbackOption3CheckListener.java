/*
 * Keeps slot 3 of the feedback activity's selectedTypes array in step with one checkbox. The array
 * therefore mirrors which option is ticked.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.widget.CompoundButton;

class FeedbackOption3CheckListener implements CompoundButton.OnCheckedChangeListener {

  final FeedbackActivity activity;

  FeedbackOption3CheckListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // selectedTypes needs at least four entries, or this store throws an out-of-bounds error.
    if (isChecked) {
      activity.selectedTypes[3] = true;
    } else {
      activity.selectedTypes[3] = false;
    }
  }
}
