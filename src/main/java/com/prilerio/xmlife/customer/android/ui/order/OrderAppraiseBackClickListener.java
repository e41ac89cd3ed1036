/*
 * Sends a click on the appraisal screen's back control to the activity's onBackPressed, so leaving
 * works the same as the system back key.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class OrderAppraiseBackClickListener implements View.OnClickListener {
    final OrderAppraiseContentActivity activity;

    OrderAppraiseBackClickListener(OrderAppraiseContentActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
