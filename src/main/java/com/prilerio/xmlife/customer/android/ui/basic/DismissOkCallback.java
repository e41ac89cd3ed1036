/*
 * Wraps the callback for BasicActivity.showMessageDialog: confirm clears the activity's prompt and
 * then calls the wrapped onConfirm if present, while cancel neither clears nor forwards.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class DismissOkCallback implements DialogCallback {

	final BasicActivity activity;
	final DialogCallback callback;

	DismissOkCallback(BasicActivity activity, DialogCallback callback) {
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
		// DO NOTHING
	}
}
