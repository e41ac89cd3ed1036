package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The rating screen's back button behaves like the system back key.
 */
class OrderFinishBackClickListener implements View.OnClickListener {

    final OrderFinishActivity activity;

    OrderFinishBackClickListener(OrderFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
