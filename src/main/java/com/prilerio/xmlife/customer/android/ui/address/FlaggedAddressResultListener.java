package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.address.Address;

/**
 * Result of saving an edited address: the saved address replaces its row in the local address table.
 * It carries whether the address was the default one, which the edit screen needs on success; the
 * loading message is dismissed either way.
 */
class FlaggedAddressResultListener extends ErrorAwarePresenter<Address> {

    final AddressAddActivity activity;
    final boolean isDefaultAddress;

    FlaggedAddressResultListener(AddressAddActivity activity, boolean isDefaultAddress) {
        super(activity);
        this.activity = activity;
        this.isDefaultAddress = isDefaultAddress;
    }

    @Override
    public void onSuccess(Address address) {
        activity.getServices().getAddressManager().deleteAddress(address.getAddressId());
        activity.getServices().getAddressManager().insertAddress(address);
        activity.onEditSuccess(isDefaultAddress);
    }

    @Override
    public void onApiError(ApiException e) {
        activity.onUpdateError(e);
    }

    @Override
    public void onFinish() {
        activity.releaseLoadingHelper();
    }
}
