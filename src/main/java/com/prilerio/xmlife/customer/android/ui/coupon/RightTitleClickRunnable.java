/*
 * Runs when the history title button is tapped and pushes a web fragment with the history URL,
 * built from whatever uid holds at that moment.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebFragment;

class RightTitleClickRunnable implements Runnable {

    final CouponListCallback callback;

    RightTitleClickRunnable(CouponListCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.view.pushFragment(XMLifeWebFragment.newInstance(callback.view.getCouponHistoryUrl()));
    }
}
