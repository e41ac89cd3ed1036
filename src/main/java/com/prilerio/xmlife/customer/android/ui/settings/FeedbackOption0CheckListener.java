/*
 * Keeps slot 0 of the feedback activity's selectedTypes array in step with one checkbox. The array
 * therefore mirrors which option is ticked.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.widget.CompoundButton;

class FeedbackOption0CheckListener implements CompoundButton.OnCheckedChangeListener {

  final FeedbackActivity activity;

  FeedbackOption0CheckListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Both branches store the value of isChecked, so unchecking always clears the slot again.
    if (isChecked) {
      activity.selectedTypes[0] = true;
    } else {
      activity.selectedTypes[0] = false;
    }
  }
}
