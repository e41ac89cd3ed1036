/*
 * Reacts to loaded order details for OrderListFragment. It opens the share dialog only when the
 * details belong to the requested order, have a shared coupon and show a coupon reduction above
 * zero.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;

class OrderDetailCallback extends ErrorAwarePresenter<OrderInfo> {

    final OrderListFragment fragment;
    final Long orderId;

    OrderDetailCallback(OrderListFragment fragment, Context context, Long orderId) {
        super(context);
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(OrderInfo result) {
        // If any of the three conditions fails, including a reduction of exactly 0, nothing
        // happens.
        if (result.getDealId() == orderId && result.isHasSharedCoupon() == true && result.getCouponReduce() > 0) {
            DealInfo dealInfo = new DealInfo();
            // Only the deal id is filled in before the new DealInfo becomes the fragment's
            // selected order.
            dealInfo.setDealId(orderId);
            fragment.selectedOrder = dealInfo;
            fragment.showShareDialog();
        }
    }
}
