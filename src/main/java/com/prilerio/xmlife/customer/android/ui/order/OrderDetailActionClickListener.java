/*
 * Opens the order share dialog: every click it receives calls showShareDialog on the order detail
 * activity, whichever view fired it.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class OrderDetailActionClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActionClickListener(OrderDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }
}
