/*
 * Forwards countdown ticks to the fragment, raising its over dialog once no time remains.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import com.prilerio.xmlife.customer.android.ui.countdown.RemainedTimeListener;

class PromotionCountDownListener implements RemainedTimeListener {
    final ProductPromotionFragment fragment;

    PromotionCountDownListener(ProductPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemainedTimeChanged(long remainedTime) {
        // Zero and negative values both count as over, so a late tick still triggers the dialog.
        if (remainedTime <= 0) {
            fragment.showOverDialog();
        }
    }
}
