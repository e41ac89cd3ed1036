/*
 * Click handler that sends any click on its view to the settings screen's back handling, so the
 * activity decides whether to close.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {

  final SettingsActivity activity;

  SettingsBackClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
