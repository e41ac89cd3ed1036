/*
 * Finishes the dimension picker's collapse animation by hiding the expand text and the flow
 * layout. They are hidden only at the end, so they stay visible while the animation plays.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DimensionCollapseListener extends AnimatorListenerAdapter {

    final ProductDetailFragment fragment;

    DimensionCollapseListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.mDimensionExpandTextView.setVisibility(View.GONE);
        fragment.mDimensionFlowLayoutView.setVisibility(View.GONE);
    }
}
