/*
 * Applies the loaded PayWayConfig to OrderPayActivity through applyPayChannels.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.PayWayConfig;

class OrderPayDetailCallback extends ErrorAwarePresenter<PayWayConfig> {

    final OrderPayActivity activity;

    OrderPayDetailCallback(OrderPayActivity orderPayActivity, Context context) {
        super(context);
        this.activity = orderPayActivity;
    }

    @Override
    public void onSuccess(PayWayConfig payWayConfig) {
        this.activity.applyPayChannels(payWayConfig);
    }

    /**
     * Left empty without calling super, so API errors skip the base handling and the pay channels
     * stay as they were.
     */
    @Override
    public void onApiError(ApiException apiException) {
    }

    /**
     * Server errors are swallowed in the same way, with no base handling and no activity update.
     */
    @Override
    public void onServerError(ServerException serverException) {
    }
}
