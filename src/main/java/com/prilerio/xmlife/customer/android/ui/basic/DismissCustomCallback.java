/*
 * Wraps the caller's callback for BasicActivity.showCustomDialog: on confirm or cancel it first
 * clears the activity's prompt, then forwards the same event if a callback exists.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class DismissCustomCallback implements DialogCallback {

	final BasicActivity activity;
	final DialogCallback callback;

	DismissCustomCallback(BasicActivity activity, DialogCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onConfirm() {
		activity.dismissDialog();
		if (callback != null) {
			callback.onConfirm();
		}
	}

	@Override
	public void onCancel() {
		activity.dismissDialog();
		if (callback != null) {
			callback.onCancel();
		}
	}
}
