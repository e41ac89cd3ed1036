/*
 * Click handler that sends any click on its view to the About screen's back handling, so the
 * activity decides whether to close.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

  final AboutActivity activity;

  AboutBackClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
