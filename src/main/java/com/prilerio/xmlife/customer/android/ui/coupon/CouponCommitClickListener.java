/*
 * Sends the typed code to commitCouponCode when the commit button is clicked.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.text.TextUtils;
import android.view.View;

class CouponCommitClickListener implements View.OnClickListener {

    final CouponListFragment fragment;

    CouponCommitClickListener(CouponListFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Empty input is ignored, so no request starts and the button keeps its current state.
        if (!TextUtils.isEmpty(fragment.mCodeInput.getText())) {
            fragment.commitCouponCode(fragment.mCodeInput.getText().toString());
        }
    }
}
