package com.prilerio.xmlife.customer.android.ui.coupon;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebFragment;

class CouponScopeTipClickListener implements View.OnClickListener {

    final CouponListFragment fragment;

    CouponScopeTipClickListener(CouponListFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        // The explanation URL comes from getCouponExplainUrl and opens as a pushed web fragment.
        fragment.pushFragment(XMLifeWebFragment.newInstance(fragment.getCouponExplainUrl()));
    }
}
