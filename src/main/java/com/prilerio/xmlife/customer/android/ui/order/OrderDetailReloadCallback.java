/*
 * Refreshes an order that is already on screen. On success it posts a DealUpdateEvent and then
 * shows the new order, but only if it matches this callback's id. On error it posts the event
 * again with the activity's current order and shows that order again.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.DealUpdateEvent;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.OrderInfo;

class OrderDetailReloadCallback extends ErrorAwarePresenter {
    final OrderDetailActivity activity;
    final long orderId;

    OrderDetailReloadCallback(OrderDetailActivity activity, Context context, long orderId) {
        super(context);
        this.activity = activity;
        this.orderId =orderId;
        Class<Hack> hackClass = Hack.class;
    }

    public void onOrderReloaded(OrderInfo orderInfo) {
        // The event is posted before the check, so it also goes out for a null or mismatched
        // order.
        activity.getComponent().getBus().post(new DealUpdateEvent(orderInfo, 0));
        // The id check drops a reply for another deal; for example, a callback built with id 42
        // ignores an order whose deal id is 43.
        if (orderInfo != null && orderId == orderInfo.getDealId()) {
            activity.showOrder(orderInfo);
        }
    }

    @Override
    public void onError(Throwable error) {
        activity.getComponent().getBus().post(new DealUpdateEvent(activity.order, 0));
        activity.showOrder(activity.order);
    }

    @Override
    public void onSuccess(Object o) {
        onOrderReloaded((OrderInfo) o);
    }
}
