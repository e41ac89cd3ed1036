/*
 * Dialog callback that opens the phone dialer with the contact number from string resources when
 * the user confirms; cancelling leaves everything as it is.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Intent;
import android.net.Uri;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class CustomServiceDialCallback implements DialogCallback {

  final CustomServiceActivity activity;

  CustomServiceDialCallback(CustomServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
    // needed here.
    Intent intent = new Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + activity.getResources().getString(R.string.about_contact_us_num)));
    activity.startActivity(intent);
  }

  @Override
  public void onCancel() {
    //do nothing
  }
}
