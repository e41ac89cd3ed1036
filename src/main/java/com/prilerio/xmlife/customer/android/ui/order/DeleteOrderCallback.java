/*
 * Finishes an order deletion for OrderListFragment. On success it removes the order with the id
 * captured at construction. On error it shows a toast saying the delete failed.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

/**
 * 删除订单回调
 */
class DeleteOrderCallback extends ErrorAwarePresenter<Void> {

    final OrderListFragment fragment;
    final Long orderId;

    DeleteOrderCallback(OrderListFragment fragment, Context context, Long orderId) {
        super(context);
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.showActivityToastResId(R.string.deal_list_delete_failed);
    }

    @Override
    public void onSuccess(Void result) {
        fragment.removeOrder(orderId);
    }
}
