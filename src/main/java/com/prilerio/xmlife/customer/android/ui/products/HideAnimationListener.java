/*
 * Finishes a scale transition fragment's hide animation. When the animation starts, the fragment's
 * parent view is restored. When it ends or is cancelled, the view is set to GONE, the fragment's
 * running animator is cleared and the transition is finished.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class HideAnimationListener extends AnimatorListenerAdapter {
	final ScaleTransitionFragment owner;
	final View view;

	HideAnimationListener(ScaleTransitionFragment fragment, View view) {
		this.owner = fragment;
		this.view = view;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		view.setVisibility(View.GONE);

		owner.runningAnimator = null;
		owner.finishTransition();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);

		owner.runningAnimator = null;
		owner.finishTransition();
	}

	@Override
	public void onAnimationStart(Animator animation) {
		owner.restoreParentView();
	}
}
