/*
 * Click handler that opens the debug screen. It builds an explicit intent from the settings
 * activity, so the target class is named directly and no other app can be picked to handle it.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Intent;
import android.view.View;

import com.prilerio.xmlife.customer.android.ui.DebugActivity;

class SettingsDebugClickListener implements View.OnClickListener {

  final SettingsActivity activity;

  SettingsDebugClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, DebugActivity.class);
    activity.startActivity(intent);
  }
}
