/*
 * Receives the confirm and cancel button clicks from dialogs built by DialogUtils.
 */
package com.prilerio.xmlife.customer.android.utils;

public interface DialogCallback {
     void onConfirm();
     void onCancel();
}
