/*
 * Handles the response to a payment request from OrderPayActivity. A PayResult goes to
 * handlePayResult, an API error to onPayFailed, and a server error only releases the loading
 * helper.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.PayResult;

class OrderPayRequestCallback extends ErrorAwarePresenter<PayResult> {

    final OrderPayActivity activity;

    OrderPayRequestCallback(OrderPayActivity orderPayActivity, Context context) {
        super(context);
        this.activity = orderPayActivity;
    }

    @Override
    public void onSuccess(PayResult payResult) {
        this.activity.handlePayResult(payResult);
    }

    @Override
    public void onApiError(ApiException apiException) {
        // The base handling is not called, so an API error only triggers the activity's failure
        // path.
        this.activity.onPayFailed();
    }

    @Override
    public void onServerError(ServerException serverException) {
        // A server error does not reach onPayFailed; it only ends the loading state.
        this.activity.releaseLoadingHelper();
    }
}
