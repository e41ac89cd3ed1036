/*
 * Runs when the presenter's hide animation finishes and removes the container from layout unless a
 * show has been requested since.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class HideAnimationListener extends AnimatorListenerAdapter {
    final FloatingViewsPresenter presenter;

    HideAnimationListener(FloatingViewsPresenter presenter) {
        super();
        this.presenter = presenter;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Cancelling through show() also lands here, and visible is true by then, so the view
        // stays shown.
        if (!this.presenter.visible) {
            this.presenter.view.setVisibility(View.GONE);
        }
    }
}
