/*
 * Presenter for an OrderPayActivity request whose response is ignored. Success, API errors and
 * server errors all do nothing, and because super is not called, the base class's handling of both
 * error kinds is bypassed.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class OrderPayVoidCallback extends ErrorAwarePresenter<Void> {

    final OrderPayActivity activity;

    OrderPayVoidCallback(OrderPayActivity orderPayActivity, Context context) {
        super(context);
        this.activity = orderPayActivity;
    }

    @Override
    public void onApiError(ApiException apiException) {
    }

    @Override
    public void onServerError(ServerException serverException) {
    }

    @Override
    public void onSuccess(Void result) {
    }
}
