/*
 * Dialog callback for the settings fragment. Confirm and cancel both dismiss the dialog, and only
 * confirm then switches the fragment to its content view.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class SettingsConfirmCallback implements DialogCallback {

  final SettingFragment fragment;

  SettingsConfirmCallback(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    // The dialog is dismissed first, so it is gone before the content view is shown.
    fragment.dismissDialog();
    fragment.showContentView();
  }

  @Override
  public void onCancel() {
    fragment.dismissDialog();
  }
}
