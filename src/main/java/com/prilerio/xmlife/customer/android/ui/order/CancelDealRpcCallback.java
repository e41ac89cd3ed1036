/*
 * Turns the deal-cancel request's outcome into one boolean for
 * OrderStatesFragment.handleCancelResult. An API error reports false, and a success reports true
 * only when the result is CancelResult.OK.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.order.cancel.CancelResult;

/**
 * The states screen's cancel answer: only CancelResult.OK counts as cancelled.
 */
class CancelDealRpcCallback extends ErrorAwarePresenter<CancelResult> {

    final OrderStatesFragment fragment;

    CancelDealRpcCallback(OrderStatesFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(ApiException e) {
        OrderStatesFragment.handleCancelResult(fragment, false);
    }

    @Override
    public void onSuccess(CancelResult result) {
        // With the constant on the left, == gives false rather than an exception when result is
        // null.
        OrderStatesFragment.handleCancelResult(fragment, CancelResult.OK == result);
    }
}
