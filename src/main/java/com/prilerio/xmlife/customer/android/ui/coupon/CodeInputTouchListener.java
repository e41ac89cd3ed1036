/*
 * Reveals the code input when it is touched by marking it selected and showing its cursor, which
 * initViews hides at setup.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.view.MotionEvent;
import android.view.View;

class CodeInputTouchListener implements View.OnTouchListener {

    final CouponListFragment fragment;

    CodeInputTouchListener(CouponListFragment f) {
        fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.mCodeInput.setSelected(true);
        fragment.mCodeInput.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and
        // cursor placement itself.
        return false;
    }

}
