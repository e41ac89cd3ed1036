/*
 * Wraps the caller's callback for BasicActivity.showSingleButtonDialog: on confirm or cancel it
 * first clears the activity's prompt, then forwards the same event when a callback was given.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class DismissSingleButtonCallback implements DialogCallback {

	final BasicActivity activity;
	final DialogCallback callback;

	DismissSingleButtonCallback(BasicActivity activity, DialogCallback callback) {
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
