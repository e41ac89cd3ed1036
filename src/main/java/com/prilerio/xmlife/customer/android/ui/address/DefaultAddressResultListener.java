package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.address.Address;

/**
 * Result of saving a new address: the saved address goes into the local address table and back to
 * the add screen, or the API error goes back; the loading message it showed is dismissed either way.
 */
class DefaultAddressResultListener extends ErrorAwarePresenter<Address> {

    final AddressAddActivity activity;

    DefaultAddressResultListener(AddressAddActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Address address) {
        activity.getServices().getAddressManager().insertAddress(address);
        activity.onAddSuccess(address);
    }

    @Override
    public void onApiError(ApiException e) {
        activity.onAddError(e);
    }

    @Override
    public void onFinish() {
        activity.releaseLoadingHelper();
    }
}
