package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.ShopperInfo;

/**
 * Hands the shopper's position to the activity, which plans the walking route from it.
 */
class ShopperLocationCallback extends ErrorAwarePresenter<ShopperInfo> {

    final ShopperLocationActivity activity;

    ShopperLocationCallback(ShopperLocationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopperInfo info) {
        activity.applyLocationResult(info);
    }
}
