package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

/**
 * The coupon chooser's title-bar OK button submits the checked coupons.
 */
class ConfirmClickListener implements View.OnClickListener {

    final OrderChooseCoupon activity;

    ConfirmClickListener(OrderChooseCoupon activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSelection();
    }
}
