/*
 * Receives the AccountInfo that CreateOrderActivity requested. On success the activity handles the
 * order result and, when a coupon is usable, updates its price result. API errors and server
 * errors take separate recovery paths.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.AccountInfo;

class CreateOrderDetailCallback extends ErrorAwarePresenter<AccountInfo> {

    final CreateOrderActivity activity;

    CreateOrderDetailCallback(CreateOrderActivity createOrderActivity, Context context) {
        super(context);
        this.activity = createOrderActivity;
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        this.activity.handleOrderResult(accountInfo);
        // handleOrderResult always runs first. Coupon ids are extracted into priceResult and the
        // order cache is reported only if the activity says a coupon is usable.
        if (this.activity.isCouponUsable()) {
            this.activity.priceResult.setTimestamps(this.activity.extractCouponIds(accountInfo));
            this.activity.reportOrderCache();
        }
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.activity.handleDealFail();
    }

    @Override
    public void onServerError(ServerException serverException) {
        // The base error handling runs before the activity refreshes.
        super.onServerError(serverException);
        this.activity.refreshAfterError();
    }
}
