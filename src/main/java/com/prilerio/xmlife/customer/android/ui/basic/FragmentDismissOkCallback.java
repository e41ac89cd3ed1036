/*
 * Wraps the callback for BasicFragment.showMessageDialog: confirm clears the fragment's prompt and
 * then calls the wrapped onConfirm if present, while cancel neither clears nor forwards.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class FragmentDismissOkCallback implements DialogCallback {

	final BasicFragment fragment;
	final DialogCallback callback;

	FragmentDismissOkCallback(BasicFragment fragment, DialogCallback callback) {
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
		// DO NOTHING
	}
}
