/*
 * Handles the deal-detail response for OrderStatesFragment. On success it hides the loading
 * indicator, stores the deal on the fragment and redraws the deal view.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.Deal;

/**
 * The states screen's deal-detail answer: keeps the deal and redraws the timeline.
 */
class DealDetailRpcCallback extends ErrorAwarePresenter<Deal> {

    final OrderStatesFragment fragment;

    DealDetailRpcCallback(OrderStatesFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Deal deal) {
        fragment.dismissLoadingHelper();
        // The deal is set on the fragment before refreshDealView is called, so the redraw happens
        // with the new deal already in place.
        fragment.deal = deal;
        fragment.refreshDealView();
    }
}
