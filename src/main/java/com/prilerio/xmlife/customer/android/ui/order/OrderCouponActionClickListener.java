package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * A click on the title bar action calls the activity's returnSelectedCoupon.
 */
class OrderCouponActionClickListener implements View.OnClickListener {
    final OrderCouponActivity activity;

    OrderCouponActionClickListener(OrderCouponActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelectedCoupon();
    }
}
