/*
 * Ties an enter animation to its fragment: the start marks it animating, the end replays queued
 * tasks and hides the fragment below, and repeats are ignored.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.view.animation.Animation;

class FragmentAnimationListener implements Animation.AnimationListener {
    final BaseFragment fragment;

    FragmentAnimationListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        fragment.endAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.beginAnimation();
    }
}
