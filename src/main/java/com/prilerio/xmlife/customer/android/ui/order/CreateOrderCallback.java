/*
 * Receives the coupon check result for CreateOrderActivity and passes it to onCouponListLoaded.
 * Only onSuccess is overridden, so every error goes through ErrorAwarePresenter's default
 * handling.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.CouponCheckResult;

class CreateOrderCallback extends ErrorAwarePresenter<CouponCheckResult> {

    final CreateOrderActivity activity;

    CreateOrderCallback(CreateOrderActivity createOrderActivity, Context context) {
        super(context);
        this.activity = createOrderActivity;
    }

    @Override
    public void onSuccess(CouponCheckResult couponCheckResult) {
        this.activity.onCouponListLoaded(couponCheckResult);
    }
}
