package com.prilerio.xmlife.customer.android.ui.profile.view;

class EndScrollRunnable implements Runnable {

	final VerticalViewPager pager;

	/**
	 * Holds the pager so that scrolling can be ended later on it.
	 */
	EndScrollRunnable(VerticalViewPager verticalViewPager) {
		pager = verticalViewPager;
	}

	@Override
	public void run() {
		// back to idle, then lay the pages out again
		pager.setScrollState(0);
		pager.populate();
	}

}
