/*
 * Wraps the caller's callback for BasicFragment.showSingleButtonDialog: on confirm or cancel it
 * first clears the fragment's prompt, then forwards the same event when a callback was given.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class FragmentDismissSingleButtonCallback implements DialogCallback {

	final BasicFragment fragment;
	final DialogCallback callback;

	FragmentDismissSingleButtonCallback(BasicFragment fragment, DialogCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onConfirm() {
		fragment.dismissDialog();
		if (callback != null) {
			callback.onConfirm();
		}
	}

	@Override
	public void onCancel() {
		fragment.dismissDialog();
		if (callback != null) {
			callback.onCancel();
		}
	}
}
