/*
 * Routes a click on the coupon screen's back control to the activity's onBackPressed, so it
 * behaves the same as the system back key.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class OrderCouponBackClickListener implements View.OnClickListener {
    final OrderCouponActivity activity;

    OrderCouponBackClickListener(OrderCouponActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
