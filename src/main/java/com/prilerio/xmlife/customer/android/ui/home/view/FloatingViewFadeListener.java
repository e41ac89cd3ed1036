/*
 * Finishes a floating view's fade-out: when the animator ends, it hides the image view while
 * keeping its layout space and clears the FloatingViews' fadeAnimator reference.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

/**
 * 实现浮动View的消失动画结束后的回调
 *
 */
class FloatingViewFadeListener extends AnimatorListenerAdapter {

    final FloatingViews views;
    final ImageView view;

    FloatingViewFadeListener(FloatingViews views, ImageView view) {
        this.views = views;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        this.view.setVisibility(View.INVISIBLE);
        // onAnimationEnd also runs after a cancel, so a cancelled fade still hides the view and
        // clears the field.
        this.views.fadeAnimator = null;
    }
}
