package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * Keeps the city nearest to the device's fix, which the chooser asks for when nobody is logged in,
 * as the current city.
 */
class SaveAddressCallback extends ErrorAwarePresenter<CodeNameDto> {

    final ComplexChooseAddressActivity activity;

    SaveAddressCallback(ComplexChooseAddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CodeNameDto city) {
        activity.getServices().getAddressSwitchManager().saveCurrentCity(city);
    }
}
