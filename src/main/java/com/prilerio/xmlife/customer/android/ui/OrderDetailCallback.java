/*
 * Handles an order fetched for MainActivity. On success it converts the order with
 * OrderDetailActivity.toDealInfo and opens the appraisal screen for a result. On error the base
 * presenter handles the error and then the activity's onHidden is called.
 */
package com.prilerio.xmlife.customer.android.ui;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.order.OrderAppraiseActivity;
import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;

class OrderDetailCallback extends ErrorAwarePresenter<OrderInfo> {
    final MainActivity activity;

    OrderDetailCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        DealInfo dealInfo = OrderDetailActivity.toDealInfo(orderInfo);
        // Request code 10001 is the code Android hands back to this activity's result callback for
        // this launch.
        activity.startActivityForResult(OrderAppraiseActivity.createIntent(activity, dealInfo), 10001);
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first, so its error handling happens before the activity hides.
        super.onError(e);
        activity.onHidden();
    }
}
