/*
 * Runs when the image fade animation ends. It hides the image but keeps its layout space
 * (INVISIBLE), then clears the fragment's flyAnimator.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class ImageFadeOutListener extends AnimatorListenerAdapter {

    final ProductDetailFragment fragment;
    final ImageView view;

    ImageFadeOutListener(ProductDetailFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.INVISIBLE);
        // Clearing this lets ProductPanelHandler.onAddedToCart start a new cart animation, since
        // it animates only while flyAnimator is null.
        fragment.flyAnimator = null;
    }
}
