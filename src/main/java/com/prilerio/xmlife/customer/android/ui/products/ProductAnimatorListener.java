/*
 * Ties a ScaleTransitionFragment's animator to the owner's hooks. Start calls beginAnimation. Both
 * end and cancel clear runningAnimator, call onAnimationsFinished, then call endAnimation.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProductAnimatorListener extends AnimatorListenerAdapter {

    final ScaleTransitionFragment owner;

    ProductAnimatorListener(ScaleTransitionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.beginAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.runningAnimator = null;
        owner.onAnimationsFinished();
        owner.endAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android's Animator.cancel also calls onAnimationEnd afterwards, so after a cancel these
        // owner hooks run twice.
        owner.runningAnimator = null;
        owner.onAnimationsFinished();
        owner.endAnimation();
    }
}
