/*
 * Maps animation progress t to 1 + (t - 1)^5, which rises quickly and flattens toward the end; for
 * example, t = 0.5 gives 0.96875.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.view.animation.Interpolator;

/**
 * EaseOutQuintInterpolator provides calculations for easing-out.<br/>
 */
final class EaseOutQuintInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		
		t -= 1.0f;
		return t * t * t * t * t + 1;
	}

}
