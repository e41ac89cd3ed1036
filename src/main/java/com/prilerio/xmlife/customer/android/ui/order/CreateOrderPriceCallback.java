/*
 * Delivers a DeliverySchedule to CreateOrderActivity through onDeliveryTimeChosen. An API error
 * goes only to handleTimeError. A server error first gets the base presenter's handling, then the
 * activity refreshes.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.DeliverySchedule;

class CreateOrderPriceCallback extends ErrorAwarePresenter<DeliverySchedule> {

    final CreateOrderActivity activity;

    CreateOrderPriceCallback(CreateOrderActivity createOrderActivity, Context context) {
        super(context);
        this.activity = createOrderActivity;
    }

    @Override
    public void onSuccess(DeliverySchedule deliverySchedule) {
        this.activity.onDeliveryTimeChosen(deliverySchedule);
    }

    @Override
    public void onApiError(ApiException apiException) {
        // super is not called, so the base class's API-error handling is replaced entirely.
        this.activity.handleTimeError();
    }

    @Override
    public void onServerError(ServerException serverException) {
        // Unlike the API-error path, this keeps the base handling and then triggers a refresh.
        super.onServerError(serverException);
        this.activity.refreshAfterError();
    }
}
