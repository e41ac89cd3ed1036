/*
 * Hides the soft keyboard of CommunitySearchActivity's search field whenever the watched view is
 * touched.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.MotionEvent;
import android.view.View;

import com.prilerio.service.KeyboardUtils;

class CommunitySearchTouchListener implements View.OnTouchListener {
	
	final CommunitySearchActivity activity;

	CommunitySearchTouchListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyboardUtils.hideSoftInput(activity.mSearchEditView);
		// Returning false lets the touch carry on to the view's own handling, such as scrolling.
		return false;
	}

}
