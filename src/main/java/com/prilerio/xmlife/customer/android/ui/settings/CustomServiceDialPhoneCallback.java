/*
 * Dialog callback that opens the dialer with a number given at construction rather than read from
 * resources. Cancelling does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Intent;
import android.net.Uri;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class CustomServiceDialPhoneCallback implements DialogCallback {

  final CustomServiceActivity activity;
  /**
   * Number to dial, fixed when the callback is created.
   */
  final String phone;

  CustomServiceDialPhoneCallback(CustomServiceActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public void onConfirm() {
    // The number is put after the tel: scheme exactly as passed in.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    activity.startActivity(intent);
  }

  @Override
  public void onCancel() {
    //do nothing
  }
}
