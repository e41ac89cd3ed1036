/*
 * Presenter callback for the first load of an order's details. On success it hides both the
 * loading and empty views, posts a DealUpdateEvent on the component bus and hands the order to
 * onDealLoaded. On error it hides the loading view, sets the empty view as the list's empty view
 * and shows a network error.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.DealUpdateEvent;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.OrderInfo;

class OrderDetailLoadCallback extends ErrorAwarePresenter {
    final OrderDetailActivity activity;

    OrderDetailLoadCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    public void onOrderLoaded(OrderInfo orderInfo) {
        activity.mLoadingView.setVisibility(View.GONE);
        activity.mEmptyView.setVisibility(View.GONE);

        // The update event is posted before the screen renders the order.
        activity.getComponent().getBus().post(new DealUpdateEvent(orderInfo, 0));

        activity.onDealLoaded(orderInfo);
    }

    @Override
    public void onError(Throwable error) {
        activity.mLoadingView.setVisibility(View.GONE);
        activity.listView.setEmptyView(activity.mEmptyView);
        activity.showNetError();
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be an OrderInfo or null; any other type fails the cast.
        onOrderLoaded((OrderInfo) o);
    }
}
