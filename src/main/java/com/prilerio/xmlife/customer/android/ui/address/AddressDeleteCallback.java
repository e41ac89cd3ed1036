/*
 * Reports the result of an address delete request on AddressManagerFragment. A row count from the
 * server shows a success toast and reloads the list; a negative count or an API error shows the
 * failure toast.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class AddressDeleteCallback extends ErrorAwarePresenter {
	
	final AddressManagerFragment fragment;

	AddressDeleteCallback(AddressManagerFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	public void handleDeleteResult(Integer rows) {
		// A count of 0 still counts as success and reloads the list; only a negative count shows
		// the failure toast.
		if (rows >= 0) {
			fragment.showToast(fragment.getString(R.string.address_tips_delete_success));
            fragment.restartLoader();
		}
		else {
			fragment.showToast(fragment.getString(R.string.address_tips_delete_fail));
		}
	}

	@Override
	public void onApiError(ApiException error) {
        fragment.showToast(fragment.getString(R.string.address_tips_delete_fail));
	}

	@Override
	public void onSuccess(Object data) {
		// The delete request must deliver an Integer here, or the cast throws ClassCastException.
		handleDeleteResult((Integer) data);
	}
	
}
