/*
 * Forwards any click on the appraisal screen's action control to returnAppraiseContent on the held
 * activity, whichever view the click came from.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class OrderAppraiseActionClickListener implements View.OnClickListener {
    final OrderAppraiseContentActivity activity;

    OrderAppraiseActionClickListener(OrderAppraiseContentActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.returnAppraiseContent();
    }
}
